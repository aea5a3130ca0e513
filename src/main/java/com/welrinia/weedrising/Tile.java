/*
 * Models one map cell. The constructor turns grid coordinates into pixels and picks an image by
 * type. update, called each frame, animates coins, slides type 6 sideways, scrolls the tile and
 * two backgrounds while the robot rises above y 300, builds a hit rectangle and runs the collision
 * checks when it overlaps Robot.yellowRed. Those checks land the robot, collect coins, set or
 * clear the super jump and lift broken rock away. The landing-sound counter, speed and screen line
 * are static, so all tiles share them.
 */
package com.welrinia.weedrising;

import android.graphics.Rect;

import com.kilobolt.framework.Image;
import com.kilobolt.framework.Sound;

public class Tile {
	private int tileX, tileY;
	public Image tileImage;
	private Sound yupi,hop,cash;
	/**
	 * Shared landing counter starting at 0. A landing plays yupi when it is 1 and hop when it is
	 * 4, and the counter wraps after 8, so the first landing is silent, the second plays yupi and
	 * the fifth hop, repeating every 8 landings.
	 */
	private static int suono;
	public int type;
	private Rect r;
	private static int cambio;
	private Robot robot;
	private Background bg,bg2,bg3;
	private int flag,newtileY;
	private int speedY;
	private int sparisce;
	private static int speed;
	private int metaschermo=300;
	private static int metaschermo2;
	private int speedTile6;
	public float ft=0;
	
	public  Image money,money2,money3;
	
	
	public Tile(int x, int y, int typeInt)
	{
		robot = GameScreen.getRobot();
		bg = GameScreen.getBg1();
		bg2 = GameScreen.getBg2();
		bg3 = GameScreen.getBg3();

		tileX = x*40;
		// Tiles are 40 pixels, and rows start 102400 pixels up: row 2560 lands at y 0 and row 2000
		// at -22400.
		tileY = y*40-102400;
		type = typeInt;
		r = new Rect();

	    if(type==5)
		{
			tileImage = Assets.tiledirt;
		}
		else if (type == 3)
			tileImage = Assets.tilesopra;
		else if (type == 8)
				if(tileY>-12000){
			tileImage = Assets.tilegrassTop;	
			
				}
				else 		
					tileImage = Assets.tileroccia;

		else if (type ==6)
			if(tileY>-12000){
				tileImage = Assets.tilegrassTop;	
			}
		else 		
			tileImage = Assets.tileroccia;
	  
    	else if (type == 4)
		{
			tileImage = Assets.tileroccia;
		}
    	else if (type == 2)
    		tileImage = Assets.tilemolla;
    	else 
    		if(type==1){
				tileImage = Assets.tilemoney1;
			}
    		else{ type=0;}
    	
	}
	
	public void update() 
	{
		cambio = GameScreen.getCambio();
		
		  if (type==1){
		// Frames cycle 1, 2, 3, 2 as cambio rises. Exactly 50, 100, 150 or 200 leaves the image
		// unchanged, and past 200 this tile resets the shared counter.
		if(cambio<50)
			tileImage= Assets.tilemoney1;
		
		if(cambio>50 && cambio<100)
			tileImage= Assets.tilemoney2;
		
		if(cambio>100 && cambio<150)
			tileImage= Assets.tilemoney3;
		
		if(cambio>150 && cambio<200)
			tileImage= Assets.tilemoney2;
	    if(cambio>200)
		GameScreen.setCambio(0);}
		  
	    if(type==6){
	    	
	    	// Moves 2 pixels per update, turning right below x 50 and left above x 380.
	    	if(speedTile6==0)
	    		speedTile6=2;
	    	if(tileX<50)
	    		speedTile6=2;
	    	if(tileX>380)
	    		speedTile6=-2;
	    	
    		tileX=tileX+speedTile6;
	    	
	    }
	    
	    metaschermo2=metaschermo;
	    speedY = robot.getSpeedY();

	       // While the robot rises at or above the line, tiles shift by its flag and both
	       // backgrounds by half, truncated (flag 5 gives 2). Every tile writes the same
	       // background speeds.
	       if(speedY<=0 && robot.getCenterY() <=metaschermo) 
	    		{	
	           flag= robot.getFlag();
	    	   tileY = tileY-flag;
	    	   bg2.setSpeedY(flag/2);
	    	   bg3.setSpeedY(flag/2);
			}
	    else
		 {
			bg2.setSpeedY(0);
			bg3.setSpeedY(0);
		 }
		  
	    // Dirt and top tiles use the full 40×40 cell and the spring a wider 90×42 box. Every other
	    // type uses x+10 to x+70 and 25 pixels of height.
	    if(type==5||type==3||type==2)
	    	{
			if (type==5 ||type==3){	
				r.set(tileX, tileY, tileX + 40, tileY + 40);
			}
			
			else if (type==2)
				r.set(tileX - 5, tileY, tileX + 85, tileY + 42);
			
			else if (type==1)
			r.set(tileX + 20, tileY, tileX + 60, tileY + 25);
			
		}
	       else
	    		r.set(tileX + 10, tileY, tileX + 70, tileY + 25);
	    
		if ((Rect.intersects(r, (Robot.yellowRed)) && type!=0))
		{
			
			checkVerticalCollision(Robot.rect, Robot.rect2);
			checkSideCollision(Robot.rect3,Robot.rect4,Robot.footleft,Robot.footright);

		}
	}
	
	
	
	
	
