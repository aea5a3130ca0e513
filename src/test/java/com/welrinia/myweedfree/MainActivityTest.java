/*
 * Builds MainActivity over an emptied data folder and clicks its buttons, checking the text files
 * the screen rewrites and what it shows. Each test plants values with Host.write before a click
 * and reads them back as strings.
 */
package com.welrinia.myweedfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Tending the plant through the main screen's own buttons. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Kept so a test can pause and resume the same activity instead of building a new one.
	 */
	private ActivityController<MainActivity> controller;
	private MainActivity main;

	@Before
	public void setUp() {
		Host.emptyData();
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		main = controller.get();
	}

	private String text(int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	@Test
	public void wateringRaisesWaterUpToTheCapAndCountsIt() {
		// One watering adds 100, 300 to 400, and counts it; from 580 it stops at the 600 cap.
		// vibrate.txt set to true makes the click vibrate.
		Host.write("acqua.txt", "300");
		Host.write("vibrate.txt", "true");
		main.findViewById(R.id.buttonacqua).performClick();
		assertEquals("400", Host.read("acqua.txt"));
		assertEquals("1", Host.read("volteacqua.txt"));
		assertEquals("Water 400", text(R.id.textViewacqua));
		assertTrue(shadowOf(main.getSystemService(android.os.Vibrator.class)).isVibrating());
		Host.write("acqua.txt", "580");
		main.findViewById(R.id.buttonacqua).performClick();
		assertEquals("600", Host.read("acqua.txt"));
		assertEquals("2", Host.read("volteacqua.txt"));
	}

	@Test
	public void fertilisingUsesTheStockAndStopsWhenItIsGone() {
		// One use takes health 200 to 300, leaves 40 in stock and counts one use.
		Host.write("salute.txt", "200");
		main.findViewById(R.id.buttonfert).performClick();
		assertEquals("40", Host.read("fert.txt"));
		assertEquals("300", Host.read("salute.txt"));
		assertEquals("1", Host.read("voltefert.txt"));

		// With the stock at 0 the click changes neither health nor the count and shows the nofert
		// toast.
		Host.write("fert.txt", "0");
		main.findViewById(R.id.buttonfert).performClick();
		assertEquals("300", Host.read("salute.txt"));
		assertEquals("1", Host.read("voltefert.txt"));
		assertEquals(main.getString(R.string.nofert), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void lightSwitchWritesItsState() {
		main.findViewById(R.id.buttonluce).performClick();
		assertEquals("true", Host.read("acceso.txt"));
		assertEquals(main.getString(R.string.luceon), text(R.id.buttonluce));
		main.findViewById(R.id.buttonluce).performClick();
		assertEquals("false", Host.read("acceso.txt"));
	}

	@Test
	public void returningToTheScreenShowsWhatChangedBehindIt() {
		// Written after onCreate, so only the pause and resume can bring these values onto the
		// screen.
		Host.write("money.txt", "42");
		Host.write("salute.txt", "123");
		Host.write("neons.txt", "2");
		controller.pause().resume();
		assertEquals("42$", text(R.id.textViewmoney));
		assertEquals("Health 123", text(R.id.textViewsalute));
		assertEquals(R.drawable.neon2, shadowOf(((android.widget.ImageView) main.findViewById(R.id.imageViewneon)).getDrawable()).getCreatedFromResId());
	}
}
