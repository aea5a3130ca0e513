/*
 * Plays the food-catching game end to end through Host and checks that it pays one coin per 40
 * points and saves the best under key2. A second test checks that the game's loop moves the game
 * on its own and stops quickly.
 */
package com.welrinia.eat;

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

/** Catch the food: from the main screen into a run and on to game over, paid in coins. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp")
public class EatTest {

	@Before
	public void setUp() {
		Host.emptyData();
	}

	@Test
	public void runFromReadyToGameOverPaysScoreOverFortyAndKeepsTheBest() throws Exception {
		EatActivity eat = (EatActivity) Host.openFromMain(R.id.buttoneat);
		MainGamePanel panel = eat.panel;
		Host.toMenu(panel);
		float s = (float) MainGamePanel.getScaleValue();
		assertEquals(MainGamePanel.GameState.Ready, MainGamePanel.state);
		Host.touch(panel, MotionEvent.ACTION_DOWN, 100 * s, 400 * s);
		assertEquals(MainGamePanel.GameState.Running, MainGamePanel.state);
		// Take hold of the character, then follow the first generator's food.
		Host.touch(panel, MotionEvent.ACTION_DOWN, Droid.getX() + 60 * s, Droid.getY() + 60 * s);
		// Each step drags the character to the first generator's food column at the character's
		// own height. The loop ends on game over or after 20000 steps.
		for (int i = 0; i < 20000 && MainGamePanel.state == MainGamePanel.GameState.Running; i++) {
			Host.touch(panel, MotionEvent.ACTION_MOVE, Generatore.rect.centerX(), Droid.getY());
			panel.update();
		}
		assertEquals(MainGamePanel.GameState.GameOver, MainGamePanel.state);
		int score = MainGamePanel.getScore();
		assertTrue(score > 0);
		// Integer division applies: a score of 85 pays 2 coins, so the file reads 101.
		assertEquals(String.valueOf(99 + score / 40), Host.read("money.txt"));
		assertEquals(score, eat.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE).getInt("key2", 0));
	}

	@Test
	public void theLoopStepsTheGameUntilItIsStopped() throws Exception {
		MainGamePanel panel = ((EatActivity) Host.openFromMain(R.id.buttoneat)).panel;
		Host.toMenu(panel);
		float s = (float) MainGamePanel.getScaleValue();
		Host.touch(panel, MotionEvent.ACTION_DOWN, 100 * s, 400 * s);
		panel.update();
		// This is the generator's top after one manual update; the loop must move it beyond this.
		int top = Generatore.rect.top;
		panel.surfaceCreated(panel.getHolder());
		// surfaceCreated is expected to start the loop, which gets 300 ms to run.
		Thread.sleep(300);
		MainThread.setRunning(false);
		long stop = System.currentTimeMillis();
		panel.surfaceDestroyed(panel.getHolder());
		// surfaceDestroyed must return within half a second of setRunning(false), so it does not
		// wait on the loop.
		assertTrue(System.currentTimeMillis() - stop < 500);
		assertTrue(Generatore.rect.top != top);
	}
}
