package com.welrinia.weedrising;

import android.graphics.Rect;

import com.kilobolt.framework.implementation.AndroidGame;

/**
 * The climber. Gravity pulls it down; a jump throws it up, higher after a spring. Above the
 * middle of the screen it stays put while it rises and the world scrolls down instead, by
 * getFlag(). The tiles test these rectangles, refreshed on every update.
 */
public class Robot {
	static final int JUMPSPEED = -20, SUPERJUMPSPEED = -32, GRAVITY = 1, MAXFALL = 18;
	/** The height it climbs to before the world scrolls instead. */
	static final int HOLD = 290;

	/** Around the whole body, then the upper body, the feet, the sides and each foot. */
	public static Rect yellowRed = new Rect(), rect = new Rect(), rect2 = new Rect(), rect3 = new Rect(), rect4 = new Rect(),
			footleft = new Rect(), footright = new Rect();

	private int centerX = 240, centerY = 600, speedX, speedY, flag;
	private float MOVESPEED = 5;
	private boolean jumped, movingLeft, movingRight, ducked, superjump, flaggo;

	public Robot() {
		updateRects();
	}

	public void update() {
		centerX += speedX;
		// Leaving one side brings it in at the other.
		if (centerX < 0) {
			centerX += AndroidGame.WIDTH;
		} else if (centerX > AndroidGame.WIDTH) {
			centerX -= AndroidGame.WIDTH;
		}
		speedY = Math.min(MAXFALL, speedY + GRAVITY);
		int next = centerY + speedY;
		if (speedY < 0 && next < HOLD) {
			flag = next - HOLD;
			centerY = HOLD;
		} else {
			flag = 0;
			centerY = next;
		}
		updateRects();
	}

	private void updateRects() {
		yellowRed.set(centerX - 45, centerY - 65, centerX + 45, centerY + 50);
		rect.set(centerX - 25, centerY - 60, centerX + 25, centerY);
		rect2.set(centerX - 20, centerY + 20, centerX + 20, centerY + 45);
		rect3.set(centerX - 39, centerY - 30, centerX - 30, centerY + 20);
		rect4.set(centerX + 30, centerY - 30, centerX + 39, centerY + 20);
		footleft.set(centerX - 39, centerY + 20, centerX - 30, centerY + 45);
		footright.set(centerX + 30, centerY + 20, centerX + 39, centerY + 45);
	}

	public void jump() {
		jumped = true;
		speedY = superjump ? SUPERJUMPSPEED : JUMPSPEED;
	}

	public void moveLeft() {
		speedX = -(int) MOVESPEED;
	}

	public void moveRight() {
		speedX = (int) MOVESPEED;
	}

	public void stop() {
		speedX = 0;
	}

	public int getFlag() {
		return flag;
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

	public void setMOVESPEED(float moveSpeed) {
		MOVESPEED = moveSpeed;
	}

	public void setMovingLeft(boolean movingLeft) {
		this.movingLeft = movingLeft;
	}

	public void setMovingRight(boolean movingRight) {
		this.movingRight = movingRight;
	}

	public void setDucked(boolean ducked) {
		this.ducked = ducked;
	}

	public void setSuperjump(boolean superjump) {
		this.superjump = superjump;
	}

	public void setFlaggo(boolean flaggo) {
		this.flaggo = flaggo;
	}
}
