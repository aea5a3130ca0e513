/*
 * Scrolls a ground tile left and stops the Droid when their boxes meet. update() moves and wraps
 * the tile. On first contact it zeroes the Droid's vertical speed, clears its jump flags and sets
 * toccatoTerra, which Droid.update() checks to stop adding gravity. y, speed and rect are static,
 * so all tiles share them.
 */
package com.welrinia.flap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class Ground {
	private static double scaleValue = MainGamePanel.getScaleValue();
	private static int y;
	private static boolean toccatoTerra;
	/**
	 * Defaults to -4 and is multiplied by scaleValue on each update.
	 */
	private static int speedX = -4;
	private Bitmap bitmap;
	private Bitmap scaled;	// the actual bitmap
	private float x;		// the X coordinate
	public static Speed speed;		// the speed with its directions
	public static Rect rect = new Rect(0,0,0,0);
	
	private int width = 200;
	private int height = 40;
	// the constructor
	public Ground(Bitmap bitmap, int x, int y, int width, int height) {
		this.bitmap = bitmap;
		this.x = x;
		this.y = y;
		speed = new Speed();
		
		this.width = width;
		this.height = height;
		// resize the sprite
		scaled = Bitmap.createScaledBitmap(bitmap, width, height, false);
		
		scaleValue = MainGamePanel.getScaleValue();
		
	}
	public int getSpeedX() {
		return speedX;
	}
	public static void setSpeedX(int speedX) {
		Ground.speedX = speedX;
	}
	public static boolean isToccatoTerra() {
		return toccatoTerra;
	}
	
	public static void setToccatoTerra(boolean toccatoTerra) {
		Ground.toccatoTerra = toccatoTerra;
	}
	public void update() {
		rect.set((int) x, y, (int) x +width, y + height);
		x += speedX * scaleValue;
		// The wrap jumps four widths ahead: with width 200, x -200 becomes 600.
		if(x <= -width) {
			x += width * 4;
		}
		// This compares the box from before the move. The toccatoTerra guard makes the block run
		// once, until setToccatoTerra(false) clears the flag.
		if (Rect.intersects(rect, Droid.rect) && !toccatoTerra ) {
			System.out.println("robot toccato terra");
			Droid.setSpeedY(0);
			toccatoTerra = true;
			Droid.setJumped(false);
			Droid.setDoublejumped(false);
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
	
	public void setX(int x) {
		this.x = x;
	}
	
	public static int getY() {
		return y;
	}
	
	public void setY(int y) {
		this.y = y;
	}
	
	public static Speed getSpeed() {
		return speed;
	}
	
	public static void setSpeed(Speed speed) {
		Ground.speed = speed;
	}
	
	public void draw(Canvas canvas) {
		// where to draw the sprite
		canvas.drawBitmap(scaled, x, y, null);    
	}
}
