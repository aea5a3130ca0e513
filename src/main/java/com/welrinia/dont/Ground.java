/*
 * Scrolls three ground platforms left at a speed that keeps growing, recycles each one to the
 * right of another once it has fully left the screen, lands the skater on them and draws them as
 * tiled strips. Each Ground moves only itself in update, but the recycling, collision-rectangle
 * and landing steps act on the three static objects MainGamePanel.ground, ground2 and ground3,
 * which are chained in a ring: ground follows ground3, ground2 follows ground, ground3 follows
 * ground2. Recycling ground3 also clears Coin's shared touched flag, so the coin placed over
 * ground3 can be collected again. draw, draw2 and draw3 each render one of the three platforms.
 */
package com.welrinia.dont;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.Random;

public class Ground {

	 /**
	  * Starting horizontal speed in unscaled pixels per update; update makes it 0.1 more negative
	  * every 51 calls, so after 510 calls it is -13.
	  */
	 private float xVel = -12;
	 private float yVel;
	 private int xPos;
	 private int yPos;
	 private int width;			// width of the ground sprite
	 private int height;			// height of the ground sprite
	 /**
	  * Collision box tested against Skater.rect for landing; it is rebuilt on every update.
	  */
	 public Rect rect = new Rect(0,0,0,0);
	 /**
	  * Filled area that starts 4 scaled pixels above the tile bottom and reaches four tile heights
	  * below the top; it is drawn in brown behind the tiles.
	  */
	 public Rect rect2 = new Rect(0,0,0,0);
	 
	 private Bitmap bitmap;
	 private Bitmap bitmapSx;
	 private Bitmap bitmapDx;
	 private Bitmap scaled;
	 private Bitmap scaledSx;
	 private Bitmap scaledDx;
	 private int Rand;
	 /**
	  * Counts update calls between speed-ups.
	  */
	 private int c=0;
	 private float scaleValue;
	 
	 Paint paintMarrone;

	 
	    
