/*
 * Animates a coin from a horizontal sprite strip and lets the Droid collect MainGamePanel.coin1.
 * update advances the frame on a timer and rebuilds the hitbox. When coin1 overlaps either Droid
 * hitbox, update moves it above the screen, adds one to the money count and plays a sound. Until
 * it is collected, coin1's y follows the first cloud. Cloud.update re-arms coin1 and sets its x
 * whenever the first cloud is recycled.
 */
package com.welrinia.fall;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class Coin {
	public Rect rect = new Rect(0, 0, 0, 0);
    private Bitmap bitmap;
    private float x;
    private int y;
    public static Speed speed;
    private static int speedX = -4 ;
    private static boolean toccatoTerra;
    private int width = 200;
    private int height = 40;   
    private boolean toccato = false;
    private static double scaleValue  = MainGamePanel.getScaleValue();

    private int currentFrame;
    private int frameNr;
    private int spriteWidth;
    private int spriteHeight;
    private Rect sourceRect;
    private long frameTicker;
    private int framePeriod;
	public int getSpeedX() {
        return speedX;
    }
    public static void setSpeedX(int speedX) {
		Coin.speedX = speedX;
	}
	public static boolean isToccatoTerra() {
		return toccatoTerra;
	}
	public static void setToccatoTerra(boolean toccatoTerra) {
		Coin.toccatoTerra = toccatoTerra;
	}
	Paint paint;
    private Bitmap scaled;
    public Coin(Bitmap bitmap, int x, int y, int width, int height, int framePeriod, int frameCount) { 
        this.bitmap = bitmap;
        this.x = x;
        this.y = y;
        speed = new Speed();
        this.width = width;
        this.height = height;
        this.currentFrame = 0; 
        this.frameNr = frameCount;
        // The strip holds frameCount equal-width frames side by side, and integer division drops
        // leftover pixels: a 400-pixel strip with 4 frames gives 100-pixel frames.
        spriteWidth = bitmap.getWidth() / frameCount;
        spriteHeight = bitmap.getHeight();
        sourceRect = new Rect(0, 0, spriteWidth, spriteHeight);
        // framePeriod arrives as frames per second and is stored as milliseconds per frame, so 10
        // becomes 100 and 3 becomes 333; a value of 0 throws ArithmeticException.
        this.framePeriod = 1000 / framePeriod;
        this.frameTicker = 0l;
        scaled = Bitmap.createScaledBitmap(bitmap, width, height, false);       
        scaleValue= MainGamePanel.getScaleValue();
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(10);
    }
    
    public void update(long gameTime) { 
        // The frame changes only after more than framePeriod milliseconds since the last change,
        // and the index wraps to 0 after the last frame.
        if (gameTime > frameTicker + framePeriod) {
            frameTicker = gameTime;
             // increment the frame
            currentFrame++;
            if (currentFrame >= frameNr) {
                currentFrame = 0;
            }
        }  
         // define the rectangle to cut out sprite
        this.sourceRect.left = currentFrame * spriteWidth;
        this.sourceRect.right = this.sourceRect.left + spriteWidth;
        // The hitbox is narrowed by 9*scaleValue on each side: at scale 1, a coin at x 100 with
        // width 40 spans 109 to 131.
        rect.set((int)(this.x + 9*scaleValue), this.y, (int)(this.x - 9*scaleValue) + width, this.y + height);
        //se tocca coin 1 
        if(Rect.intersects(MainGamePanel.coin1.rect, Droid.rect) && !MainGamePanel.coin1.isToccato() || Rect.intersects(MainGamePanel.coin1.rect, Droid.rect2) && !MainGamePanel.coin1.isToccato()){
        	  // && binds tighter than ||, so both sides require coin1 to be uncollected. Setting
        	  // toccato makes the coin count only once until Cloud re-arms it.
        	  MainGamePanel.coin1.setY(-height);
        	  MainGamePanel.setMoney(MainGamePanel.getMoney() + 1);
        	  MainGamePanel.coin1.setToccato(true);
        	  MainGamePanel.playCash();
        }
        
        // An uncollected coin is set to the first cloud's current y minus the Droid's speed.
        if(!MainGamePanel.coin1.isToccato()){
        	MainGamePanel.coin1.setY((int) (MainGamePanel.cloud.getY()-Droid.getSpeedY()));
        }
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
    public int getY() {
        return y; 
    }
    public void setY(int y) {
        this.y = y;
    }
    public static Speed getSpeed() {
        return speed;
    }
    public static void setSpeed(Speed speed) {
    	Coin.speed = speed;
    }
    public void draw(Canvas canvas) { 
     // where to draw the sprite
        Rect destRect = new Rect((int)x, y, (int)x + width, y + height);
        // Draws the current frame, cut from the original strip by sourceRect, stretched to width
        // by height at the coin's position.
        canvas.drawBitmap(bitmap, sourceRect, destRect, null); 
    }
    public boolean isToccato() {
		return toccato;
	}
	public void setToccato(boolean toccato) {
		this.toccato = toccato;
	}

}
