/*
 * Runs the game as a four-state machine (Ready, Running, Paused, GameOver) advanced by update and
 * drawn by paint. Its static fields and getters hold the state tiles read and write: score,
 * strada, cambio, livesLeft, the robot and the backgrounds. A running frame counts climbing, makes
 * the robot jump whenever it has landed, checks the pause button, then updates robot, tiles,
 * backgrounds and animation; tilt steering runs every frame. Game over saves the best strada and
 * adds the coins to files, and nullify resets shared state before the menu returns.
 */
package com.welrinia.weedrising;

import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

import com.kilobolt.framework.Game;
import com.kilobolt.framework.Graphics;
import com.kilobolt.framework.Image;
import com.kilobolt.framework.Input.TouchEvent;
import com.kilobolt.framework.Screen;
import com.kilobolt.framework.Sound;
import com.kilobolt.framework.implementation.AccelerometerHandler;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class GameScreen extends Screen {
	
	enum GameState {
		Ready, Running, Paused, GameOver
	}

	private Sound molla;
	private boolean salvato = false;
	
	/**
	 * Static, so it outlives this screen; nullify sets it back to Ready.
	 */
	static GameState state = GameState.Ready;
	
	/**
	 * Coins taken this run; strada is the climb counter shown as score, money the saved coin
	 * total, cambio the coin animation counter, and livesLeft is 1 while alive and 0 once a hazard
	 * is hit.
	 */
	public static int score = 0; // per + money
	public static int strada;
	public static int money;
	public static int cambio;
	public static int livesLeft = 1;

	private static boolean partesuono;
	
	private ArrayList<Tile> tilearray = new ArrayList<Tile>();
	private Image button;

	private Image  character, character2, character3;
	private Image currentSprite;
	
	private Animation anim;

	private static Robot robot;
	/**
	 * Static so Tile can fetch them through the getters while it is being built.
	 */
	private static Background bg1, bg2 , bg3;

	Paint paint, paint2, paint3;

	public GameScreen(Game game) {
		super(game);
		
		// Initialize game objects here
		bg1 = new Background(0, -2160);
		bg2 = new Background(0, 0);
		bg3 = new Background(0, -2160);

		robot = new Robot();

		button = Assets.button;

		character = Assets.character;
		character2 = Assets.character2;
		character3 = Assets.character3;

		// Three frames of 75 each; animate advances by 10 per frame, so each sprite shows for
		// about 8 frames.
		anim = new Animation(); 
		anim.addFrame(character2, 75);
		anim.addFrame(character3, 75);
		anim.addFrame(character, 75);  
		currentSprite = anim.getImage();
		
		// Must come after the robot and backgrounds exist, since each Tile reads them in its
		// constructor.
		loadMap();

		// Defining a paint object
		paint = new Paint();
		paint.setTextSize(30);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);

		paint2 = new Paint();
		paint2.setTextSize(100);
		paint2.setTextAlign(Paint.Align.CENTER);
		paint2.setAntiAlias(true);
		paint2.setColor(Color.WHITE);

		paint3 = new Paint();
		paint3.setTextSize(30);
		paint3.setTextAlign(Paint.Align.CENTER);
		paint3.setAntiAlias(true);
		paint3.setColor(Color.BLACK);
	}
	
	/**
	 * Adds this run's coins to the number on the first line of money.txt and writes the sum back,
	 * e.g. 40 stored plus score 7 writes 47. A missing file is logged and nothing is written; a
	 * first line that is not a number throws NumberFormatException, which neither catch handles.
	 */
	public  void salvomoney(){
		try{
			FileReader inFile = new FileReader("/data/data/com.welrinia.myweedfree/money.txt");
			BufferedReader reader = new BufferedReader(inFile);
			String line = reader.readLine();
			inFile.close();   
			money = Integer.parseInt(line);
			money = money + score;
			FileWriter outFile = new FileWriter("/data/data/com.welrinia.myweedfree/money.txt");
			BufferedWriter writer = new BufferedWriter(outFile);
			writer.write(String.valueOf(money));
			writer.flush();
			writer.close();   
		}catch(FileNotFoundException fnf){
			Log.e("fnf", "" + fnf.getMessage());
		}catch (IOException e) {
		}
		
	}
	
	/**
	 * Loads the stored best into MainMenuScreen, which keeps its value if the file holds no number.
	 * The file is rewritten only when strada beats it.
	 * This runs on every GameOver frame.
	 */
	public  void salvoscore(){
		try{
			File dir = new File("/data/data/com.welrinia.myweedfree/");
			// Creates the folder so the write below can open the file even on the first game over.
			dir.mkdirs();
			File path = new File(dir.getAbsolutePath());
			File file = new File(path, "wrs.txt");// posizione path
			if(file.exists()){
				FileReader inFile = new FileReader("/data/data/com.welrinia.myweedfree/wrs.txt");
				BufferedReader reader = new BufferedReader(inFile);
				String line = reader.readLine();
				inFile.close();
				try{MainMenuScreen.setHighscore(Integer.parseInt(line));}catch(NumberFormatException e){}
	        }
			// Example: stored 120 and strada 150 rewrites the file with 150; on the next GameOver
			// frame 150 is read back and no rewrite happens.
			if(this.getStrada() > MainMenuScreen.getHighscore()){
				if(file.exists()){
				    file.delete();
				}
				FileWriter outFile = new FileWriter("/data/data/com.welrinia.myweedfree/wrs.txt");
				BufferedWriter writer = new BufferedWriter(outFile);
				writer.write(String.valueOf(this.getStrada()));
				writer.flush();
				writer.close();   
			}
		}catch(FileNotFoundException fnf){
			Log.e("fnf", "" + fnf.getMessage());
		}catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static boolean isPartesuono() {return partesuono;}

	public static void setPartesuono(boolean partesuono) {GameScreen.partesuono = partesuono;}

	public static int getStrada() {return strada;}

	public static void setStrada(int strada) {GameScreen.strada = strada;}

	public static int getScore() {return score;}

	public static void setScore(int score) {GameScreen.score = score;}

	/**
	 * Lines starting with "!" are skipped. Each character's Character.getNumericValue becomes a
	 * tile type, and row j, column i becomes a tile at (i*40, j*40); e.g. "0080" as row 2 puts a
	 * type 8 tile at (80, 80). Exactly 2584 rows are read, so the map needs at least that many
	 * kept lines, and a row shorter than width makes no tiles past its end.
	 */
	private void loadMap() {
		ArrayList lines = new ArrayList();
		int width = 0;
		int height = 0;
		Scanner in = new Scanner(SampleGame.map);
		while (in.hasNextLine()) {
			String line = in.nextLine();
			if (line == null) {
				break;
			}
			if (!line.startsWith("!")) {
				lines.add(line);
				width = Math.max(width, line.length());
				height = Math.max(height, lines.size());
			}
		}
		int size = lines.size();
		for (int j = 0; j < 2584; j++) {// righe
			String line = (String) lines.get(j);
			for (int i = 0; i < width; i++) {// colonne
				if (i < line.length()) {
					char ch = line.charAt(i);
					Tile t = new Tile(i, j, Character.getNumericValue(ch));
					tilearray.add(t);
				}
			}
		}
	}

	

	/**
	 * The checks run in sequence, so a change made by one handler is acted on later in the same
	 * frame: a tap in Ready starts Running at once, and a fall in Running reaches updateGameOver
	 * the same frame. Tilt is applied in every state.
	 */
	@Override
	public void update(float deltaTime) {
		
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();

		if( state == GameState.Ready) updateReady(touchEvents);
		if( state == GameState.Running) updateRunning(touchEvents, deltaTime);
		updateAccelRunning(deltaTime);
		if( state == GameState.Paused) updatePaused(touchEvents);
		if( state == GameState.GameOver) updateGameOver(touchEvents);
	}

	private void updateReady(List<TouchEvent> touchEvents){
		score = 0;
		strada = 0;
		if(livesLeft == 0){livesLeft = 1; System.gc();}
		if(touchEvents.size() > 0) {state = GameState.Running;} 
	}
	
    /**
     * Tilt between -0.5 and 0.5 stops the robot. Beyond that the speed is three times the tilt,
     * e.g. 2.0 gives 6, overriding the speed Tile set earlier in the frame; positive tilt moves
     * left and negative moves right. While jumped, the sprite is character0 within 2 either way,
     * character above 2 and character3 below -2.
     */
    private void updateAccelRunning(float deltaTime){

        float accelFloat = AccelerometerHandler.getAccelX();

        if(accelFloat <= 0.5 && accelFloat >= -0.5){
        	robot.setMovingLeft(false);
        	robot.setMovingRight(false);
            robot.stop();
        }
        if(accelFloat > 0.5){
            robot.setMOVESPEED(accelFloat * 3);
            robot.moveLeft();
            robot.setMovingLeft(true);
        }
        if(accelFloat < -0.5){
        	robot.setMOVESPEED(-accelFloat * 3);
            robot.moveRight();
            robot.setMovingRight(true);
        }
        
        if(accelFloat <= 2 && accelFloat >= -2){
        	if(robot.isJumped()){currentSprite = Assets.character0;}
        }
        if(accelFloat > 2){
        	if(robot.isJumped()){currentSprite  = Assets.character;}
        }
        if(accelFloat < -2){
        	if(robot.isJumped()){currentSprite = Assets.character3;}
        }

    }
    
	private void updateRunning(List<TouchEvent> touchEvents, float deltaTime) {

		cambio = cambio + 7;
		
		// strada rises by one per frame only while the robot is not falling and its centre is
		// above y 295.
		if(robot.getSpeedY() <= 0){
			if(robot.getCenterY() < 295){strada++;}
		}
		
		// Jumps again as soon as the robot is no longer in a jump, playing the click sound each
		// time.
		if (!robot.isJumped()) {
			currentSprite = anim.getImage();
			robot.setDucked(false);
			molla = Assets.click;
			molla.play(0.3f);
			robot.jump();
		}

		// user input
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);

			if (event.type == TouchEvent.TOUCH_DOWN) {
				if (inBounds(event, 5, 5, 50, 50) ) {
					pause();					
				}
			}
		}

		// lives check
		if(livesLeft == 0){
			state = GameState.GameOver;
		}

		// game check
		robot.update();
		
		if(!robot.isJumped()){currentSprite = Assets.character2;}
		updateTiles();
		bg1.update();
		bg2.update();
		bg3.update();
		animate();

		if (robot.getCenterY() > 800) {state = GameState.GameOver;}  // maxfall

		
	}

	public static int getCambio() {return cambio;}

	public static void setCambio(int cambio) {GameScreen.cambio = cambio;}

	/**
	 * Both edges are excluded: with x 5 and width 50, only x 6 to 53 counts.
	 */
	private boolean inBounds(TouchEvent event, int x, int y, int width, int height) {
		if (event.x > x && event.x < x + width - 1 && event.y > y
				&& event.y < y + height - 1)
			return true;
		else
			return false;
	}

	/**
	 * Acts on releases. Resume needs y 81 to 478 and menu y 401 to 798, so a release at y 401 to
	 * 478 satisfies both, resuming and then leaving for the menu.
	 */
	private void updatePaused(List<TouchEvent> touchEvents) {
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);

			if (event.type == TouchEvent.TOUCH_UP) {
				if (inBounds(event, 0, 80, 480, 400)
						&& !inBounds(event, 0, 0, 35, 35)) {
					resume();
				}
				if (inBounds(event, 0, 400, 480, 400)) {
					nullify();
					goToMenu();
				}
			}
		}	
	}

	private void updateGameOver(List<TouchEvent> touchEvents) {
		// Runs every GameOver frame; salvato limits salvomoney to once, and nullify clears it for
		// the next game.
		salvoscore();
		if(salvato == false){
			salvomoney();
			salvato = true;
		}
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type == TouchEvent.TOUCH_DOWN) {
				if (inBounds(event, 200, 330, 400, 200)) {
					nullify();
					game.setScreen(new MainMenuScreen(game));
					return;
				}
			}
		}
	}

	private void updateTiles() {
		for(int i = 0; i < tilearray.size(); i++){
			Tile t = tilearray.get(i);
			t.update();
		}
	}

	@Override
	public void paint(float deltaTime) {
		Graphics g = game.getGraphics();
		g.drawImage(Assets.backgroundr, bg2.getBgX(), bg2.getBgY());
		g.drawImage(Assets.backgroundr, bg3.getBgX(), bg3.getBgY());
		paintTiles(g);
		g.drawImage(currentSprite, robot.getCenterX() - 39, robot.getCenterY() - 63);
		if (state == GameState.Ready) {drawReadyUI();}
		if (state == GameState.Running) {drawRunningUI();}
		if (state == GameState.Paused) {drawPausedUI();}
		if (state == GameState.GameOver) {drawGameOverUI();}
	}

	/**
	 * Type 0 cells are skipped; taken coins are still drawn, at x -100.
	 */
	private void paintTiles(Graphics g) {
		for(int i = 0; i < tilearray.size(); i++){
			Tile t =  tilearray.get(i);
			if(t.type != 0){
				g.drawImage(t.getTileImage(), t.getTileX(), t.getTileY());
			}
		}
	}

	public void animate() {
		anim.update(10);
	}

	/**
	 * Resets the statics a new GameScreen relies on: Ready state, one life and salvato false.
	 * score and strada are zeroed by updateReady instead.
	 */
	private void nullify() {
		paint = null;
		bg1 = null;
		bg2 = null;
		bg3 = null;
		robot = null;
		currentSprite = null;
		character = null;
		character2 = null;
		character3 = null;
		anim = null;
		salvato = false;
		livesLeft = 1;
		state = GameState.Ready;
		System.gc();
	}

	private void drawReadyUI() {
		Graphics g = game.getGraphics();
		// Each string is drawn twice, black and then white 2 px up and left, giving a shadow.
		g.drawARGB(155, 0, 0, 0);
		g.drawString("Jump without falling.", 240, 400, paint3);
		g.drawString("Jump without falling.", 238, 398, paint);
		g.drawString("Tap to Start.", 240, 440, paint3);
		g.drawString("Tap to Start.", 238, 438, paint);
	}

	private void drawRunningUI() {
		Graphics g = game.getGraphics();
		g.drawString(String.valueOf("+" + score + "$"), 430, 30, paint3);
		g.drawString(String.valueOf("+" + score + "$"), 428, 28, paint);
		g.drawString(String.valueOf("score=" + strada), 240, 30, paint3);
		g.drawString(String.valueOf("score=" + strada), 238, 28, paint);
		g.drawImage(Assets.button, 5, 5);
	}

	private void drawPausedUI() {
		Graphics g = game.getGraphics();
		g.drawARGB(155, 0, 0, 0);
		g.drawString("Resume", 240, 300, paint2);
		g.drawString("Menu", 240, 500, paint2);
	}

	private void drawGameOverUI() {
		Graphics g = game.getGraphics();
		g.drawImage(Assets.over, 0, 0);
		g.drawString("score=" + String.valueOf(strada), 120, 600, paint);
		g.drawString("+" + String.valueOf(score) + "$", 360, 600, paint);
	}

	@Override
	public void pause() {
		// Only a running game can pause, so backButton does nothing in other states.
		if (state == GameState.Running)
			state = GameState.Paused;

	}

	@Override
	public void resume() {
		if (state == GameState.Paused)
			state = GameState.Running;

	}

	@Override
	public void backButton() {
		pause();
	}

	private void goToMenu() {
		game.setScreen(new MainMenuScreen(game));
	}

	public static Background getBg1() {return bg1;}

	public static Background getBg2() {return bg2;}
	
	public static Background getBg3() {return bg3;}
	
	public static Robot getRobot() {return robot;}

	public int getLivesLeft() {return livesLeft;}

	public static void setLivesLeft(int livesLeft) {GameScreen.livesLeft = livesLeft;}

	@Override
	public void dispose() {
		
	}

}
