/*
 * Runs one falling item in a catch game, the same way Generatore2 does but with its own pictures.
 * Each update rebuilds a narrow catch box and a wide band from the current position, then moves
 * the item down at a speed that slowly rises. Once the item passes the bottom, it is put back
 * above the screen at a random x with a random picture. Caught items of type 1–3 add 10 to the
 * score, a caught type 4 ends the game, and a fallen type 1–3 item counts a miss. y, rect and
 * rect2 are static and shared.
 */
package com.welrinia.eat;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;

import java.util.Random;

public class Generatore3 {

    private Bitmap candy2;

    private Bitmap coke;

    private Bitmap cookie;

    private Bitmap cube;

    private Bitmap scaled;

    private int width;

    private int height;

    private Speed speed;

    /**
     * Static, so every instance shares this position.
     */
    private static float y;

    private float x;

    /**
     * Catch box, public so Generatore2 and other code can read it.
     */
    public static Rect rect = new Rect(0, 0, 0, 0);

    /**
     * Wide band that Generatore2 tests against its own band.
     */
    public static Rect rect2 = new Rect(0, 0, 0, 0);

    Paint paint;

    private Rect sourceRect;

    /**
     * Type 1 to 4; only types other than 4 score or count as missed.
     */
    private int Roggetti;

    private int oggetto;

    private static boolean ciboVicino;

    private Matrix matrix = new Matrix();

    private double scaleValue = MainGamePanel.getScaleValue();

    private int c;

    private int distanzaY;

    private int rotation;

    private double speedY;

    private static boolean toccatoCactus;

    private static boolean toccatoTerra;

    public Generatore3(Bitmap bmp, Bitmap bmp2, Bitmap bmp3, Bitmap bmp4,
	    int x, int y, int width, int height) {

	this.distanzaY = -300;
	this.c = 0;
	this.rotation = 90;
	this.speedY = 3;
	this.candy2 = bmp;
	this.coke = bmp2;
	this.cookie = bmp3;
	this.cube = bmp4;
	this.x = x;
	this.y = y;
	this.speed = new Speed();
	this.width = width;
	this.height = height;
	this.scaled = Bitmap.createScaledBitmap(candy2, width, height, false);

	paint = new Paint();
	paint.setColor(Color.GREEN);
	paint.setStyle(Style.FILL_AND_STROKE);
	paint.setStrokeWidth(10);

	scaleValue = MainGamePanel.getScaleValue();

	Random rand = new Random();
	// Gives 1 to 3, so type 4 cannot appear before the first respawn.
	Roggetti = rand.nextInt(3) + 1;

	oggetto = Roggetti;

	switch (oggetto) {
	case 1:
	    this.scaled = Bitmap
		    .createScaledBitmap(candy2, width, height, false);
	    break;
	case 2:
	    this.scaled = Bitmap.createScaledBitmap(coke, width, height, false);
	    break;
	case 3:
	    this.scaled = Bitmap.createScaledBitmap(cookie, width, height,
		    false);
	    break;
	case 4:
	    this.scaled = Bitmap.createScaledBitmap(cube, width, height, false);
	    break;
	}
    }

    public static boolean isToccatoTerra() {
	return Generatore3.toccatoTerra;
    }

    public void update() {
	
	// Built from the position before the move. At scaleValue 2 with x 50 and y 100, rect's top is
	// 80 and its bottom is 120.
	rect.set((int) x + (int) (scaleValue * 10), (int) (y - scaleValue * 10),
		(int) x + width - (int) (scaleValue * 10), (int) (y + scaleValue * 10));

	rect2.set((int) x - (int) (scaleValue * 400), (int) (y + 20 * scaleValue),
		(int) x + (int) (400 * scaleValue), (int) (y + height * 2));

	c++;
	// Every 51st update raises speedY by 0.1, and increases stop once it reaches 10.
	if (c > 50 && speedY < 10) {
	    speedY = speedY + .1;

	    c = 0;
	}

	y = (float) (y + speedY * scaleValue);

	// se sono uscito inferiormente dallo schermo come futto lo scorrere
	// devio il punto di partenza X
	if (y >= (int) (830 * scaleValue)) {
		if (distanzaY < -(int) (70 * scaleValue)) {
		    distanzaY -= (int) (1 * scaleValue);
		}
		// Items moved to 1200 after a catch are past the 1100 limit, so they are not counted as
		// missed.
		if (Roggetti != 4 && y < (int) (1100 * scaleValue)) {
		    MainGamePanel.setMissed(MainGamePanel.getMissed() + 1);
		}

		// Restarts 300 scaled units above the top.
		y = - (int)(300 * scaleValue);

		Random rand = new Random();
		// Range is 0 to (int)(410*scaleValue) minus 1, and that bound must be positive.
		x = rand.nextInt((int) (410 * scaleValue) - 0) + 0;

		rand = new Random();
		// Respawns can pick any of the four types, including 4.
		Roggetti = rand.nextInt(4) + 1;
		oggetto = Roggetti;

		this.scaled = Bitmap.createScaledBitmap(candy2, width, height,
			false);
		switch (Roggetti) {
		case 1:
		    this.scaled = Bitmap.createScaledBitmap(candy2, width, height,
			    false);
		    break;
		case 2:
		    this.scaled = Bitmap.createScaledBitmap(coke, width, height,
			    false);
		    break;
		case 3:
		    this.scaled = Bitmap.createScaledBitmap(cookie, width,
			    height, false);
		    break;
		case 4:
		    this.scaled = Bitmap.createScaledBitmap(cube, width, height,
			    false);
		    break;
		}
	    }
	    
	    // This class only avoids Generatore4's band, moving up 60 scaled units on each update
	    // while they overlap.
	    if (Rect.intersects(Generatore4.rect2, Generatore3.rect2)) {

		    y = y - (int) (60 * scaleValue);
		} 

	    if (Rect.intersects(Generatore3.rect, Droid.rect)) {

	    // Sends the item past 830 so the next update respawns it.
	    y = (int) (1200 * scaleValue);
	    if (Roggetti != 4) {
		MainGamePanel.setScore(MainGamePanel.getScore() + 10);
	    } else {
		MainGamePanel.setAlive(false);
	    }
	}
	    
	    // Shared flag, replaced on every update of any instance.
	    if (Rect.intersects(Generatore3.rect, Droid.rect2)) {

		    ciboVicino = true;
		} else {
		    ciboVicino = false;
		}
    }

    public static boolean isCiboVicino() {
	return ciboVicino;
    }

    public void setCiboVicino(boolean ciboVicino) {
	Generatore3.ciboVicino = ciboVicino;
    }

    /**
     * Returns the type 1 source bitmap, not the one drawn.
     */
    public Bitmap getBitmap() {
	return candy2;
    }

    public void setBitmap(Bitmap candy2) {
	this.candy2 = candy2;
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
	// Turns 5 degrees per draw, starting from 90, then rotates about the bitmap's centre and
	// places that centre at x plus half the width and y plus the height.
	rotation += 5;
	matrix.reset();
	matrix.postTranslate(-scaled.getWidth() / 2, -scaled.getHeight() / 2);
	matrix.postRotate(rotation);
	matrix.postTranslate(x + scaled.getWidth() / 2, y
		+ scaled.getHeight() / 1);
	canvas.drawBitmap(scaled, matrix, null);

    }

    public static boolean isToccatoCactus() {
	return toccatoCactus;
    }

    public static void setToccatoCactus(boolean toccatoCactus) {
	Generatore3.toccatoCactus = toccatoCactus;
    }

}
