package com.welrinia.killthem;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * An insect that walks in from its edge toward the plant and stays on it until it is swatted. A
 * swat scores, plays the punch and sends it back to its edge.
 */
public class Insect {
	/** Updates the swatted insect stays squashed before it comes back. */
	private static final int SQUASHED = 10;
	/** Walking speed of every insect; it grows by one every ten swats. */
	private static int speedY = 1;

	private final Bitmap bitmap;
	private final Bitmap bitmap2;
	private int x;
	private int y;
	private final int startX;
	private final int width;
	private final int height;
	private final int frameNr;
	private final int spriteWidth;
	private final int spriteHeight;
	private final int framePeriod;
	private final Rect sourceRect;
	private int currentFrame = 0;
	private long frameTicker = 0L;
	private boolean vai = true;
	private boolean touched = false;
	private boolean invertito;
	private int squashed = 0;
	/** Where the insect is, tested against the plant every frame. */
	public Rect rect = new Rect(0, 0, 0, 0);

	public Insect(Bitmap bitmap, Bitmap bitmap2, int x, int y, int width, int height, int fps, int frameNr, boolean invertito) {
		this.bitmap = bitmap;
		this.bitmap2 = bitmap2;
		this.x = x;
		this.y = y;
		this.startX = x;
		this.width = width;
		this.height = height;
		this.frameNr = frameNr;
		this.invertito = invertito;
		spriteWidth = bitmap.getWidth() / frameNr;
		spriteHeight = bitmap.getHeight();
		sourceRect = new Rect(0, 0, spriteWidth, spriteHeight);
		framePeriod = 1000 / fps;
		rect.set(x, y, x + width, y + height);
	}

	public static void setSpeedY(int speedY) {
		Insect.speedY = speedY;
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	public void setVai(boolean vai) {
		this.vai = vai;
	}

	public void setTouched(boolean touched) {
		this.touched = touched;
		squashed = 0;
	}

	public void setInvertito(boolean invertito) {
		this.invertito = invertito;
	}

	/** A tap on the insect swats it. */
	public void handleActionDown(int eventX, int eventY) {
		if (!touched && eventX >= x && eventX <= x + width && eventY >= y && eventY <= y + height) {
			touched = true;
			squashed = 0;
			MainGamePanel.setScore(MainGamePanel.getScore() + 1);
			if (MainGamePanel.getScore() % 10 == 0) {
				speedY++;
			}
			MainGamePanel.playPunch();
		}
	}

	public void update(long gameTime) {
		if (gameTime > frameTicker + framePeriod) {
			frameTicker = gameTime;
			currentFrame = (currentFrame + 1) % frameNr;
		}
		sourceRect.left = currentFrame * spriteWidth;
		sourceRect.right = sourceRect.left + spriteWidth;
		if (touched) {
			if (++squashed > SQUASHED) {
				touched = false;
				x = startX;
			}
		} else if (vai && !Rect.intersects(rect, MainGamePanel.rect)) {
			// From the left it walks right, from the right it walks left, until it reaches the plant.
			x += invertito ? speedY : -speedY;
		}
		rect.set(x, y, x + width, y + height);
	}

	public void draw(Canvas canvas) {
		Rect destRect = new Rect(x, y, x + width, y + height);
		canvas.drawBitmap(touched ? bitmap2 : bitmap, touched ? new Rect(0, 0, spriteWidth, spriteHeight) : sourceRect, destRect, null);
	}
}
