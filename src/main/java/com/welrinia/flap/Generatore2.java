/*
 * Moves a second obstacle pair leftward with its own static y, speedX, rect and rect2, separate
 * from Generatore's. It adds a point when it passes the Droid and respawns on the right at a
 * random height. update() shifts it, scores and wraps it; draw() renders the upper sprite and a
 * vertically mirrored copy 190*scaleValue lower. Instances of this class share y and both boxes.
 */
package com.welrinia.flap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.Random;

public class Generatore2 {
	private static double scaleValue = MainGamePanel.getScaleValue();
	private static boolean toccatoTerra;
	private static double speedX;
	private Bitmap bitmap;
	private Bitmap scaled;	// the actual bitmap
	private float x;		// the X coordinate
	private static float y;		// the Y coordinate
	private Speed speed;		// the speed with its directions
	private Rect sourceRect;
	public static Rect rect = new Rect(0,0,0,0);
	public static Rect rect2 = new Rect(0,0,0,0);
	private boolean aggiungoPunto = true;
	private int width;
	private static boolean ciboVicino;
	private static boolean mangiasound;
	Paint paint ;
	Paint paint2 ;
	public static boolean isMangiasound() {
		return mangiasound;
	}

	public static void setMangiasound(boolean mangiasound) {
		Generatore2.mangiasound = mangiasound;
	}

	private int height;
	private Matrix matrix = new Matrix();
	public Generatore2(Bitmap bitmap, int x, int y, int width, int height) {
		this.bitmap = bitmap;
		this.x = x;
		this.y = y;
		speed = new Speed();

		this.width = width;
		this.height = height;
		// resize the sprite
		scaled = Bitmap.createScaledBitmap(bitmap, width, height, false);

		paint = new  Paint();
		paint.setColor(Color.BLACK);
		paint.setStyle (Paint.Style.FILL_AND_STROKE);
		paint.setStrokeWidth(10);
		scaleValue = MainGamePanel.getScaleValue();

		paint2 = new  Paint();
		paint2.setColor(Color.RED);
		paint2.setStyle (Paint.Style.FILL_AND_STROKE);
		paint2.setStrokeWidth(10);

	}
	public static double getSpeedX() {
		return speedX * scaleValue;
	}
	public static void setSpeedX(double speedX) {
		Generatore2.speedX = speedX;
	}
	public static boolean isToccatoTerra() {
		return toccatoTerra;
	}
	public void update() {
		// Both boxes are set before x advances, so they describe last step's position. The upper
		// one is shortened by 5*scaleValue.
		rect.set((int) x, (int) y, (int) (x + width), (int) (y + height - scaleValue *5));
		rect2.set((int) x, (int) (y + height + 190*scaleValue), (int) (x + width), (int) (y + height + 190*scaleValue + height));
		x += speedX * scaleValue;
		// Scores once the pair's x plus 80*scaleValue is left of the Droid. Clearing aggiungoPunto
		// stops repeat points until the wrap.
		if (((x + 80*scaleValue) < Droid.getX()) && aggiungoPunto) {
			aggiungoPunto = false;
			MainGamePanel.setScore(MainGamePanel.getScore() + 1);
			MainGamePanel.playTin();
		}

		// Only leftward motion reaches this. At scaleValue 1, x drops to -100 and jumps to 650.
		if(x <= (int)(-100 * scaleValue)){
			x = (int) (650 * scaleValue);
			aggiungoPunto = true;
			final Random random = new Random();
			// With scaleValue 1, nextInt(300) yields 0..299, giving y between -600 and -301. A
			// non-positive bound would throw.
			int min = (int) (-600 * scaleValue), max = (int) (-300 * scaleValue);
			min += random.nextInt(max - min);
			y = min;
		}
	}


	public static boolean isCiboVicino() {
		return ciboVicino;
	}
	public void setCiboVicino(boolean b) {
		ciboVicino = b;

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

	public void setX(int x) {
		this.x = x;
	}

	public static int getY() {
		return (int) y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public Speed getSpeed() {
		return speed;
	}

	public void setSpeed(Speed speed) {
		this.speed = speed;
	}
	public void draw(Canvas canvas) {
		matrix.setScale(1, -1);
		// After the flip spans -height..0, this translate places the copy from
		// y+height+190*scaleValue to y+2*height+190*scaleValue, matching rect2.
		matrix.postTranslate(x , y + scaled.getHeight()*2 + (int)(190 * scaleValue));
		// where to draw the sprite
		canvas.drawBitmap(scaled, x, y, null);   
		canvas.drawBitmap(scaled, matrix, null);
	}
}
