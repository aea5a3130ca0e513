/*
 * Hosts the game as a full-screen, title-less MainGamePanel that keeps the display on and sends
 * volume keys to the music stream. As the activity leaves the foreground it pauses the music and
 * the game thread through static calls.
 */
package com.welrinia.eat;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

public class EatActivity extends Activity {


	MainGamePanel panel;
	private static final String TAG = "EatActivity";
	private static Context context;
	
	@Override
	public void onCreate(Bundle b) {
		super.onCreate(b);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// the game panel is created in code and set as the content view
		panel = new MainGamePanel(this);
		setContentView(panel);
		Log.d(TAG, "View added");
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		context = getApplicationContext();
	}

	@Override
	protected void onDestroy() {
		Log.d(TAG, "Destroying...");
		MainGamePanel.pauseMusic();
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		Log.d(TAG, "Stopping...");
		MainGamePanel.pauseMusic();
		// Calling finish here ends a backgrounded activity, so it is not kept for a later restart.
		finish();
		super.onStop();
		
	}

	@Override
	protected void onPause() {
		Log.d(TAG, "Pausing...");
		// Stops the game loop through a static flag, since the activity holds no reference to the
		// thread.
		MainThread.setRunning(false);
		MainGamePanel.pauseMusic();
		super.onPause();
	}

	@Override
	protected void onResume() {	
		Log.d(TAG, "Resuming...");
		setContentView(panel);
		MainGamePanel.playMusic();
		super.onResume();
	}
	
	/**
	 * Returns null until onCreate has run.
	 */
	public static Context getAppContext() {
		return context;
		
	}
	
	
}
