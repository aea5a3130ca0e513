/*
 * Runs the game screen on a SurfaceView. update and render each dispatch on the static state
 * (Ready, Running, Paused, GameOver), and onTouchEvent moves between those states and makes the
 * droid jump. In Running, updateRunning moves the droid, three pipe generators and four ground
 * tiles, then tests collisions; once Ground.isToccatoTerra() is true it saves money and the best
 * score and switches to GameOver. Score, liveness, start flag, scale and screen size are static,
 * so other classes read and write them through the static accessors. Every layout coordinate is
 * written for a 480-unit-wide screen and multiplied by scaleValue.
 */
package com.welrinia.flap;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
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
import java.util.Random;

public class MainGamePanel extends SurfaceView implements SurfaceHolder.Callback, GameLoop.Panel
{
	private static final String TAG = MainGamePanel.class.getSimpleName();
	/**
	 * Raw decoded bitmaps and their scaled copies, built once in init; the draw methods use only
	 * the scaled copies.
	 */
	Bitmap tile2,ground,pipe1,bg,scaledBg,menuBut,scaledMenuBut,overBut,scaledOverBut,resumeBut,scaledResumeBut,
	scaledGround;
	/**
	 * Default base folder, replaced in the constructor by the app's data directory; salvomoney
	 * keeps money.txt under it.
	 */
	String fpath = Environment.getDataDirectory() + "/data/";
	/**
	 * Set in init to 9 scaled and truncated, so at scale 2.25 it becomes 20.
	 */
	private static float cactusSpeed = 9;
	/**
	 * Static, so other classes can read and change it through the accessors. It is cleared on the
	 * first collision, and because every collision clause tests it, the crash sound and the speed
	 * changes happen only once per run.
	 */
	private static boolean isAlive= true;
	/**
	 * Stays 1 until the constructor computes it from the display width.
	 */
	private static double scaleValue = 1;
	private Typeface tf;
	/**
	 * Static so that playTin can be static; each new panel releases the previous pool before
	 * creating its own.
	 */
	private static SoundPool soundPool;
	private SharedPreferences prefs;
	private int soundID, soundID2;
	private static int soundID3;
	private MainThread thread;
	private static int score;
	private Droid droid;
	private Generatore gen1;
	private Generatore2 gen2;
	private Generatore3 gen3;
	/**
	 * Vertical offset, in pixels, that updateRunning cycles through; it moves the hand hint drawn
	 * before the first jump.
	 */
	private int flag=0;
	/**
	 * When true, drawRunningUI fills the next frame with white once and clears the flag.
	 */
	private boolean schermoBianco = false,paused=false;
	private Ground terra,terra2,terra3,terra4;
	/**
	 * Zero until surfaceChanged has run.
	 */
	private static int screenWidth,screenHeight;
	/**
	 * False until the first jump. nullify and tryAgain set the pipe speeds to 0, so the pipes stay
	 * still until that jump sets them to -4.
	 */
	private static boolean started=false;
	private int highScore =0;
	/**
	 * Fill area behind the ground tiles, set in init to units 0..600 across and 660..1000 down,
	 * and drawn just before the tiles.
	 */
	public static Rect rect = new Rect(0, 0, 0, 0);
	private String avgFps;
	
    static enum GameState {
    	Ready, Running, Paused, GameOver
    }
    
    /**
     * Static, so it keeps its value across panel instances; a new panel does not reset it to
     * Ready.
     */
    static GameState state = GameState.Ready;
	
    public void setAvgFps(String avgFps) {
    	this.avgFps = avgFps;
    }
    
