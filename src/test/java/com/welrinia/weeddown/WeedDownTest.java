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

/** The falling game, stepped through the framework: grass holds, a coin scores, spikes end the run. */
@RunWith(RobolectricTestRunner.class)
public class WeedDownTest {

	@Test
	public void landOnGrassTakeACoinFallOntoSpikesAndTheCoinsArePaid() throws Exception {
		Host.emptyData();
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		WeedDownGame game = (WeedDownGame) Host.openFromMain(R.id.buttonweeddown);
		game.step();
		assertEquals(GameScreen.GameState.Ready, GameScreen.state);
		Host.touch(Host.content(game), MotionEvent.ACTION_DOWN, 160, 300);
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
		// Tilted right, into the gap and down onto the spikes below it.
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[] {-3, 0, 9.8f}).build());
		for (int i = 0; i < 300 && GameScreen.state == GameScreen.GameState.Running; i++) {
			game.step();
		}
		assertEquals(GameScreen.GameState.GameOver, GameScreen.state);
		assertTrue(robot.getCenterY() < 800);
		game.step();
		assertEquals("100", Host.read("money.txt"));
	}
}
