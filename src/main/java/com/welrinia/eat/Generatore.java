/*
 * Drops one item at a time, of four kinds chosen at random, from above the screen, speeds it up
 * gradually and respawns it at a random x once it passes the bottom. Each update tests the hit box
 * against Droid.rect to score or end the game, and against Droid.rect2 to flag nearby food. y,
 * rect, rect2 and the flags are static, so every instance shares one vertical position and one
 * pair of boxes.
 */
package com.welrinia.eat;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.Random;

public class Generatore {
	
	private Matrix matrix;
	private int rotation;
	private  Bitmap bitmap;
	private  Bitmap donut;
	private  Bitmap pollo;
	private  Bitmap ball;
	private  float x;
	private static float y;
	private  int width;
	private  int height;
	private Speed speed;
	private Bitmap scaled;
	private int distanzaY=-300;
	private static boolean toccatoTerra;
	Paint paint;
	private Rect sourceRect; // the rectangle to be drawn from the sprite
	public static Rect rect = new Rect(0,0,0,0);
	private int Roggetti;
	private int oggetto;
	private double scaleValue;
	private int c=0;
	private double speedY=3;
	private static boolean toccatoCactus;
	public static Rect rect2 = new Rect(0,0,0,0);
	private static boolean ciboVicino;
	private static boolean mangiasound;
	
		
	public static boolean isMangiasound() {
		return mangiasound;
	}


	public static void setMangiasound(boolean mangiasound) {
		Generatore.mangiasound = mangiasound;
	}


	public Generatore(Bitmap bitmap, Bitmap donut ,Bitmap pollo, Bitmap ball, int x, int y, int width, int height) {
		matrix= new Matrix();
		this.bitmap = bitmap;
		this.donut= donut;
		this.ball= ball;
		this.pollo= pollo;

		this.x = x;
		this.y = y;

		this.speed = new Speed();

		this.width = width;
		this.height = height;

		// scaled copy of the default bitmap
		scaled= Bitmap.createScaledBitmap(bitmap, width, height, false);

		paint = new Paint();
		paint.setColor(Color.BLACK);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setStrokeWidth(10);
		scaleValue= MainGamePanel.getScaleValue();

		Random r = new Random();
		// Construction picks kind 1 to 3, then scales the matching bitmap to width by height.
		Roggetti=r.nextInt(3)+1;

		oggetto=Roggetti;
		switch(oggetto){
		case 1:
			// Cactus
			scaled= Bitmap.createScaledBitmap(bitmap, width, height, false);
			break;
		case 2:
			//Donut
			scaled= Bitmap.createScaledBitmap(donut, width, height, false);
			break;
		case 3:
			//Pollo
			scaled= Bitmap.createScaledBitmap(pollo, width, height, false);
			break;
		case 4:
			//Ostacolo
			scaled= Bitmap.createScaledBitmap(ball, width, height, false);
			break;

		}
	}

	
	public static boolean isToccatoTerra() {
		return toccatoTerra;
	}

	public void update(){


		// rect is a hit box about 20*scale tall centred on y. rect2 is a proximity band reaching
		// 400*scale either side of x, running from 20*scale below y down to y plus twice the
		// height.
		rect.set((int)x+(int)(scaleValue*10),(int)(y-(scaleValue*10)),(int)x+width-(int)(scaleValue*10),(int)(y+(scaleValue*10)));
		rect2.set((int)x-(int)(scaleValue*400),(int)(y+(scaleValue*20)),(int)x+(int)(scaleValue*400),(int)(y+height*2));

		c++;
		// Every 51 updates speedY grows by 0.1 until it reaches 10, so going from 3 to 10 takes
		// about 70 steps, roughly 3570 updates.
		if(c>50){
			if(speedY<10){
				speedY+=0.1;
				c=0;
			}
		}
		y+=(speedY*scaleValue);
		if(y>=(int)(scaleValue*830)){
			if(distanzaY<(-(int) (70*scaleValue))) distanzaY-=(int) (1*scaleValue);			
			// Balls are never counted as misses. A caught item was moved to 1200*scale, past the
			// 1100*scale limit, so it respawns here without being counted.
			if(Roggetti!=4 && y < (int) (1100*scaleValue)){

				MainGamePanel.setMissed(MainGamePanel.getMissed()+1);

			}
			y=-(int) (300*scaleValue);
			Random r = new Random();
			int randomWidth = (int)(410*scaleValue);
			// x lands in the range from 0 up to, but not including, 410*scale.
			x=r.nextInt((randomWidth - 0) + 0);

			Random r3 = new Random();
			Roggetti=r3.nextInt(4)+1;//1 cactus 2 donut 3 pollo 4 palla

			oggetto=Roggetti;
			scaled= Bitmap.createScaledBitmap(bitmap, width, height, false);
			switch(oggetto){
			case 1:
				// Cactus
				scaled= Bitmap.createScaledBitmap(bitmap, width, height, false);
				break;
			case 2:
				//Donut
				scaled= Bitmap.createScaledBitmap(donut, width, height, false);
				break;
			case 3:
				//Pollo
				scaled= Bitmap.createScaledBitmap(pollo, width, height, false);
				break;
			case 4:
				//Ostacolo
				scaled= Bitmap.createScaledBitmap(ball, width, height, false);
				break;

			}


		}

		// When this proximity band overlaps another generator's band, the item is lifted 60*scale
		// to spread the drops apart.
		if(Rect.intersects(rect2, Generatore2.rect2)||Rect.intersects(rect2, Generatore3.rect2)||Rect.intersects(rect2, Generatore4.rect2)){


			y-=(int)(60*scaleValue);
		}

		if(Rect.intersects(rect, Droid.rect)){

			// Moving the item far below the screen makes the next update respawn it; catching a
			// ball ends the game, while any other kind adds 10 points.
			y=(int) (1200*scaleValue);
			if(Roggetti==4){
				MainGamePanel.setAlive(false);


			}else{
				MainGamePanel.setScore(MainGamePanel.getScore()+10);
				
			}
		}else{
			mangiasound=false;
		}
		// Droid.draw reads this flag to show the open-mouth bitmap while food is inside the
		// droid's wider box.
		if(Rect.intersects(rect, Droid.rect2)){
			ciboVicino=true;;
		}else{

			ciboVicino=false;
		}
	}


	public static boolean isCiboVicino() {
		return ciboVicino;
	}


	public void setCiboVicino(boolean ciboVicino) {
		Generatore.ciboVicino = ciboVicino;
	}


	public Bitmap getBitmap() {
		return bitmap;
	}


	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}


	public int getX() {
		return (int)x;
	}


	public void setX(int x) {
		this.x = x;
	}


	public static int getY() {
		return (int)y;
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


	public void draw(Canvas canvas){
		rotation+=5;
		matrix.reset();
		matrix.postTranslate(-scaled.getWidth()/2, -scaled.getHeight()/2);
		matrix.postRotate(rotation);
		// The bitmap spins 5 degrees per draw about its centre, which is placed at x plus half the
		// width and y plus the full height, so the image sits half its height below y.
		matrix.postTranslate(x+scaled.getWidth()/2, y+scaled.getHeight());
		canvas.drawBitmap(scaled, matrix,null);

	}
	public static boolean isToccatoCactus() {
		return toccatoCactus;
	}


	public static void setToccatoCactus(boolean toccatoCactus) {
		Generatore.toccatoCactus = toccatoCactus;
	}



}
