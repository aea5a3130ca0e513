/*
 * Arms a repeating alarm that starts MyAlarmService now and then again each period. The receiver
 * arms it on any broadcast it is registered for.
 */
package com.welrinia.myweedfree;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MyBootReceiver extends BroadcastReceiver {
	private static final String TAG = "MyBootReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		scheduleAlarms(context);
	Log.d(TAG, "onReceive");
	}

	/**
	 * Package-visible, so other code in the package can arm the same alarm. RTC alarms do not wake
	 * the device, so a missed alarm fires once the device wakes.
	 */
	static void scheduleAlarms(Context context) {
		AlarmManager am=(AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
       Intent i=new Intent(context, MyAlarmService.class);
       PendingIntent pi=PendingIntent.getService(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
       // Repeats every 1000*60*30 = 1,800,000 ms, 30 minutes; same request code and flag make a
       // repeated start or boot replace this alarm.
       am.setRepeating(AlarmManager.RTC, System.currentTimeMillis(), (1000 * 60 * 30), pi);
	}
}
