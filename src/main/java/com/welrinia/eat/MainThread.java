package com.welrinia.eat;

import android.view.SurfaceHolder;

import com.welrinia.myweedfree.GameLoop;

/** The game loop: the panel's update and render at a fixed step, while running. */
public class MainThread extends GameLoop {

	public MainThread(SurfaceHolder surfaceHolder, MainGamePanel gamePanel) {
		super(surfaceHolder, gamePanel);
	}
}
