package com.welrinia.weeddown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;

import com.welrinia.myweedfree.Host;
import com.welrinia.myweedfree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** The falling game, stepped through the framework: grass holds, coins score, spikes end the run, Back leaves it. */
@RunWith(RobolectricTestRunner.class)
public class WeedDownTest {
	private SensorManager sensors;

	@Test
	public void fallPastTheSpikesTakeTwoCoinsEndOnSpikesAndBackLeaves() throws Exception {
		Host.emptyData();
		sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		WeedDownGame game = (WeedDownGame) Host.openFromMain(R.id.buttonweeddown);
		game.step();
		assertEquals(GameScreen.GameState.Ready, GameScreen.state);
		Host.touch(Host.content(game), MotionEvent.ACTION_DOWN, 160, 300);
		game.step();
		assertEquals(GameScreen.GameState.Running, GameScreen.state);
		// Back pauses a run, a tap resumes it.
		game.onBackPressed();
		assertEquals(GameScreen.GameState.Paused, GameScreen.state);
		Host.touch(Host.content(game), MotionEvent.ACTION_UP, 160, 300);
		game.step();
		assertEquals(GameScreen.GameState.Running, GameScreen.state);
		for (int i = 0; i < 60; i++) {
			game.step();
		}
		// On the grass of the fifth row, which rises with the map.
		Robot robot = GameScreen.getRobot();
		assertEquals(0, robot.getSpeedY());
		assertTrue(robot.getCenterY() < 4 * 40 + 40 - 63);
		assertEquals(1, GameScreen.getScore());
		// Tilted right into the gap, then left, past the spikes of the ninth row onto the coin below it.
		tilt(-3);
		for (int i = 0; i < 100 && robot.getSpeedY() < 5; i++) {
			game.step();
		}
		tilt(3);
		for (int i = 0; i < 100 && robot.getCenterX() > 260; i++) {
			game.step();
		}
		tilt(0);
		for (int i = 0; i < 300 && GameScreen.getScore() < 2; i++) {
			game.step();
		}
		assertEquals(2, GameScreen.getScore());
		assertEquals(GameScreen.GameState.Running, GameScreen.state);
		// Left again, through the next gap and onto the spikes of the row below it.
		tilt(3);
		for (int i = 0; i < 300 && GameScreen.state == GameScreen.GameState.Running; i++) {
			game.step();
		}
		assertEquals(GameScreen.GameState.GameOver, GameScreen.state);
		assertTrue(robot.getCenterY() > 0 && robot.getCenterY() < 800);
		game.step();
		assertEquals("101", Host.read("money.txt"));
		game.onBackPressed();
		assertTrue(game.isFinishing());
	}

	/** Tilts the device: a positive x to the left, a negative one to the right. */
	private void tilt(float x) {
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[] {x, 0, 9.8f}).build());
	}
}
