/*
 * Adds a fake accelerometer under Robolectric, opens the fall game and steers it with tilt events
 * toward the cloud below the character until the run ends. A second test checks that a retry
 * resets the fall speed.
 */
package com.welrinia.fall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.MotionEvent;

import com.welrinia.myweedfree.Host;
import com.welrinia.myweedfree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

/** Falling through the clouds, steered by the host's accelerometer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp")
public class FallTest {
	private FallActivity fall;
	private MainGamePanel panel;
	private float s;

	@Before
	public void setUp() throws Exception {
		Host.emptyData();
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// tilt finds the accelerometer through getDefaultSensor, which sees only the sensors added
		// here.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		fall = (FallActivity) Host.openFromMain(R.id.buttonfall);
		panel = fall.panel;
		Host.toMenu(panel);
		s = MainGamePanel.getScaleValue();
	}

	private void tilt(float x) {
		SensorManager sensors = (SensorManager) fall.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// x carries the tilt, and a z of 9.8 is gravity with the device lying flat.
		SensorEvent event = SensorEventBuilder.newBuilder(accelerometer, new float[] {x, 0, 9.8f}).build();
		shadowOf(sensors).sendSensorEventToListeners(event);
	}

	/** Tilts toward the next cloud below the character until the run ends. */
	private void playIntoTheClouds() {
		for (int i = 0; i < 30000 && MainGamePanel.state == MainGamePanel.GameState.Running; i++) {
			// cloud is the target when it is higher on screen than cloud2 yet below the
			// character's feet, or when cloud2 is already at or above the feet; otherwise the
			// target is cloud2.
			Cloud next = MainGamePanel.cloud.getY() < MainGamePanel.cloud2.getY() && MainGamePanel.cloud.getY() > Droid.rect.bottom
					|| MainGamePanel.cloud2.getY() <= Droid.rect.bottom ? MainGamePanel.cloud : MainGamePanel.cloud2;
			// The sign is flipped: a cloud centred at 300 with the character at 200 gives signum
			// 1, sent as an x of -2.
			tilt(-Math.signum(next.rect.centerX() - Droid.rect.centerX()) * 2);
			panel.update();
		}
	}

	@Test
	public void tiltIntoCloudsToGameOverPaysTheCoinsAndKeepsTheBest() {
		Host.touch(panel, MotionEvent.ACTION_DOWN, 300 * s, 570 * s);
		assertEquals(MainGamePanel.GameState.Running, MainGamePanel.state);
		// Money starts at 5; the final check needs only that it has not dropped.
		MainGamePanel.setMoney(5);
		playIntoTheClouds();
		assertEquals(MainGamePanel.GameState.GameOver, MainGamePanel.state);
		assertTrue(MainGamePanel.getScore() > 0);
		assertEquals(String.valueOf(99 + MainGamePanel.getMoney()), Host.read("money.txt"));
		assertTrue(MainGamePanel.getMoney() >= 5);
		assertEquals(MainGamePanel.getScore(), fall.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE).getInt("fallscore", 0));
	}

	@Test
	public void aRetryStartsAtTheStartingSpeed() {
		// The fall speed before any run, kept as the baseline for the retry.
		int start = (int) Droid.getSpeedY();
		Host.touch(panel, MotionEvent.ACTION_DOWN, 300 * s, 570 * s);
		for (int i = 0; i < 3000; i++) {
			panel.update();
		}
		// setVite(0) makes the next update end the run.
		MainGamePanel.setVite(0);
		panel.update();
		assertEquals(MainGamePanel.GameState.GameOver, MainGamePanel.state);
		// 3000 updates must have sped up the fall, or the reset check would prove nothing.
		assertTrue(Droid.getSpeedY() > start);
		Host.touch(panel, MotionEvent.ACTION_UP, 240 * s, 400 * s);
		assertEquals(MainGamePanel.GameState.Running, MainGamePanel.state);
		assertEquals(start, (int) Droid.getSpeedY());
	}
}
