/*
 * Runs one round as a four-state machine. Ready waits for a touch. Running steps the character,
 * tiles and backgrounds. Paused waits for a finger lift. GameOver pays the coins once, then
 * restarts on a touch. Static fields with getters share the robot, the backgrounds, the score, the
 * distance and cambio with the game's other classes.
 */
package com.welrinia.weeddown;

import android.graphics.Color;
import android.graphics.Paint;

import com.kilobolt.framework.Game;
import com.kilobolt.framework.Graphics;
import com.kilobolt.framework.Input.TouchEvent;
import com.kilobolt.framework.Screen;
import com.kilobolt.framework.implementation.AccelerometerHandler;
import com.kilobolt.framework.implementation.AndroidGame;
import com.welrinia.myweedfree.dataHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * One run: the map's tiles rise faster as the distance grows, the character falls from grass to
 * grass steered by tilting, coins score, and spikes, cactus or leaving the screen end the run.
 */
public class GameScreen extends Screen {
	enum GameState {
		Ready, Running, Paused, GameOver
	}

	/**
	 * Static and shared by the whole game, so each new screen sets it back to Ready.
	 */
	static GameState state = GameState.Ready;
	private static int score, strada, cambio, livesLeft;
	private static Robot robot;
	private static Background bg1, bg2, bg3;
	private final ArrayList<Tile> tiles = new ArrayList<Tile>();
	private final Paint paint = new Paint();
	private boolean salvato;