	 public Ground (Bitmap bitmap, Bitmap bitmapSx, Bitmap bitmapDx, int x, int y, int width, int height) {
		 this.bitmap = bitmap;
		 this.bitmapSx = bitmapSx;
		 this.bitmapDx = bitmapDx;
		 this.xPos = x;
		 this.yPos = y;
		 this.width = width;
		 this.height = height;
		 
		 scaleValue =  MainGamePanel.getScaleValue();
		 
		 // Each middle tile and both end caps are 40x60 at scale 1, so a platform is drawn as a
		 // row of 40-wide tiles.
		 scaled = Bitmap.createScaledBitmap(bitmap, (int)(40*scaleValue), (int)(60*scaleValue), false); 
		 scaledSx = Bitmap.createScaledBitmap(bitmapSx, (int)(40*scaleValue), (int)(60*scaleValue), false);
		 scaledDx = Bitmap.createScaledBitmap(bitmapDx, (int)(40*scaleValue), (int)(60*scaleValue), false);
		 
		 paintMarrone = new Paint(); 
		 paintMarrone.setARGB(255, 145, 97, 23); 
		 paintMarrone.setStyle(Paint.Style.FILL);
	 }
	 public void update() {
	
		 // c climbs from 0 to 50, and the call that finds 50 applies the speed-up and restarts the
		 // count, giving one speed-up per 51 calls.
		 if (c < 50)
			 c++;
		 else {
			 xVel-=0.1f;
			 c=0;
			 System.out.println("vel" + xVel);
		 }
		 
		 // Horizontal movement stops while MainGamePanel reports the player not alive, but the
		 // speed still keeps growing.
		 if (MainGamePanel.isAlive())
		 	xPos +=  xVel*scaleValue;
	   
		 yPos +=  yVel*scaleValue;
		 
		 //ground	 
		 if(MainGamePanel.ground.getxPos() < -MainGamePanel.ground.getWidth()){
			 
			 // The choice 1..3 maps to a width of 200, 400 or 600 scaled pixels. The gap x falls
			 // in [150s, 700s) and the rise y in [1s, 100s); at scale 1, nextInt(550)+150 gives
			 // 150..699, and yPos = 420 - y gives 321..419. Both bounds passed to nextInt must be
			 // positive.
			 Rand = new Random().nextInt(3)+1;
			 Random r = new Random();
			 int x = r.nextInt((int)(700*scaleValue) - (int)(150*scaleValue)) + (int)(150*scaleValue);
			 Random t = new Random();
			 int y = t.nextInt((int)(100*scaleValue) - (int)(1*scaleValue)) + (int)(1*scaleValue); 
			
			 switch(Rand){
			 
			 case 1:
				 MainGamePanel.ground.setWidth( (int)(200*scaleValue));
				 break;
				 
			 case 2:
				 MainGamePanel.ground.setWidth((int)(400*scaleValue));
				 break;
				 
			 case 3:
				 MainGamePanel.ground.setWidth((int)(600*scaleValue));
				 break;
			 }
			 
			 // ground is placed after ground3's right end plus the gap, so the platforms keep
			 // their order in the ring.
			 MainGamePanel.ground.setxPos(MainGamePanel.ground3.getxPos() + MainGamePanel.ground3.getWidth() + x); 
			 MainGamePanel.ground.setyPos((int)(420*scaleValue) - y);
		 
		 }
		 
		 //ground2	 
		 if(MainGamePanel.ground2.getxPos() < -MainGamePanel.ground2.getWidth()){
			 
			 Rand = new Random().nextInt(3)+1;
			 Random r = new Random();
			 int x = r.nextInt((int)(700*scaleValue) - (int)(150*scaleValue)) + (int)(150*scaleValue);
			 Random t = new Random();
			 int y = t.nextInt((int)(100*scaleValue) - (int)(1*scaleValue)) + (int)(1*scaleValue); 

			 switch(Rand){
			 
			 case 1:
				 MainGamePanel.ground2.setWidth( (int)(200*scaleValue));
				 break;
				 
			 case 2:
				 MainGamePanel.ground2.setWidth((int)(400*scaleValue));
				 break;
				 
			 case 3:
				 MainGamePanel.ground2.setWidth((int)(600*scaleValue));
				 break;
			 }
			 
			 MainGamePanel.ground2.setxPos(MainGamePanel.ground.getxPos() + MainGamePanel.ground.getWidth() + x); 
			 MainGamePanel.ground2.setyPos((int)(420*scaleValue) - y);


		 }
		 
		 
		//ground3	 
		 if(MainGamePanel.ground3.getxPos() < -MainGamePanel.ground3.getWidth()){
			 
			 // Clearing the static flag lets Coin.update place the coin back over ground3 and
			 // count it again.
			 Coin.setToccato(false);
			 Rand = new Random().nextInt(3)+1;
			 Random r = new Random();
			 int x = r.nextInt((int)(700*scaleValue) - (int)(150*scaleValue)) + (int)(150*scaleValue);
			 Random t = new Random();
			 int y = t.nextInt((int)(100*scaleValue) - (int)(1*scaleValue)) + (int)(1*scaleValue); 

			 switch(Rand){
			 
			 case 1:
				 MainGamePanel.ground3.setWidth( (int)(200*scaleValue));
				 break;
				 
			 case 2:
				 MainGamePanel.ground3.setWidth((int)(400*scaleValue));
				 break;
				 
			 case 3:
				 MainGamePanel.ground3.setWidth((int)(600*scaleValue));
				 break;
			 }
			 
			 // ground3 follows ground2, closing the ring.
			 MainGamePanel.ground3.setxPos(MainGamePanel.ground2.getxPos() + MainGamePanel.ground2.getWidth() + x); 
			 MainGamePanel.ground3.setyPos((int)(420*scaleValue) - y);


		 }
		// collision rectangles and filled area below each ground
		 
	    //ground
		 MainGamePanel.ground.rect.set(MainGamePanel.ground.getxPos(),MainGamePanel.ground.getyPos(),MainGamePanel.ground.getxPos()+MainGamePanel.ground.getWidth(),MainGamePanel.ground.getyPos()+height * 3);
		 MainGamePanel.ground.rect2.set(MainGamePanel.ground.getxPos(),MainGamePanel.ground.getyPos() + (height - (int)(4 * scaleValue)),MainGamePanel.ground.getxPos()+MainGamePanel.ground.getWidth(),MainGamePanel.ground.getyPos()+height * 4);
		 
	    //ground2
		 MainGamePanel.ground2.rect.set(MainGamePanel.ground2.getxPos(),MainGamePanel.ground2.getyPos(),MainGamePanel.ground2.getxPos()+MainGamePanel.ground2.getWidth(),MainGamePanel.ground2.getyPos()+height);
		 MainGamePanel.ground2.rect2.set(MainGamePanel.ground2.getxPos(),MainGamePanel.ground2.getyPos() + (height - (int)(4 * scaleValue)),MainGamePanel.ground2.getxPos()+MainGamePanel.ground2.getWidth(),MainGamePanel.ground2.getyPos()+height * 4);
		   
	    //ground3
		 MainGamePanel.ground3.rect.set(MainGamePanel.ground3.getxPos(),MainGamePanel.ground3.getyPos(),MainGamePanel.ground3.getxPos()+MainGamePanel.ground3.getWidth(),MainGamePanel.ground3.getyPos()+height);
		 MainGamePanel.ground3.rect2.set(MainGamePanel.ground3.getxPos(),MainGamePanel.ground3.getyPos() + (height - (int)(4 * scaleValue)),MainGamePanel.ground3.getxPos()+MainGamePanel.ground3.getWidth(),MainGamePanel.ground3.getyPos()+height * 4);
		   
		 
	   
	    // Landing needs the skater's rect to overlap the platform while rect3 does not; then the
	    // jump flags are cleared, the skater is snapped 58 scaled pixels above the platform top,
	    // and the skate sound is played. This runs on every update while the skater stands on the
	    // platform.
	    if(Rect.intersects(MainGamePanel.ground.rect, Skater.rect)  && (!Rect.intersects(MainGamePanel.ground.rect, Skater.rect3)) )
	    {
	    	Skater.setAtterra(true);
	    	Skater.setJumped(false);
	    	Skater.setDoubleJumped(false);
	    	Skater.setyPos( MainGamePanel.ground.getyPos() - (int)(58 * scaleValue));
	    	
	    	MainGamePanel.playSkate();
		 }
	    
	    if(Rect.intersects(MainGamePanel.ground2.rect, Skater.rect) && (!Rect.intersects(MainGamePanel.ground2.rect, Skater.rect3))  )
	    {
	    	Skater.setAtterra(true);
	    	Skater.setJumped(false);
	    	Skater.setDoubleJumped(false);
	    	Skater.setyPos(MainGamePanel.ground2.getyPos()- (int)(58 * scaleValue));
	    	
	    	MainGamePanel.playSkate();
		 }
	    
	    if(Rect.intersects(MainGamePanel.ground3.rect, Skater.rect) && (!Rect.intersects(MainGamePanel.ground3.rect, Skater.rect3)) )
	    {
	    	Skater.setAtterra(true);
	    	Skater.setJumped(false);
	    	Skater.setDoubleJumped(false);
	    	Skater.setyPos(MainGamePanel.ground3.getyPos() - (int)(58 * scaleValue));
	    	
	    	MainGamePanel.playSkate();
		 }
     	
	 }
	
	
	 /**
	  * Draws the left cap, then middle tiles at 40s steps starting 20s in, then the right cap
	  * ending at the right edge. At scale 1 and width 200 the loop runs for i = 0..3, with tiles
	  * at 20, 60, 100 and 140 and the right cap at 160. The tile count uses this object's width
	  * while positions come from MainGamePanel.ground, so the two agree only when called on that
	  * object.
	  */
	 public void draw(Canvas canvas) {

		// The brown fill is drawn first so the tiles cover its top.
		canvas.drawRect(MainGamePanel.ground.rect2, paintMarrone); 
		canvas.drawBitmap(scaledSx, MainGamePanel.ground.getxPos(), MainGamePanel.ground.getyPos(), null);

 		for (int i = 0; i < (width/(scaleValue*40)-1); i++)
 			
			canvas.drawBitmap(scaled, MainGamePanel.ground.getxPos() + i * (40*scaleValue) + 20*scaleValue, MainGamePanel.ground.getyPos(), null);	
		
 	canvas.drawBitmap(scaledDx, MainGamePanel.ground.getxPos()  + width - 40*scaleValue, MainGamePanel.ground.getyPos(), null);

	}
	
