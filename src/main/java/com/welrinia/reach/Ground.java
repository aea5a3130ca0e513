/*
 * Models one of the ten platforms held in MainGamePanel. Each update recomputes its collision box,
 * shifts it while the droid is in a jump, moves platforms that have left the screen to sit after
 * their predecessor, and reports a landing. A landing zeroes the droid's vertical speed, marks
 * this platform as touched and adds one to the score; Droid.update then reads that flag to snap
 * onto it. draw paints the bitmap that the constructor prescaled.
 */
package com.welrinia.reach;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class Ground {

	/**
	 * Progress through the current jump's scroll; it is reset to 0 whenever the droid is not
	 * jumping or lands here.
	 */
	private int counter;
	private int width;
	private int height;

	private static float scaleValue = MainGamePanel.getScaleValueFloat();

	private boolean toccatoTerra;

	private Bitmap bitmap;
	private float x;
	private float y;
	public static Speed speed;
	private static int speedX = -4;
	private Bitmap scaled;
	/**
	 * Shared by every Ground: update overwrites it with this platform's box just before the
	 * intersection test, so it only describes the platform updated last.
	 */
	public static Rect rect = new Rect(0, 0, 0, 0);

	Paint paint;

	public Ground(Bitmap bitmap, int x, int y, int width, int height) {

		toccatoTerra = false;
		counter = 0;

		this.width = 200;
		this.height = 40;

		this.bitmap = bitmap;
		this.x = x;
		this.y = y;

		this.width = width;
		this.height = height;

		// CON X E Y VADO A DARE LA POSIZIONE NELLO SPAZIO PARTENDO DA IN ALTO A SX
		scaled = Bitmap.createScaledBitmap(bitmap, width, height, false);

		scaleValue = MainGamePanel.getScaleValueFloat();
		System.out.println("scalefloat: " + scaleValue);

		paint = new Paint();
		paint.setColor(Color.BLACK);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setStrokeWidth(10);

	}

	public int getSpeedX() {
		return speedX;
	}

	public static void setSpeedX(int speedX) {
		Ground.speedX = speedX;
	}

	public boolean isToccatoTerra() {
		return toccatoTerra;
	}

	public void setToccatoTerra(boolean toccatoTerra) {
		this.toccatoTerra = toccatoTerra;
	}

	public void update() {

		// area di collisione della piattaforma
		rect.set((int) x, (int) (y + 17 * scaleValue), (int) x + width, (int) y + height);

		if (Droid.isJumped()) {

			// con il salto normale deve muoversi fisso per 35 e poi si ferma
			if (counter < 35) {
				// With scale s, counter takes the values 0,5,...,30 (each step adds (70s)/(14s) =
				// 5), so there are seven ticks whatever the scale; each tick moves x by -10s and y
				// by +6s, 70s left and 42s down in all.
				y = y + 6 * scaleValue;
				x = x - (140 * scaleValue / (14 * scaleValue)) * scaleValue;
				counter = (int) (counter + (70 * scaleValue) / (14 * scaleValue));
			}

		} else if (Droid.isDoublejumped()) {

			if (counter < 70) {
				// Double jump: counter takes 0,10,...,60, giving seven ticks of -20s in x and +12s
				// in y, so 140s left and 84s down.
				y = y + 12 * scaleValue;
				x = x - (280 * scaleValue / (14 * scaleValue)) * scaleValue;
				counter = (int) (counter + (140 * scaleValue) / (14 * scaleValue));
			}

		} else {
			int randomY;
			int randomX;

			// Yields 1 or 2 with equal odds; the two offset pairs equal the scroll of one normal
			// jump and one double jump.
			double setRandom = (int) ((Math.random() * 2) + 1);

			if (setRandom == 1) {
				randomY = -(int) (42 * scaleValue);
				randomX = 0;
			} else {
				randomY = -(int) (84 * scaleValue);
				randomX = (int) (70 * scaleValue);
			}

			// quando una piattaforma esce a sinistra la riposiziono dopo quella
			// precedente
			if (MainGamePanel.terra.getX() + (70 * scaleValue) < 0) {
				// A platform is off screen once x + 70s is below 0; it is then placed 70s plus
				// randomX right of its predecessor and randomY above it, with terra following
				// terra10.
				MainGamePanel.terra.setX(MainGamePanel.terra10.getX() + (70 * scaleValue) + randomX);
				MainGamePanel.terra.setY(MainGamePanel.terra10.getY() + randomY);

			}

			if (MainGamePanel.terra2.getX() + (70 * scaleValue) < 0) {
				MainGamePanel.terra2.setX(MainGamePanel.terra.getX() + (70 * scaleValue) + randomX);
				MainGamePanel.terra2.setY(MainGamePanel.terra.getY() + randomY);

			}

			if (MainGamePanel.terra3.getX() + (70 * scaleValue) < 0) {
				MainGamePanel.terra3.setX(MainGamePanel.terra2.getX() + (70 * scaleValue) + randomX);
				MainGamePanel.terra3.setY(MainGamePanel.terra2.getY() + randomY);

			}

			if (MainGamePanel.terra4.getX() + (70 * scaleValue) < 0) {
				MainGamePanel.terra4.setX(MainGamePanel.terra3.getX() + (70 * scaleValue) + randomX);
				MainGamePanel.terra4.setY(MainGamePanel.terra3.getY() + randomY);

			}

			if (MainGamePanel.terra5.getX() + (70 * scaleValue) < 0) {
				MainGamePanel.terra5.setX(MainGamePanel.terra4.getX() + (70 * scaleValue) + randomX);
				MainGamePanel.terra5.setY(MainGamePanel.terra4.getY() + randomY);

			}

			if (MainGamePanel.terra6.getX() + (70 * scaleValue) < 0) {

				MainGamePanel.terra6.setX(MainGamePanel.terra5.getX() + (70 * scaleValue) + randomX);
				MainGamePanel.terra6.setY(MainGamePanel.terra5.getY() + randomY);

			}

			if (MainGamePanel.terra7.getX() + (70 * scaleValue) < 0) {

				MainGamePanel.terra7.setX(MainGamePanel.terra6.getX() + (70 * scaleValue) + randomX);
				MainGamePanel.terra7.setY(MainGamePanel.terra6.getY() + randomY);

			}

			if (MainGamePanel.terra8.getX() + (70 * scaleValue) < 0) {

				MainGamePanel.terra8.setX(MainGamePanel.terra7.getX() + (70 * scaleValue) + randomX);
				MainGamePanel.terra8.setY(MainGamePanel.terra7.getY() + randomY);

			}

			if (MainGamePanel.terra9.getX() + (70 * scaleValue) < 0) {

				MainGamePanel.terra9.setX(MainGamePanel.terra8.getX() + (70 * scaleValue) + randomX);
				MainGamePanel.terra9.setY(MainGamePanel.terra8.getY() + randomY);

			}

			if (MainGamePanel.terra10.getX() + (70 * scaleValue) < 0) {

				MainGamePanel.terra10.setX(MainGamePanel.terra9.getX() + (70 * scaleValue) + randomX);
				MainGamePanel.terra10.setY(MainGamePanel.terra9.getY() + randomY);

			}
			// Clearing here means the next jump starts its seven steps from zero.
			counter = 0;

		}

		// Fires once per landing: toccatoTerra stays true until Droid.update clears all ten flags
		// while rising faster than 3s, so a slow fall cannot score twice.
		if (rect.intersects(rect, Droid.rect) && toccatoTerra == false) {
			counter = 0;
			System.out.println("robot toccato terra");
			Droid.setSpeedY(0);
			toccatoTerra = true;

			MainGamePanel.setScore(MainGamePanel.getScore() + 1);

		}
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public int getX() {
		return (int) x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public static Speed getSpeed() {
		return speed;
	}

	public static void setSpeed(Speed speed) {
		Ground.speed = speed;
	}

	public void draw(Canvas canvas) {

		// Draws the copy scaled in the constructor, so setBitmap does not change what appears.
		canvas.drawBitmap(scaled, x, y, null);

	}

}