	public GameScreen(Game game) {
		super(game);
		// A restart builds a new GameScreen, so the constructor resets every static of the last
		// run.
		state = GameState.Ready;
		score = 0;
		strada = 0;
		cambio = 0;
		livesLeft = 1;
		bg1 = new Background(0, 0);
		bg2 = new Background(0, 0);
		// bg3 starts one picture height below bg2, so the two stack into one continuous
		// background.
		bg3 = new Background(0, Background.HEIGHT);
		robot = new Robot();
		loadMap();
		paint.setTextSize(30);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);
	}

	/** Each digit of the map becomes a tile; the first row is the top of the screen. */
	private void loadMap() {
		// Lines starting with "!" are skipped and take no row. '0' and characters with no numeric
		// value (-1) add nothing, while a letter reads as 10 or more and does add a tile.
		Scanner in = new Scanner(WeedDownGame.map);
		int row = 0;
		while (in.hasNextLine()) {
			String line = in.nextLine();
			if (line.startsWith("!")) {
				continue;
			}
			for (int column = 0; column < line.length(); column++) {
				int type = Character.getNumericValue(line.charAt(column));
				if (type > 0) {
					tiles.add(new Tile(column, row, type));
				}
			}
			row++;
		}
	}

	@Override
	public void update(float deltaTime) {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// The touch that leaves Ready only starts the run; it is not passed to updateRunning.
		if (state == GameState.Ready && !touchEvents.isEmpty()) {
			state = GameState.Running;
		} else if (state == GameState.Running) {
			updateRunning(touchEvents);
		} else if (state == GameState.Paused) {
			for (TouchEvent event : touchEvents) {
				if (event.type == TouchEvent.TOUCH_UP) {
					state = GameState.Running;
				}
			}
		} else if (state == GameState.GameOver) {
			// salvato pays the score once per run; a new screen starts with it false again.
			if (!salvato) {
				salvomoney();
				salvato = true;
			}
			for (TouchEvent event : touchEvents) {
				if (event.type == TouchEvent.TOUCH_DOWN) {
					// Returns at once, because this screen has just been replaced.
					game.setScreen(new GameScreen(game));
					return;
				}
			}
		}
	}

	private void updateRunning(List<TouchEvent> touchEvents) {
		for (TouchEvent event : touchEvents) {
			// The top-left 55 by 55 corner is the pause button drawn at 5,5.
			if (event.type == TouchEvent.TOUCH_DOWN && event.x < 55 && event.y < 55) {
				state = GameState.Paused;
				return;
			}
		}
		// Each running update adds 7 to cambio and 1 metre to the distance shown.
		cambio += 7;
		strada++;
		// Tilted left (positive x) it goes left, tilted right it goes right.
		float accelX = AccelerometerHandler.getAccelX();
		// Between -0.5 and 0.5 the tilt counts as level and the character stops.
		if (accelX > 0.5) {
			robot.moveLeft();
		} else if (accelX < -0.5) {
			robot.moveRight();
		} else {
			robot.stop();
		}
		robot.update();
		for (Tile tile : tiles) {
			tile.update();
		}
		// Only bg2 and bg3 scroll here, and they are the only backgrounds painted.
		bg2.update();
		bg3.update();
		// The run also ends when the character's centre leaves the screen above or below.
		if (livesLeft == 0 || robot.getCenterY() < 0 || robot.getCenterY() > AndroidGame.HEIGHT) {
			state = GameState.GameOver;
		}
	}

	/** Adds the coins to the app's wallet, when it has one. */
	private void salvomoney() {
		String dataDir = AndroidGame.activity.getApplicationInfo().dataDir;
		// Pays only when money.txt exists, as MainActivity creates it: 99 coins plus a score of 12
		// writes 111.
		if (new File(dataDir, "money.txt").exists()) {
			dataHandler data = new dataHandler(dataDir);
			data.writeValue(String.valueOf(data.readValue("money.txt", 0) + score), "money.txt");
		}
	}

	@Override
	public void paint(float deltaTime) {
		Graphics g = game.getGraphics();
		g.drawImage(Assets.background, bg2.getBgX(), bg2.getBgY());
		g.drawImage(Assets.background, bg3.getBgX(), bg3.getBgY());
		for (Tile tile : tiles) {
			if (tile.type != 0) {
				g.drawImage(tile.getTileImage(), tile.getTileX(), tile.getTileY());
			}
		}
		g.drawImage(Assets.character, robot.getCenterX() - 39, robot.getCenterY() - 63);
		g.drawString("+" + score + "$", 420, 40, paint);
		g.drawString(strada + " m", 240, 40, paint);
		g.drawImage(Assets.button, 5, 5);
		if (state == GameState.Ready) {
			// Alpha 155 of 255 darkens the frame behind the text.
			g.drawARGB(155, 0, 0, 0);
			g.drawString("Fall from grass to grass.", 240, 400, paint);
			g.drawString("Tap to Start.", 240, 440, paint);
		} else if (state == GameState.Paused) {
			g.drawARGB(155, 0, 0, 0);
			g.drawString("Tap to resume.", 240, 400, paint);
		} else if (state == GameState.GameOver) {
			g.drawImage(Assets.over, 0, 0);
			g.drawString(strada + " m", 120, 600, paint);
			g.drawString("+" + score + "$", 360, 600, paint);
		}
	}

	@Override
	public void pause() {
		if (state == GameState.Running) {
			state = GameState.Paused;
		}
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}

	@Override
	public void backButton() {
		// Back pauses a run in progress; in any other state it closes the game's activity.
		if (state == GameState.Running) {
			pause();
		} else {
			AndroidGame.activity.finish();
		}
	}

	public static Robot getRobot() {
		return robot;
	}

	public static Background getBg1() {
		return bg1;
	}

	public static Background getBg2() {
		return bg2;
	}

	public static Background getBg3() {
		return bg3;
	}

	public static int getCambio() {
		return cambio;
	}

	public static void setCambio(int cambio) {
		GameScreen.cambio = cambio;
	}

	public static int getStrada() {
		return strada;
	}

	public static int getScore() {
		return score;
	}

	public static void setScore(int score) {
		GameScreen.score = score;
	}

	public static void setLivesLeft(int livesLeft) {
		GameScreen.livesLeft = livesLeft;
	}
}
