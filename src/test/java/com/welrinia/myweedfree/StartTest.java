/*
 * Starts the app through Host.start and checks what a first start leaves: plant files, 99 coins,
 * the video ad shown and a repeating alarm for MyAlarmService. The test then prints the visible
 * texts of the main screen and draws its decor view into target/main-screen.png; NATIVE graphics
 * mode makes that drawing produce real pixels. A second test starts with coins already written and
 * checks they are kept.
 */
package com.welrinia.myweedfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.FileOutputStream;

/** The app's start: launcher, splash, main screen. Run alone, it is the README's start command. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	@Before
	public void setUp() {
		Host.emptyData();
	}

	@Test
	public void launcherReachesMainScreenWithPlantCreatedAndAlarmSet() throws Exception {
		MainActivity main = Host.start();
		// The activity's static main field points at the instance the start built.
		assertEquals(main, MainActivity.main);
		assertNotNull(Host.read("first.txt"));
		assertEquals("600", Host.read("acqua.txt"));
		assertEquals("600", Host.read("luce.txt"));
		assertEquals("600", Host.read("salute.txt"));
		assertEquals("1", Host.read("fase.txt"));
		assertEquals("1", Host.read("gioca.txt"));
		assertEquals("99", Host.read("money.txt"));
		assertEquals(View.VISIBLE, main.videoAd.getVisibility());
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		assertEquals(MyAlarmService.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		// 30 minutes in milliseconds, 1,800,000.
		assertEquals(30 * 60 * 1000, alarm.interval);

		View screen = main.getWindow().getDecorView();
		StringBuilder texts = new StringBuilder();
		visibleTexts(screen, texts);
		System.out.println("Main screen:" + texts);
		// Sized from the decor view as laid out by setup.
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		// Relative to the working directory; FileOutputStream throws if target is missing.
		try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	@Test
	public void startKeepsTheCoinsThatAreThere() throws Exception {
		// A start keeps 250 existing coins instead of writing the first-start 99.
		Host.write("money.txt", "250");
		Host.start();
		assertEquals("250", Host.read("money.txt"));
	}

	/**
	 * Depth-first walk that skips a hidden view's whole subtree and leaves out empty texts,
	 * putting each text on its own indented line.
	 */
	private static void visibleTexts(View v, StringBuilder out) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.append("\n  ").append(((TextView) v).getText());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				visibleTexts(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}
}
