/*
 * Scrolls a background cloud leftward at half the ground's horizontal speed. Once the cloud has
 * fully left the screen it wraps back to the right at a random height, and draw paints the
 * pre-scaled bitmap.
 */
package com.welrinia.dont;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Random;

public class Nuvola {

	
	private Bitmap bitmap;
	private int x;
	private int y;
	private int width;
	private int height;
	private Bitmap scaled;
	private float scaleValue;
	private float xVel;
	

	public Nuvola(Bitmap bitmap, int x, int y, int width, int height) {
		this.bitmap = bitmap;
		this.width = width;
		this.height = height;
		this.x = x;
		this.y = y;
		
		scaleValue= MainGamePanel.getScaleValue();
		
		scaled= Bitmap.createScaledBitmap(bitmap, width, height, false);

	}
	
	public void update(){
		xVel=MainGamePanel.ground.getxVel()/2f;
		
		// The compound assignment truncates the float sum back to int, so x of 100 with an xVel of
		// -2.5 becomes 97.
		x+=xVel;
		if(x<-width){
			x=(int)(1200f*scaleValue);
			Random r = new Random();
			   y=(int) ((0 + r.nextInt((256-16) - 0))*scaleValue);
			
		}
		
	}
	
	public void draw(Canvas canvas){
		canvas.drawBitmap(scaled, x, y, null);
	}

	public int getxPos() {
		return x;
	}

	public void setxPos(int xPos) {
		this.x = xPos;
	}

	public int getyPos() {
		return y;
	}

	public void setyPos(int yPos) {
		this.y = yPos;
	}


}
