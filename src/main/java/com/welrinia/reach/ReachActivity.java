/*
 * Starts this game full screen by handing GameActivity a new MainGamePanel tied to this activity.
 */
package com.welrinia.reach;

import android.view.View;

import com.welrinia.myweedfree.GameActivity;

/** The game's screen. */
public class ReachActivity extends GameActivity {

	@Override
	protected View newPanel() {
		return new MainGamePanel(this);
	}
}
