/*
 * Models one 40-by-40 pixel map cell whose number decides its picture and its effect on the robot.
 * Each update moves the tile up the screen by a speed picked from GameScreen's shared strada
 * counter, pushes that speed into two backgrounds, and flips coin pictures by the shared cambio
 * counter. Only a tile touching Robot.yellowRed tests the robot's body and foot rectangles: coins
 * (type 1) add to GameScreen's score and jump to x -100, types 3 and 7 set lives to 0, and type 8
 * holds a falling robot on its top.
 */
package com.welrinia.weeddown;

import android.graphics.Rect;

import com.kilobolt.framework.Image;
import com.kilobolt.framework.Sound;

public class Tile {

	private int tileX, tileY;
	public int type;
	/**
	 * Read once when the tile is built, so GameScreen must create its robot and backgrounds first,
	 * as its constructor does before loadMap.
	 */
	private Robot robot = GameScreen.getRobot();
	private Background bg = GameScreen.getBg1();
	private Background bg2 = GameScreen.getBg2();
	private Background bg3 = GameScreen.getBg3();

	private int speedY;
	private int metaschermo = 600 ; // schermo padre dimensione  per tile
	private static int metaschermo2; // schermo padre dimensione  per tile

	public Image tileImage;
	public Image money;
	public Image money2;
	public Image money3;
	private Rect r;
	private int strada;
	private static int cambio;

	private Sound cash;
	private Sound hazardSound;
	
	public Tile(int x, int y, int type) {
		// Grid to pixels: column 3, row 5 gives (120, 200).
		this.tileX = x * 40; // imposta pos precisa secondo formula {ogni blocco 40x40}
		this.tileY = y * 40 ; // imposta pos precisa secondo formula
		this.type = type;
		r = new Rect();
		// Any type other than 1, 3, 4, 6, 7 or 8 becomes 0, which is never drawn and never tested
		// for collisions.
		if(this.type == 3){
			this.tileImage = Assets.chiodi;
		}else if(this.type == 7){
			this.tileImage = Assets.cactus;
		}else if(this.type == 8){
			this.tileImage = Assets.grassTop;
		}else if(this.type == 1){
			this.tileImage = Assets.money;
		}else if(this.type == 4){
			this.tileImage = Assets.grassLeft;
		}else if(this.type == 6){
			this.tileImage = Assets.grassRight;
		}else{
			this.type = 0;
		}

	}

	public void update() {
		// GameScreen adds 7 to cambio per running frame, so each 50-wide band lasts about 8 frames
		// and every coin shows the same picture. A value of exactly 50, 100, 150 or 200 falls in
		// no band and keeps the previous picture; above 200 the shared counter goes back to 0.
		cambio = GameScreen.getCambio(); // indice per cambio sprite money

		if(type == 1){
			if(cambio < 50){tileImage = Assets.money;}
			if(cambio > 50 && cambio < 100){tileImage = Assets.money2;}
			if(cambio > 100 && cambio < 150){tileImage = Assets.money3;}
			if(cambio > 150 && cambio < 200){tileImage = Assets.money2;}
			if(cambio > 200){GameScreen.setCambio(0);}
		}
				
		metaschermo2 = metaschermo;
		strada = GameScreen.getStrada(); //indice per velocita 

		//incremento velocita
		if(strada < 1000){
			this.speedY = - 1 ; 
		}else if(strada >= 1000 && strada < 2500){
			this.speedY = - 2 ; 
		}else if(strada >= 2500 && strada < 4000){
			this.speedY = - 3 ; 
			robot.setMOVESPEED(6);
		}else if(strada >= 4000 && strada < 6000){
			this.speedY = - 4 ; 
			robot.setMOVESPEED(7);
		}else if(strada >= 6000 && strada < 8000){
			this.speedY = - 5 ; 
			robot.setMOVESPEED(8);
		}

		//update blocchi a velocita
		this.tileY += speedY ; 
		// Every tile writes the same value, since all derive it from the same strada.
		bg2.setSpeedY(speedY);
		bg3.setSpeedY(speedY);

		// Rebuilt after the move so the checks below use this frame's position.
		r.set(tileX, tileY, tileX + 40, tileY + 40);

		if(Rect.intersects(r, Robot.yellowRed)){
			if(this.type != 0){
				checkVerticalCollision(Robot.rect, Robot.rect2);
				this.checkSideCollision(Robot.rect3, Robot.rect4, Robot.footleft, Robot.footright);
			}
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
	
	public void  checkVerticalCollision(Rect r1, Rect r2){
		
		// The else-if chain gives at most one effect per call. Type 8 checks only rect2 and only
		// while the robot's speedY is 0 or more, so a rising robot passes up through it; landing
		// puts the robot's centre 63 px above the tile top, the same 63 the screen subtracts when
		// drawing the sprite.
		if(Rect.intersects(r2, r) && type == 1){
			cash = Assets.cash;
			cash.play(0.3f);
			GameScreen.setScore(GameScreen.getScore() + 1);
			tileX = -100; // nascondi money 
		}else if(Rect.intersects(r1, r) && type == 1){
			cash = Assets.cash;
			cash.play(0.3f);
			GameScreen.setScore(GameScreen.getScore() + 1);
			tileX = -100; // nascondi money 
		}else if(Rect.intersects(r2, r) && type == 8){
			if(robot.getSpeedY() >= 0){
				robot.setJumped(false);
				robot.setSpeedY(0);
				robot.setCenterY(tileY - 63);
			}
		}else if(Rect.intersects(r2, r) && type == 3){
			GameScreen.setLivesLeft(0);
			hazardSound  = Assets.aiii;
	        hazardSound.play(0.5f);
		}else if(Rect.intersects(r2, r) && type == 7){
			GameScreen.setLivesLeft(0);
			hazardSound  = Assets.aiii;
	        hazardSound.play(0.5f);
		}

	}

	/**
	 * The right foot is tested before the left, and each pair is an else-if, so a foot hit counts
	 * at most once per type per call.
	 */
	public void  checkSideCollision(Rect r1, Rect r2, Rect rfootleft, Rect rfootright){
		
		// Types 5, 2 and 0 are ignored here. Only 7 and 1 react to side or foot contact. A coin
		// taken by the body this frame is already at x -100 and is not taken again.
		if(type != 5 && type != 2 && type != 0 && tileX >= 0){           
		
			if(Rect.intersects(rfootright, r) && type == 7){
				GameScreen.setLivesLeft(0);
				hazardSound  = Assets.aiii;
		        hazardSound.play(0.5f);
			}else if(Rect.intersects(rfootleft, r) && type == 7){
				GameScreen.setLivesLeft(0);
				hazardSound  = Assets.aiii;
		        hazardSound.play(0.5f);
			}
			if(Rect.intersects(rfootright, r) && type == 1){
				cash = Assets.cash;
				cash.play(0.3f);
				GameScreen.setScore(GameScreen.getScore() + 1);
				tileX = -100; // nascondi money 
			}else if(Rect.intersects(rfootleft, r) && type == 1){
				cash = Assets.cash;
				cash.play(0.3f);
				GameScreen.setScore(GameScreen.getScore() + 1);
				tileX = -100; // nascondi money 
			}

		}

	}

}
