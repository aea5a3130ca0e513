package com.welrinia.myweedfree;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The screen of a SurfaceView game without music: its panel full screen, the loop stopped on pause
 * and started again on resume, when the panel is set as content again and its surface re-created.
 */
public abstract class GameActivity extends Activity {

	protected View panel;

	/** The game's panel, made with this activity as its context. */
	protected abstract View newPanel();

	@Override
	public void onCreate(Bundle b) {
		super.onCreate(b);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		panel = newPanel();
		setContentView(panel);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
	}

	@Override
	protected void onPause() {
		GameLoop.setRunning(false);
		super.onPause();
	}

	@Override
	protected void onResume() {
		setContentView(panel);
		super.onResume();
	}
}
