/*
 * Runs one start of MyAlarmService over plant files written into the data folder, then checks what
 * those files hold and whether notification 5 was posted. setUp replaces the default time zone
 * with one where the current hour is 12, and tearDown restores the saved zone after each test.
 */
package com.welrinia.myweedfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** A tick of the plant, as the alarm starts MyAlarmService. */
@RunWith(RobolectricTestRunner.class)
public class MyAlarmServiceTest {
	private TimeZone zone;

	@Before
	public void setUp() {
		Host.emptyData();
		// Noon where the test runs, inside the reminders' 08:00-22:59 window.
		zone = TimeZone.getDefault();
		// The offset is 12 minus the UTC hour, in hours: at 15:xx UTC it is -3 h, so the local
		// time is 12:xx.
		int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
		TimeZone.setDefault(new SimpleTimeZone((12 - utcHour) * 3600000, "noon"));
	}

	@After
	public void tearDown() {
		TimeZone.setDefault(zone);
	}

	/**
	 * Phase 5 and play counter 1 are fixed for every plant; only the arguments vary between cases.
	 */
	private void plant(String acqua, String luce, String salute, String acceso, String notific) {
		Host.write("first.txt", "1");
		Host.write("acqua.txt", acqua);
		Host.write("luce.txt", luce);
		Host.write("salute.txt", salute);
		Host.write("fase.txt", "5");
		Host.write("gioca.txt", "1");
		Host.write("acceso.txt", acceso);
		Host.write("notific.txt", notific);
	}

	private ShadowNotificationManager tick() {
		// Creates the service and delivers one start with flags 0 and startId 1, then returns the
		// notification manager's shadow holding what this tick posted.
		Robolectric.buildService(MyAlarmService.class).create().startCommand(0, 1);
		return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
	}

	@Test
	public void tickLowersWaterAndHealthMovesLightWithTheSwitchAndGrows() {
		// With the light switch on: water 500 to 470, light 300 to 330, health 400 to 380, and
		// phase 5 to 6.
		plant("500", "300", "400", "true", "false");
		tick();
		assertEquals("470", Host.read("acqua.txt"));
		assertEquals("330", Host.read("luce.txt"));
		assertEquals("380", Host.read("salute.txt"));
		assertEquals("6", Host.read("fase.txt"));
		assertEquals("2", Host.read("gioca.txt"));
		assertEquals("3", Host.read("time.txt"));

		// With the switch off, light falls 300 to 270, and at health 240 the phase stays at 5.
		plant("500", "300", "240", "false", "false");
		tick();
		assertEquals("270", Host.read("luce.txt"));
		assertEquals("5", Host.read("fase.txt"));
	}

	@Test
	public void lowWaterPostsAReminderOpeningTheSplashOnlyWithNotificationsOn() {
		// Water at 150 posts notification 5, whose content intent opens the splash; the same plant
		// with notific.txt false posts nothing.
		plant("150", "300", "400", "true", "true");
		Notification n = tick().getNotification(5);
		assertNotNull(n);
		assertEquals(splashScreen.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

		plant("150", "300", "400", "true", "false");
		assertNull(tick().getNotification(5));
	}
}
