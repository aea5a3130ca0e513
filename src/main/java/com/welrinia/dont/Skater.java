/*
 * Simulates the player sprite's vertical motion. update applies the held-jump impulse, gravity and
 * landing, then tests three hit rectangles against the three ground rectangles of MainGamePanel,
 * and flags a crash when the upper-body box touches ground. The rectangles, yPos and the jump and
 * landing flags are static, so every instance shares them and other classes can read them. The
 * rectangles are rebuilt at the end of update, so each frame's collision tests use the previous
 * frame's boxes.
 */
package com.welrinia.dont;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

public class Skater {

	private float scaleValue= MainGamePanel.getScaleValue();
	public static Rect rect = new Rect(0,0,0,0);
	public static Rect rect2 = new Rect(0,0,0,0);
	public static Rect rect3 = new Rect(0,0,0,0);
	private  Bitmap bitmap;
	private  int xPos;
	private static int yPos;
	private  int width;
	private  int height;
	private Bitmap scaled;

	Paint paint;
	Paint paintRosso;
	Paint paintVerde;

	private static final float GRAVITY = 2f;
	private static final float JUMPSPEED = -12f;
	private Matrix matrix= new Matrix();
	private boolean down = false;
	private static boolean jumped;
	private static boolean doubleJumped;

	private static boolean atterra;
	private float xVel = 0;
	private float yVel = 0;
	private int c=0;

	public Skater(Bitmap bitmap, int xPos, int yPos, int width, int height) {
		this.bitmap = bitmap;
		this.xPos = xPos;
		Skater.yPos = yPos;
		this.width = width;
		this.height = height;
		
		scaled = Bitmap.createScaledBitmap(bitmap, this.width, this.height, false);

		
		paint = new Paint();
		paint.setARGB(255, 0, 0, 0);
		paint.setStyle(Paint.Style.FILL);

		paintRosso = new Paint();
		paintRosso.setARGB(255, 255, 0, 0);
		paintRosso.setStyle(Paint.Style.FILL);
		
		paintVerde = new Paint();
		paintVerde.setARGB(255, 0, 255, 0);
		paintVerde.setStyle(Paint.Style.FILL);


	}
	
	

	public boolean isDown() {
		return down;
	}

	public void setDown(boolean dow) {
		this.down = dow;
	}

	public boolean isJumped() {
		return jumped;
	}

	public static void setJumped(boolean jumped) {
		Skater.jumped = jumped;
	}
	public boolean isAtterra() {
		return atterra;
	}

	public static void setAtterra(boolean atterra) {
		Skater.atterra = atterra;
	}
	public void update(long gameTime) {

		
		// While the jump is held, yVel is pinned to jump speed for up to 16 updates; landing or
		// doubleJump resets c, so holding longer than that lets the fall begin.
		if(down &&c<16){

			yVel = JUMPSPEED*scaleValue;
			c++;
		}

		if(!atterra){

			// Gravity adds (int)(2*scale) while yVel is below (int)(17*scale); at scale 1, yVel
			// climbs 0, 2, up to 16, then 18, and stays at 18.
			if(yVel<(int)(17f*scaleValue))  yVel+=(int)(GRAVITY*scaleValue);


		}else{
			yVel = 0;
			c=0;

		}
		// rect2 reaches 30*scale below the feet, so leaving every ground box marks the skater as
		// airborne and jumped. This blocks jump but still permits doubleJump after running off an
		// edge.
		if(!Rect.intersects(MainGamePanel.ground.rect,rect2) && 
				!Rect.intersects(MainGamePanel.ground2.rect,rect2)  &&  !Rect.intersects(MainGamePanel.ground3.rect,rect2)){

			atterra = false;
			jumped= true;
			
		}
		
		if(Rect.intersects(MainGamePanel.ground.rect,rect3) || 
				Rect.intersects(MainGamePanel.ground2.rect,rect3)  ||  Rect.intersects(MainGamePanel.ground3.rect,rect3)){
			
			MainGamePanel.setAlive(false);
			MainGamePanel.playPunch();
			yPos= MainGamePanel.ground.getyPos()-(int)(200f*scaleValue);
		}
		
		

		xPos += xVel;
		yPos += yVel;
		
		rect.set(xPos+(int)(16f*scaleValue), yPos, xPos + width-(int)(16f*scaleValue), yPos + height);
		rect2.set(xPos+(int)(16f*scaleValue), yPos, xPos + width-(int)(16f*scaleValue), yPos + height+(int)(30f*scaleValue));
		rect3.set(xPos+(int)(8f*scaleValue), yPos, xPos + width-(int)(8f*scaleValue), yPos + height/2);

	}


	public void draw(Canvas canvas) {
		matrix.reset();
		matrix.postTranslate(-scaled.getWidth()/2, -scaled.getHeight()/2);
		// The tilt in degrees equals the unscaled vertical velocity, so falling at 18*scale
		// rotates 18 degrees and rising rotates the opposite way.
		matrix.postRotate(yVel/scaleValue);
		matrix.postTranslate(xPos+scaled.getWidth()/2, yPos+scaled.getHeight()/2);
		canvas.drawBitmap(scaled, matrix,null);

	}

	public void jump(){
		// Only setJumped(false) clears jumped, so a second call before that does nothing.
		if(!jumped){
			yVel +=(int)(JUMPSPEED*scaleValue);
			jumped=true;
			atterra =false;
			down = true;
			System.out.println("jump");
			MainGamePanel.playJump();

		}

	}
	public void doubleJump(){
		if(!doubleJumped && jumped){
			yVel +=(int)(JUMPSPEED*scaleValue);
			doubleJumped=true;
			atterra =false;
			down = true;
			c=0;
			System.out.println("doublejump");
			MainGamePanel.playJump();
		}

	}

	public int getyPos() {
		return yPos;
	}

	public static void setyPos(int yPos) {
		Skater.yPos = yPos;
	}



	public boolean isDoubleJumped() {
		return doubleJumped;
	}

	public static void setDoubleJumped(boolean doubleJumped) {
		Skater.doubleJumped = doubleJumped;
	}



}
