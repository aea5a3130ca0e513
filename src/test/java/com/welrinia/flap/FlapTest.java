package com.welrinia.flap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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

/**
 * Flap through the pipes: taps flap, the ground ends the run, half the score is paid as shown, and
 * the best shown after it is the new one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp")
public class FlapTest {

	@Before
	public void setUp() {
		Host.emptyData();
	}

	@Test
	public void runWithTapsToGameOverPaysHalfTheScoreAndKeepsTheBest() throws Exception {
		FlapActivity flap = (FlapActivity) Host.openFromMain(R.id.buttonflap);
		MainGamePanel panel = (MainGamePanel) Host.content(flap);
		// Its surface made and gone again, as on leaving the screen: the loop stops, nothing hangs.
		panel.surfaceCreated(panel.getHolder());
		Thread leave = new Thread(() -> panel.surfaceDestroyed(panel.getHolder()));
		leave.start();
		leave.join(5000);
		assertFalse(leave.isAlive());
		Host.toMenu(panel);
		float s = (float) MainGamePanel.getScaleValue();
		Host.touch(panel, MotionEvent.ACTION_DOWN, 100 * s, 400 * s);
		assertEquals(MainGamePanel.GameState.Running, MainGamePanel.state);
		MainGamePanel.setScore(10);
		for (int i = 0; i < 20000 && MainGamePanel.state == MainGamePanel.GameState.Running; i++) {
			if (i % 15 == 0) {
				Host.touch(panel, MotionEvent.ACTION_DOWN, 300 * s, 500 * s);
				Host.touch(panel, MotionEvent.ACTION_UP, 300 * s, 500 * s);
			}
			panel.update();
		}
		assertEquals(MainGamePanel.GameState.GameOver, MainGamePanel.state);
		int score = MainGamePanel.getScore();
		assertEquals(String.valueOf(99 + score / 2), Host.read("money.txt"));
		assertEquals(score, flap.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE).getInt("flapscore", 0));
		// Retry: the best shown from now on is this run's.
		Host.touch(panel, MotionEvent.ACTION_UP, 300 * s, 400 * s);
		assertEquals(MainGamePanel.GameState.Running, MainGamePanel.state);
		Field best = MainGamePanel.class.getDeclaredField("highScore");
		best.setAccessible(true);
		assertEquals(score, best.get(panel));
	}
}
