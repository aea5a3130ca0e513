/*
 * A SurfaceView that runs a side-scrolling game through four states (Ready, Running, Paused,
 * GameOver). The constructor loads sounds, reads the stored best score from SharedPreferences,
 * sets the scale as display width over 800, builds the bitmaps and game objects in init, and
 * creates a MainThread that surfaceCreated starts. update and render pick their work from the
 * static state, and touch events move the game between states. Score, money, isAlive, state, the
 * scale and the three grounds are static, so other classes read and change them directly. At game
 * over the best score goes to preferences and money is added to money.txt in the app data
 * directory.
 */
package com.welrinia.dont;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Environment;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.welrinia.myweedfree.GameLoop;
import com.welrinia.myweedfree.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

/**
 * Most game fields are static, so they outlive any one panel: state, score and money keep their
 * values when a new panel is constructed.
 */
public class MainGamePanel extends SurfaceView implements
		SurfaceHolder.Callback, GameLoop.Panel {

	private static final String TAG = MainGamePanel.class.getSimpleName();

	/**
	 * Created in the constructor but only started in surfaceCreated, which replaces it once it has
	 * terminated.
	 */
	private MainThread thread;

	private Skater skater;
	/**
	 * init assigns these on each construction, so anything holding a reference from an earlier
	 * panel keeps the old objects.
	 */
	public static Ground ground;
	public static Ground ground2;
	public static Ground ground3;
	private Coin coin;
	private Nuvola nuvola;
	private String avgFps;
	/**
	 * Raised by one point every 52 Running ticks by updateRunning; zeroed by nullify and tryAgain.
	 */
	private static int score = 0;
	Bitmap pausebitmap;
	Bitmap bg;
	Bitmap triste;
	Bitmap happy;
	Bitmap menuBut;
	Bitmap playBut;
	Bitmap overBut;
	Bitmap resumeBut;
	Bitmap tile0;
	Bitmap tile0Sx;
	Bitmap tile0Dx;
	Bitmap scaledBg;
	Bitmap scaledHappy;
	Bitmap scaledTriste;
	Bitmap scaledPlayBut;
	Bitmap scaledMenuBut;
	Bitmap scaledOverBut;
	Bitmap scaledPause;
	Bitmap scaledResumeBut;
	/**
	 * The constructor replaces this with the package's dataDir; the value set here remains only if
	 * that lookup fails.
	 */
	String fpath = Environment.getDataDirectory() + "/data/";
	/**
	 * Tick counter for scoring; it runs 0 to 51 and then resets.
	 */
	private int c = 0;
	private int saldo = 0;
	/**
	 * Added to money.txt by salvomoney at game over, then zeroed by nullify or tryAgain.
	 */
	private static int money = 0;
	/**
	 * When true, the next Running frame is painted over in white and the flag is cleared, so the
	 * flash lasts exactly one frame.
	 */
	private boolean schermoBianco = false;

	// variabili per il plaing sound
	private static SoundPool soundPool;
	private static int soundID;
	private static int soundID2;
	private static int soundID3;
	private static int soundID4;

	private int highScore = 0;
	private SharedPreferences prefs;

	/**
	 * Set in init as 9 times the scale, truncated: with scale 1.35 it becomes 12.
	 */
	private static float cactusSpeed = 9;
	private static boolean isAlive = true;
	private Typeface tf;
	private static int screenWidth;
	private static int screenHeight;
	/**
	 * Layout coordinates are written for an 800-unit-wide frame and multiplied by this: a
	 * 1080-pixel width gives 1.35, so the play button's x of 490 lands at 661.
	 */
	private static float scaleValue = 1;
	/**
	 * Set to the same value as scaleValue at both assignment points; its setter changes only this
	 * copy.
	 */
	private static float scaleValueFloat = 1;

	public static int getMoney() {
		return money;
	}

	public static void setMoney(int money) {
		MainGamePanel.money = money;
	}

	public void setAvgFps(String avgFps) {
		this.avgFps = avgFps;
	}

	public static void playCoinSound() {
		// Arguments are left and right volume, priority 1, no loop, normal rate.
		soundPool.play(soundID4, 0.2f, 0.2f, 1, 0, 1f);
	}

	public static void playPunch() {
		soundPool.play(soundID2, 0.2f, 0.2f, 1, 0, 1f);
	}

	public static void playSkate() {
		soundPool.play(soundID, 0.1f, 0.1f, 1, 0, 1f);
	}

	public static void playJump() {
		soundPool.play(soundID3, 0.5f, 0.5f, 1, 0, 1f);
	}

	/**
	 * update and render test this value each frame; touch handling, gameOver, nullify and tryAgain
	 * are the transitions.
	 */
	enum GameState {
		Ready, Running, Paused, GameOver
	}

	static GameState state = GameState.Ready;

	/**
	 * prefs and the scale must be set before init, since init reads the best score and sizes every
	 * bitmap from scaleValue. The context must be a DontActivity, or the cast throws.
	 */
	public MainGamePanel(Context context) {
		super(context);
		getHolder().addCallback(this);
		PackageManager packageManager = context.getPackageManager();
		String packageName = context.getPackageName();
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
			fpath = packageInfo.applicationInfo.dataDir;
		} catch (PackageManager.NameNotFoundException e) {
			Log.w("yourtag", "Error Package name not found ", e);
		}

		// At most 10 sounds can play at once.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

		tf = Typeface.createFromAsset(this.getResources().getAssets(),
				"Kush .ttf");
		soundID = soundPool.load(context, R.raw.skate, 1);
		soundID2 = soundPool.load(context, R.raw.punch, 1);
		soundID3 = soundPool.load(context, R.raw.flap, 1);
		soundID4 = soundPool.load(context, R.raw.cash, 1);

		prefs = context.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);


		// "dontscore" is the single key for the best score; gameOver writes it, and init, nullify
		// and tryAgain read it.
		highScore = prefs.getInt("dontscore", 0); // 0 is the default value;

		System.out.println("highScore " + highScore);

		Display display = ((DontActivity) getContext()).getWindowManager()
				.getDefaultDisplay();

		int width = display.getWidth();
		int height = display.getHeight();

		// init sizes its bitmaps with this value. surfaceChanged later recomputes it from the
		// surface width but does not rebuild those bitmaps.
		scaleValueFloat = scaleValue = (float) width / 800;

		System.out.println("adesso \u00e8:" + width + height);

		init();

		thread = new MainThread(this.getHolder(), this);

		// make gamePanel focusable so it can handle events
		setFocusable(true);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		// Kept static so other classes can read the drawing surface size through the getters.
		screenWidth = width;
		screenHeight = height;
		System.out.println("lo schermo \u00e9: " + width + "x" + height);
		scaleValueFloat = scaleValue = (float) width / 800;
	}

	public static float getScaleValueFloat() {
		return scaleValueFloat;
	}

	public static void setScaleValueFloat(float scaleValueFloat) {
		MainGamePanel.scaleValueFloat = scaleValueFloat;
	}

	public static float getScaleValue() {
		return scaleValue;
	}

	public void setScaleValue(float scaleValue) {
		MainGamePanel.scaleValue = scaleValue;
	}

	public static int getScreenWidth() {
		return screenWidth;
	}

	public static int getScreenHeight() {
		return screenHeight;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {

		// A Thread can only be started once, so a thread that ended after surfaceDestroyed is
		// replaced with a fresh one. Any other state means it is already running and is left
		// alone.
		if (thread.getState() == Thread.State.NEW) {
			MainThread.setRunning(true);
			thread.start();

		} else if (thread.getState() == Thread.State.TERMINATED) {
			thread = new MainThread(getHolder(), this);

			MainThread.setRunning(true);
			thread.start();
		}

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.d(TAG, "Surface is being destroyed");
		boolean retry = true;
		// Clearing the flag lets the loop exit. join then blocks until it does, so nothing draws
		// on the surface after this callback returns. An interrupt only repeats the join.
		thread.setRunning(false);
		while (retry) {
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {
				// we will try it again and again...
			}
		}

		Log.d(TAG, "Thread was shut down cleanly");
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Touch bands test only y, so they span the full width. 170 to 270 matches the retry
		// button drawn at y 170 with height 100. At scale 1.35 the band is y 229 to 364.
		if (event.getAction() == MotionEvent.ACTION_UP
				&& state == GameState.GameOver
				&& event.getY() > (int) (170 * scaleValue)
				&& event.getY() < (int) (270 * scaleValue)) {
			tryAgain();
		}

		// 330 to 440 covers the menu button drawn at y 334.
		if (event.getAction() == MotionEvent.ACTION_UP
				&& state == GameState.GameOver
				&& event.getY() > (int) (330 * scaleValue)
				&& event.getY() < (int) (440 * scaleValue)) {
			nullify();
		}

		if (event.getAction() == MotionEvent.ACTION_MOVE
				&& state == GameState.GameOver) {

		}

		if (event.getAction() == MotionEvent.ACTION_UP
				&& state == GameState.GameOver) {

		}

		// Resume reacts on release, but the menu band below reacts on press. Because resume sets
		// Running, the later release check for Running also calls skater.setDown(false) for this
		// same event.
		if (event.getAction() == MotionEvent.ACTION_UP
				&& state == GameState.Paused
				&& event.getY() > (int) (170 * scaleValue)
				&& event.getY() < (int) (270 * scaleValue)) {

			state = GameState.Running;

		}

		if (event.getAction() == MotionEvent.ACTION_DOWN
				&& state == GameState.Paused
				&& event.getY() > (int) (330 * scaleValue)
				&& event.getY() < (int) (440 * scaleValue)) {
			nullify();
		}

		// The top-left 80-unit square holds the pause bitmap (drawn at 20,20, 50 units wide).
		// Switching to Paused here makes the jump check below fail for this touch.
		if (event.getAction() == MotionEvent.ACTION_DOWN
				&& state == GameState.Running && event.getY() > 0
				&& event.getY() < (int) (80 * scaleValue) && event.getX() > 0
				&& event.getX() < (int) (80 * scaleValue)) {

			state = GameState.Paused;
			System.out.println("paused");
		}

		// A press anywhere outside the pause square is a jump. The double-jump test runs first, so
		// when isJumped is already true the press uses the second jump; when it is false only jump
		// runs.
		if (event.getAction() == MotionEvent.ACTION_DOWN
				&& state == GameState.Running
				&& (event.getY() > (int) (80 * scaleValue) || event.getX() > (int) (80 * scaleValue))) {

			if (skater.isDoubleJumped() == false && skater.isJumped() == true) {
				skater.doubleJump();
			}
			if (skater.isJumped() == false) {
				skater.jump();

			}
		}
		if (event.getAction() == MotionEvent.ACTION_MOVE
				&& state == GameState.Running) {

		}

		if (event.getAction() == MotionEvent.ACTION_UP
				&& state == GameState.Running) {
			skater.setDown(false);
		}

		// Checked after the Running checks, so the press that starts the game is not also taken as
		// a jump. The band matches the play button at x 490, y 218, size 300 by 100.
		if (event.getAction() == MotionEvent.ACTION_DOWN
				&& state == GameState.Ready
				&& event.getY() > (int) (220 * scaleValue)
				&& event.getY() < (int) (320 * scaleValue)
				&& event.getX() > (int) (490 * scaleValue))

		{
			state = GameState.Running;

		}
		return true;
	}

	public void render(Canvas canvas) {
		// Render has no side effects on state, so exactly one branch draws each frame.
		if (state == GameState.Ready) {

			drawReadyUI(canvas);
		}
		if (state == GameState.Running) {

			drawRunningUI(canvas);
		}
		if (state == GameState.Paused) {

			drawPausedUI(canvas);
		}
		if (state == GameState.GameOver) {

			drawGameOverUI(canvas);
		}
	}

	public void update() {
		// These are separate ifs: when updateRunning calls gameOver, the GameOver branch also runs
		// in the same call.
		if (state == GameState.Ready) {

			updateReady();
		}
		if (state == GameState.Running) {

			updateRunning();
		}
		if (state == GameState.Paused) {

			updatePaused();
		}
		if (state == GameState.GameOver) {

			updateGameOver();
		}

	}

	private void updateReady() {

	}

	private void updateRunning() {

		// c runs from 0 to 51 over 51 ticks, and the tick that finds 51 scores and resets, so
		// there is one point per 52 ticks.
		if (c > 50) {
			score++;
			c = 0;
		} else {
			c++;
		}

		skater.update(System.currentTimeMillis());
		ground.update();
		ground2.update();
		ground3.update();
		coin.update(System.currentTimeMillis());
		nuvola.update();

		// isAlive is cleared from outside through setAlive; the grounds are stopped so the scene
		// freezes behind the game-over screen.
		if (!MainGamePanel.isAlive() ) {
			ground.setxVel(0);
			ground2.setxVel(0);
			ground3.setxVel(0);
			gameOver();
		}

		// The ground top is at 420 units, so a y past 500 units means the skater has dropped below
		// it.
		if (skater.getyPos() > (int) (500 * scaleValue)) {
			gameOver();
		}
	}

	public void gameOver() {
		// The state changes first, so the next update and render already use the GameOver
		// branches.
		state = GameState.GameOver;
		salvomoney();


		// The field is refreshed from preferences but not set to the new score, so the game-over
		// screen shows the best score from before this run. reset runs here only on a new best;
		// otherwise tryAgain or nullify reset the objects.
		highScore = prefs.getInt("dontscore", 0); // 0 is the default value
		if (score > highScore) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("dontscore", score);

			editor.commit();
			reset();
		}
	}

	/**
	 * This adds the coins collected to the integer on the first line of money.txt. If the file is
	 * missing, the error is only logged and no file is created.
	 */
	public void salvomoney() {
		try {
			FileReader freader = new FileReader(fpath + "/money.txt");
			BufferedReader reader = new BufferedReader(freader);
			// readLine returns null on an empty file, and parseInt then throws
			// NumberFormatException, which neither catch below handles.
			String line = reader.readLine();
			freader.close();
			int massimaf = Integer.parseInt(line);

			// The coins collected, as the game-over screen shows them.
			massimaf = massimaf + money;

			// FileWriter without append replaces the whole file. A file holding 120 with money at
			// 7 ends up holding 127.
			java.io.FileWriter fwriter = new java.io.FileWriter(fpath
					+ "/money.txt");
			BufferedWriter writer = new BufferedWriter(fwriter);
			String str = String.valueOf(massimaf);
			writer.write(str);
			writer.flush();
			writer.close();
		} catch (FileNotFoundException e) {
			Log.e("fnf", "" + e.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void updateGameOver() {

	}

	private void updatePaused() {
	}

	private void drawReadyUI(Canvas canvas) {
		canvas.drawColor(Color.BLACK);
		// RGB_565 drops alpha and halves memory per pixel. This background is decoded and scaled
		// again on every Ready frame.
		Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Config.RGB_565;
		Bitmap blackBg = BitmapFactory.decodeResource(getResources(),
				R.raw.menudont, options);

		canvas.drawBitmap(Bitmap.createScaledBitmap(blackBg,
				(int) (800 * scaleValue), (int) (600 * scaleValue), false),
				0, 0, null);
		canvas.drawBitmap(scaledPlayBut, (int) (490 * scaleValue),
				(int) (218 * scaleValue), null);

		// Black text drawn 2 units right of the white text below gives a drop shadow; the white
		// draw must come second to sit on top.
		Paint shadowPaint = new Paint();
		shadowPaint.setARGB(255, 0, 0, 0);
		shadowPaint.setTextSize((int) (30 * scaleValue));
		shadowPaint.setTypeface(tf);
		canvas.drawText("H: " + String.valueOf(highScore),
				(int) (552 * scaleValue), (int) (154 * scaleValue), shadowPaint);

		Paint textPaint = new Paint();
		textPaint.setARGB(255, 255, 255, 255);
		textPaint.setTextSize((int) (30 * scaleValue));
		textPaint.setTypeface(tf);
		canvas.drawText("H: " + String.valueOf(highScore),
				(int) (550 * scaleValue), (int) (154 * scaleValue), textPaint);

	}

	private void drawRunningUI(Canvas canvas) {
		canvas.drawARGB(255, 84, 208, 255);

		Paint border = new Paint();
		border.setARGB(255, 0, 0, 0);
		border.setStyle(Paint.Style.FILL_AND_STROKE);
		border.setStrokeWidth(10);

		Paint backgroundTop = new Paint();
		backgroundTop.setARGB(255, 51, 51, 255);
		backgroundTop.setStyle(Paint.Style.FILL);
		backgroundTop.setStrokeWidth(10);

		// Draw order is depth order: cloud and pause button at the back, then skater, grounds and
		// coin, then the score texts on top.
		nuvola.draw(canvas);
		canvas.drawBitmap(scaledPause, (int) (20 * scaleValue),
				(int) (20 * scaleValue), null);

		skater.draw(canvas);
		ground.draw(canvas);
		ground2.draw2(canvas);
		ground3.draw3(canvas);
		coin.draw(canvas);
		displayHighScore(canvas);
		displayScoreBianco(canvas);
		displayMoney(canvas);

		// Drawn last, the white fill covers the whole frame.
		if (schermoBianco == true) {
			canvas.drawColor(Color.WHITE);
			schermoBianco = false;
		}

	}

	private void drawPausedUI(Canvas canvas) {
		canvas.drawARGB(255, 84, 208, 255);

		Paint border = new Paint();
		border.setARGB(255, 0, 0, 0);
		border.setStyle(Paint.Style.FILL_AND_STROKE);
		border.setStrokeWidth(10);

		Paint backgroundTop = new Paint();
		backgroundTop.setARGB(255, 51, 51, 255);
		backgroundTop.setStyle(Paint.Style.FILL);
		backgroundTop.setStrokeWidth(10);

		nuvola.draw(canvas);

		skater.draw(canvas);
		ground.draw(canvas);
		ground2.draw2(canvas);
		ground3.draw3(canvas);
		coin.draw(canvas);

		Paint paused = new Paint();
		paused.setARGB(255, 0, 0, 0);
		paused.setTextSize((int) (60 * scaleValue));
		paused.setTypeface(tf);

		// The resume and menu buttons sit at y 170 and 334, inside the touch bands onTouchEvent
		// tests for Paused.
		canvas.drawBitmap(scaledResumeBut, (int) (250 * scaleValue),
				(int) (170 * scaleValue), null);
		canvas.drawBitmap(scaledMenuBut, (int) (250 * scaleValue),
				(int) (334 * scaleValue), null);

		canvas.drawText("Paused", 270 * scaleValue,
				100 * scaleValue, paused);

	}

	private void drawGameOverUI(Canvas canvas) {
		canvas.drawARGB(255, 84, 208, 255);

		nuvola.draw(canvas);

		skater.draw(canvas);
		ground.draw(canvas);
		ground2.draw2(canvas);
		ground3.draw3(canvas);
		coin.draw(canvas);

		canvas.drawBitmap(scaledOverBut, (int) (250 * scaleValue),
				(int) (170 * scaleValue), null);
		canvas.drawBitmap(scaledMenuBut, (int) (250 * scaleValue),
				(int) (334 * scaleValue), null);

		Paint shadowPaint = new Paint();
		shadowPaint.setARGB(255, 0, 0, 0);
		shadowPaint.setTextSize((int) (30 * scaleValue));
		shadowPaint.setTypeface(tf);
		Paint textPaint = new Paint();
		textPaint.setARGB(255, 255, 255, 255);
		textPaint.setTextSize((int) (30 * scaleValue));
		textPaint.setTypeface(tf);
		Paint game = new Paint();
		game.setARGB(255, 0, 0, 0);
		game.setTextSize((int) (60 * scaleValue));
		game.setTypeface(tf);

		// The shadow copies are offset by 2 units in both x and y from the white copies drawn
		// next.
		canvas.drawText(" Score: " + String.valueOf(score),
				(int) (32 * scaleValue), (int) (212 * scaleValue), shadowPaint);
		canvas.drawText("HScore: " + String.valueOf(highScore),
				(int) (32 * scaleValue), (int) (252 * scaleValue), shadowPaint);
		canvas.drawText("+ " + String.valueOf(money) + "$",
				(int) (32 * scaleValue), (int) (292 * scaleValue), shadowPaint);

		canvas.drawText(" Score: " + String.valueOf(score),
				(int) (30 * scaleValue), (int) (210 * scaleValue), textPaint);
		canvas.drawText("HScore: " + String.valueOf(highScore),
				(int) (30 * scaleValue), (int) (250 * scaleValue), textPaint);
		canvas.drawText("+ " + String.valueOf(money) + "$",
				(int) (30 * scaleValue), (int) (290 * scaleValue), textPaint);

		canvas.drawText("Game Over", 240 * scaleValue,
				100 * scaleValue, game);

	}

	private void displayScoreBianco(Canvas canvas) {
		if (canvas != null) {
			Paint paint = new Paint();
			paint.setARGB(255, 0, 0, 0);
			paint.setTextSize((int) (36 * scaleValue));
			paint.setTypeface(tf);

			// Placed 40 units left of the view's horizontal middle, using the view width rather
			// than the static screenWidth.
			canvas.drawText(String.valueOf(score),
					getWidth() / 2 - (int) (40 * scaleValue),
					(int) (50 * scaleValue), paint);
		}
	}

	private void displayHighScore(Canvas canvas) {
		if (canvas != null) {
			Paint paint = new Paint();
			paint.setARGB(255, 0, 0, 0);
			paint.setTextSize((int) (26 * scaleValue));
			paint.setTypeface(tf);

			// Right-aligned by hand: the text starts 60 units from the view's right edge.
			canvas.drawText(String.valueOf(highScore),
					getWidth() - (int) (60 * scaleValue),
					(int) (40 * scaleValue), paint);
		}
	}

	private void displayMoney(Canvas canvas) {
		if (canvas != null) {
			Paint paint = new Paint();
			paint.setARGB(255, 0, 0, 0);
			paint.setTextSize((int) (26 * scaleValue));
			paint.setTypeface(tf);

			canvas.drawText(String.valueOf(money) + "$",
					(int) (20 * scaleValue), (int) (120 * scaleValue), paint);
		}
	}

	public static Rect rect = new Rect(0, 0, 0, 0);
	public static Rect rect2 = new Rect(0, 0, 0, 0);
	public static Rect rect3 = new Rect(0, 0, 0, 0);
	public static Rect rect4 = new Rect(0, 0, 0, 0);

	/**
	 * ground must exist first, because skater, cloud and coin take their positions from ground's y
	 * and ground3's x.
	 */
	private void init() {

		highScore = prefs.getInt("dontscore", 0); // 0 is the default value;

		cactusSpeed = (int) (9 * scaleValue);

		pausebitmap = BitmapFactory.decodeResource(getResources(),
				R.raw.button);
		scaledPause = Bitmap.createScaledBitmap(pausebitmap,
				(int) (50 * scaleValue), (int) (50 * scaleValue), false);

		bg = BitmapFactory.decodeResource(getResources(), R.raw.weedbg);
		scaledBg = Bitmap.createScaledBitmap(bg, (int) (480 * scaleValue),
				(int) (960 * scaleValue), false);

		happy = BitmapFactory.decodeResource(getResources(), R.raw.fc1);
		scaledHappy = Bitmap.createScaledBitmap(happy,
				(int) (75 * scaleValue), (int) (68 * scaleValue), false);

		triste = BitmapFactory.decodeResource(getResources(), R.raw.fc2);
		scaledTriste = Bitmap.createScaledBitmap(triste,
				(int) (75 * scaleValue), (int) (68 * scaleValue), false);

		playBut = BitmapFactory.decodeResource(getResources(), R.raw.playbut);
		scaledPlayBut = Bitmap.createScaledBitmap(playBut,
				(int) (300 * scaleValue), (int) (100 * scaleValue), false);

		menuBut = BitmapFactory.decodeResource(getResources(), R.raw.menubut);
		scaledMenuBut = Bitmap.createScaledBitmap(menuBut,
				(int) (300 * scaleValue), (int) (100 * scaleValue), false);

		overBut = BitmapFactory.decodeResource(getResources(), R.raw.retrybut);
		scaledOverBut = Bitmap.createScaledBitmap(overBut,
				(int) (300 * scaleValue), (int) (100 * scaleValue), false);

		resumeBut = BitmapFactory.decodeResource(getResources(),
				R.raw.resumebut);
		scaledResumeBut = Bitmap.createScaledBitmap(resumeBut,
				(int) (300 * scaleValue), (int) (100 * scaleValue), false);

		tile0 = BitmapFactory.decodeResource(getResources(), R.raw.tile0);
		tile0Sx = BitmapFactory.decodeResource(getResources(), R.raw.tile0sx);
		tile0Dx = BitmapFactory.decodeResource(getResources(), R.raw.tile0dx);

		Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Config.RGB_565;

		// Ground segments in design units: 0 to 800, 1000 to 1400 and 1600 to 2000, leaving
		// 200-unit gaps between them.
		ground = new Ground(tile0, tile0Sx, tile0Dx, (int) (0 * scaleValue),
				(int) (420 * scaleValue), (int) (800 * scaleValue),
				(int) (60 * scaleValue));

		ground2 = new Ground(tile0, tile0Sx, tile0Dx,
				(int) (1000 * scaleValue), (int) (420 * scaleValue),
				(int) (400 * scaleValue), (int) (60 * scaleValue));

		ground3 = new Ground(tile0, tile0Sx, tile0Dx,
				(int) (1600 * scaleValue), (int) (420 * scaleValue),
				(int) (400 * scaleValue), (int) (60 * scaleValue));

		// The y offset of 58 equals the height passed last, so the skater's bottom edge starts at
		// ground's y.
		skater = new Skater(BitmapFactory.decodeResource(getResources(),
				R.raw.skatersheet), (int) (160 * scaleValue), ground.getyPos()
				- (int) (58 * scaleValue), (int) (70 * scaleValue),
				(int) (58 * scaleValue));

		coin = new Coin(BitmapFactory.decodeResource(getResources(),
				R.raw.moneysheet), ground3.getxPos(), ground3.getyPos()
				- (int) (40 * scaleValue), (int) (40 * scaleValue),
				(int) (40 * scaleValue), 8, 4);

		nuvola = new Nuvola(BitmapFactory.decodeResource(getResources(),
				R.raw.cloud), (int) (500 * scaleValue), ground.getyPos()
				- (int) (200 * scaleValue), (int) (200 * scaleValue),
				(int) (70 * scaleValue));

	}

	/**
	 * Puts objects back at init's positions without creating new ones. The speed of -12 is not
	 * multiplied by the scale, unlike the positions.
	 */
	private void reset() {

		nuvola.setxPos((int) (500 * scaleValue));
		nuvola.setyPos(ground.getyPos() - (int) (200 * scaleValue));

		coin.setxPos(ground3.getxPos());
		coin.setyPos(ground3.getyPos() - (int) (40 * scaleValue));

		// Skater's position and jump flags are changed through static setters.
		Skater.setyPos(ground.getyPos() - (int) (58 * scaleValue));
		Skater.setAtterra(false);
		Skater.setDoubleJumped(false);
		Skater.setJumped(false);

		ground.setxPos(0);
		ground.setyPos((int) (420 * scaleValue));
		ground.setWidth((int) (800 * scaleValue));

		ground2.setxPos((int) (1000 * scaleValue));
		ground2.setyPos((int) (420 * scaleValue));
		ground2.setWidth((int) (400 * scaleValue));

		ground3.setxPos((int) (1600 * scaleValue));
		ground3.setyPos((int) (420 * scaleValue));
		ground3.setWidth((int) (400 * scaleValue));

		ground.setxVel(-12);
		ground2.setxVel(-12);
		ground3.setxVel(-12);

	}

	/**
	 * Differs from tryAgain only in the target state: Ready shows the menu, while tryAgain goes
	 * straight to Running.
	 */
	private void nullify() {
		c = 0;
		saldo = 0;
		money = 0;
		isAlive = true;
		score = 0;
		highScore = prefs.getInt("dontscore", 0);
		// Garbage collection is requested, not forced.
		System.gc();
		state = GameState.Ready;

		reset();

	}

	private void tryAgain() {
		c = 0;
		saldo = 0;
		money = 0;
		isAlive = true;
		score = 0;
		highScore = prefs.getInt("dontscore", 0);
		System.gc();
		state = GameState.Running;

		reset();

	}

	public static int getScore() {
		return score;
	}

	public static void setScore(int score) {
		MainGamePanel.score = score;

	}

	public static boolean isAlive() {

		return isAlive;
	}

	public static void setAlive(boolean isAlive) {
		MainGamePanel.isAlive = isAlive;
	}

	public static float getCactusSpeed() {
		return cactusSpeed;
	}
}
