package com.welrinia.dont;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class Coin {

	 private Rect sourceRect;
	 private Bitmap bitmap;		// the animation sequence
	 private int frameNr;		// number of frames in animation
	 private int currentFrame;	// the current frame
	 private long frameTicker;	// the time of the last frame update
	 private int framePeriod;	// milliseconds between each frame (1000/fps)

	 /**
	  * Shared by every Coin, so once one is collected none pays out again until Ground resets it
	  * when ground3 is recycled.
	  */
	 private static boolean toccato ;
	 private int spriteWidth;	// the width of the sprite to calculate the cut out rectangle
	 private int spriteHeight;	// the height of the sprite

	 private int xPos;
	 private int yPos;
	 private int width;			// width of the coin sprite
	 private int height;		// height of the coin sprite
	 private Rect rect = new Rect(0,0,0,0);
	 private Bitmap scaled;
	 private float scaleValue = MainGamePanel.getScaleValue();
	    
	 public Coin (Bitmap bitmap, int x, int y, int width, int height, int fps, int frameCount) {
		this.bitmap = bitmap;
	    this.xPos = x;
	    this.yPos = y;
	    this.width = width;
	    this.height = height;
	    this.currentFrame = 0;
	    this.frameNr = frameCount;
		// The bitmap is a horizontal strip of frameCount equal frames, so frameCount must not be
		// zero. For example, 400 px with 8 frames gives 50 px frames.
		this.spriteWidth = bitmap.getWidth() / frameCount;// set the width of the sprite to calculate the cut out rectangle
		this.spriteHeight = bitmap.getHeight();			// set the height of the sprite 
			
		// set the rectangle to cut out sprite
		this.sourceRect = new Rect(0, 0, spriteWidth, spriteHeight);
		
		// how long should each frame last
		this.framePeriod = 1000 / fps;
		// Starting at zero lets the first frame step happen once gameTime passes framePeriod. fps
		// must not be zero; fps 10 gives 100 ms.
		this.frameTicker = 0;
		
		scaleValue = MainGamePanel.getScaleValue();
	    
		scaled = Bitmap.createScaledBitmap(bitmap, width, height, false);
	    
	 }
		
	 public void update(long gameTime) {
		// frameTicker takes gameTime itself rather than adding the period, so at most one frame
		// advances per call.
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
	    
	    
	    // An uncollected coin rides ground3. At scale 1, with ground3 at x 100 and width 400, it
	    // sits at x 280, 40 above the ground's top. A collected coin is parked just off the left
	    // edge.
	    if (!toccato){
	    	xPos = MainGamePanel.ground3.getxPos() + MainGamePanel.ground3.getWidth()/2 - (int)( 20 * scaleValue );
	    
	    	yPos = MainGamePanel.ground3.getyPos() - (int)( 40 * scaleValue );
	    	}
	    else
	    	xPos = -width;
	    
	    
	    rect.set(xPos, yPos, xPos+width, yPos+height);
	    
	    if(Rect.intersects(rect, Skater.rect) ) {
	    	
	    	// Money and sound happen only on the first touch.
	    	if (!toccato){
	    	MainGamePanel.setMoney(MainGamePanel.getMoney() + 1);
	    	MainGamePanel.playCoinSound();
	    	}
	    	toccato = true;
	    	
	    }
	 }
		
		


	 public void draw(Canvas canvas) {

		 
		 Rect destRect = new Rect(xPos, yPos, xPos + width, yPos + height);
		 
		 canvas.drawBitmap (bitmap, sourceRect, destRect, null);
		
	 }


	public boolean isToccato() {
		return toccato;
	}


	public static void setToccato(boolean toccato) {
		Coin.toccato = toccato;
	}


	public int getxPos() {
		return xPos;
	}


	public void setxPos(int xPos) {
		this.xPos = xPos;
	}


	public int getyPos() {
		return yPos;
	}


	public void setyPos(int yPos) {
		this.yPos = yPos;
	}
	
	

	
}
