/*
 * Drives the skater game through Host, from the main screen's button into a run. It taps until
 * game over, then checks the coin file and the best saved under this game's own key.
 */
package com.welrinia.dont;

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

/** The skater: taps jump, a fall ends the run, the coins shown are the coins paid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class DontTest {

	@Before
	public void setUp() {
		Host.emptyData();
	}

	@Test
	public void runWithTapsToGameOverPaysTheCoinsShownAndKeepsItsOwnBest() throws Exception {
		DontActivity dont = (DontActivity) Host.openFromMain(R.id.buttondont);
		MainGamePanel panel = (MainGamePanel) Host.content(dont);
		Host.toMenu(panel);
		float s = MainGamePanel.getScaleValue();
		// A fall best of 1000 is stored first, so the later check shows that dontscore holds this
		// run's score, not that value.
		dont.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE).edit().putInt("fallscore", 1000).commit();
		Host.touch(panel, MotionEvent.ACTION_DOWN, 600 * s, 270 * s);
		assertEquals(MainGamePanel.GameState.Running, MainGamePanel.state);
		// Money starts at 3; the final check compares the file with whatever getMoney holds at the
		// end.
		MainGamePanel.setMoney(3);
		for (int i = 0; i < 20000 && MainGamePanel.state == MainGamePanel.GameState.Running; i++) {
			// A tap comes every 40 updates for the first 2000 only, then none, so the skater ends
			// up falling; the 20000 cap stops the loop otherwise.
			if (i < 2000 && i % 40 == 0) {
				Host.touch(panel, MotionEvent.ACTION_DOWN, 400 * s, 300 * s);
				Host.touch(panel, MotionEvent.ACTION_UP, 400 * s, 300 * s);
			}
			panel.update();
		}
		assertEquals(MainGamePanel.GameState.GameOver, MainGamePanel.state);
		assertTrue(MainGamePanel.getScore() > 0);
		assertEquals(String.valueOf(99 + MainGamePanel.getMoney()), Host.read("money.txt"));
		assertEquals(MainGamePanel.getScore(), dont.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE).getInt("dontscore", 0));
	}
}
