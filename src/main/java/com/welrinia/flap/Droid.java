package com.welrinia.flap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Position, vertical speed and jump flags are static, so every Droid shares one state. Ground
 * reads and resets it through the static accessors.
 */
public class Droid {

	private static double scaleValue = MainGamePanel.getScaleValue();

	static int jumpSpeed = -(int) (5 * scaleValue);
	static int MINIJUMPSPEED = -(int) (10 * scaleValue);
	private static boolean jumped;
	static boolean doublejumped;
	static boolean miniJumped;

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

	private Bitmap bitmap;		// the actual bitmap
	private static int x;		// the X coordinate
	private static int y;		// the Y coordinate
	private boolean touched;	// if droid is touched/picked up
	private Speed speed;		// the speed with its directions

	private int currentFrame; 	// the current frame
	private int frameNr;		// number of frames in animation
	private int width;
	private int height;
	private int spriteWidth;	// the width of the sprite to calculate the cut out rectangle
	private int spriteHeight;	// the height of the sprite
	private Rect sourceRect;	// the rectangle to be drawn from the sprite bitmap

	private int framePeriod;	// milliseconds between each frame (1000/fps)	
	private long frameTicker;	// the time of the last frame update

	Paint paint ;
	public static Rect rect = new Rect(0,0,0,0);
	public static Rect rect2 = new Rect(0,0,0,0);
	/**
	 * The cast truncates before the value is stored in the double. With scale 1.5 the starting
	 * speed is 1.0, not 1.5.
	 */
	private static double speedY = (int) (1 * scaleValue);
	private Matrix matrix = new Matrix();
	private int degrees = 0;
	/*
	 * the constructor
	 */
	public Droid(Bitmap bitmap, int x, int y, int width, int height, int fps, int frameNr) {

		this.bitmap = bitmap;
		Droid.x = x;
		Droid.y = y;
		speed = new Speed();

		this.width = width;
		this.height = height;
		this.currentFrame = 0;
		this.frameNr = frameNr;

		// Frames sit side by side in one strip. Integer division: a 300 px sheet with 4 frames
		// gives 75 px frames, and frameNr 0 throws ArithmeticException.
		this.spriteWidth = bitmap.getWidth() / frameNr;
		this.spriteHeight = bitmap.getHeight();

		sourceRect = new Rect(0, 0, spriteWidth, spriteHeight);

		// fps 5 gives 200 ms; fps 0 throws ArithmeticException.
		framePeriod = 1000 / fps;
		frameTicker = 0l;

		paint = new  Paint();
		paint.setColor(Color.BLACK);
		paint.setStyle (Paint.Style.FILL_AND_STROKE);
		paint.setStrokeWidth(10);
		scaleValue = MainGamePanel.getScaleValue();
		// Replaces the class-load jump speed, but MINIJUMPSPEED keeps its class-load value. With
		// scale 1.5, jumpSpeed becomes -21 and MINIJUMPSPEED stays -15.
		jumpSpeed = -(int) (14 * scaleValue);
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


	/*
	 * the draw and update methods will handle the drawing of the bitmap and update the
	 * status of the Droid class
	 */
	public void draw(Canvas canvas) {
		canvas.save();
		// Tilts around the sprite centre, and falling tilts four times as much as rising. With
		// speedY 6 and scale 1.5, degrees is 4 and the fall tilt is 16.
		if (speedY < 0)
			canvas.rotate(degrees, x + width/2, y + height/2);
		else
			canvas.rotate(degrees * 4, x + width/2, y + height/2);
		Rect dest = new Rect(x, y, x + width, y + height);
		canvas.drawBitmap(bitmap, sourceRect, dest, null);
		canvas.restore();
	}

	public void update(long gameTime) {
		degrees =(int) (speedY/scaleValue);
		if(gameTime > frameTicker + framePeriod) {
			frameTicker = gameTime;
			// increment the frame
			currentFrame++;
			if(currentFrame >= frameNr) {
				currentFrame = 0;
			}
		}
		// update the left and right values of the source of the next frame on the spritesheet
		if (speedY < (int) (15 * scaleValue) && !Ground.isToccatoTerra() && MainGamePanel.isStarted()) speedY += 1 * scaleValue;
		if(MainGamePanel.isStarted())y += speedY;
		// Flap frames play only while falling slower than an unscaled 10 and off the ground;
		// otherwise frame 0 holds.
		if (speedY < 10 && !Ground.isToccatoTerra()) {
			sourceRect.left = currentFrame * spriteWidth;
			sourceRect.right = sourceRect.left + spriteWidth;
		} else {
			sourceRect.left = 0 * spriteWidth;
			sourceRect.right = sourceRect.left + spriteWidth;
		}
		// Hit boxes use the new y. rect (the body, tested by Ground) is shifted up by speedY, and
		// rect2 is shifted down by it.
		if(speedY < 14){
			rect.set ((int) (x + 12*scaleValue), (int) (y-speedY + 8*scaleValue), (int) (x + 44*scaleValue), (int) ((y-speedY) + (height - scaleValue*14)));
			rect2.set((int) (x +  50*scaleValue), (int) (y+speedY + 14*scaleValue), (int) (x + 56 * scaleValue), (int) ((y+speedY) + 40 * scaleValue));
		} else {
			rect.set ((int) (x + 20*scaleValue), (int) (y-speedY + 8*scaleValue), (int) (x + 44*scaleValue), (int) ((y-speedY) + (height - 14*scaleValue)));
			rect2.set((int) (x +  50*scaleValue), (int) (y+ speedY+ 7*scaleValue), (int) (x + 56 * scaleValue), (int) ((y+speedY) + 30 * scaleValue));
		}
	}

	public static void jump() {
		if(y > 0) {
			speedY = jumpSpeed;
			jumped = true;
		}
	}
	public static void doublejump() {
		// Needs a first jump, and a Ground landing clears both flags.
		if (!doublejumped && jumped) {
			speedY = jumpSpeed;
			doublejumped = true;
		}
	}
	public static void miniJump() {
		if (!miniJumped) {
			speedY = MINIJUMPSPEED;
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

	public static void setSpeedY(int speedY) {
		Droid.speedY = speedY;
	}	
	public void handleActionDown(int eventX, int eventY) {
		// The touch area spans 20 scaled px left to 100 right of x, and half the sheet height
		// either side of the top edge y.
		if (eventX >= (x - (int) (20*scaleValue)) && eventX <= (x + (int) (100*scaleValue))) {


			if (eventY >= (y - bitmap.getHeight() / 2) && eventY <= (y + bitmap.getHeight()/2)) {
				setTouched(true);
			}
			else {
				setTouched(false);
			}

		} else {
			setTouched(false);
		}

	}
}
