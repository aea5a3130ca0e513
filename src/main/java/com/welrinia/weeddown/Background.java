package com.welrinia.weeddown;

/** One of the stacked background pictures, 2160 px tall: it rises with the tiles and wraps round. */
public class Background {
	static final int HEIGHT = 2160;

	private int bgX, bgY, speedY;

	public Background(int x, int y) {
		bgX = x;
		bgY = y;
	}

	public void update() {
		// The tiles rise with a negative speed, and the background with them.
		bgY += speedY;
		if (bgY <= -HEIGHT) {
			bgY += 2 * HEIGHT;
		}
	}

	public int getBgX() {
		return bgX;
	}

	public int getBgY() {
		return bgY;
	}

	public void setSpeedY(int speedY) {
		this.speedY = speedY;
	}
}
