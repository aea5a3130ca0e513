/*
 * Opens the insect game and swats the first insect once it is far enough left. It checks that a
 * tap elsewhere scores nothing, then lets insects reach the plant until game over and checks the
 * coins and the saved best.
 */
package com.welrinia.killthem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;

import com.welrinia.myweedfree.Host;
import com.welrinia.myweedfree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** Swat the insects: a tap on one scores, insects at the plant eat its health to game over. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp")
public class KillTest {

	@Before
	public void setUp() {
		Host.emptyData();
	}

	@Test
	public void aSwatScoresAndInsectsAtThePlantEndTheRunWithTheCoinsPaid() throws Exception {
		KillActivity kill = (KillActivity) Host.openFromMain(R.id.buttonkillthem);
		MainGamePanel panel = (MainGamePanel) Host.content(kill);
		Host.toMenu(panel);
		float s = MainGamePanel.getScaleValue();
		Host.touch(panel, MotionEvent.ACTION_DOWN, 300 * s, 570 * s);
		assertEquals(MainGamePanel.GameState.Running, MainGamePanel.state);
		// The first insect is a private field, so it is read by reflection.
		Field first = MainGamePanel.class.getDeclaredField("insect");
		first.setAccessible(true);
		Insect insect = (Insect) first.get(panel);
		// Steps the game until the insect's right edge is within 480 scaled units, so the tap at
		// its centre lands on it.
		while (insect.rect.right > 480 * s) {
			panel.update();
		}
		// The score is fixed at 15, so a single swat shows as exactly 16.
		MainGamePanel.setScore(15);
		Host.touch(panel, MotionEvent.ACTION_DOWN, insect.rect.centerX(), insect.rect.centerY());
		assertEquals(16, MainGamePanel.getScore());
		Host.touch(panel, MotionEvent.ACTION_DOWN, 400 * s, 800 * s);
		assertEquals(16, MainGamePanel.getScore());

		for (int i = 0; i < 5000 && MainGamePanel.state == MainGamePanel.GameState.Running; i++) {
			panel.update();
		}
		assertEquals(MainGamePanel.GameState.GameOver, MainGamePanel.state);
		// One coin is paid per 8 points: 16 gives 2, so the file reads 101.
		assertEquals(String.valueOf(99 + 16 / 8), Host.read("money.txt"));
		assertEquals(16, kill.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE).getInt("killscore", 0));
		// Afterwards the insect lies either right of 480 scaled units or overlapping
		// MainGamePanel.rect.
		assertTrue(insect.rect.right > 480 * s || insect.rect.intersect(MainGamePanel.rect));
	}
}