	 /**
	  * Same layout as draw, applied to ground2.
	  */
	 public void draw2(Canvas canvas) {

		 canvas.drawRect(MainGamePanel.ground2.rect2, paintMarrone);
		 canvas.drawBitmap(scaledSx, MainGamePanel.ground2.getxPos(), MainGamePanel.ground2.getyPos(), null);

 		for (int i = 0; i < (width/(scaleValue*40)-1); i++)
			
			canvas.drawBitmap(scaled, MainGamePanel.ground2.getxPos() + i * (40*scaleValue) + 20*scaleValue, MainGamePanel.ground2.getyPos(), null);	
		
 		canvas.drawBitmap(scaledDx, MainGamePanel.ground2.getxPos() + width - 40*scaleValue, MainGamePanel.ground2.getyPos(), null);

		
	}
	
	 /**
	  * Same layout as draw, applied to ground3.
	  */
	 public void draw3(Canvas canvas) {

		 canvas.drawRect(MainGamePanel.ground3.rect2, paintMarrone);
		  canvas.drawBitmap(scaledSx, MainGamePanel.ground3.getxPos(), MainGamePanel.ground3.getyPos(), null);

		for (int i = 0; i < (width/(scaleValue*40)-1); i++)
			
		
			canvas.drawBitmap(scaled, MainGamePanel.ground3.getxPos() + i * (40*scaleValue) + 20*scaleValue, MainGamePanel.ground3.getyPos(), null);	
		
 		canvas.drawBitmap(scaledDx, MainGamePanel.ground3.getxPos() + width - 40*scaleValue, MainGamePanel.ground3.getyPos(), null);
	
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


	public int getWidth() {
		return width;
	}


	/**
	 * The collision rectangles and the drawing both read this width, so a width set during
	 * recycling takes effect in the same update.
	 */
	public void setWidth(int width) {
		this.width = width;
	}


	public float getxVel() {
		return xVel;
	}


	public void setxVel(float xVel) {
		this.xVel = xVel;
	}
	


	
}
