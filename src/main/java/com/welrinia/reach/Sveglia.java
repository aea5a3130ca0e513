package com.welrinia.reach;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * The alarm clock: it rides the ninth box as the coin rides the fifth, and the climber who touches
 * it gets more time, once until the box comes round again.
 */
public class Sveglia {
	private final Bitmap scaled;
	private final int width;
	private final int height;
	private float x;
	private float y;
	private boolean toccatoSveglia = false;
	private final Rect rect = new Rect(0, 0, 0, 0);

	public Sveglia(Bitmap bitmap, int x, int y, int width, int height) {
		this.scaled = Bitmap.createScaledBitmap(bitmap, width, height, false);
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setY(float y) {
		this.y = y;
	}

	public void setToccatoSveglia(boolean toccatoSveglia) {
		this.toccatoSveglia = toccatoSveglia;
	}

	public void update() {
		float scaleValue = MainGamePanel.getScaleValueFloat();
		// Past the left edge, the box takes a new clock the next time round.
		if (MainGamePanel.terra9.getX() + (int) (70 * scaleValue) < 0) {
			toccatoSveglia = false;
		}
		if (!toccatoSveglia) {
			x = MainGamePanel.terra9.getX();
			y = MainGamePanel.terra9.getY() - 28 * scaleValue;
		} else {
			x = -width;
		}
		rect.set((int) x, (int) y, (int) x + width, (int) y + height);
		if (!toccatoSveglia && Rect.intersects(rect, Droid.rect)) {
			toccatoSveglia = true;
			MainGamePanel.moreTime();
			MainGamePanel.playTin();
		}
	}

	public void draw(Canvas canvas) {
		canvas.drawBitmap(scaled, x, y, null);
	}
}
