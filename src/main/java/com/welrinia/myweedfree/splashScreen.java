package com.welrinia.myweedfree;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

/**
 * The launcher: shows the splash for a moment, then goes on to the main screen. Every reminder of
 * MyAlarmService opens it too.
 */
public class splashScreen extends Activity {

	static final int SPLASH_MS = 1500;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_splash);
		new Handler().postDelayed(new Runnable() {
			public void run() {
				startActivity(new Intent(splashScreen.this, MainActivity.class));
				finish();
			}
		}, SPLASH_MS);
	}
}
