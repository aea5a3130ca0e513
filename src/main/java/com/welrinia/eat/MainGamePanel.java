/*
 * A SurfaceView that runs a four-state food-catching game: a MainThread built in the constructor
 * repeatedly calls update() and render(), and both dispatch on the static state field.
 * onTouchEvent moves between states by testing touch positions against regions laid out on a
 * 480-pixel-wide reference and multiplied by scaleValue; during Running it also drags the droid
 * sideways. init() loads bitmaps and builds the droid and four generators, updateRunning advances
 * them and plays an eat sound when any overlaps Droid.rect, and at the end of a run coins are
 * added to money.txt and the high score goes to SharedPreferences. Score, missed, isAlive and
 * state are static and exposed through static accessors.
 */
package com.welrinia.eat;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Environment;
import android.os.SystemClock;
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
import java.io.FileWriter;
import java.io.IOException;

/**
 * Serves as its own surface callback and as the panel the loop thread drives, so the thread's
 * lifetime follows the surface's lifetime.
 */
public class MainGamePanel extends SurfaceView implements
		SurfaceHolder.Callback, GameLoop.Panel {

	private static final String TAG = "MainGamePanel";

	/**
	 * Only onTouchEvent, updateRunning, nullify and tryAgain assign state; update and render each
	 * test all four values.
	 */
	enum GameState {
		Ready, Running, Paused, GameOver
	}

	private String avgFps;
	/**
	 * Reset to 0 by nullify and tryAgain and written through setMissed; updateRunning ends the run
	 * when it equals 5, and displayMissed shows it as "missed:n/5".
	 */
	private static int missed = 0;
	/**
	 * Paid out as score / 40 coins with integer division, so a score of 130 earns 3.
	 */
	private static int score = 0;
	private Droid droid;
	private Generatore gen1;
	private Generatore2 gen2;
	private Generatore3 gen3;
	private Generatore4 gen4;
	private static int screenWidth, screenHeight;
	/**
	 * Ratio of the real width to the 480-pixel reference; at 720 pixels wide it is 1.5, so a
	 * 320..480 touch band becomes 480..720 pixels.
	 */
	private static double scaleValue = 1;
	/**
	 * Set by init to 9 * scaleValue truncated to an int, so a scale of 1.5 gives 13.
	 */
	private static float cactusSpeed = 9;
	private static boolean isAlive = true;
	/**
	 * Static, so it outlives a panel; each constructor releases the previous player before it
	 * creates a new one.
	 */
	private static MediaPlayer mPlayer = new MediaPlayer();
	private SharedPreferences prefs;
	private int highScore = 0;
	private SoundPool soundPool;
	private int soundID, soundID2;
	private Typeface tf;
	static GameState state = GameState.Ready;
	private MainThread thread;
	private Boolean bgMusic = true;
	private boolean paused = false;
	Bitmap bg, ground, scaledBg, scaledGround;
	/**
	 * Default path, replaced in the constructor by the package's data directory; salvomoney reads
	 * and writes money.txt under it.
	 */
	String fpath = Environment.getDataDirectory() + "/data/";

	public MainGamePanel(Context context) {
		super(context);

		// adding the callback (this) to the surface holder to intercept events
		getHolder().addCallback(this);

		// If the package lookup fails, the warning is logged and fpath keeps its default.
		PackageManager m = context.getPackageManager();
		String s = context.getPackageName();

		try {
			final PackageInfo p = m.getPackageInfo(s, 0);

			fpath = p.applicationInfo.dataDir;

		} catch (final NameNotFoundException e) {
			Log.w("yourtag", "Error Package name not found ", e);
		}

		// loading sound effects
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		// The first sound plays when food is caught, and the second when the run ends.
		soundID = soundPool.load(context, R.raw.eat, 1);
		soundID2 = soundPool.load(context, R.raw.hit2, 1);
		// FONT
		tf = Typeface.createFromAsset(getResources().getAssets(), "Kush .ttf");
		if (mPlayer != null) mPlayer.release();
		mPlayer = MediaPlayer.create(context, R.raw.gamesoundloop2);
		mPlayer.setLooping(true);

		// Key "key2" holds the high score and "music" holds the background-music toggle.
		prefs = context.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
		highScore = prefs.getInt("key2", 0);
		bgMusic = prefs.getBoolean("music", true);

		System.out.println("highScore " + highScore);

		Display display = ((EatActivity) getContext()).getWindowManager()
				.getDefaultDisplay();

		int width = display.getWidth();
		int height = display.getHeight();
		// scaleValue must be set before init() below, because every bitmap size and position in
		// init depends on it.
		scaleValue = (double) width / 480.0;

		System.out.println("adesso è:" + width + height);

		// create droid and load bitmap
		init();

		// create the game loop thread
		thread = new MainThread(getHolder(), this);

		// make the GamePanel focusable so it can handle events
		setFocusable(true);

	}

	public static int getMissed() {
		return missed;
	}

	public static void setMissed(int missed) {
		MainGamePanel.missed = missed;
	}

	public void setAvgFps(String avgFps) {
		this.avgFps = avgFps;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		// Recomputes the scale from the surface width, but bitmaps that init already built keep
		// the earlier scale until init runs again.
		MainGamePanel.screenWidth = width;
		MainGamePanel.screenHeight = height;
		System.out.println("lo schermo é: " + width + "x" + height);
		MainGamePanel.scaleValue = width / 480.0;
	}

	public static double getScaleValue() {
		return scaleValue;
	}

	public void setScaleValue(double scaleValue) {
		this.scaleValue = scaleValue;
	}

	public static int getScreenWidth() {
		return screenWidth;
	}

	public static int getScreenHeight() {
		return screenHeight;
	}

	/**
	 * A Java thread can be started only once, so a terminated loop is replaced by a new MainThread
	 * before starting; a loop that is still alive is left as it is.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {

		// at this point the surface is created and
		// we can safely start the game loop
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
		// wait for the thread to finish
		boolean retry = true;
		// The loop is told to stop first, then join is retried after every interrupt until the
		// thread has ended, so nothing draws on the surface after this method returns.
		thread.setRunning(false);
		while (retry) {
			try {
				thread.join();
				retry = false;
			} catch (InterruptedException e) {
				// try again shutting down the thread
			}
		}
		Log.d(TAG, "Thread was shut down cleanly");
	}

	/**
	 * Blocks run top to bottom within one call, so a state set by an earlier block is seen by
	 * later ones: resuming on a Paused ACTION_UP sets Running and then reaches the Running
	 * ACTION_UP block. The method always returns true, consuming every event.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// ///////tela di Gameover
		if (event.getAction() == MotionEvent.ACTION_UP
				&& state == GameState.GameOver) {
			// Upper band, 320..480 scaled pixels high, starts a new run directly; at scale 1.5
			// that is y 480..720.
			if (event.getY() > (int) (320 * scaleValue)
					&& event.getY() < (int) (480 * scaleValue)) {
				tryAgain();
			}

		}
		if (event.getAction() == MotionEvent.ACTION_UP
				&& state == GameState.GameOver) {
			// Lower band, 520..670 scaled, returns to the Ready menu through nullify.
			if (event.getY() > (int) (520 * scaleValue)
					&& event.getY() < (int) (670 * scaleValue)) {
				nullify();
			}

		}

		// /////// fine tela di gameover

		if (event.getAction() == MotionEvent.ACTION_MOVE
				&& state == GameState.GameOver) {

		}

		if (event.getAction() == MotionEvent.ACTION_UP
				&& state == GameState.GameOver) {

		}

		// ////////////////// inizio puntatore pausa
		if (event.getAction() == MotionEvent.ACTION_UP
				&& state == GameState.Paused) {
			// While paused, releasing in the same upper band resumes; pressing in the lower band
			// below goes back to the menu.
			if (event.getY() > (int) (320 * scaleValue)
					&& event.getY() < (int) (480 * scaleValue)) {
				state = GameState.Running;

			}
		}

		if (event.getAction() == MotionEvent.ACTION_DOWN
				&& state == GameState.Paused) {
			if (event.getY() > (int) (520 * scaleValue)
					&& event.getY() < (int) (670 * scaleValue)) {
				nullify();
			}

		}

		// /////////////////// fine puntatore pausa

		// ////////// inizio pausa

		if (event.getAction() == MotionEvent.ACTION_DOWN
				&& state == GameState.Running) {
			// Top-left 80x80 scaled square pauses the game.
			if (event.getY() > 0 && event.getY() < (int) (80 * scaleValue)
					&& event.getX() > 0 && event.getX() < (int) (80 * scaleValue)) {
				state = GameState.Paused;
				System.out.println("paused");
			}

			// Touches outside the 70x70 corner go to the droid, so a press at (75, 10) at scale 1
			// both pauses and reaches handleActionDown.
			if (event.getY() > (int) (70 * scaleValue)
					|| event.getX() > (int) (70 * scaleValue)) {
				droid.handleActionDown((int) event.getX(), (int) event.getY());
			}

		}

		// //////////// fine pausa

		// ///////////tocco screen
		if (event.getAction() == MotionEvent.ACTION_MOVE
				&& state == GameState.Running) {

			if (droid.isTouched()) {

				// Keeps the droid 60 scaled pixels left of the finger; a finger at x 300 at scale
				// 1 puts the droid at 240.
				droid.setX((int) event.getX() - (int) (60 * scaleValue));
			}

		}

		if (event.getAction() == MotionEvent.ACTION_UP
				&& state == GameState.Running) {
			if (droid.isTouched()) {
				droid.setTouched(false);

			}
		}

		// ///////////// fine tocco screen

		// ///////////

		if (event.getAction() == MotionEvent.ACTION_DOWN
				&& state == GameState.Ready) {
			// Start button: the left half, x below 240 scaled, of the 320..480 band.
			if (event.getY() > (int) (320 * scaleValue)
					&& event.getY() < (int) (480 * scaleValue)
					&& event.getX() < (int) (240 * scaleValue)) {
				state = GameState.Running;

			}

			// This region covers the audio icon that drawReadyUI draws at (20, 600) with a size of
			// 120 scaled; the toggle is committed at once and updateReady acts on it next frame.
			if (event.getY() > (int) (600 * scaleValue)
					&& event.getY() < (int) (720 * scaleValue)
					&& event.getX() < (int) (140 * scaleValue)) {
				if (bgMusic) {

					bgMusic = false;
				} else {

					bgMusic = true;
				}
				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("music", bgMusic);
				editor.commit();

			}
		}
		// /////fine menu

		return true;
	}

	public void render(Canvas canvas) {

		if (state == GameState.Ready)
			drawReadyUI(canvas);
		if (state == GameState.Running)
			drawRunningUI(canvas);
		if (state == GameState.Paused)
			drawPausedUI(canvas);
		if (state == GameState.GameOver)
			drawGameOverUI(canvas);
	}

	public void update() {

		if (state == GameState.Ready)
			updateReady();
		if (state == GameState.Running)
			updateRunning();
		if (state == GameState.Paused)
			updatePaused();
		if (state == GameState.GameOver)
			updateGameOver();
	}

	/**
	 * Runs every Ready frame: it starts the loop when music is on and silent, and pauses it when
	 * music is off; Running never touches the player, so music continues as the menu left it.
	 */
	private void updateReady() {
		if (bgMusic && !mPlayer.isPlaying()) {
			mPlayer.start();
			System.out.println("media riproduci");
		} else if (!bgMusic) {

			if (mPlayer.isPlaying()) {
				mPlayer.pause();
			}
		}
	}

	/**
	 * Steps in order: death check, droid advanced with wall-clock milliseconds, generators
	 * advanced, overlap test, then end-of-run handling.
	 */
	private void updateRunning() {
		// ///////////////
		if (missed == 5) {
			isAlive = false;

		}

		droid.update(System.currentTimeMillis());

		gen1.update();
		gen2.update();
		gen3.update();
		gen4.update();

		if (Rect.intersects(gen1.rect, Droid.rect)
				|| Rect.intersects(gen2.rect, Droid.rect)
				|| Rect.intersects(gen3.rect, Droid.rect)
				|| Rect.intersects(gen4.rect, Droid.rect)) {

			// The flag is set right after playing, so the eat sound does not repeat each frame
			// while it stays true; no eat sound plays once the run is lost.
			if (!Generatore.isMangiasound() && isAlive) {

				soundPool
						.play(soundID, 1, 1, 1, 0, 1);

				Generatore.setMangiasound(true);
			}

		}

		if (!isAlive) {

			
				soundPool.play(soundID2, 1, 1, 1, 0, 1);
			
			// Blocks the thread that called update for half a second, so the hit sound is heard
			// before the game-over screen.
			SystemClock.sleep(500);
			state = GameState.GameOver;
			salvomoney();

			// The field is reread before the new score is committed, so it still holds the
			// previous record, which drawGameOverUI compares against to show "New HScore".
			highScore = prefs.getInt("key2", 0);
			if (score > highScore) {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putInt("key2", score);
				editor.commit();
			}
		}

	}

	/**
	 * The menu image is scaled to 480x960 reference pixels; the audio icon and the high-score
	 * label are placed over it.
	 */
	private void drawReadyUI(Canvas canvas) {
		canvas.drawColor(Color.BLACK);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		Bitmap menuEat = BitmapFactory.decodeResource(getResources(),
				R.raw.menueat, options);
		 menuEat =Bitmap.createScaledBitmap(menuEat, (int)(scaleValue*480), (int)(scaleValue*960), false);
		canvas.drawBitmap(menuEat, 0, 0, null);

		Bitmap audio;

		if (bgMusic) {

			audio = BitmapFactory.decodeResource(getResources(),
					R.raw.audioon);
		} else {

			audio = BitmapFactory.decodeResource(getResources(),
					R.raw.audiooff);

		}
		 audio =Bitmap.createScaledBitmap(audio, (int)(scaleValue*120), (int)(scaleValue*120), false);
		canvas.drawBitmap(audio, (int) (20 * scaleValue),
				(int) (600 * scaleValue), null);
		Paint paint = new Paint();
		paint.setARGB(255, 0, 0, 0);

		paint.setTextSize((int) (30 * scaleValue));
		paint.setTypeface(tf);

		canvas.drawText("H: " + String.valueOf(highScore),
				(int) (370 * scaleValue), (int) (600 * scaleValue), paint);

	}

	private void drawRunningUI(Canvas canvas) {
		canvas.drawColor(Color.BLACK);

		// Draw order sets layering: background, ground at y 580, droid, the four generators, the
		// 50-pixel pause button inside the 80-pixel touch square, then the text overlays.
		canvas.drawBitmap(scaledBg, (int) (0.0 * scaleValue), (int) (0.0 * scaleValue),
				null);

		// draw the ground
		canvas.drawBitmap(scaledGround, (int) (0 * scaleValue), (int) (580 * scaleValue), null);

		droid.draw(canvas);

		gen1.draw(canvas);
		gen2.draw(canvas);
		gen3.draw(canvas);
		gen4.draw(canvas);

		Bitmap pauseButton = BitmapFactory.decodeResource(getResources(),
				R.raw.button);

		pauseButton =Bitmap.createScaledBitmap(pauseButton, (int)(scaleValue*50), (int)(scaleValue*50), false);
		canvas.drawBitmap(pauseButton, (int) (20 * scaleValue),
				(int) (20 * scaleValue), null);

		displayDistance(canvas);
		displayMissed(canvas);
		displayHighScore(canvas);

	}

	private void drawPausedUI(Canvas canvas) {
		canvas.drawColor(Color.BLACK);

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		Bitmap pauseEat = BitmapFactory.decodeResource(getResources(),
				R.raw.pausedeat, options);
		 pauseEat =Bitmap.createScaledBitmap(pauseEat, (int)(scaleValue*480), (int)(scaleValue*960), false);
		canvas.drawBitmap(pauseEat, 0, 0, null);

	}

	private void drawGameOverUI(Canvas canvas) {
		canvas.drawColor(Color.BLACK);

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		Bitmap eatOver = BitmapFactory.decodeResource(getResources(),
				R.raw.gameovereat, options);
		 eatOver =Bitmap.createScaledBitmap(eatOver, (int)(scaleValue*480), (int)(scaleValue*960), false);
		canvas.drawBitmap(eatOver, 0, 0, null);

		Paint paint = new Paint();
		paint.setARGB(255, 0, 0, 0);
		paint.setTextSize((int) (30 * scaleValue));
		paint.setTypeface(tf);

		// With a score of 130 against a record of 100, this shows "New HScore: 130" and "+ 3$";
		// otherwise it shows score, record and coins on three lines.
		if (score > highScore) {
			canvas.drawText("New HScore: " + String.valueOf(score),
					(int) (4 * scaleValue), (int) (250 * scaleValue), paint);
			canvas.drawText("+ " + String.valueOf(score / 40) + "$",
					(int) (30 * scaleValue), (int) (290 * scaleValue), paint);
		} else {
			canvas.drawText(" Score: " + String.valueOf(score),
					(int) (30 * scaleValue), (int) (250 * scaleValue), paint);

			canvas.drawText("HScore: " + String.valueOf(highScore),
					(int) (30 * scaleValue), (int) (290 * scaleValue), paint);

			canvas.drawText("+ " + String.valueOf(score / 40) + "$",
					(int) (30 * scaleValue), (int) (330 * scaleValue), paint);
		}

	}

	/**
	 * Each display helper skips drawing when the canvas is null and sizes its text and position by
	 * scaleValue.
	 */
	private void displayMissed(Canvas canvas) {
		if (canvas != null) {
			Paint paint = new Paint();
			paint.setARGB(255, 0, 0, 0);
			paint.setTextSize((int) (24 * scaleValue));
			paint.setTypeface(tf);

			canvas.drawText("missed:" + String.valueOf(missed) + "/5",
					(int) (10 * scaleValue), (int) (120 * scaleValue), paint);
		}
	}

	private void displayDistance(Canvas canvas) {
		if (canvas != null) {
			Paint paint = new Paint();
			paint.setARGB(255, 0, 0, 0);
			paint.setTextSize((int) (30 * scaleValue));
			paint.setTypeface(tf);
			// The score is placed 100 scaled pixels left of the view's right edge and the high
			// score below it, so both follow the actual view width.
			canvas.drawText(String.valueOf(score), getWidth()
					- (int) (100 * scaleValue), (int) (40 * scaleValue), paint);
		}
	}

	private void displayHighScore(Canvas canvas) {
		if (canvas != null) {

			Paint paint = new Paint();
			paint.setARGB(255, 0, 0, 0);
			paint.setTextSize((int) (20 * scaleValue));
			paint.setTypeface(tf);

			canvas.drawText(String.valueOf(highScore), getWidth()
					- (int) (100 * scaleValue), (int) (60 * scaleValue), paint);
		}
	}

	/**
	 * Rebuilds every game object at the current scaleValue and rereads the high score; nullify and
	 * tryAgain call it after resetting the static counters.
	 */
	private void init() {
		paused = false;
		highScore = prefs.getInt("key2", 0);
		cactusSpeed = (int) (9 * scaleValue);

		// now load the background and ground bitmaps
		 bg =
				BitmapFactory.decodeResource(getResources(),
				R.raw.bgeat);

		 // The background is scaled 560 reference pixels wide, wider than the 480-pixel screen
		 // reference.
		 scaledBg=Bitmap.createScaledBitmap(bg, (int)(scaleValue*560), (int)(scaleValue*960), false);
		 ground=BitmapFactory.decodeResource(
					getResources(), R.raw.grass);
		scaledGround=Bitmap.createScaledBitmap(ground, (int)(scaleValue*480), (int)(scaleValue*400), false);
		 BitmapFactory.Options options =
		 new BitmapFactory.Options();

		options.inPreferredConfig = Bitmap.Config.RGB_565;

		Bitmap spritesheet = BitmapFactory.decodeResource(getResources(),
				R.raw.spritesheet);
		Bitmap spritesheetopen = BitmapFactory.decodeResource(getResources(),
				R.raw.spritesheetopen);

		droid = new Droid(spritesheet, spritesheetopen,
				(int) (240 * scaleValue) - (int) (30 * scaleValue),
				(int) (500 * scaleValue), (int) (120 * scaleValue),
				(int) (136 * scaleValue), 6, 1);

		Bitmap cactusBit1 = BitmapFactory.decodeResource(getResources(),
				R.raw.cactus2);

		double rand = Math.random();
		int varia;
		if (rand < 0.5) {
			varia = -1;
		} else if (rand == 0.5) {
			varia = 0;
		} else {
			varia = 1;
		}

		// Clears the static Droid flag so a new run starts without it set.
		Droid.setMiniJumped(false);

		// Each generator receives four food bitmaps, a size of 70x70 scaled and its own position
		// values, including a distinct negative value of -50, -100, -200 or -250 scaled.
		gen1 = new Generatore(BitmapFactory.decodeResource(getResources(),
				R.raw.pizza), BitmapFactory.decodeResource(getResources(),
				R.raw.donutsmall), BitmapFactory.decodeResource(getResources(),
				R.raw.pollo), BitmapFactory.decodeResource(getResources(),
				R.raw.ballsmall), (int) (240 * scaleValue),
				(int) (-50 * scaleValue), (int) (70 * scaleValue),
				(int) (70 * scaleValue)

		);

		gen2 = new Generatore2(BitmapFactory.decodeResource(getResources(),
				R.raw.banana), BitmapFactory.decodeResource(getResources(),
				R.raw.candy), BitmapFactory.decodeResource(getResources(),
				R.raw.cocomero), BitmapFactory.decodeResource(getResources(),
				R.raw.cam), (int) (300 * scaleValue), (int) (-100 * scaleValue),
				(int) (70 * scaleValue), (int) (70 * scaleValue)

		);
		gen3 = new Generatore3(BitmapFactory.decodeResource(getResources(),
				R.raw.candy2), BitmapFactory.decodeResource(getResources(),
				R.raw.icecream), BitmapFactory.decodeResource(getResources(),
				R.raw.cookie), BitmapFactory.decodeResource(getResources(),
				R.raw.cube), (int) (240 * scaleValue),
				(int) (-200 * scaleValue), (int) (70 * scaleValue),
				(int) (70 * scaleValue)

		);
		gen4 = new Generatore4(BitmapFactory.decodeResource(getResources(),
				R.raw.cupcake), BitmapFactory.decodeResource(getResources(),
				R.raw.frit), BitmapFactory.decodeResource(getResources(),
				R.raw.hamburger), BitmapFactory.decodeResource(getResources(),
				R.raw.glasses), (int) (80 * scaleValue),
				(int) (-250 * scaleValue), (int) (70 * scaleValue),
				(int) (70 * scaleValue)

		);

	}

	/**
	 * Reads the first line of money.txt as an integer, adds score / 40 and writes the total back;
	 * if the file does not exist, the exception is logged and nothing is written. For example, a
	 * stored "12" and a score of 130 become 15.
	 */
	public void salvomoney() {

		// Reading from file
		try {
			FileReader fileReader = new FileReader(fpath+"/money.txt");
			BufferedReader bufferedReader = new BufferedReader(fileReader);
			String soldi = bufferedReader.readLine();
			fileReader.close();
			int guadagno = Integer.parseInt(soldi) + (score / 40);

			// salva la somma dei soldi
			FileWriter fw = new FileWriter(fpath+"/money.txt");
			BufferedWriter bw = new BufferedWriter(fw);
			bw.write(String.valueOf(guadagno));
			bw.flush();
			bw.close();

		} catch (FileNotFoundException e) {
			Log.e("fnf", "" + e.getMessage());
		} catch (IOException e) {
		}

	}

	/**
	 * Resets speed, score, misses, the cactus flag and alive status, then rebuilds objects and
	 * returns to the menu.
	 */
	private void nullify() {
		Speed.setXv(7);
		score = 0;
		missed = 0;
		droid = null;
		Generatore.setToccatoCactus(false);
		System.gc();
		isAlive = true;
		state = GameState.Ready;
		init();
	}

	/**
	 * Same reset as nullify, but state becomes Running after init, so play restarts without the
	 * menu.
	 */
	private void tryAgain() {
		Speed.setXv(7);
		score = 0;
		missed = 0;
		droid = null;
		Generatore.setToccatoCactus(false);
		System.gc();
		isAlive = true;
		init();
		state = GameState.Running;

	}

	public static int getScore() {
		return score;
	}

	public static void setScore(int score) {
		MainGamePanel.score = score;
	}

	public boolean isAlive() {
		return isAlive;
	}

	public static void setAlive(boolean isAlive) {
		MainGamePanel.isAlive = isAlive;
	}

	public static float getCactusSpeed() {
		return cactusSpeed;
	}

	public void setCactusSpeed(int cactusSpeed) {
		this.cactusSpeed = cactusSpeed;
	}

	/**
	 * Static, so it can be called without a panel instance; it does nothing when the player is
	 * null or already paused.
	 */
	public static void pauseMusic() {
		// STOPS MUSIC
		if (mPlayer != null) {
			if (mPlayer.isPlaying()) {
				mPlayer.pause();
			}
		}
	}

	/**
	 * Starts the shared player only when it exists and is not already playing.
	 */
	public static void playMusic() {
		if (mPlayer != null) {
			if (!mPlayer.isPlaying()) {
				mPlayer.start();
			}
		}
	}

	/**
	 * The GameOver and Paused updates do nothing, so game objects stay frozen while render shows
	 * those screens.
	 */
	private void updateGameOver() {
	}

	private void updatePaused() {
	}

}
