package com.welrinia.reach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.welrinia.myweedfree.Host;
import com.welrinia.myweedfree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** Climb the boxes: taps jump one or two steps, the coin pays, the clock adds time, time running out ends the run. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp")
public class ReachTest {
	private MainGamePanel panel;
	private float s;
	private Field time;

	@Before
	public void setUp() throws Exception {
		Host.emptyData();
		panel = (MainGamePanel) Host.content(Host.openFromMain(R.id.buttonreach));
		Host.toMenu(panel);
		s = MainGamePanel.getScaleValue();
		time = MainGamePanel.class.getDeclaredField("time");
		time.setAccessible(true);
	}

	/** Taps the half that reaches the next box: the left one for the box beside, the right one over a gap. */
	private void climb() {
		Ground[] boxes = {MainGamePanel.terra, MainGamePanel.terra2, MainGamePanel.terra3, MainGamePanel.terra4, MainGamePanel.terra5,
				MainGamePanel.terra6, MainGamePanel.terra7, MainGamePanel.terra8, MainGamePanel.terra9, MainGamePanel.terra10};
		int under = 0;
		for (Ground box : boxes) {
			if (box.getX() <= Droid.rect.left && Droid.rect.left < box.getX() + 70 * s) {
				under = box.getX();
			}
		}
		boolean beside = false;
		for (Ground box : boxes) {
			beside |= Math.abs(box.getX() - (under + 70 * s)) < 3;
		}
		Host.touch(panel, MotionEvent.ACTION_DOWN, (beside ? 100 : 400) * s, 600 * s);
		for (int i = 0; i < 40; i++) {
			panel.update();
		}
	}

	@Test
	public void tapsClimbAndScoreTheClockAddsTimeAndAnEmptyBarPaysTheCoins() throws Exception {
		Host.touch(panel, MotionEvent.ACTION_DOWN, 300 * s, 570 * s);
		assertEquals(MainGamePanel.GameState.Running, MainGamePanel.state);
		for (int i = 0; i < 20; i++) {
			panel.update();
		}
		int score = MainGamePanel.getScore();
		for (int step = 1; step <= 6; step++) {
			climb();
			assertEquals(score + step, MainGamePanel.getScore());
		}
		// The seventh step lands on the box that carries the clock.
		time.setInt(null, 100);
		climb();
		assertEquals(score + 7, MainGamePanel.getScore());
		assertTrue((Integer) time.get(null) > 150);

		time.setInt(null, 0);
		for (int i = 0; i < 50 && MainGamePanel.state != MainGamePanel.GameState.GameOver; i++) {
			Thread.sleep(20);
		}
		assertEquals(MainGamePanel.GameState.GameOver, MainGamePanel.state);
		assertEquals("100", Host.read("money.txt"));
	}
}
