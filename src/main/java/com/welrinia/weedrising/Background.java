package com.welrinia.weedrising;

/**
 * One of the stacked background pictures, 2160 px tall: it follows the tiles by the speed they
 * give it and wraps round to stay in view.
 */
public class Background {
	static final int HEIGHT = 2160;

	private int bgX, bgY, speedY;

	public Background(int x, int y) {
		bgX = x;
		bgY = y;
	}

	public void update() {
		// The world scrolls down while the tiles' speed is negative.
		bgY -= speedY;
		if (bgY >= HEIGHT) {
			bgY -= 2 * HEIGHT;
		} else if (bgY <= -HEIGHT) {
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
