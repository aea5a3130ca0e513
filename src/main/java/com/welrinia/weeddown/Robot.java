package com.welrinia.weeddown;

import android.graphics.Rect;

/**
 * The faller: gravity pulls it down until a grass top holds it, where the tile puts it; tilting
 * moves it sideways. The tiles test these rectangles, refreshed on every update.
 */
public class Robot {
	static final int GRAVITY = 1, MAXFALL = 12;

	/** Around the whole body, then the upper body, the feet, the sides and each foot. */
	public static Rect yellowRed = new Rect(), rect = new Rect(), rect2 = new Rect(), rect3 = new Rect(), rect4 = new Rect(),
			footleft = new Rect(), footright = new Rect();

	private int centerX = 240, centerY = 60, speedX, speedY;
	private int MOVESPEED = 5;
	private boolean jumped = true;

	public Robot() {
		updateRects();
	}

	public void update() {
		centerX = Math.max(20, Math.min(460, centerX + speedX));
		speedY = Math.min(MAXFALL, speedY + GRAVITY);
		centerY += speedY;
		updateRects();
	}

	private void updateRects() {
		yellowRed.set(centerX - 45, centerY - 65, centerX + 45, centerY + 70);
		rect.set(centerX - 20, centerY - 60, centerX + 20, centerY + 40);
		rect2.set(centerX - 16, centerY + 40, centerX + 16, centerY + 63);
		rect3.set(centerX - 30, centerY - 40, centerX - 20, centerY + 30);
		rect4.set(centerX + 20, centerY - 40, centerX + 30, centerY + 30);
		footleft.set(centerX - 26, centerY + 40, centerX - 16, centerY + 60);
		footright.set(centerX + 16, centerY + 40, centerX + 26, centerY + 60);
	}

	public void moveLeft() {
		speedX = -MOVESPEED;
	}

	public void moveRight() {
		speedX = MOVESPEED;
	}

	public void stop() {
		speedX = 0;
	}

	public int getCenterX() {
		return centerX;
	}

	public int getCenterY() {
		return centerY;
	}

	public void setCenterY(int centerY) {
		this.centerY = centerY;
		updateRects();
	}

	public int getSpeedY() {
		return speedY;
	}

	public void setSpeedY(int speedY) {
		this.speedY = speedY;
	}

	public boolean isJumped() {
		return jumped;
	}

	public void setJumped(boolean jumped) {
		this.jumped = jumped;
	}

	public void setMOVESPEED(int moveSpeed) {
		MOVESPEED = moveSpeed;
	}
}
