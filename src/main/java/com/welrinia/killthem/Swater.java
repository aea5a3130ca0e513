/*
 * Draws the scaled swatter bitmap rotated by an angle, and update eases that angle back to zero on
 * each call. setDegrees starts a swing, and setX and setY move the swatter.
 */
package com.welrinia.killthem;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/** The fly swatter: drawn tilted where the player tapped, it swings back upright. */
public class Swater {
	/**
	 * Degrees taken off per update: a tilt of 30 is upright again after six updates.
	 */
	private static final int SWING = 5;

	private final Bitmap scaled;
	private final int width;
	private final int height;
	private int x;
	private int y;
	private int degrees = 0;

	public Swater(Bitmap bitmap, int x, int y, int width, int height) {
		this.scaled = Bitmap.createScaledBitmap(bitmap, width, height, false);
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	public void setDegrees(int degrees) {
		this.degrees = degrees;
	}

	public void update() {
		if (degrees < 0) {
			// The clamp stops the swing at zero instead of overshooting: -7 becomes -2, then 0.
			degrees = Math.min(0, degrees + SWING);
		} else if (degrees > 0) {
			degrees = Math.max(0, degrees - SWING);
		}
	}

	public void draw(Canvas canvas) {
		canvas.save();
		// Turns about the bottom of the handle.
		canvas.rotate(degrees, x + width / 2, y + height);
		canvas.drawBitmap(scaled, x, y, null);
		canvas.restore();
	}
}
