package com.welrinia.reach;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class Coin {

	private int counter;
	private int width;
	private int height;

	private static float scaleValue = MainGamePanel.getScaleValueFloat();

	private boolean toccatoSveglia;

	private Bitmap bitmap;
	private float x;
	private float y;
	public static Speed speed;
	private static int speedX = -4;
	private int currentFrame;
	private int frameNr;
	private int spriteWidth;
	private int spriteHeight;
	private Rect sourceRect;
	private int framePeriod;
	private long frameTicker;
	private Bitmap scaled;
	public static Rect rect = new Rect(0, 0, 0, 0);

	Paint paint;

	public Coin(Bitmap bitmap, int x, int y, int width, int height, int fps, int frameNr) {

		toccatoSveglia = false;
		counter = 0;

		this.width = 200;
		this.height = 40;

		this.bitmap = bitmap;
		this.x = x;
		this.y = y;

		speed = new Speed();

		this.width = width;
		this.height = height;
		currentFrame = 0;
		this.frameNr = frameNr;

		// frameNr must not be 0. The frames sit side by side with equal width, and any leftover
		// pixels from the division are never shown.
		spriteWidth = bitmap.getWidth() / frameNr;
		spriteHeight = bitmap.getHeight();

		sourceRect = new Rect(0, 0, spriteWidth, spriteHeight);

		// This is integer division and fps must not be 0. At an fps above 1000 the period becomes
		// 0, and the frame advances on every call that has a later gameTime.
		framePeriod = 1000 / fps;
		frameTicker = 0l;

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
		Coin.speedX = speedX;
	}

	public boolean isToccatoSveglia() {
		return toccatoSveglia;
	}

	public void setToccatoSveglia(boolean toccatoSveglia) {
		this.toccatoSveglia = toccatoSveglia;
	}

	// questo è per animare le immagini dato che io ho uno spritesheet
	public void update(long gameTime) {
		// The frame advances only when more than framePeriod ms have passed since the last
		// advance. For example, fps 10 gives framePeriod 100, so at most one new frame per 100 ms,
		// and the index wraps to 0 at frameNr.
		if (gameTime > frameTicker + framePeriod) {
			frameTicker = gameTime;
			// incremento l'indice che corrisponderà alla prossima immagine dello
			// spritesheet
			// che costituisce l'animazione !
			currentFrame++;
			if (currentFrame >= frameNr) {
				currentFrame = 0;
			}
		}
		// definire il rettangolo (nello spazio del bitmap dello spritesheet) che
		// delimita l'immagine da disegnare
		sourceRect.left = currentFrame * spriteWidth;
		sourceRect.right = sourceRect.left + spriteWidth;

		// Once the fifth platform is 70*scale past the left edge, the coin is re-armed so it
		// reappears on that platform when it comes back.
		if (MainGamePanel.terra5.getX() + (int) (70 * scaleValue) < 0) {
			toccatoSveglia = false;
		}

		if (toccatoSveglia == false) {

			// lo spawno sulla quinta piattaforma
			x = MainGamePanel.terra5.getX() + 15 * scaleValue;
			y = MainGamePanel.terra5.getY() - 35 * scaleValue;

		} else {
			// A collected coin is parked at -width, so draw renders it fully left of the screen.
			x = 0 - width;
		}

		// area di collisione: la parte bassa della moneta
		rect.set((int) (x + 10 * scaleValue), (int) (y + height - height / 5), (int) (x + width - 10 * scaleValue),
				(int) y + height);

		// The hit box is the bottom fifth of the coin, inset 10*scale on each side. For example,
		// height 50 covers y+40 to y+50. The flag check makes addMoney run once per pass.
		if (rect.intersects(rect, Droid.rect) && toccatoSveglia == false) {

			toccatoSveglia = true;
			MainGamePanel.addMoney();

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
		Coin.speed = speed;
	}

	public void draw(Canvas canvas) {

		// second room in coordinate system to draw image with left,top,right,bottom
		Rect destRect = new Rect((int) x, (int) y, (int) x + width, (int) (y + height));

		canvas.drawBitmap(bitmap, sourceRect, destRect, null);
	}

}
