/*
 * Moves, recycles and scores the two clouds held by MainGamePanel, and detects when the Droid hits
 * them. A call to update on either instance scrolls both MainGamePanel.cloud and cloud2 upward by
 * the Droid's vertical speed. It respawns a cloud below the other once it leaves the top, awards a
 * point per cloud pass and takes a life on the first touch of each pass. The Droid's static rect
 * and rect2 serve as its hitboxes, and the static mouth flag set here is read by Droid.update to
 * pick its sprite frame. draw uses the Paint built in the latest update, so a touched cloud fades.
 */
package com.welrinia.fall;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.Random;

public class Cloud {
	/**
	 * Upper and lower hitboxes, rebuilt from this cloud's position on every update as fixed
	 * offsets multiplied by scaleValue.
	 */
	public Rect rect = new Rect(0, 0, 0, 0);
	public Rect rect2 = new Rect(0, 0, 0, 0);
    private Bitmap bitmap;
    private float x;
    private int y;
    /**
     * Shared by every instance: true while the Droid overlaps any hitbox of either cloud,
     * recomputed at the end of each update.
     */
    private static boolean apriBocca;
    
    public static boolean isApriBocca() {
		return apriBocca;
	}
	public void setApriBocca(boolean apriBocca) {
		Cloud.apriBocca = apriBocca;
	}
	public static Speed speed;
    private static int speedX = -4 ;
    private static boolean toccatoTerra; 
    /**
     * Read when the class loads and read again in each constructor, so clouds built later use the
     * panel's current scale.
     */
    private static double scaleValue  = MainGamePanel.getScaleValue();
    /**
     * Drawing opacity, reduced by 5 per update while this cloud is touched and reset to 255
     * otherwise; after 10 touched updates it is 205.
     */
    private int alpha = 255;
    /**
     * True until this cloud scores its point, and set back to true when the cloud is recycled, so
     * each pass scores once.
     */
    private boolean aggiungo = true;
    /**
     * Set on the first contact with the Droid so a pass costs only one life; cleared when the
     * cloud is recycled.
     */
    private boolean toccatoNuvola = false;
    private int width = 200;
    private int height = 40;
    private Bitmap scaled;   
    
	public int getSpeedX() {
        return speedX;
    }
    public static void setSpeedX(int speedX) {
		Cloud.speedX = speedX;
	}
	public static boolean isToccatoTerra() {
		return toccatoTerra;
	}
	public static void setToccatoTerra(boolean toccatoTerra) {
		Cloud.toccatoTerra = toccatoTerra;
	}
	Paint paint;
	Paint paint2;
	public Cloud(Bitmap bitmap, int x, int y, int width, int height) { 
        this.bitmap = bitmap;
        this.x = x;
        this.y = y;
        // speed is static, so each new cloud replaces the Speed object shared by all clouds.
        speed = new Speed();
        this.width = width;
        this.height = height;
        // The bitmap is resized once here, and draw uses only this resized copy.
        scaled = Bitmap.createScaledBitmap(bitmap, width, height, false); 
        scaleValue= MainGamePanel.getScaleValue();
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(10);
    }
    
