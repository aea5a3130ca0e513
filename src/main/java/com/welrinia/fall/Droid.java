/*
 * Models the falling player. Its position, speeds and flags are static, so the class acts as a
 * single droid that Cloud and Coin read through Droid.rect, rect2 and getSpeedY. update picks the
 * sprite frame from Cloud's mouth flag, rebuilds two hitboxes, slowly raises the fall speed, moves
 * down only while near the top, and slides sideways with FallActivity's tilt within fixed bounds.
 * Once the droid stops descending, Cloud and Coin use the same speed to scroll the scene. The jump
 * methods set a negative speed so the droid rises.
 */
package com.welrinia.fall;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class Droid {
	private static int x;
    private static int y;
    private int c = 0;
    static boolean doublejumped;
    public static boolean isDoublejumped() {
		return doublejumped;
	}
	public static void setDoublejumped(boolean doublejumped) {
		Droid.doublejumped = doublejumped;
	}
	private static boolean jumped;
    private int degrees;
    private static float scaleValue = MainGamePanel.getScaleValue();
    /**
     * These are computed when the class loads. The constructor recomputes jumpSpeed and
     * doubleJumpSpeed with the current scale, while MINIJUMPSPEED and the starting speedY keep
     * their load-time values.
     */
    static int jumpSpeed = -(int)(12*scaleValue);
    static int doubleJumpSpeed = -(int)(12*scaleValue);
    static int MINIJUMPSPEED = -(int)(10*scaleValue);
    /**
     * Upper and lower body hitboxes that Cloud and Coin read for their collision tests.
     */
    public static Rect rect = new Rect(0, 0, 0, 0);
    public static Rect rect2 = new Rect(0, 0, 0, 0);
    /**
     * Vertical speed per update: a positive value moves the droid down, and a negative value after
     * a jump moves it up and makes Cloud scroll the clouds down.
     */
    private static float speedY = (int)(6.0f*scaleValue);
    private static double speedX;
    private Bitmap bitmap;
    private float differenza;
    
    private Speed speed;
    private int width;
    private int height;
    private boolean touched;
    
    //bitmap_from_sprite_map
    private int currentFrame;
    private int frameNr;
    private int spriteWidth;
    private int spriteHeight;
    private Rect sourceRect;
    private long frameTicker;
    private int framePeriod;

    Paint paint;

    public static boolean isJumped() {
		return jumped;
	}
	public static void setJumped(boolean jumped) {
		Droid.jumped = jumped;
	}
    //constructor
    public Droid(Bitmap bitmap, int x, int y, int width, int height, int framePeriod, int frameCount) { 
        this.bitmap = bitmap;
        Droid.x = x;
        Droid.y = y; 
        speed = new Speed();
        this.width = width;
        this.height = height;
        this.currentFrame = 0; 
        this.frameNr = frameCount;
        spriteWidth = bitmap.getWidth() / frameCount;
        spriteHeight = bitmap.getHeight();
        sourceRect = new Rect(0, 0, spriteWidth, spriteHeight);
        // Same conversion as Coin, from frames per second to milliseconds per frame.
        this.framePeriod = 1000 / framePeriod;
        this.frameTicker = 0l;
        //new paint
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(10);
        scaleValue= MainGamePanel.getScaleValue();
        jumpSpeed = -(int)(12*scaleValue);
        doubleJumpSpeed = -(int)(12*scaleValue);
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
    	canvas.save();
        // Rotates by five degrees per whole unit of tilt around the sprite centre, so a tilt of
        // 2.7 gives degrees 2 and a rotation of -10 degrees. save and restore keep the rotation
        // off later draws.
        canvas.rotate(-degrees*5, x + width / 2, y + height / 2);
     // where to draw the sprite
        Rect destRect = new Rect(x , y, x + width, y + height);
        canvas.drawBitmap(bitmap, sourceRect, destRect, null);
        canvas.restore();
    }
    
public void update(long gameTime) {    
    if (gameTime > frameTicker + framePeriod) {
        frameTicker = gameTime;
         // increment the frame
        currentFrame++;
        if (currentFrame >= frameNr) {
            currentFrame = 0;
        }
    }  
     // define the rectangle to cut out sprite: frame 1 has the mouth open
    if(Cloud.isApriBocca()){
    // The drawn frame comes only from the mouth flag, not from currentFrame.
    this.sourceRect.left = 1 * spriteWidth;   
    this.sourceRect.right = this.sourceRect.left + spriteWidth;
    }
    else {
    this.sourceRect.left = 0 * spriteWidth;
    this.sourceRect.right = this.sourceRect.left + spriteWidth;
    }
    	rect.set(x + (int)(8 * scaleValue), y + (int)(36 * scaleValue), x + (int)(54 * scaleValue), y + (int)(66 * scaleValue));
    	rect2.set(x + (int)(14 * scaleValue), y + (int)(66 * scaleValue), x + (int)(46 * scaleValue), y + (int)(94 * scaleValue));
        // slowly increase the falling speed up to a maximum
        if(speedY < 14*scaleValue){
        // speedY grows by 0.1*scaleValue once every 202 updates until it reaches 14*scaleValue. At
        // scale 1, going from 6 to 14 takes 80 steps, about 16,000 updates.
        if(c > 200 ){
        	speedY += 0.1f*scaleValue;
        	c=0;
        	}else {
        		c++;
        	}
        }
    // The droid moves itself only while y is under 100*scaleValue; past that its y stays put and
    // speedY only scrolls the clouds and coin.
    if(y < 100*scaleValue){      
        y = (int)(y + speedY);
        }
    
    // move sideways with the device tilt, keeping the droid on screen
    if(x > 0 && x < 440*scaleValue){
    	// The step is the tilt times 6*scaleValue, negated and truncated to int by the compound
    	// assignment: at scale 1, x 100 with tilt 0.5 becomes 97. The checks below clamp x to
    	// 1*scaleValue or 409*scaleValue.
    	x += -(FallActivity.getX()*scaleValue*6);
    } 
    if(x <= 0){
    	x = (int)(1*scaleValue);
        }
    if(x >= 410*scaleValue){
    	x = (int)(409*scaleValue);
        }
      degrees = (int)FallActivity.getX();
    }
  /**
   * jump and doublejump always overwrite the speed and only record their flags, while miniJump
   * acts once until setMiniJumped(false) clears its flag.
   */
  public static void jump() {
      speedY = jumpSpeed;
      jumped = true;
  }
  public static void doublejump() {
      speedY = doubleJumpSpeed;
      doublejumped = true;
  }
    static boolean miniJumped;
  public static void miniJump() {
	  if (!miniJumped){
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
/**
 * @return the speedY
 */
public static float getSpeedY() {
	return speedY;
}
/**
 * @param speedY the speedY to set
 */
public static void setSpeedY( int speedY) {
	Droid.speedY = speedY;
}
/**
 * Marks the droid touched when the point lies from 20*scaleValue left of x to 100*scaleValue right
 * of it, and within half the full strip height above or below y. At scale 1, with x 100, y 50 and
 * a 96-pixel strip, x 80..200 and y 2..98 count.
 */
public void handleActionDown(int eventX, int eventY) {
    if (eventX >= (x - (int)(20*scaleValue))
        && (eventX <= (x + (int)(100*scaleValue)))) {
      if (eventY >= (y - bitmap.getHeight()/2)
          && (eventY <= (y + bitmap.getHeight()/2))) {

        // Droid touched
        setTouched(true);
      } else {
        setTouched(false);
      }
    } else {
      setTouched(false);
    }
 
  } 

}