	/**
	 * Plays the coin sound at volume 0.2 on both channels, with no loop and normal rate. Both
	 * soundPool and soundID3 are set only in the constructor, so no panel may be constructed
	 * before this is called.
	 */
	public static void playTin() {
		soundPool.play(soundID3,  0.2f, 0.2f, 1, 0, 1f);
		}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,int height) 
	{
	screenWidth = width ;
	screenHeight = height;
	System.out.println("lo schermo é: "+width+ "x" +height);
	// Recomputes the scale from the surface width, for example 1080 / 480.0 = 2.25. Bitmaps
	// already scaled in init keep the size from the constructor's value.
	scaleValue = (screenWidth/480.0);
	}
	
	public static double getScaleValue() {
		return scaleValue;
	}

	public void setScaleValue(double scaleValue) {
		MainGamePanel.scaleValue = scaleValue;
	}


	public static int getScreenWidth() {
		return screenWidth;
	}


	public static int getScreenHeight() {
		return screenHeight;
	}

	
	@Override
	public void surfaceCreated(SurfaceHolder holder) 
	{
		// A Java Thread can be started only once. After surfaceDestroyed has joined the loop
		// thread, its state is TERMINATED, so a new MainThread is built on the same holder.
		if(thread.getState() == Thread.State.NEW){
			// Start the thread for the first time
			thread.setRunning(true);
			thread.start();
		}
		else if(thread.getState() == Thread.State.TERMINATED){
			//Need to recreate the thread.
			thread = new MainThread(getHolder(), this);
			thread.setRunning(true);
			thread.start();
		}
	}
	
	
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) 
	{
		Log.d(TAG, "Surface is being destroyed");
		 // Stops the loop and waits for its thread to finish before returning, so nothing draws on
		 // the surface after this callback. An interrupted join is ignored and retried until it
		 // succeeds.
		 boolean retry = true;
		 thread.setRunning(false);
	        while (retry) {
	        	try {
	                thread.join();
	                retry = false;
	            }
	        	catch (InterruptedException ie) { } 
	        }
	        Log.d(TAG, "Thread was shut down cleanly");
	}
	
	/**
	 * Order matters: prefs and scaleValue must be set before init, because init reads the stored
	 * best score and sizes every bitmap and position with the scale.
	 */
	public MainGamePanel(Context context) 
	{
		super(context);

		getHolder().addCallback(this);

		PackageManager manager = context.getPackageManager();
        String pkgName = context.getPackageName();
        try {
            PackageInfo pInfo = manager.getPackageInfo(pkgName, 0);
            fpath = pInfo.applicationInfo.dataDir;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("yourtag", "Error Package name not found ", e);
        }
		// Only one pool exists at a time, because the field is static; the old panel's pool is
		// released before it is replaced.
		if (soundPool != null) soundPool.release();
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		tf = Typeface.createFromAsset(getResources().getAssets(),"hungergames.ttf");
		soundID = soundPool.load(context, R.raw.flap, 1);
		soundID2 = soundPool.load(context, R.raw.punch, 1);
		soundID3 = soundPool.load(context, R.raw.coin, 1);
		prefs = context.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
		
		
		highScore = prefs.getInt("flapscore", 0);
		System.out.println("highScore "+highScore);

		// The context must be a FlapActivity; any other context makes this cast throw
		// ClassCastException.
		Display mdisp = ((FlapActivity) getContext()).getWindowManager().getDefaultDisplay();
	    int mdispHeight = mdisp.getWidth();
	    int mdispWidth = mdisp.getHeight();

	    // The value read from getWidth is divided by 480, so a display 720 pixels wide gives a
	    // scale of 1.5.
	    scaleValue = (mdispHeight/480.0);
		System.out.println("adesso è:"+mdispHeight+mdispWidth);
		
		init();
		
		// create the game loop thread
		thread = new MainThread(getHolder(), this);

		// make the GamePanel focusable so it can handle events
		setFocusable(true);
	}


	
	@Override
	public boolean onTouchEvent(MotionEvent event) 
	{
	// Buttons are hit-tested by Y alone. Units 320..480 retry or resume, and 520..670 return to
	// the menu; at scale 2.25 these bands are pixels 720..1080 and 1170..1507. Game Over reacts on
	// ACTION_UP, while the Paused menu band reacts on ACTION_DOWN.
	if(event.getAction() == MotionEvent.ACTION_UP && state == GameState.GameOver && event.getY()> (int)(320*scaleValue)
	&& event.getY()< (int)(480*scaleValue)){
		tryAgain();}
	if(event.getAction() == MotionEvent.ACTION_UP && state == GameState.GameOver && event.getY()> (int)(520*scaleValue)
			&& event.getY()< (int)(670*scaleValue)){
			nullify();}
	if(event.getAction() == MotionEvent.ACTION_MOVE && state == GameState.GameOver)
	{
		}
	if(event.getAction() == MotionEvent.ACTION_UP && state == GameState.GameOver)
	{
	}
	// Resuming happens on ACTION_UP, and the jump check below needs ACTION_DOWN, so the tap that
	// resumes does not also make the droid jump.
	if(event.getAction() == MotionEvent.ACTION_UP && state == GameState.Paused && 
			event.getY()> (int)(320*scaleValue)
			&& event.getY()< (int)(480*scaleValue))
	{
		state = GameState.Running;	
	}
	if(event.getAction() == MotionEvent.ACTION_DOWN && state == GameState.Paused
			&& event.getY()> (int)(520*scaleValue)
			&& event.getY()< (int)(670*scaleValue))
	{
		nullify();
	}
	// The pause box is 0..80 units, but a jump needs x or y above 70. At scale 1, a tap at (75,
	// 75) therefore both pauses and jumps.
	if(event.getAction() == MotionEvent.ACTION_DOWN && state == GameState.Running)
	{
		if(event.getY()>0 && event.getY()< (int)(80*scaleValue)
				&& event.getX()>0 && event.getX()< (int)(80*scaleValue))
		{state = GameState.Paused;
		System.out.println("paused");}
		if((event.getY()> (int)(70*scaleValue)||event.getX()> (int)(70*scaleValue))&& isAlive)
		{
			// The first jump of a run starts the pipes moving left at 4 per update.
			if(!started){started = true;
						Generatore.setSpeedX(-4);
						Generatore2.setSpeedX(-4);
						Generatore3.setSpeedX(-4);
						}
			soundPool.play(soundID, 1.0f, 1.0f, 1, 0, 1f);
			droid.jump();}
		}
	// While the droid reports being touched, dragging moves it so that it sits 60 units left of
	// the finger.
	if(event.getAction() == MotionEvent.ACTION_MOVE && state == GameState.Running)
	{	if(droid.isTouched())
		droid.setX((int)event.getX()-(int) (60*scaleValue));
	}
	if(event.getAction() == MotionEvent.ACTION_UP && state == GameState.Running)
	{	if(droid.isTouched())
		droid.setTouched(false);
	}
	// This check comes after the Running checks, so the tap that leaves Ready finds state still
	// Ready at the jump check and does not jump.
	if(event.getAction() == MotionEvent.ACTION_DOWN && state == GameState.Ready 
			&& event.getY()> (int)(320*scaleValue)
			&& event.getY()< (int)(480*scaleValue)
			&& event.getX()< (int)(240*scaleValue))
	{state = GameState.Running;}	
	// Returning true consumes every event, which the view needs in order to go on receiving the
	// MOVE and UP events of the same gesture.
	return true;
	}
	public static boolean isStarted() {
		return started;
	}


	public void setStarted(boolean started) {
		MainGamePanel.started = started;
	}

	/**
	 * The checks are separate ifs rather than else-if, but drawing does not change state, so
	 * exactly one screen is drawn per call.
	 */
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
	
	/**
	 * If updateRunning switches to GameOver, the next check then runs updateGameOver in the same
	 * call; it does nothing.
	 */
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
	
	private void updateReady() {}

	private void updatePaused() {}

	private void updateGameOver() {}

	private void updateRunning()
	{
	
	// The int field takes the truncated sum. At scale 2.25, (int)(0 + 2.25) = 2, so flag goes 0,
	// 2, ... 66, 68 and then drops to 0, since 68 is not below 67.5.
	if(flag < 30*scaleValue)
		flag += 1*scaleValue;
	else flag = 0;
	droid.update(System.currentTimeMillis());
	
	gen1.update();
	gen2.update();
	gen3.update();
	terra.update();
	terra2.update();
	terra3.update();
	terra4.update();
	
	// Each generator exposes two rects and the droid two, so all four pairings are tested. On the
	// first hit the crash sound plays, pipe and ground scrolling stop at speed 0, and one white
	// frame is requested.
	if((Rect.intersects(droid.rect, gen1.rect) && isAlive) 
			|| (Rect.intersects(droid.rect, gen1.rect2)&& isAlive) 
			|| (Rect.intersects(droid.rect2, gen1.rect)&& isAlive)
		|| (Rect.intersects(droid.rect2, gen1.rect2)&& isAlive))
	{isAlive=false;
	soundPool.play(soundID2, 1.0f, 1.0f, 1, 0, 1f);
	Generatore.setSpeedX(0);
	Generatore2.setSpeedX(0);
	Generatore3.setSpeedX(0);
	schermoBianco=true;
	Ground.setSpeedX(0);
	}
	
	if((Rect.intersects(droid.rect, gen2.rect) && isAlive) 
			|| (Rect.intersects(droid.rect, gen2.rect2)&& isAlive) 
			|| (Rect.intersects(droid.rect2, gen2.rect)&& isAlive)
		|| (Rect.intersects(droid.rect2, gen2.rect2)&& isAlive))
	{isAlive=false;
	soundPool.play(soundID2, 1.0f, 1.0f, 1, 0, 1f);
	Generatore.setSpeedX(0);
	Generatore2.setSpeedX(0);
	Generatore3.setSpeedX(0);
	schermoBianco=true;
	Ground.setSpeedX(0);
	}
	
	
	
	if((Rect.intersects(droid.rect, gen3.rect) && isAlive) 
			|| (Rect.intersects(droid.rect, gen3.rect2)&& isAlive) 
			|| (Rect.intersects(droid.rect2, gen3.rect)&& isAlive)
		|| (Rect.intersects(droid.rect2, gen3.rect2)&& isAlive))
	{isAlive=false;
	soundPool.play(soundID2, 1.0f, 1.0f, 1, 0, 1f);
	Generatore.setSpeedX(0);
	Generatore2.setSpeedX(0);
	Generatore3.setSpeedX(0);
	schermoBianco=true;
	Ground.setSpeedX(0);
	}

	// This is the only place the run ends. It is checked after the collision tests, so a run that
	// hit a pipe ends only once this flag becomes true.
	if(Ground.isToccatoTerra())
	{
	isAlive=false;
	// Blocks the calling thread, which is the one that called update, for half a second before the
	// Game Over screen appears.
	SystemClock.sleep(500);
	// Money is added before the state changes, so it counts the score at the moment the run ended.
	salvomoney();
	state = GameState.GameOver;
	// The best score is re-read from storage and only overwritten when beaten. The highScore field
	// keeps the old best until tryAgain or nullify reads it again, which is what makes
	// drawGameOverUI show "New HScore" for this run.
	highScore = prefs.getInt("flapscore", 0);
	if(score > highScore)
	{
	SharedPreferences.Editor editor = prefs.edit();
	editor.putInt("flapscore", score);
	// commit writes the preference synchronously, on this same thread.
	editor.commit();
	}}
	}
	
	/**
	 * The menu bitmap is decoded and scaled again on each call. The best score is drawn black,
	 * shifted 2 units right and down, and then white on top of it as a shadow.
	 */
	private void drawReadyUI(Canvas canvas)
	{
	canvas.drawARGB(255, 144, 97, 23);

	BitmapFactory.Options options = new BitmapFactory.Options();
	options.inPreferredConfig = Bitmap.Config.RGB_565;
	Bitmap scaledMenuflappy = BitmapFactory.decodeResource(getResources(), 
			R.raw.menuflappy, options);
	Bitmap scaledMenuflappy2 = Bitmap.createScaledBitmap(scaledMenuflappy, 
			(int)(560*scaleValue), (int)(672*scaleValue), false);
	canvas.drawBitmap(scaledMenuflappy2, 0, 0, null); 
	Paint paint2 = new Paint();
	paint2.setARGB(255, 0, 0, 0);
	paint2.setTextSize((int)(30*scaleValue));
	paint2.setTypeface(tf);
	canvas.drawText("H: "+String.valueOf(highScore), (int)(372*scaleValue),(int)(522*scaleValue) , paint2);
		
	Paint paint = new Paint();      
	paint.setARGB(255, 255, 255, 255);
	paint.setTextSize((int)(30*scaleValue));
	paint.setTypeface(tf);
	canvas.drawText("H: "+String.valueOf(highScore), (int)(370*scaleValue),(int)(520*scaleValue) , paint);

	
	}

	/**
	 * Drawing order sets the layering: background, pipes, droid, the ground fill rect, ground
	 * tiles, the pause button, and then the scores on top.
	 */
	private void drawRunningUI(Canvas canvas)
	{
	canvas.drawColor(Color.BLACK);
	canvas.drawBitmap(scaledBg,(int)(0*scaleValue), (int)(0*scaleValue), null);
	
	Paint paint = new Paint();
	paint.setARGB(255, 144, 97, 23);
	paint.setStyle(Style.FILL_AND_STROKE);
	paint.setStrokeWidth(10);
	gen1.draw(canvas);
	gen2.draw(canvas);
	gen3.draw(canvas);
	droid.draw(canvas);
	canvas.drawRect(rect, paint);
	terra.draw(canvas);
	terra2.draw(canvas);
	terra3.draw(canvas);
	terra4.draw(canvas);
	
	Bitmap pause0 = BitmapFactory.decodeResource(getResources(), R.raw.button);
	Bitmap pause = Bitmap.createScaledBitmap(
					pause0,(int)(50*scaleValue),
					(int)(50*scaleValue), false);
	canvas.drawBitmap(pause,(int)(20*scaleValue), (int)(20*scaleValue), null);
	displayHighScore(canvas);
	displayScoreNero(canvas);
	displayScoreBianco(canvas);
	
	// The white fill covers everything drawn so far, giving exactly one white frame after a
	// collision.
	if(schermoBianco)
	{canvas.drawColor(Color.WHITE); schermoBianco = false;}
	
	// The hint appears only before the first jump. Its top moves with flag, from 500 to 530 units
	// at scale 1.
	if(!started)
	{
	Bitmap scaledMano = BitmapFactory.decodeResource(getResources(), 
			R.raw.mano2);
	Bitmap scaledMano2 = Bitmap.createScaledBitmap(scaledMano, 
			(int)(130*scaleValue), (int)(190*scaleValue), false);
	canvas.drawBitmap(scaledMano2,(int)(200*scaleValue),(int)((500+flag)*scaleValue), null); 
	}
	}
	
	/**
	 * Repeats the Running scene without advancing it. The resume button spans units 345..445 and
	 * the menu button 540..640, which sit inside the touch bands tested in onTouchEvent.
	 */
	private void drawPausedUI(Canvas canvas)
	{
	canvas.drawColor(Color.BLACK);
	canvas.drawBitmap(scaledBg,(int)(0*scaleValue), (int)(0*scaleValue), null);
	
	Paint paint = new Paint();
	paint.setARGB(255, 144, 97, 23);
	paint.setStyle(Style.FILL_AND_STROKE);
	paint.setStrokeWidth(10);
	gen1.draw(canvas);
	gen2.draw(canvas);
	gen3.draw(canvas);
	droid.draw(canvas);
	canvas.drawRect(rect, paint);
	terra.draw(canvas);
	terra2.draw(canvas);
	terra3.draw(canvas);
	terra4.draw(canvas);
	
	Bitmap pause0 = BitmapFactory.decodeResource(getResources(), R.raw.button);
	Bitmap pause = Bitmap.createScaledBitmap(
					pause0,(int)(50*scaleValue),
					(int)(50*scaleValue), false);
	canvas.drawBitmap(pause,(int)(20*scaleValue), (int)(20*scaleValue), null);
	displayHighScore(canvas);
	displayScoreNero(canvas);
	displayScoreBianco(canvas);
	Paint paint5 = new Paint();
	paint5.setARGB(255, 0, 0, 0);
	paint5.setTextSize((int)(80*scaleValue));
	paint5.setTypeface(tf);
	
	Paint paint6 = new Paint();
	paint6.setARGB(255, 255, 255, 255);
	paint6.setTextSize((int)(80*scaleValue));
	paint6.setTypeface(tf);
	
	canvas.drawText("Paused", (int)(63*scaleValue),(int)(253*scaleValue), paint5);
	canvas.drawText("Paused", (int)(60*scaleValue),(int)(250*scaleValue), paint6);
	
	canvas.drawBitmap(scaledResumeBut,(int)(136*scaleValue), (int)(345*scaleValue), null);
	canvas.drawBitmap(scaledMenuBut,(int)(28*scaleValue), (int)(540*scaleValue), null);
	}

	/**
	 * The retry and menu buttons sit at the same spots as the Paused screen's buttons, so the same
	 * Y bands in onTouchEvent hit them.
	 */
	private void drawGameOverUI(Canvas canvas)
	{
	canvas.drawARGB(255, 144, 97, 23);	
	canvas.drawBitmap(scaledBg,(int)(0*scaleValue), (int)(0*scaleValue), null);
	
	Paint paint = new Paint();
	paint.setARGB(255, 144, 97, 23);
	paint.setStyle(Style.FILL_AND_STROKE);
	paint.setStrokeWidth(10);
	gen1.draw(canvas);
	gen2.draw(canvas);
	gen3.draw(canvas);
	droid.draw(canvas);
	canvas.drawRect(rect, paint);
	terra.draw(canvas);
	terra2.draw(canvas);
	terra3.draw(canvas);
	terra4.draw(canvas);
	
	
	Paint paint50 = new Paint();
	paint50.setARGB(255, 0, 0, 0);
	paint50.setTextSize((int)(30*scaleValue));
	paint50.setTypeface(tf);
	
	Paint paint55 = new Paint();
	paint55.setARGB(255, 255, 255, 255);
	paint55.setTextSize((int)(30*scaleValue));
	paint55.setTypeface(tf);
	
	if(score>highScore)
	{
	canvas.drawText("New HScore: "+String.valueOf(score), (int)(12*scaleValue),(int)(252*scaleValue),paint50 );
	canvas.drawText("New HScore: "+String.valueOf(score), (int)(10*scaleValue),(int)(250*scaleValue), paint55);
	
	// The money line shows score / 2 by integer division, matching what salvomoney adds to the
	// stored amount.
	canvas.drawText("+ "+String.valueOf(score/2)+"$", (int)(30*scaleValue),(int)(332*scaleValue),paint50 );
	canvas.drawText("+ "+String.valueOf(score/2)+"$", (int)(30*scaleValue),(int)(330*scaleValue), paint55);
	}
	else
	{
	canvas.drawText(" Score: "+String.valueOf(score), (int)(32*scaleValue),(int)(252*scaleValue), paint50);
	canvas.drawText("HScore: "+String.valueOf(highScore), (int)(32*scaleValue),(int)(292*scaleValue),paint50);
	canvas.drawText("+ "+String.valueOf(score/2)+"$", (int)(30*scaleValue),(int)(332*scaleValue),paint50 );
	
	canvas.drawText(" Score: "+String.valueOf(score), (int)(30*scaleValue),(int)(250*scaleValue), paint55);
	canvas.drawText("HScore: "+String.valueOf(highScore), (int)(30*scaleValue),(int)(290*scaleValue), paint55);
	canvas.drawText("+ "+String.valueOf(score/2)+"$", (int)(30*scaleValue),(int)(330*scaleValue),paint55 );
	}
			
	canvas.drawBitmap(scaledOverBut,(int)(136*scaleValue), (int)(345*scaleValue), null);
	canvas.drawBitmap(scaledMenuBut,(int)(28*scaleValue), (int)(540*scaleValue), null);
	
	Paint paint5 = new Paint();
	paint5.setARGB(255, 0, 0, 0);
	paint5.setTextSize((int)(60*scaleValue));
	paint5.setTypeface(tf);
	
	Paint paint6 = new Paint();
	paint6.setARGB(255, 255, 255, 255);
	paint6.setTextSize((int)(60*scaleValue));
	paint6.setTypeface(tf);
	
	canvas.drawText("Game Over", (int)(63*scaleValue),(int)(163*scaleValue), paint5);
	canvas.drawText("Game Over", (int)(60*scaleValue),(int)(160*scaleValue), paint6);
	}
	
	/**
	 * Drawn after displayScoreNero, so this white text lies over the black copy, which is offset 3
	 * units right and down.
	 */
	private void displayScoreBianco(Canvas canvas) {
		if(canvas != null)
		{
		 
		Paint paint = new Paint();      
		paint.setARGB(255, 255, 255, 255);
		paint.setTextSize((int)(80*scaleValue));
		paint.setTypeface(tf);
		canvas.drawText(String.valueOf(score), getWidth()/2 - (int)(20*scaleValue), (int)(180*scaleValue), paint);
		}
	}
	
	private void displayScoreNero(Canvas canvas) {
		if(canvas != null)
		{
		 
		Paint paint = new Paint();      
		paint.setARGB(255, 0, 0, 0);
		paint.setTextSize((int)(80*scaleValue));
		paint.setTypeface(tf);
		canvas.drawText(String.valueOf(score), getWidth()/2-(int)(17*scaleValue),(int)(183*scaleValue), paint);
		}
	}
	
	/**
	 * Four black copies at ±2 units around (width − 100, 40) form an outline, and the white copy
	 * is drawn last at the center. At scale 1 the copies sit at x offsets 98 and 102 and at y 38
	 * and 42.
	 */
	private void displayHighScore(Canvas canvas) {
		if(canvas != null)
		{
		
		
		Paint paint4 = new Paint();      
		paint4.setARGB(255, 0, 0, 0);
		paint4.setTextSize((int)(30*scaleValue));
		paint4.setTypeface(tf);
		canvas.drawText(String.valueOf(highScore), getWidth()-(int)(98*scaleValue),(int)(42*scaleValue), paint4);
		
		
		Paint paint3 = new Paint();      
		paint3.setARGB(255, 0, 0, 0);
		paint3.setTextSize((int)(30*scaleValue));
		paint3.setTypeface(tf);
		canvas.drawText(String.valueOf(highScore), getWidth()-(int)(98*scaleValue),(int)(38*scaleValue), paint3);
		
		Paint paint2 = new Paint();      
		paint2.setARGB(255, 0, 0, 0);
		paint2.setTextSize((int)(30*scaleValue));
		paint2.setTypeface(tf);
		canvas.drawText(String.valueOf(highScore), getWidth()-(int)(102*scaleValue),(int)(42*scaleValue), paint2);

		Paint paint1 = new Paint();      
		paint1.setARGB(255, 0, 0, 0);
		paint1.setTextSize((int)(30*scaleValue));
		paint1.setTypeface(tf);
		canvas.drawText(String.valueOf(highScore), getWidth()-(int)(102*scaleValue),(int)(38*scaleValue), paint1);
		
		Paint paint = new Paint();      
		paint.setARGB(255, 255, 255, 255);
		paint.setTextSize((int)(30*scaleValue));
		paint.setTypeface(tf);
		canvas.drawText(String.valueOf(highScore), getWidth()-(int)(100*scaleValue),(int)(40*scaleValue), paint);
		}
	}
	
	/**
	 * Runs once, from the constructor. The pipes start off-screen at 900, 1150 and 1400 units, 250
	 * apart. Their heights come from rand.nextInt(300) − 600, which gives −600..−301 units. The
	 * four ground tiles are 200 wide, at x 0, 200, 400 and 600.
	 */
	private void init()
	{
	paused = false;
	highScore = prefs.getInt("flapscore", 0);
	cactusSpeed = (int)(9*scaleValue);
	bg = BitmapFactory.decodeResource(getResources(), R.raw.bgflap);
	scaledBg = Bitmap.createScaledBitmap(bg, 
			(int)(560*scaleValue), (int)(960*scaleValue), false);
	pipe1 = BitmapFactory.decodeResource(getResources(), R.raw.pipe1);		
	menuBut = BitmapFactory.decodeResource(getResources(), R.raw.menubut);
	scaledMenuBut = Bitmap.createScaledBitmap(menuBut, (int)(300*scaleValue), (int)(100*scaleValue), false);
	overBut = BitmapFactory.decodeResource(getResources(), R.raw.retrybut);
	scaledOverBut = Bitmap.createScaledBitmap(overBut, (int)(300*scaleValue), (int)(100*scaleValue), false);
	resumeBut = BitmapFactory.decodeResource(getResources(), R.raw.resumebut);
	scaledResumeBut = Bitmap.createScaledBitmap(resumeBut, (int)(300*scaleValue), (int)(100*scaleValue), false);
	rect.set((int)(0*scaleValue), (int)(660*scaleValue), (int)(600*scaleValue), (int)(1000*scaleValue));
	tile2= BitmapFactory.decodeResource(getResources(), R.raw.tile2);
	BitmapFactory.Options options = new BitmapFactory.Options();
	options.inPreferredConfig = Bitmap.Config.RGB_565;;
	Bitmap flysheet = BitmapFactory.decodeResource(getResources(), 
			R.raw.flysheet);
	droid = new Droid(flysheet,(int)(120*scaleValue),
			(int)(400*scaleValue),
			(int)(66*scaleValue),
			(int)(56*scaleValue), 10, 2);
	Bitmap cactus2 = BitmapFactory.decodeResource(getResources(), 
			R.raw.cactus2);
	
	double a = Math.random();
	int randomTree = 0;
	if(a<0.5)
	randomTree= -1;
	else if(a == 0.5)
	randomTree= 0;
	else randomTree= 1;
	Droid.setMiniJumped(false);
	Random rand = new Random();
	int ra = rand.nextInt(300) - 600;
	int ra2 = rand.nextInt(300) - 600;
	int ra3 = rand.nextInt(300) - 600;
	gen1  = new Generatore(pipe1,
			(int)(900*scaleValue),(int)(ra*scaleValue), 
			(int)(80*scaleValue),(int)(700*scaleValue));
	gen2 = new Generatore2(pipe1,
			(int)(1150*scaleValue),(int)(ra2*scaleValue), 
			(int)(80*scaleValue),(int)(700*scaleValue));
	gen3 = new Generatore3(pipe1,
			(int)(1400*scaleValue),(int)(ra3*scaleValue), 
			(int)(80*scaleValue),(int)(700*scaleValue));
	terra = new Ground(tile2,
			(int)(0*scaleValue), (int)(630*scaleValue), (int)(200*scaleValue), (int)(60*scaleValue));
	terra2 = new Ground(tile2,
			(int)(200*scaleValue), (int)(630*scaleValue), (int)(200*scaleValue), (int)(60*scaleValue));
	terra3= new Ground(tile2,
			(int)(400*scaleValue), (int)(630*scaleValue), (int)(200*scaleValue), (int)(60*scaleValue));
	terra4= new Ground(tile2,
			(int)(600*scaleValue), (int)(630*scaleValue), (int)(200*scaleValue), (int)(60*scaleValue));
	}
	
	// Adds half the score to the money stored in money.txt
	public void salvomoney()
    {
		FileReader fr;
    	try {
    	fr = new FileReader(fpath+"/money.txt");
        BufferedReader br = new  BufferedReader(fr);
        String str = br.readLine();
        // The reader is closed before FileWriter opens the same file, because FileWriter truncates
        // the file when it opens.
        fr.close();
        int myinteger = Integer.parseInt(str);
        // Integer division, as the game-over screen shows it: a score of 10 adds 5, and 1 adds 0.
        myinteger += (score/2);
        str = String.valueOf(myinteger);
        FileWriter fstream = new FileWriter(fpath+"/money.txt");
        BufferedWriter out = new BufferedWriter(fstream);
        out.write(str);
        out.flush();
        out.close();
    	}catch (FileNotFoundException e) {
    	// If money.txt does not exist, the error is logged and nothing is written, so the earned
    	// money is not stored.
    	Log.e("fnf", ""+e.getMessage());
    	} catch (IOException e) {
    	}}
    
    /**
     * Must match init's starting positions. The droid position is set through static calls on
     * Droid, and each pipe gets a new random height. Clearing the Ground flag keeps the next
     * updateRunning from ending the run at once.
     */
    private void reset(){
    	Droid.setX((int)(120*scaleValue));
    	Droid.setY((int)(400*scaleValue));
    	Droid.setMiniJumped(false);
    	
    	Random rand = new Random();
    	int ra = rand.nextInt(300) - 600;
    	int ra2 = rand.nextInt(300) - 600;
    	int ra3 = rand.nextInt(300) - 600;
    	
    	gen1.setX((int)(900*scaleValue));
    	gen1.setY((int)(ra*scaleValue));
    	gen2.setX((int)(1150*scaleValue));
    	gen2.setY((int)(ra2*scaleValue));
    	gen3.setX((int)(1400*scaleValue));
    	gen3.setY((int)(ra3*scaleValue));
    	
    	terra.setX((int)(0*scaleValue));
    	terra.setY((int)(630*scaleValue));
    	terra2.setX((int)(200*scaleValue));
    	terra2.setY((int)(630*scaleValue));
    	terra3.setX((int)(400*scaleValue));
    	terra3.setY((int)(630*scaleValue));
    	terra4.setX((int)(600*scaleValue));
    	terra4.setY((int)(630*scaleValue));
    	
    	Ground.setToccatoTerra(false);
    }
    
    /**
     * Returns to the Ready menu. The score and the start flag are cleared, and the pipes are held
     * still until the first jump. highScore is re-read so that it includes any best just saved.
     */
    private void nullify(){
    	Speed.setXv(7);
    	Ground.setToccatoTerra(false);
    	Generatore.setSpeedX(0);
		Generatore2.setSpeedX(0);
		Generatore3.setSpeedX(0);
		Ground.setSpeedX(-4);
		started = false;
		isAlive = true;
    	score = 0;
    	highScore = prefs.getInt("flapscore", 0);
    	System.gc();
    	state = GameState.Ready;
    	reset();
    }
    
    /**
     * Does the same resets as nullify but goes straight to Running, so the next tap on the play
     * field starts the pipes.
     */
    private void tryAgain(){
    	Speed.setXv(7);
    	isAlive = true;
    	score = 0;
    	Ground.setToccatoTerra(false);
    	Generatore.setSpeedX(0);
		Generatore2.setSpeedX(0);
		Generatore3.setSpeedX(0);
		Ground.setSpeedX(-4);
		started = false;
    	highScore = prefs.getInt("flapscore", 0);
    	System.gc();										
    	reset();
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


	/**
	 * Static setter, so another class can end or revive the run; the collision tests and the jump
	 * check in onTouchEvent read this flag.
	 */
	public static void setAlive(boolean isAlive) {
		MainGamePanel.isAlive = isAlive;
	}


	public static float getCactusSpeed() {
		return cactusSpeed;
	}


	/**
	 * Takes an int, so a value set through this method has no fraction, although the field is a
	 * float.
	 */
	public void setCactusSpeed(int cactusSpeed) {
		MainGamePanel.cactusSpeed = cactusSpeed;
	}
	
}
