/*
 * Runs one falling item in a catch game, like Generatore2 and Generatore3. Each update rebuilds a
 * catch box and a wide band, then moves the item down at a speed that slowly rises. Once the item
 * passes the bottom, it reappears above the screen at a random x with a random picture. Catching a
 * type 1–3 item adds 10 to the score, catching type 4 ends the game, and a fallen type 1–3 item
 * counts a miss. This class does no overlap check of its own; the other two generators move away
 * from its band instead.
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

public class Generatore4 {

    private Bitmap cupcake;

    private Bitmap frit;

    private Bitmap hamburger;

    private Bitmap sunglasses;

    private Bitmap scaled;

    private int width;

    private int height;

    private Speed speed;

    /**
     * Static and shared by all instances.
     */
    private static float y;

    private float x;

    /**
     * Catch box, compared each update with Droid.rect and Droid.rect2.
     */
    public static Rect rect = new Rect(0, 0, 0, 0);

    /**
     * Band read by Generatore2 and Generatore3, which move up when they overlap it.
     */
    public static Rect rect2 = new Rect(0, 0, 0, 0);

    Paint paint;

    private Rect sourceRect;

    /**
     * Picture type; here only the constructor can set it to 4, which ends the game on a catch.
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

    public Generatore4(Bitmap bmp, Bitmap bmp2, Bitmap bmp3, Bitmap bmp4,
	    int x, int y, int width, int height) {

	this.distanzaY = -300;
	this.c = 0;
	this.rotation = 180;
	this.speedY = 3;
	this.cupcake = bmp;
	this.frit = bmp2;
	this.hamburger = bmp3;
	this.sunglasses = bmp4;
	this.x = x;
	this.y = y;
	this.speed = new Speed();
	this.width = width;
	this.height = height;
	this.scaled = Bitmap.createScaledBitmap(cupcake, width, height, false);

	paint = new Paint();
	paint.setColor(Color.BLACK);
	paint.setStyle(Style.FILL_AND_STROKE);
	paint.setStrokeWidth(10);

	scaleValue = MainGamePanel.getScaleValue();

	Random rand = new Random();
	// nextInt(7) gives 0 to 6. Values 0, 5 and 6 match no case and keep the cupcake set just
	// above, so the type is 4 in about 1 of 7 constructions.
	Roggetti = rand.nextInt(7) + 0;

	oggetto = Roggetti;

	// Default picture for types that match no case.
	this.scaled = Bitmap.createScaledBitmap(cupcake, width, height, false);
	switch (oggetto) {
	case 1:
	    this.scaled = Bitmap.createScaledBitmap(cupcake, width, height,
		    false);
	    break;
	case 2:
	    this.scaled = Bitmap.createScaledBitmap(frit, width, height, false);
	    break;
	case 3:
	    this.scaled = Bitmap
		    .createScaledBitmap(hamburger, width, height, false);
	    break;
	case 4:
	    this.scaled = Bitmap.createScaledBitmap(sunglasses, width, height,
		    false);
	    break;
	}
    }

    public static boolean isToccatoTerra() {
	return Generatore4.toccatoTerra;
    }

    public void update() {
	
	// Built from the position before the move. At scaleValue 1 with x 200 and width 50, rect spans
	// 210 to 240 horizontally.
	rect.set((int) x + (int) (scaleValue * 10), (int) (y - scaleValue * 10),
		(int) x + width - (int) (scaleValue * 10), (int) (y + scaleValue * 10));

	rect2.set((int) x - (int) (scaleValue * 400), (int) (y + 20 * scaleValue),
		(int) x + (int) (400 * scaleValue), (int) (y + height * 2));

	c++;
	// speedY grows by 0.1 every 51 updates and stops growing once it reaches 10.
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
	    // A caught item is placed at 1200, past 1100, so its respawn is not counted as a miss.
	    if (Roggetti != 4 && y < (int) (1100 * scaleValue)) {
		MainGamePanel.setMissed(MainGamePanel.getMissed() + 1);
	    }

	    // Restarts 300 scaled units above the top.
	    y = - (int)(300 * scaleValue);

	    Random rand = new Random();
	    // Gives 0 to 409 at scaleValue 1; the bound must be positive.
	    x = rand.nextInt((int) (410 * scaleValue) - 0) + 0;

	    rand = new Random();
	    // Gives 1 to 3, so respawned items are never type 4.
	    Roggetti = rand.nextInt(3) + 1;
	    oggetto = Roggetti;

	    this.scaled = Bitmap.createScaledBitmap(cupcake, width, height, false);
	    switch (Roggetti) {
	    case 1:
		this.scaled = Bitmap.createScaledBitmap(cupcake, width, height,
			false);
		break;
	    case 2:
		this.scaled = Bitmap.createScaledBitmap(frit, width, height,
			false);
		break;
	    case 3:
		this.scaled = Bitmap.createScaledBitmap(hamburger, width,
			height, false);
		break;
	    case 4:
		this.scaled = Bitmap.createScaledBitmap(sunglasses, width,
			height, false);
		break;
	    }
	}
	    
	    // A catch moves the item past 830, so the next update respawns it.
	    if (Rect.intersects(Generatore4.rect, Droid.rect)) {

	    y = (int) (1200 * scaleValue);
	    if (Roggetti != 4) {
		MainGamePanel.setScore(MainGamePanel.getScore() + 10);
	    } else {
		MainGamePanel.setAlive(false);
	    }
	}

        // Shared flag, replaced on every update of any instance.
        if (Rect.intersects(Generatore4.rect, Droid.rect2)) {

	    ciboVicino = true;
	} else {
	    ciboVicino = false;
	}
    }

    public static boolean isCiboVicino() {
	return ciboVicino;
    }

    public void setCiboVicino(boolean ciboVicino) {
	Generatore4.ciboVicino = ciboVicino;
    }

    /**
     * Returns the type 1 source bitmap, not the drawn one.
     */
    public Bitmap getBitmap() {
	return cupcake;
    }

    public void setBitmap(Bitmap cupcake) {
	this.cupcake = cupcake;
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
	// Turns 5 degrees per draw, starting from 180, rotates about the bitmap's centre, then places
	// that centre at x plus half the width and y plus the height.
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
	Generatore4.toccatoCactus = toccatoCactus;
    }

}
