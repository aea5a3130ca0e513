package com.welrinia.eat;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class Droid{

	/**
	 * These flags and the coordinates are static, so all Droid instances share them.
	 */
	static boolean doublejumped;
	private static boolean jumped;
	static boolean miniJumped;
	private Bitmap bitmap; 	// the actual bitmap
	
	private int frameNr; 		// number of frames in animation
	private int currentFrame; // the current frame
	private long frameTicker; // the time of the last frame update
	private int framePeriod; 	// milliseconds between each frame (1000/fps)

	private int spriteWidth; 	// the width of the sprite to calculate the cut out rectangle
	private int spriteHeight; 	// the height of the sprite
	private static int x; 		// the X coordinate of the object (top left of the image)
	private static int y; 		// the Y coordinate of the object (top left of the image)
	Paint paint;
	

	private Rect sourceRect; 	// the rectangle to be drawn from the sprite (animation)
	
	private int width;				// the width of the droid bitmap
	private int height;				// the height of the droid bitmap

	// status of the droid
	private boolean touched; 	// droid is touched/moving
	private Speed speed;		// the speed with its directions
	private static double scaleValue= MainGamePanel.getScaleValue();
	/**
	 * These values are computed when the class loads. The constructor later resets jumpSpeed to
	 * -20*scale, but MINIJUMPSPEED keeps its load-time value.
	 */
	static int jumpSpeed=-(int) (25*scaleValue);
	static int MINIJUMPSPEED=-(int) (10*scaleValue);
	private Bitmap bitmapOpen;
	public static Rect rect = new Rect(0,0,0,0);
	public static Rect rect2 = new Rect(0,0,0,0);
	/**
	 * The cast truncates to int before widening, so speedY starts as a whole number.
	 */
	private static double speedY=(int) (1*scaleValue);

	
	
		
	public static boolean isDoublejumped() {
		return doublejumped;
	}

	public static void setDoublejumped(boolean doublejumped) {
		Droid.doublejumped = doublejumped;
	}


	public static boolean isJumped() {
		return jumped;
	}

	public static void setJumped(boolean jumped) {
		Droid.jumped = jumped;
	}
	public Droid(Bitmap bitmap, Bitmap bitmapOpen, int x, int y, int width, int height, int fps, int frameNr) {
		this.bitmap = bitmap;
		// set the coordinates
		this.x = x;
		this.y = y;

		// set speed and direction
		speed = new Speed();

		this.bitmapOpen=bitmapOpen;
	
		
		// set the width and height of the droid
		this.width = width;
		this.height = height;

		// set the frameNr and current frame
		this.currentFrame = 0;
		this.frameNr = frameNr;

		// calculate the width of one frame
		spriteWidth = this.bitmap.getWidth() / frameNr;
		spriteHeight = this.bitmap.getHeight();

		// set the rectangle to be the first frame in the animation strip
		sourceRect = new Rect(0, 0, spriteWidth, spriteHeight);

		// set the time for each frame
		framePeriod = 1000 / fps;
		frameTicker = 0l;
		
		paint = new Paint();
		paint.setColor(Color.BLACK);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setStrokeWidth(10);
		scaleValue= MainGamePanel.getScaleValue();
		jumpSpeed=-(int) (20*scaleValue);
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public static int getX() {
		return x;
	}

	public static void setX(int x) {
		Droid.x = x;
	}

	public static int getY() {
		return y;
	}

	public static void setY(int y) {
		Droid.y = y;
	}
	
	public boolean isTouched() {
		return touched;
	}

	public void setTouched(boolean touched) {
		this.touched = touched;
	}

	public Speed getSpeed() {
		return speed;
	}

	public void setSpeed(Speed speed) {
		this.speed = speed;
	}

	public void draw(Canvas canvas) {
		// where to draw the sprite
		Rect destRect = new Rect(x, y, x + width, y + height);
		// The open-mouth bitmap is drawn while any of the four generators reports food near.
		if(Generatore.isCiboVicino() || Generatore2.isCiboVicino() || Generatore3.isCiboVicino() || Generatore4.isCiboVicino() ){
		canvas.drawBitmap(bitmapOpen, sourceRect, destRect, null);
		}
		else{
		canvas.drawBitmap(bitmap, sourceRect, destRect, null);
		}
	}

	//update is for the animation
	public void update(long gameTime) {
		if (touched) { // only animate if touched
			
				
				// The frame advances at most once per call, even if several periods have passed.
				if (gameTime > frameTicker + framePeriod) {
					frameTicker = gameTime;
					// increment the frame
					currentFrame++;
					if (currentFrame >= frameNr) {
						currentFrame = 0;
					}
				}
					
			
				
		}else{
			
			currentFrame = 0;
		}
		
		// On the ground the walk animation plays. After one jump frame 1 is fixed, after a double
		// jump frame 3, so the strip needs at least 4 frames.
		if(!jumped){
		// define the rectangle to cut out sprite
		sourceRect.left = currentFrame * spriteWidth;
		sourceRect.right = sourceRect.left + spriteWidth;
		}
		else if(!doublejumped){
			sourceRect.left = 1 * spriteWidth;
			sourceRect.right = sourceRect.left + spriteWidth;
			
		}
		else{
			sourceRect.left = 3 * spriteWidth;
			sourceRect.right = sourceRect.left + spriteWidth;
		}
		// rect is the eating box, inset 40*scale from each side and top, down to a quarter of the
		// height. rect2 reaches 40*scale wider and 70*scale higher and marks food as near.
		rect.set((int)(x+(scaleValue*40)),(int)(y+(scaleValue*40)),(int)(x+(width-(scaleValue*40))), y+height/4);
		rect2.set((int)(x-(scaleValue*40)),(int)(y-(70*scaleValue)), (int)(x+(width+(40*scaleValue))), y+height/3);	
		}


	

	/**
	 * This sets only the velocity and the flag; clearing jumped re-arms it.
	 */
	public static void jump(){
		if(!jumped){
			speedY=jumpSpeed;
			jumped=true;	

		}
	}
	public static void doublejump(){
		if(!doublejumped && jumped){
			speedY=jumpSpeed;
			doublejumped=true;	


		}
	}
	public static void miniJump(){
		if(!miniJumped){
			speedY=MINIJUMPSPEED;
			miniJumped = true;


		}
	}
	public static boolean isMiniJumped() {
		return miniJumped;
	}

	public static void setMiniJumped(boolean miniJumped) {
		Droid.miniJumped = miniJumped;
	}
	
	public double getSpeedY() {
		return speedY;
	}

	public  static void setSpeedY(int spe) {
		Droid.speedY = spe;
	}



	/*
	 * Method to determine the pressed state by comparing the touch coordinates
	 * of the user and the coordiantes of the droid.
	 * 
	 * @param eventX		the events X coordinate
	 * @param eventY		the events Y coordinate
	 */
	public void handleActionDown(int eventX, int eventY) {
		// Touch counts from 20*scale left to 100*scale right of x. Vertically it counts half the
		// unscaled bitmap height above and below y.
		if (eventX >= (x - (int)(20*scaleValue)) && eventX <= (x+(int)(100*scaleValue))) {
			if (eventY >= (y - bitmap.getHeight()/2) && (eventY <= (y + bitmap.getHeight()/2))) {
				// droid touched
				setTouched(true);
			} else {
				setTouched(false);
			}
		} else {
			setTouched(false);
		}
	}

	
		
}
