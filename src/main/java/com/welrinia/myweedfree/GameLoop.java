package com.welrinia.myweedfree;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * The loop of the SurfaceView games: while running, at a fixed step, it locks the canvas, lets the
 * game update and render, and posts the frame. Each game's MainThread hands it its panel.
 */
public class GameLoop extends Thread {
	/** 30 steps a second; the games move a fixed amount per step. */
	static final long STEP_MS = 1000 / 30;

	/** What the loop steps: a game's panel. */
	public interface Panel {
		void update();

		void render(Canvas canvas);

		void setAvgFps(String avgFps);
	}

	private static volatile boolean running;
	private final SurfaceHolder surfaceHolder;
	private final Panel panel;

	protected GameLoop(SurfaceHolder surfaceHolder, Panel panel) {
		this.surfaceHolder = surfaceHolder;
		this.panel = panel;
	}

	/** false ends the loop after the step in progress. */
	public static void setRunning(boolean running) {
		GameLoop.running = running;
	}

	@Override
	public void run() {
		long frames = 0;
		long since = System.currentTimeMillis();
		while (running) {
			long start = System.currentTimeMillis();
			Canvas canvas = surfaceHolder.lockCanvas();
			try {
				synchronized (surfaceHolder) {
					panel.update();
					if (canvas != null) {
						panel.render(canvas);
					}
				}
			} finally {
				if (canvas != null) {
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
			}
			frames++;
			long now = System.currentTimeMillis();
			if (now - since >= 1000) {
				panel.setAvgFps("FPS: " + frames * 1000 / (now - since));
				frames = 0;
				since = now;
			}
			long rest = STEP_MS - (now - start);
			if (rest > 0 && running) {
				try {
					Thread.sleep(rest);
				} catch (InterruptedException e) {
					return;
				}
			}
		}
	}
}
