/*
 * Plays tic-tac-toe on WeedWadWood opened by the main screen's button, checking scores, the win
 * line, coins and the computer's moves. Tests either tap cells or set the game's cellState fields
 * directly, where 1 is X and 2 is O. computerMoves writes the difficulty file, fills X cells,
 * fixes casuale, starts the timer, and waits real time before idling the looper so the posted move
 * is applied.
 */
package com.welrinia.myweedfree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Tic-tac-toe from the main screen's button. */
@RunWith(RobolectricTestRunner.class)
public class WeedWadWoodTest {

	@Before
	public void setUp() {
		Host.emptyData();
	}

	private WeedWadWood open() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.buttontris).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		// Fails early if the button starts some other activity.
		assertEquals(WeedWadWood.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(WeedWadWood.class, intent).setup().get();
	}

	private static void tap(WeedWadWood game, int... cells) {
		for (int cell : cells) {
			game.findViewById(cell).performClick();
		}
	}

	@Test
	public void twoPlayerGameWonByXScoresAndDrawsTheLine() {
		WeedWadWood game = open();
		// Taps alternate X and O: X takes a1, a2 and a3 while O takes b1 and b2, winning column a.
		// A two-player win leaves the 99 coins untouched.
		tap(game, R.id.a1, R.id.b1, R.id.a2, R.id.b2, R.id.a3);
		assertEquals("X : 1", ((TextView) game.findViewById(R.id.textViewx)).getText().toString());
		assertEquals("O : 0", ((TextView) game.findViewById(R.id.textViewo)).getText().toString());
		assertEquals(R.drawable.a1a2a3, shadowOf(game.findViewById(R.id.foglio).getBackground()).getCreatedFromResId());
		assertEquals("1", Host.read("scorex.txt"));
		assertEquals("99", Host.read("money.txt"));
	}

	@Test
	public void singlePlayerWinPaysTenCoinsOnceEvenForTwoLines() {
		WeedWadWood game = open();
		game.findViewById(R.id.single).performClick();
		// With a1, a2, b3 and c3 already X, tapping a3 completes both a1-a2-a3 and a3-b3-c3, yet
		// pays 10 only once: 99 to 109.
		game.cellStateA1 = 1;
		game.cellStateA2 = 1;
		game.cellStateB3 = 1;
		game.cellStateC3 = 1;
		tap(game, R.id.a3);
		assertEquals("109", Host.read("money.txt"));
		assertEquals("1", Host.read("scorex.txt"));
		assertEquals("2", Host.read("player.txt"));
	}

	/** The computer's move, with blocking off, on a board where only one line is free of X. */
	private WeedWadWood computerMoves(int casuale, int... xCells) throws InterruptedException {
		// Difficulty 1 is written before opening so the game reads it at start.
		Host.write("diff.txt", "1");
		WeedWadWood game = open();
		game.findViewById(R.id.single).performClick();
		for (int x : xCells) {
			if (x == R.id.a1) game.cellStateA1 = 1;
			if (x == R.id.a2) game.cellStateA2 = 1;
			if (x == R.id.b2) game.cellStateB2 = 1;
			if (x == R.id.c1) game.cellStateC1 = 1;
			if (x == R.id.c3) game.cellStateC3 = 1;
		}
		game.casuale = casuale;
		// The timer fires the computer's move off the test's clock, hence the real 1300 ms sleep
		// before the looper runs what was posted.
		game.partetimer();
		Thread.sleep(1300);
		shadowOf(Looper.getMainLooper()).idle();
		return game;
	}

	@Test
	public void computerFillsTheFreeLineAndNeverReplacesAnX() throws InterruptedException {
		// X on a2, b2 and c3: casuale 2 puts O on b1 and a2 stays X; casuale 3 puts O on c1 and
		// leaves a3 empty.
		WeedWadWood game = computerMoves(2, R.id.a2, R.id.b2, R.id.c3);
		assertEquals(1, game.cellStateA2);
		assertEquals(2, game.cellStateB1);
		game = computerMoves(3, R.id.a2, R.id.b2, R.id.c3);
		assertEquals(2, game.cellStateC1);
		assertEquals(0, game.cellStateA3);
		// X on a1, b2 and c1: casuale 3 puts O on a3 and leaves a2 empty.
		game = computerMoves(3, R.id.a1, R.id.b2, R.id.c1);
		assertEquals(2, game.cellStateA3);
		assertEquals(0, game.cellStateA2);
	}
}