    public void update() {
    	// Both clouds are faded through the panel's references rather than through this, so a call
    	// on either instance updates both.
    	if(MainGamePanel.cloud.isToccatoNuvola()){
    		MainGamePanel.cloud.alpha -= 5;
    	}else{
    		MainGamePanel.cloud.alpha = 255;
    	}
    	if(MainGamePanel.cloud2.isToccatoNuvola()){
    		MainGamePanel.cloud2.alpha -= 5;
    	}else{
    		MainGamePanel.cloud2.alpha = 255;
    	}
    	// A new Paint on each update carries this instance's alpha into the next draw.
    	paint2 = new Paint();    	
    	paint2.setAlpha(alpha);
    	rect.set((int)(this.x + (43*scaleValue)), this.y + (int)(12*scaleValue), (int) this.x + (int)(170*scaleValue), this.y + (int)(35*scaleValue));
    	rect2.set((int)(this.x + (11*scaleValue)), this.y + (int)(35*scaleValue), (int) this.x + (int)(187*scaleValue), this.y + (int)(54*scaleValue));
        // Both clouds move by minus the Droid's speed: with speed 6 a cloud at y 500 goes to 494,
        // and a negative speed after a jump moves the clouds down instead.
        MainGamePanel.cloud.setY((int)(MainGamePanel.cloud.getY() - Droid.getSpeedY()));
        MainGamePanel.cloud2.setY((int)(MainGamePanel.cloud2.getY() - Droid.getSpeedY()));

        // Respawn ranges: x from 0 to 260*scaleValue, and a vertical gap from 400 to 1000 times
        // scaleValue. Each range adds one because nextInt excludes its bound, so at scale 1 x
        // falls in 0..260 and the gap in 400..1000.
        int min = 0;
        int max = (int) (260*scaleValue);
        
        Random rn = new Random();
        int range = max - min + 1;
        
        int xMin = (int) (400*scaleValue);
        int xMax = (int) (1000*scaleValue);
        
        Random xrn = new Random();
        int xRange = xMax - xMin + 1;
        
        // Once a cloud is fully above the screen, with y at or below minus this instance's height,
        // it is placed one random gap below the other cloud, so the two alternate.
        if (MainGamePanel.cloud.getY() <= -height) {
        	int randomNum = rn.nextInt(range) + min;
        	int randomXNum = xrn.nextInt(xRange) + xMin;
        	MainGamePanel.cloud.setY(MainGamePanel.cloud2.getY() + randomXNum);
        	MainGamePanel.cloud.setX(randomNum);
        	MainGamePanel.cloud.setAggiungo(true);
        	MainGamePanel.cloud.setToccatoNuvola(false);
        	MainGamePanel.coin1.setToccato(false);
        	// The first cloud also re-arms coin1 and puts it on the side away from the cloud: at
        	// scale 1, a cloud at x 100 puts the coin at 0, and a cloud at x 50 puts it at 440.
        	if(MainGamePanel.cloud.getX() > 70*scaleValue){
        		MainGamePanel.coin1.setX(0);
        	}
        	else {
        		MainGamePanel.coin1.setX((int) (440*scaleValue));
        	}
        }
        if (MainGamePanel.cloud2.getY() <= - height) {
        	int randomNum = rn.nextInt(range) + min;
        	int randomXNum = xrn.nextInt(xRange) + xMin;
        	MainGamePanel.cloud2.setY(MainGamePanel.cloud.getY() + randomXNum);
        	MainGamePanel.cloud2.setX(randomNum);
        	MainGamePanel.cloud2.setAggiungo(true);
        	MainGamePanel.cloud2.setToccatoNuvola(false);
        }
        
    	// A cloud scores when it reaches y 20 or less; clearing aggiungo stops later updates of
    	// the same pass from scoring again.
    	if(MainGamePanel.cloud.getY() <= 20 && MainGamePanel.cloud.isAggiungo()){
    		MainGamePanel.setScore(MainGamePanel.getScore() + 1);
    		MainGamePanel.cloud.setAggiungo(false);
    	}
    	if(MainGamePanel.cloud2.getY() <= 20 && MainGamePanel.cloud2.isAggiungo()){
    		MainGamePanel.setScore(MainGamePanel.getScore() + 1);
    		MainGamePanel.cloud2.setAggiungo(false);
    	}
    	
    	
        	// Any of the four cloud and Droid hitbox pairs overlapping counts as a hit. Only the
        	// first hit of a pass removes a life and plays the sound; later overlapping updates
        	// just keep the flag set, so the fade continues.
        	if(Rect.intersects(MainGamePanel.cloud.rect, Droid.rect) || Rect.intersects(MainGamePanel.cloud.rect2, Droid.rect) || Rect.intersects(MainGamePanel.cloud.rect, Droid.rect2) || Rect.intersects(MainGamePanel.cloud.rect2, Droid.rect2)){      
        		if(!MainGamePanel.cloud.isToccatoNuvola()){
        		MainGamePanel.setVite(MainGamePanel.getVite() -1);
        		MainGamePanel.playAiii();
        		}
        		MainGamePanel.cloud.setToccatoNuvola(true);
        		
        	}
        	if(Rect.intersects(MainGamePanel.cloud2.rect, Droid.rect) || Rect.intersects(MainGamePanel.cloud2.rect2, Droid.rect) || Rect.intersects(MainGamePanel.cloud2.rect, Droid.rect2) || Rect.intersects(MainGamePanel.cloud2.rect2, Droid.rect2)){      
        		if(!MainGamePanel.cloud2.isToccatoNuvola()){
        		MainGamePanel.setVite(MainGamePanel.getVite()-1);
        		MainGamePanel.playAiii();
        		}
        		MainGamePanel.cloud2.setToccatoNuvola(true);
        	}
        	// the droid opens its mouth while touching any cloud
        	if ((Rect.intersects(MainGamePanel.cloud2.rect, Droid.rect) || Rect.intersects(MainGamePanel.cloud2.rect2, Droid.rect) || Rect.intersects(MainGamePanel.cloud2.rect, Droid.rect2) || Rect.intersects(MainGamePanel.cloud2.rect2, Droid.rect2) || Rect.intersects(MainGamePanel.cloud.rect, Droid.rect) || Rect.intersects(MainGamePanel.cloud.rect2, Droid.rect) || Rect.intersects(MainGamePanel.cloud.rect, Droid.rect2) || Rect.intersects(MainGamePanel.cloud.rect2, Droid.rect2))){ 
        		apriBocca = true;
        	}else {
        		apriBocca = false;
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
    	Cloud.speed = speed;
    }
    /**
     * Before the first update paint2 is null, which Canvas.drawBitmap accepts as the default
     * paint.
     */
    public void draw(Canvas canvas) {
        canvas.drawBitmap(this.scaled, this.x, this.y, paint2);
    }
    //prendo i get e set
    public boolean isToccatoNuvola() {
		return toccatoNuvola;
	}
	public void setToccatoNuvola(boolean toccatoNuvola) {
		this.toccatoNuvola = toccatoNuvola;
	}
	public boolean isAggiungo() {
		return aggiungo;
	}
	public void setAggiungo(boolean aggiungo) {
		this.aggiungo = aggiungo;
	}
}
