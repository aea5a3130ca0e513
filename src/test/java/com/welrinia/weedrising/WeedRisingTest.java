/*
 * Steps the climbing game frame by frame through its own step calls, from splash to menu, into a
 * run and out to game over. Taps are given in the game's 480x800 frame and scaled to display
 * pixels, and tilts are sent as accelerometer events. Tests read the static state, score and
 * height of GameScreen, and the coin and best-height files in the data folder.
 */
package com.welrinia.weedrising;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.welrinia.myweedfree.Host;
import com.welrinia.myweedfree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** The climber, stepped through the framework from its splash to game over. */
@RunWith(RobolectricTestRunner.class)
public class WeedRisingTest {
	/**
	 * Rebuilt per test by setUp through the main screen's button.
	 */
	private SampleGame game;

	@Before
	public void setUp() throws Exception {
		Host.emptyData();
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// Added before the game opens, so the game finds an accelerometer when it asks for one.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		game = (SampleGame) Host.openFromMain(R.id.buttonweedrising);
	}

	/** A tap at a point of the game's 480x800 frame. */
	private void tap(int x, int y) {
		DisplayMetrics display = game.getResources().getDisplayMetrics();
		// On a 720-pixel-wide display, x 100 becomes 150.
		float vx = x * display.widthPixels / 480f, vy = y * display.heightPixels / 800f;
		Host.touch(Host.content(game), MotionEvent.ACTION_DOWN, vx, vy);
		// Down then up at the same point, a full tap.
		Host.touch(Host.content(game), MotionEvent.ACTION_UP, vx, vy);
	}

	private void tilt(float x) {
		SensorManager sensors = (SensorManager) game.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[] {x, 0, 9.8f}).build());
	}

	/**
	 * Two steps reach the main menu and a third runs it once, so a following tap is taken by the
	 * menu.
	 */
	private void toMenu() {
		game.step();
		game.step();
		assertTrue(game.getCurrentScreen() instanceof MainMenuScreen);
		game.step();
	}

	@Test
	public void climbCollectAndFallOffPaysTheCoinsAndKeepsTheBestHeight() {
		// A best-height file left empty is read as no best yet.
		Host.write("wrs.txt", "");
		toMenu();
		// Starts a game from the menu; the tap at the centre then turns Ready into Running.
		tap(100, 500);
		game.step();
		assertTrue(game.getCurrentScreen() instanceof GameScreen);
		tap(240, 400);
		game.step();
		assertEquals(GameScreen.GameState.Running, GameScreen.state);
		// Bounded to 400 steps so a run that never climbs fails on the asserts instead of looping.
		for (int i = 0; i < 400 && GameScreen.getStrada() < 20; i++) {
			game.step();
		}
		assertEquals(1, GameScreen.getScore());
		assertTrue(GameScreen.getStrada() >= 20);
		// Tilted to the left, the climber leaves the platforms and falls off the bottom.
		tilt(4);
		for (int i = 0; i < 400 && GameScreen.getRobot().getCenterX() > 80; i++) {
			game.step();
		}
		tilt(0);
		for (int i = 0; i < 400 && GameScreen.state != GameScreen.GameState.GameOver; i++) {
			game.step();
		}
		assertEquals(GameScreen.GameState.GameOver, GameScreen.state);
		// Height at game over; the two steps after it write the files.
		int height = GameScreen.getStrada();
		game.step();
		game.step();
		// One collected coin on top of the 99 a fresh main screen starts with, and, with no best
		// before, the run's height becomes the best.
		assertEquals("100", Host.read("money.txt"));
		assertEquals(String.valueOf(height), Host.read("wrs.txt"));
		// The menu button: the game screen is not painted again after it has switched away.
		tap(300, 400);
		game.step();
		assertTrue(game.getCurrentScreen() instanceof MainMenuScreen);
		game.step();
	}

	@Test
	public void aTapIsHandedToTheScreenOnce() {
		toMenu();
		boolean sound = MainMenuScreen.isSound();
		// The tap toggles sound once; a second step leaves it toggled and the touch queue empty,
		// so the tap was not handed on again.
		tap(400, 700);
		game.step();
		assertEquals(!sound, MainMenuScreen.isSound());
		game.step();
		assertEquals(!sound, MainMenuScreen.isSound());
		assertFalse(game.getInput().getTouchEvents().size() > 0);
	}
}
