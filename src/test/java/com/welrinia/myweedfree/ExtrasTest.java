/*
 * Opens the extras screen from the main one and checks its switches, the how-to dialog, the
 * achievement percentages and ticks worked out from saved counts, a chosen background carried to
 * later screens, and the strain list opening the right page. Each test starts from Host.emptyData,
 * and data files are seeded through Host.write before the screen that reads them opens.
 */
package com.welrinia.myweedfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The extras from the main screen: switches, how-to, achievements, backgrounds and strain pages. */
@RunWith(RobolectricTestRunner.class)
public class ExtrasTest {

	@Before
	public void setUp() {
		Host.emptyData();
	}

	/**
	 * Builds the main activity and taps its extras button; Host.next gives the screen that
	 * follows.
	 */
	private Activity extras() throws ClassNotFoundException {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.buttonextra).performClick();
		return Host.next(main);
	}

	/**
	 * Returns the resource id Robolectric's shadow records for the drawable, so tests compare
	 * images by id.
	 */
	private static int resId(Drawable d) {
		return shadowOf(d).getCreatedFromResId();
	}

	@Test
	public void switchesWriteTheirFilesAndShowTheirState() throws Exception {
		// With notific.txt unset, its button starts off; one click writes true and shows it on.
		// Vibrate, seeded true, goes to false and shows off.
		Host.write("vibrate.txt", "true");
		Activity extra = extras();
		ImageView notific = (ImageView) extra.findViewById(R.id.buttonNotific);
		assertEquals(R.drawable.offbtn, resId(notific.getDrawable()));
		notific.performClick();
		assertEquals("true", Host.read("notific.txt"));
		assertEquals(R.drawable.onbtn, resId(notific.getDrawable()));
		ImageView vibrate = (ImageView) extra.findViewById(R.id.buttonVibrate);
		vibrate.performClick();
		assertEquals("false", Host.read("vibrate.txt"));
		assertEquals(R.drawable.offbtn, resId(vibrate.getDrawable()));

		extra.findViewById(R.id.buttonhow).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void achievementsShowPercentagesAndTicksFromTheCounts() throws Exception {
		// A volteacqua of 10 shows 200% against 5 and 40% against 25. A numvasi of 6 shows 100%
		// and a numneon of 4 shows 80%. Ticks appear where the count reaches the target, as with
		// 10 of 10, and not at 40% or 80%.
		Host.write("volteacqua.txt", "10");
		Host.write("numvasi.txt", "6");
		Host.write("numneon.txt", "4");
		Activity extra = extras();
		extra.findViewById(R.id.buttonAchievements).performClick();
		Activity ach = Host.next(extra);
		assertEquals("200%   +5$", ((TextView) ach.findViewById(R.id.perannaf5)).getText().toString());
		assertEquals("40%   +25$", ((TextView) ach.findViewById(R.id.perannaf25)).getText().toString());
		assertEquals(R.drawable.chekon, resId(ach.findViewById(R.id.checkannaf10).getBackground()));
		assertEquals(R.drawable.chekoff, resId(ach.findViewById(R.id.checkannaf25).getBackground()));
		assertEquals("100%   +50$", ((TextView) ach.findViewById(R.id.allvasi)).getText().toString());
		assertEquals(R.drawable.chekon, resId(ach.findViewById(R.id.checkallvasi).getBackground()));
		assertEquals("80%   +50$", ((TextView) ach.findViewById(R.id.allneon)).getText().toString());
		assertEquals(R.drawable.chekoff, resId(ach.findViewById(R.id.checkallneon).getBackground()));
	}

	@Test
	public void aChosenBackgroundIsSavedAndPaintedByTheNextScreen() throws Exception {
		Activity extra = extras();
		// button7 opens the background picker. sfondo7 makes R.id.sfondo visible, and button9
		// saves the choice as 7 in sfondo.txt.
		extra.findViewById(R.id.button7).performClick();
		Activity sfondi = Host.next(extra);
		sfondi.findViewById(R.id.sfondo7).performClick();
		assertEquals(View.VISIBLE, sfondi.findViewById(R.id.sfondo).getVisibility());
		sfondi.findViewById(R.id.button9).performClick();
		assertEquals("7", Host.read("sfondo.txt"));
		// A fresh main activity reads sfondo.txt, so choice 7 paints trip3 behind it and behind
		// the shop screen.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(R.drawable.trip3, resId(main.findViewById(R.id.zero).getBackground()));
		main.findViewById(R.id.buttonshop).performClick();
		assertEquals(R.drawable.trip3, resId(Host.next(main).findViewById(R.id.zero).getBackground()));
	}

	@Test
	public void aStrainPickedInTheListOpensItsPage() throws Exception {
		Activity extra = extras();
		extra.findViewById(R.id.button8).performClick();
		Activity info = Host.next(extra);
		ListView list = (ListView) info.findViewById(R.id.listView1);
		String[] strains = info.getResources().getStringArray(R.array.strains);
		// The strain array holds 35 names; the click uses Jack Herer's index as both position and
		// id.
		assertEquals(35, strains.length);
		int jack = java.util.Arrays.asList(strains).indexOf("Jack Herer");
		list.performItemClick(null, jack, jack);
		Activity page = Host.next(info);
		// The page shows the name, the strings infjackherrer and jackherrer, and the jackherer
		// picture.
		assertEquals("Jack Herer", ((TextView) page.findViewById(R.id.textView42)).getText().toString());
		assertEquals(page.getString(R.string.infjackherrer), ((TextView) page.findViewById(R.id.textView43)).getText().toString());
		assertEquals(page.getString(R.string.jackherrer), ((TextView) page.findViewById(R.id.textView44)).getText().toString());
		assertEquals(R.drawable.jackherer, resId(page.findViewById(R.id.imageView14).getBackground()));
	}
}