	public static int getMetaschermo2() {
		return metaschermo2;
	}
	
	
	public int getTileX() {
		return tileX;
	}

	public void setTileX(int tileX) {
		this.tileX = tileX;
	}

	public int getTileY() {
		return tileY;
	}

	public void setTileY(int tileY) {
		this.tileY = tileY;
	}

	public Image getTileImage() {
		return tileImage;
	}

	public void setTileImage(Image tileImage) {
		this.tileImage = tileImage;
	}
	
	public void checkVerticalCollision(Rect tRect, Rect fRect)
	{
		  
		// Coins count only while the robot falls (speedY > 0), and a collected coin is moved to x
		// -100.
		if (Rect.intersects(fRect, r) && type ==1 && robot.getSpeedY()>0)
		{
			cash=Assets.cash;
			cash.play(0.3f);
			GameScreen.setScore(GameScreen.getScore() +1);
			tileX = -100;
			
		} 
        else if (Rect.intersects(tRect, r) && type ==1 && robot.getSpeedY()>0 ) {
        	cash=Assets.cash;
        	cash.play(0.3f);
        	GameScreen.setScore(GameScreen.getScore() +1);
        	tileX = -100;
        	
        }
		if (Rect.intersects(fRect, r) && type ==5 && robot.getSpeedY()>0 || Rect.intersects(fRect, r) && type ==3 && robot.getSpeedY()>0) {
	    	robot.setJumped(false);
	    	robot.setFlaggo(true);
			robot.setSpeedY(0);		
			// Landing puts the robot's center 45 pixels above the tile top and stops the fall.
			robot.setCenterY((tileY - 45));
			
		if(suono==1){	
			yupi=Assets.yupi;
			yupi.play(0.4f);
			suono++;
			}
		
		    else {	if(suono==4){	
		    	hop=Assets.hop;
			hop.play(0.4f);
			suono++;
			}
		    
			else { if(suono==8){	
				suono=0;
				}
			suono++;
			    }
		    }
		}
	
	// Grass and moving tiles end a super jump, while the spring below starts one.
	if (Rect.intersects(fRect, r)&& type ==8  && robot.getSpeedY()>0 || Rect.intersects(fRect, r) && type ==6 && robot.getSpeedY()>0) 
		{
	       robot.setSuperjump(false);
			robot.setJumped(false);
			robot.setFlaggo(true);
			robot.setSpeedY(0);		
			robot.setCenterY((tileY - 45));
			// Gives the robot's distance below y 300, e.g. tile top 500 gives center 455 and speed
			// 155; read through getSpeed.
			speed=robot.getCenterY()-300;
			
			if(suono==1){	
		    	yupi=Assets.yupi;
		    	yupi.play(0.4f);
		    	suono++;
		    	}
			
				    else {	if(suono==4){	
				    	hop=Assets.hop;
				    	hop.play(0.4f);
				    	suono++;
				  		}
				    
				    else {	if(suono==8){	
						suono=0;
				        }
							suono++;
					}
				}
      }
	if (Rect.intersects(fRect, r)&& type ==2 && robot.getSpeedY()>0)
	{

		robot.setSuperjump(true);
		robot.setJumped(false);
		robot.setFlaggo(true);
		robot.setSpeedY(0);		
		robot.setCenterY((tileY - 45));
		speed=robot.getCenterY()-300;
	
		
		if(suono==1){	
	    	yupi=Assets.yupi;
	    	yupi.play(0.4f);
	    	suono++;
	    	}
		
			    else {	if(suono==4){	
			    	hop=Assets.hop;
			    	hop.play(0.4f);
			    	suono++;
			  		}
			    
			    else {	if(suono==8){	
					suono=0;
			        }
						suono++;
				}
			}
	  }

	
	
	
	
	if (Rect.intersects(fRect, r) && type ==4 && robot.getSpeedY()>0) 
	{
		
		tileImage = Assets.tilerocciarotta;
		robot.setJumped(false);
		robot.setFlaggo(true);
		robot.setSpeedY(0);		
		robot.setCenterY((tileY - 45));
		speed=robot.getCenterY()-300;
		
		if(suono==1){	
	    	yupi=Assets.yupi;
	    	yupi.play(0.4f);
	    	suono++;
	    	}
		
			    else {	if(suono==4){	
			    	hop=Assets.hop;
			    	hop.play(0.4f);
			    	suono++;
			  		}
			    
			    else {	if(suono==8){	
					suono=0;
			        }
						suono++;
				}
			}
		
		// Strada gains 10 unless tileY equals the value stored at this tile's last landing; the
		// rock is then lifted 1000 pixels.
		if(newtileY!=tileY){
			GameScreen.setStrada( GameScreen.getStrada() + 10);
		}
		newtileY=tileY;
		tileY=tileY-1000;
		} 
	
	
	 }
	
	 public static int getSpeed() {
			return speed;
		}
	 public void checkSideCollision(Rect rect3, Rect rect4, Rect footleft, Rect footright) {
			// Only type 1 can pass these tests, and tileX>=0 stops a coin already moved to -100
			// from scoring again here.
			if (type!=5 && type!=2 && type!=0&&tileX>=0&&Rect.intersects(footright, r) && type ==1 && robot.getSpeedY()>0
					)
			{
				cash=Assets.cash;
				cash.play(0.3f);
				GameScreen.setScore(GameScreen.getScore() +1);
				tileX = -100;
			}

		}
}
