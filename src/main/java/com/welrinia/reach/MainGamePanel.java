/*
 * Runs a side-view jumping game on an Android SurfaceView. The constructor loads sounds, the font
 * and bitmaps and builds the game objects; once the surface exists, a loop thread repeatedly calls
 * update and render, which both branch on the shared GameState. Touch events move the state
 * between Ready, Running, Paused and GameOver and trigger jumps. The first jump touch of a run
 * schedules a java.util.Timer task that drains the time counter. A run ends when the character
 * falls far enough or the counter reaches zero; gameOver then adds the run's coins to money.txt in
 * the app data directory and stores a better score in SharedPreferences. Most game state is
 * static, so other classes, the touch thread, the loop thread and the Timer thread all share it
 * with this panel.
 */
package com.welrinia.reach;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import java.io.FileWriter;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class MainGamePanel extends SurfaceView implements SurfaceHolder.Callback, GameLoop.Panel {

    private static final String TAG = MainGamePanel.class.getSimpleName();
    /**
     * Static so other classes can reach these two objects. init builds both at the same starting
     * point and reset moves them back there.
     */
    public static Sveglia sveglia;
    public static Coin coin;
    /**
     * Default base directory for money.txt. The constructor replaces it with the package's data
     * directory when the package lookup succeeds.
     */
    String fpath = Environment.getDataDirectory() + "/data/";
    /**
     * Written by the touch thread, the loop thread and the countdown Timer thread. update and
     * render read it to pick which handlers run.
     */
    static GameState state = GameState.Ready;
    /**
     * The ten blocks are always handled one by one: init, reset, update, render and both restart
     * paths each list all ten, so adding a block means editing every list.
     */
    public static Ground terra, terra2, terra3, terra4, terra5, terra6, terra7, terra8, terra9, terra10;
    private static float cactusSpeed = 9;
    /**
     * Timer bar rectangles, recomputed on every running update: rect is the filled part, rect3 the
     * full track and rect2 a border three units larger on each side.
     */
    public static Rect rect = new Rect(0, 0, 0, 0);
    public static Rect rect2 = new Rect(0, 0, 0, 0);
    public static Rect rect3 = new Rect(0, 0, 0, 0);
    /**
     * Countdown in reference units, where 300 is full and also the bar's full length: the fill
     * ends at 90 + time and the track at 390. The Timer removes 2 every 100 ms while not paused,
     * so a full bar lasts 15 seconds without bonuses.
     */
    private static int time = 300;
    private static int screenWidth;
    private static int screenHeight;
    /**
     * Ratio of the width to a 480-pixel reference. Every position and size is given in reference
     * units and multiplied by this. For example, a 1080-wide screen gives 2.25, so the 80-unit
     * pause zone becomes 180 pixels.
     */
    private static float scaleValue = 1;
    private static float scaleValueFloat = 1;

    /**
     * Cleared once the character drops past the fall line, so the fall sound plays once and the
     * countdown warnings stop. Both restart paths set it back to true.
     */
    private static boolean isAlive = true;

    private static int score;
    /**
     * When true, the next running frame is filled white over everything except the timer bar.
     * drawRunningUI clears it, so the flash lasts one frame.
     */
    private boolean schermoBianco = false;
    /**
     * Static, like soundPool and soundID5, so the static playTin and addMoney can play sounds
     * without a panel reference.
     */
    private static int soundID3;
    private static SoundPool soundPool;
    private int soundID, soundID2, soundID4;
    private String avgFps;
    private MainThread thread;
    private SharedPreferences prefs;
    private int highScore = 0;
    private Droid droid;
    Bitmap bg;
    private Typeface tf;
    /**
     * Whether this run's countdown has been scheduled. The first jump touch sets it and schedules
     * the task; tryAgain and nullify clear it.
     */
    private boolean started = false;
    private int flag = 0;
    /**
     * Time added by moreTime. Each call lowers it by 3 while it is above 30, so it goes 67, 64,
     * ... 31, 28 and then stays at 28. Restarts put it back to 70.
     */
    private static int timeBonus = 70;
    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }
    /**
     * Coins collected in the current run. addMoney increments it, gameOver adds it to the stored
     * total, and restarts set it to 0.
     */
    private static int money;
    //Buttons
    Bitmap x1bit;
    Bitmap x1bitclick;
    Bitmap x2bitclick;
    Bitmap x2bit;
    Bitmap scaledx1;
    Bitmap scaledx1click;
    Bitmap scaledx2click;
    Bitmap scaledx2;

    Bitmap pausebitmap;
    Bitmap scaledPause;

    Bitmap playBut;
    Bitmap scaledPlayBut;
    Bitmap ground;
    Bitmap scaledGround;

    Bitmap box;
    Bitmap box2;

    Bitmap resumeBut;
    Bitmap scaledResumeBut;

    Bitmap overBut;
    Bitmap scaledOverBut;

    Bitmap menuBut;
    Bitmap scaledMenuBut;

    Bitmap scaledBg;

    /**
     * Runs the countdown on its own thread. A cancelled Timer cannot accept new tasks, so reset
     * creates a fresh one for each run.
     */
    Timer  updateTimer;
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
        this.scaleValue = scaleValue;
    }

    public void setAvgFps(String avgFps) {
        this.avgFps = avgFps;
    }

    /**
     * Setup order matters. soundPool must exist before the loads. prefs and scaleValue must be set
     * before init, which reads the stored best and sizes every bitmap with the scale. The loop
     * thread is created last and only started in surfaceCreated.
     */
    public MainGamePanel(Context context) {
        super(context);

        // adding the callback (this) to the surface holder so we can intercept events
        getHolder().addCallback(this);

        PackageManager m = context.getPackageManager();
        String s = context.getPackageName();
        try {
            PackageInfo p = m.getPackageInfo(s, 0);
            // Puts money.txt under this app's own data directory.
            fpath = p.applicationInfo.dataDir;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("yourtag", "Error Package name not found ", e);
        }

        // Allows up to 10 sounds at once on the music stream.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        tf = Typeface.createFromAsset(getResources().getAssets(), "Kush .ttf");

        soundID = soundPool.load(context, R.raw.flap, 1);
        soundID2 = soundPool.load(context, R.raw.fischiocaduta, 1);
        soundID3 = soundPool.load(context, R.raw.coin, 1);
        soundID4 = soundPool.load(context, R.raw.danger, 1);
        soundID5 = soundPool.load(context, R.raw.cash, 1);
        prefs = context.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        highScore = prefs.getInt("reachscore", 0);

        System.out.println("highScore " + highScore);

        // The context must be a ReachActivity, or this cast throws. The display width sets the
        // scale before the surface has a size.
        Display display = ((ReachActivity) getContext()).getWindowManager().getDefaultDisplay();
       int width = display.getWidth();  // deprecated
       int height = display.getHeight();  // deprecated

       // Example: a 720-pixel-wide display gives 720 / 480 = 1.5.
       scaleValue= (float) width / 480;
        scaleValueFloat= (float) width / 480;
       System.out.println("adesso è:"+width+height);

        init();

        // create the game loop thread
        thread = new MainThread(getHolder(), this);

        // make the GamePanel focusable so it can handle events
        setFocusable(true);
    }

    /**
     * Static so game objects can trigger the sound. Plays at 20 percent volume, with no loop, at
     * normal rate.
     */
    public static void playTin() {
        soundPool.play(soundID3, 0.2f, 0.2f, 1, 0, 1f);
    }

    private static int soundID5;

    /**
     * Plays the cash sound and counts one coin for this run. The count only reaches storage when
     * gameOver calls salvomoney.
     */
    public static void addMoney() {
        soundPool.play(soundID5, 0.2f, 0.2f, 1, 0, 1f);
        money++;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Stores the real surface size and recomputes the scale from its width. Bitmaps already
        // scaled in init are not rebuilt here.
        screenWidth=width;
        screenHeight=height;
        System.out.println("lo schermo é: "+width+"x"+height);
        scaleValueFloat= (float) width / 480;
        scaleValue= (float) width / 480;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        // at this point the surface is created and we can safely stat the game loop
        if (thread.getState() == Thread.State.NEW) {
            // A NEW thread is started here. A thread that is neither NEW nor TERMINATED is left as
            // it is.
            MainThread.setRunning(true);
            thread.start();
        } else if (thread.getState() == Thread.State.TERMINATED) {
            // Starting a stopped threat is not allowed. Need to reinit the thread
            thread = new MainThread(getHolder(), MainGamePanel.this);
            MainThread.setRunning(true);
            thread.start();
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.d(TAG, "Surface is being destroyed");
        // wait for the thread to finish, this is a clean shutdown

        boolean retry = true;
        // join blocks this callback until the loop thread has ended, so the surface is not
        // released while that thread may still draw.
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

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Game over screen: lifting a finger in the 320 to 480 band restarts the run. This band
        // covers the retry button drawn at y 345 with height 100; only the vertical position is
        // checked.
        if (event.getAction() == MotionEvent.ACTION_UP && state == GameState.GameOver && event.getY() > (int) (320 * scaleValue) && event.getY() < (int) (480* scaleValue)) {
            tryAgain();
        }

        // Lifting in the 520 to 670 band returns to the menu; it covers the menu button drawn from
        // y 540 to 640. tryAgain above has already changed the state, so at most one of the two
        // runs per event.
        if (event.getAction() == MotionEvent.ACTION_UP && state == GameState.GameOver && event.getY() > (int) (520 * scaleValue) && event.getY() < (int) (670 * scaleValue)) {
            nullify();
        }

        // The paused screen uses the same two bands. Resuming keeps the already scheduled
        // countdown, because the Timer task only skips its decrement while paused.
        if (event.getAction() == MotionEvent.ACTION_UP && state == GameState.Paused && event.getY() > (int) (320 * scaleValue) && event.getY() < (int) (480 * scaleValue)) {
            state = GameState.Running;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && state == GameState.Paused && event.getY() > (int) (520 * scaleValue) && event.getY() < (int) (670 * scaleValue)) {
            nullify();
        }
        // Running screen: a press inside the top-left 80-unit square pauses the game.
        if (event.getAction() == MotionEvent.ACTION_DOWN && state == GameState.Running) {
            if (event.getY() > 0 && event.getY() < (int) (80 * scaleValue) && event.getX() > 0 && event.getX() < (int) (80 * scaleValue)) {
                state = GameState.Paused;

                System.out.println("paused");

            }

            // Presses outside the top-left 70-unit square count as jumps. They are split at x =
            // 240 units into single jump and double jump; a press exactly at 240 units does
            // neither.
            if (event.getY() > (int) (70 * scaleValue) || event.getX() > (int) (70 * scaleValue)) {

                // left half of the screen: single jump
                if (event.getX() < (int) (240 * scaleValue)) {

                    // The first jump of a run schedules the countdown on updateTimer. The first
                    // tick runs at once, then one every 100 ms.
                    if (!started) {

                        started = true;

                        updateTimer.scheduleAtFixedRate(new TimerTask() {

                            public void run() {

                                // Ends the run once time reaches zero. gameOver ignores repeat
                                // calls and cancels the Timer, so no further ticks follow the
                                // current one.
                                if (time <= 0) {
                                    gameOver();
                                }
                                if(state !=GameState.Paused) {
                                    time = time - 2;
                                }
                                // Warning beeps compare exact values, so they only sound while
                                // time is even. An odd bonus from moreTime leaves time odd, and
                                // these values are then skipped.
                                if ((time == 0 || time == 20 || time == 40 || time == 60 || time == 80 || time == 100) && isAlive) {
                                    soundPool.play(soundID4, 0.1f, 0.1f, 1, 0, 1f);
                                }

                            }

                        }, 0, 100);

                    }

                    // While either jump flag is set, presses start no new jump.
                    if (!Droid.isJumped() && !Droid.isDoublejumped()) {
                        soundPool.play(soundID, 1, 1, 1, 0, 1f);
                            Droid.jump();

                    }
                }

                // right half of the screen: double jump
                if (event.getX() > (int) (240 * scaleValue)) {


                    // Same countdown start as the left half, so whichever half is touched first
                    // starts the clock. started stops it from being scheduled twice.
                    if(!started)

                    {
                        started=true;
                        updateTimer.scheduleAtFixedRate(new TimerTask() {

                            public void run() {

                                if(time<=0)
                                {
                                    gameOver();
                                }

                                if(state!=GameState.Paused) {
                                    time = time - 2;
                                }

                                if((time==0 || time==20 || time==40 || time==60 || time==80 || time==100) && isAlive ) {

                                    soundPool.play(soundID4, 0.1f, 0.1f, 1, 0, 1f);
                                }

                            }

                        }, 0, 100);
                    }
                        if (!Droid.isDoublejumped() && !Droid.isJumped() ) {
                            soundPool.play(soundID, 1, 1, 1, 0, 1f);
                            Droid.doublejump();

                    }
                }


            }


        }
        // While the character is held, dragging moves it horizontally so its x sits 60 units left
        // of the finger. The touched flag is cleared when the finger lifts, below.
        if (event.getAction() == MotionEvent.ACTION_MOVE && state == GameState.Running && droid.isTouched()) {

            int valore =(int) (60*scaleValue);
            Droid.setX(((int)event.getX()-valore));

        }

        if (event.getAction() == MotionEvent.ACTION_UP && state == GameState.Running && droid.isTouched()) {
            droid.setTouched(false);
        }

        // Ready screen: a press between y 520 and 620 and right of x 200 starts the game. This
        // area lies near the play button drawn at (200, 540).
        if (event.getAction() == MotionEvent.ACTION_DOWN && state == GameState.Ready) {

            if (event.getY() > (int) (520*scaleValue) && event.getY() < (int) (620*scaleValue) && event.getX() > (int) (200*scaleValue)) {
                state = GameState.Running;
            }
        }
        // Always consumes the event, so the view keeps receiving the move and up events of the
        // same gesture.
        return true;

    }

    /**
     * Draws one full screen for the current state. Each draw method starts by filling the whole
     * canvas, so no earlier frame shows through.
     */
    public void render(Canvas canvas) {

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

    /**
     * Advances the game for the current state; only Running does any work. If updateRunning ends
     * the run, the GameOver check below sees the new state in the same call and does nothing.
     */
    public void update() {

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

    private void updateRunning() {

        // flag rises by the scale on each update and goes back to 0 after passing 30 units.
        // Because it is an int, each step is truncated: with scale 2.25 it goes 0, 2, 4, ... 68,
        // then 0.
        if(flag<30*scaleValue)
        {
            flag+=1*scaleValue;

        }else
        {
            flag =0;
        }

        droid.update(System.currentTimeMillis());

        // Example at scale 1 with time 150: the fill runs from x 90 to 240 on a track from 90 to
        // 390, so the bar is half full.
        rect.set((int) (90  *scaleValue), (int)( 100 *scaleValue),  (int)((90 + time)* scaleValue), (int)(120  *scaleValue));
        rect3.set((int) (90 * scaleValue),(int) ( 100 *scaleValue),  (int )(390  *scaleValue), (int)(120  *scaleValue));
        rect2.set((int) (90 * scaleValue - 3*scaleValue),(int) ( 100 *scaleValue  - 3*scaleValue),  (int)(390  *scaleValue  + 3 * scaleValue), (int)(120  *scaleValue  + 3 * scaleValue));
        terra.update();
        terra2.update();
        terra3.update();
        terra4.update();
        terra5.update();
        terra6.update();
        terra7.update();
        terra8.update();
        terra9.update();
        terra10.update();
        sveglia.update();
        coin.update(System.currentTimeMillis());

        // Fall line: past 460 units the character counts as dead, and isAlive makes the falling
        // sound play once. The run only ends after a further drop past 1200 units, so the
        // character keeps falling on screen for a while first.
        if (Droid.getY() > 460 * scaleValue && isAlive) {
            isAlive = false;
            soundPool.play(soundID2, 1, 1, 1, 0, 1f);

        }
        if (Droid.getY() > 1200 * scaleValue) {
            gameOver();
            return;
        }

    }

    /**
     * Synchronized on the panel so the Timer thread and the loop thread cannot both pass the state
     * check. It saves the run's coins, stops the countdown and stores the score if it beats the
     * stored best.
     */
    public synchronized void gameOver() {
        // The countdown's thread and the game loop can both end a run; only the first one counts.
        if (state == GameState.GameOver) return;
        state = GameState.GameOver;
        salvomoney();
        if(updateTimer!=null) {
            updateTimer.cancel();
            updateTimer = null;

        }
        // The highScore field keeps the old best after the new one is stored, until tryAgain or
        // nullify reads it again. drawGameOverUI relies on score > highScore to show "New HScore".
        highScore = prefs.getInt("reachscore", 0);

        // Strictly greater, so matching the best does not rewrite it. commit writes to storage
        // synchronously on the calling thread.
        if (score > highScore) {
            SharedPreferences.Editor editor = prefs.edit();

            editor.putInt("reachscore", score);
            editor.commit();
        }

    }

    /**
     * Decodes the menu image from resources on each call and scales it to 560 by 960 units.
     * RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888.
     */
    private void drawReadyUI(Canvas canvas) {

        canvas.drawColor(Color.BLACK);
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;

        canvas.drawBitmap(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(this.getResources(),
                R.raw.menureach, opt),(int) (560*scaleValue) ,(int) (960*scaleValue), false), 0, 0, null);

        canvas.drawBitmap(scaledPlayBut, (int) (200 * scaleValue), (int) (540 * scaleValue), null);

        // The high score is drawn twice: black at (372, 372), then white at (370, 370). This gives
        // a shadow 2 units down and to the right.
        Paint scoreColor1 = new Paint();
        scoreColor1.setARGB(255, 0, 0, 0); // Color.BLACK
        scoreColor1.setTextSize((int) (30f*scaleValue));
        scoreColor1.setTypeface(tf);

        canvas.drawText("H: " + String.valueOf(highScore), (int) (372f * scaleValue), (int) (372f * scaleValue), scoreColor1);

        Paint scoreColor = new Paint();
        scoreColor.setARGB(255, 255, 255, 255);
        scoreColor.setTextSize((int) (30f*scaleValue));
        scoreColor.setTypeface(tf);

        canvas.drawText("H: " + String.valueOf(highScore), (int) (370f * scaleValue), (int) (370f * scaleValue), scoreColor);
    }

    /**
     * Paint order sets the layering: background, the ten ground blocks, the two objects built in
     * init, the character, then controls and text. The timer bar comes last, so it stays visible
     * even over the white flash.
     */
    private void drawRunningUI(Canvas canvas) {

        canvas.drawColor(Color.BLACK);

        canvas.drawBitmap(scaledBg, (int) (0*scaleValue), (int) (0*scaleValue), null);
        Paint timer = new Paint();
        // The bar is green above 100 and orange at 100 or below; 100 is also the first value that
        // beeps.
        if(time>100) {
            timer.setARGB(255, 0, 255, 0);
        }else
        {

            timer.setARGB(255, 255, 120, 0);
        }

        timer.setStyle(Paint.Style.FILL_AND_STROKE);
        timer.setStrokeWidth(10.0f);


        Paint borderTimer = new Paint();
        borderTimer.setARGB(255, 0, 0, 0); // Color.BLACK
        borderTimer.setStyle(Paint.Style.FILL_AND_STROKE);
        borderTimer.setStrokeWidth(10.0f);

        Paint side = new Paint();
        side.setARGB(255, 120, 120, 120);
        side.setStyle(Paint.Style.FILL_AND_STROKE);
        side.setStrokeWidth(10.0f);

        terra.draw(canvas);
        terra2.draw(canvas);
        terra3.draw(canvas);
        terra4.draw(canvas);
        terra5.draw(canvas);
        terra6.draw(canvas);
        terra7.draw(canvas);
        terra8.draw(canvas);
        terra9.draw(canvas);
        terra10.draw(canvas);
        sveglia.draw(canvas);
        coin.draw(canvas);
        droid.draw(canvas);
        canvas.drawBitmap(scaledPause, (int) (20 * scaleValue), (int) (20 * scaleValue), null);

        // Each jump button shows its pressed image while its jump flag is set. The buttons are
        // placed from the bottom of the view, so they stay near the bottom edge whatever the
        // height.
        if(!Droid.isJumped()) {

            canvas.drawBitmap(scaledx1, (int) (70 * scaleValue), getHeight() - 140 * scaleValue, null);
        }else
        {
            canvas.drawBitmap(scaledx1click, (int) (70 * scaleValue), getHeight() - 140 * scaleValue, null);

        }
        if(!Droid.isDoublejumped()) {
            canvas.drawBitmap(scaledx2, (int) (280 * scaleValue), getHeight() - 210 * scaleValue, null);
        }else
        {
            canvas.drawBitmap(scaledx2click, (int) (280 * scaleValue), getHeight() - 210 * scaleValue, null);

        }
        displayHighScore(canvas);
        displayScoreBianco(canvas);
        displayMoney(canvas);
        if(schermoBianco)
        {
            canvas.drawColor(Color.WHITE);
            schermoBianco=false;

        }


        canvas.drawRect(rect2,borderTimer);

        canvas.drawRect(rect3,side);

       canvas.drawRect(rect,timer);

    }

    /**
     * Shows the background, a shadowed title and two buttons. Resume spans y 345 to 445 and menu
     * 540 to 640 in units, inside the 320 to 480 and 520 to 670 bands that onTouchEvent checks.
     */
    private void drawPausedUI(Canvas canvas) {

        canvas.drawColor(Color.BLACK);

        canvas.drawBitmap(scaledBg, (int) (0*scaleValue), (int) (0*scaleValue), null);

        Paint ground = new Paint();
        ground.setARGB(255, 0, 0, 0); // Color.BLACK
        ground.setStyle(Paint.Style.FILL_AND_STROKE);
        ground.setStrokeWidth(10.0f);

        Paint heroColor = new Paint();
        heroColor.setARGB(255, 120, 120, 120);
        heroColor.setStyle(Paint.Style.FILL_AND_STROKE);
        heroColor.setStrokeWidth(10.0f);

        Paint titleColor1 = new Paint();
        titleColor1.setARGB(255, 0, 0, 0); // Color.BLACK
        titleColor1.setTextSize((int) (80f*scaleValue));
        titleColor1.setTypeface(tf);

        Paint titleColor = new Paint();
        titleColor.setARGB(255, 255, 255, 255);
        titleColor.setTextSize((int) (80f*scaleValue));
        titleColor.setTypeface(tf);

        canvas.drawText("Paused", (int) (63f*scaleValue), (int) (243f*scaleValue), titleColor1);
        canvas.drawText("Paused", (int) (60f*scaleValue), (int) (240f*scaleValue), titleColor);


        canvas.drawBitmap(scaledResumeBut, (int) (136 * scaleValue), (int) (345 * scaleValue), null);

        canvas.drawBitmap(scaledMenuBut, (int) (28 * scaleValue), (int) (540 * scaleValue), null);

    }

    /**
     * Places retry and menu exactly where the paused screen puts resume and menu, so the same
     * touch bands serve both screens.
     */
    private void drawGameOverUI(Canvas canvas) {

        canvas.drawColor(Color.BLACK);

        canvas.drawBitmap(scaledBg, (int) (0*scaleValue), (int) (0*scaleValue), null);

        Paint ground = new Paint();
        ground.setARGB(255, 0, 0, 0); // Color.BLACK
        ground.setStyle(Paint.Style.FILL_AND_STROKE);
        ground.setStrokeWidth(10.0f);


        Paint heroColor = new Paint();
        heroColor.setARGB(255, 120, 120, 120);
        heroColor.setStyle(Paint.Style.FILL_AND_STROKE);
        heroColor.setStrokeWidth(10.0f);

        canvas.drawBitmap(scaledOverBut, (int) (136 * scaleValue), (int) (345 * scaleValue), null);

        canvas.drawBitmap(scaledMenuBut, (int) (28 * scaleValue), (int) (540 * scaleValue), null);

        Paint titleColor1 = new Paint();
        titleColor1.setARGB(255, 0, 0, 0); // Color.BLACK
        titleColor1.setTextSize((int) (60f*scaleValue));
        titleColor1.setTypeface(tf);

        Paint titleColor = new Paint();
        titleColor.setARGB(255, 255, 255, 255);
        titleColor.setTextSize((int) (60f*scaleValue));
        titleColor.setTypeface(tf);

        canvas.drawText("Game Over", (int) (63f*scaleValue), (int) (163f*scaleValue), titleColor1);
        canvas.drawText("Game Over", (int) (60f*scaleValue), (int) (160f*scaleValue), titleColor);


        Paint scoreColor1 = new Paint();
        scoreColor1.setARGB(255, 0, 0, 0); // Color.BLACK
        scoreColor1.setTextSize((int) (30f*scaleValue));
        scoreColor1.setTypeface(tf);

        Paint scoreColor = new Paint();
        scoreColor.setARGB(255, 255, 255, 255);
        scoreColor.setTextSize((int) (30f*scaleValue));
        scoreColor.setTypeface(tf);
        // highScore still holds the best from before this run, so this branch means the run set a
        // new record. Otherwise both the score and the stored best are listed.
        if (score > highScore) {

            canvas.drawText("New HScore: "+String.valueOf(score), (int) (12f*scaleValue), (int) (252f*scaleValue), scoreColor1);
            canvas.drawText("New HScore: "+String.valueOf(score), (int) (10f*scaleValue), (int) (250f*scaleValue), scoreColor);

            canvas.drawText("+ "+String.valueOf(money)+"$", (int) (30f*scaleValue), (int) (332f*scaleValue), scoreColor1);
            canvas.drawText("+ "+String.valueOf(money)+"$", (int) (30f*scaleValue), (int) (330f*scaleValue), scoreColor);

        } else {

            canvas.drawText(" Score: "+String.valueOf(score), (int) (32f*scaleValue), (int) (252f*scaleValue), scoreColor1);
            canvas.drawText("HScore: "+String.valueOf(highScore), (int) (32f*scaleValue), (int) (292f*scaleValue), scoreColor1);

            canvas.drawText("+ "+String.valueOf(money)+"$", (int) (30f*scaleValue), (int) (332f*scaleValue), scoreColor1);
            canvas.drawText(" Score: "+String.valueOf(score), (int) (30f*scaleValue), (int) (250f*scaleValue), scoreColor);
            canvas.drawText("HScore: "+String.valueOf(highScore), (int) (30f*scaleValue), (int) (290f*scaleValue), scoreColor);

            canvas.drawText("+ "+String.valueOf(money)+"$", (int) (30f*scaleValue), (int) (330f*scaleValue), scoreColor);

        }
    }

    /**
     * Shows this run's coin count below the pause button.
     */
    private void displayMoney(Canvas canvas) {
        if (canvas != null) {
            // prepare the color for the text of the score
            Paint paint = new Paint();
            paint.setARGB(255, 0, 0, 0); // Color.BLACK
            paint.setTextSize((int)(26f*scaleValue));
            paint.setTypeface(tf);
            // Now draw the text to canvas
            canvas.drawText(String.valueOf(money)+"$", (int)(20*scaleValue), (int)(120*scaleValue), paint);
        }
    }

    /**
     * Draws the score 40 units left of the view's horizontal centre, near the top.
     */
    private void displayScoreBianco(Canvas canvas) {

        if (canvas != null) {
            // prepare the color for the text of the score
            Paint paint = new Paint();
            paint.setARGB(255, 0, 0, 0); // Color.BLACK
            paint.setTextSize((int)(36f*scaleValue));
            paint.setTypeface(tf);
            // Now draw the text to canvas
            canvas.drawText(String.valueOf(score) + " m", getWidth() / 2 -(int)( 40f *scaleValue), (int)(50*scaleValue), paint);
        }

    }

    /**
     * Draws the stored best 60 units in from the right edge.
     */
    private void displayHighScore(Canvas canvas) {

        if (canvas != null) {
            // prepare the color for the text of the score
            Paint paint = new Paint();
            paint.setARGB(255, 0, 0, 0); // Color.BLACK
            paint.setTextSize((int)(26f*scaleValue));
            paint.setTypeface(tf);
            // Now draw the text to canvas
            canvas.drawText(String.valueOf(highScore), getWidth() -(int)(60*scaleValue), (int)(40f*scaleValue), paint);
        }

    }

    /**
     * Must run after scaleValue and prefs are set, since it reads the stored best and sizes
     * everything in units. reset later moves the objects back to these same coordinates, so the
     * two methods must stay in step.
     */
    private void init() {

        updateTimer =new Timer("update");
        highScore = prefs.getInt("reachscore", 0);
        // Scaled, then truncated: 9 * 2.25 = 20.25 becomes 20.
        cactusSpeed=(int)(9  * scaleValue);
        bg = BitmapFactory.decodeResource(getResources(), R.raw.bgflap);
        scaledBg = Bitmap.createScaledBitmap(bg, (int) (560*scaleValue), (int) (960*scaleValue), false);

        pausebitmap = BitmapFactory.decodeResource(this.getResources(),
                R.raw.button);
        scaledPause = Bitmap.createScaledBitmap(pausebitmap, (int) (50*scaleValue), (int) (50*scaleValue), false);


        playBut = BitmapFactory.decodeResource(this.getResources(),
                R.raw.playbut);
        scaledPlayBut = Bitmap.createScaledBitmap(playBut, (int) (300*scaleValue), (int) (100*scaleValue), false);

        menuBut = BitmapFactory.decodeResource(this.getResources(),
                R.raw.menubut);
        scaledMenuBut = Bitmap.createScaledBitmap(menuBut, (int) (300*scaleValue), (int) (100*scaleValue), false);

        overBut = BitmapFactory.decodeResource(this.getResources(),
                R.raw.retrybut);
        scaledOverBut = Bitmap.createScaledBitmap(overBut, (int) (300*scaleValue), (int) (100*scaleValue), false);

        resumeBut = BitmapFactory.decodeResource(this.getResources(),
                R.raw.resumebut);
        scaledResumeBut = Bitmap.createScaledBitmap(resumeBut, (int) (300*scaleValue), (int) (100*scaleValue), false);

        x1bit = BitmapFactory.decodeResource(this.getResources(),
                R.raw.but1x);
        x2bit= BitmapFactory.decodeResource(this.getResources(),
                R.raw.but2x);
        scaledx1= Bitmap.createScaledBitmap(x1bit, (int) (130*scaleValue), (int) (130*scaleValue), false);
        scaledx2= Bitmap.createScaledBitmap(x2bit, (int) (130*scaleValue), (int) (130*scaleValue), false);

        x1bitclick = BitmapFactory.decodeResource(this.getResources(),
                R.raw.but1xclick);
        x2bitclick= BitmapFactory.decodeResource(this.getResources(),
                R.raw.but2xclick);
        scaledx1click= Bitmap.createScaledBitmap(x1bitclick, (int) (130*scaleValue), (int) (130*scaleValue), false);
        scaledx2click= Bitmap.createScaledBitmap(x2bitclick, (int) (130*scaleValue), (int) (130*scaleValue), false);
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        box = BitmapFactory.decodeResource(this.getResources(),
                R.raw.box23d);
        box2 = BitmapFactory.decodeResource(this.getResources(),
                R.raw.box33d);

        // Load droid bitmap
        droid = new Droid(BitmapFactory.decodeResource(getResources(), R.raw.jumpsheet),(int) (70*scaleValue), (int) (400*scaleValue), (int) (70*scaleValue), (int) (100*scaleValue), 12, 2);

       Bitmap cactus = BitmapFactory.decodeResource(getResources(),
                R.raw.cactus2);

        double val = Math.random();
        int direz;

        if (val < 0.5) {
            direz = -1;
        } else if (val == 0.5) {
            direz = 0;
        } else {
            direz = 1;
        }
        Droid.setMiniJumped(false);


        // The blocks form a rising staircase: each is 70 units right of and 42 units above the
        // previous one. Between the fourth and fifth blocks, x jumps 140 and y jumps 84, leaving
        // one gap. x uses scaleValueFloat and y uses scaleValue; both hold width / 480.
        terra = new Ground(box, (int) (0*scaleValue), (int) (491*scaleValue), (int) (70*scaleValue),(int) (630*scaleValue));
        terra2= new Ground(box2, (int) (70*scaleValueFloat), (int) (449*scaleValue), (int) (70*scaleValue),(int) (630*scaleValue));
        terra3 = new Ground(box, (int) (140*scaleValueFloat), (int) (407*scaleValue), (int) (70*scaleValue),(int) (630*scaleValue));
        terra4= new Ground(box2, (int) (210*scaleValueFloat), (int) (365*scaleValue), (int) (70*scaleValue),(int) (630*scaleValue));
        terra5 = new Ground(box, (int) (350*scaleValueFloat), (int) (281*scaleValue), (int) (70*scaleValue),(int) (630*scaleValue));
        terra6= new Ground(box2, (int) (420*scaleValueFloat), (int) (239*scaleValue), (int) (70*scaleValue),(int) (630*scaleValue));
        terra7 = new Ground(box, (int) (490*scaleValueFloat), (int) (197*scaleValue), (int) (70*scaleValue),(int) (630*scaleValue));
        terra8= new Ground(box2, (int) (560*scaleValueFloat), (int) (155*scaleValue), (int) (70*scaleValue),(int) (630*scaleValue));
        terra9= new Ground(box, (int) (630*scaleValueFloat), (int) (113*scaleValue), (int) (70*scaleValue),(int) (630*scaleValue));
        terra10= new Ground(box2, (int) (700*scaleValueFloat), (int) (71*scaleValue), (int) (70*scaleValue),(int) (630*scaleValue));
        // Both objects start at the same point, 630 units right and 85 down.
        sveglia= new Sveglia(BitmapFactory.decodeResource(getResources(), R.raw.time), (int) (630*scaleValueFloat), (int) (85*scaleValue), (int) (70*scaleValue), (int) (70*scaleValue));
        coin= new Coin(BitmapFactory.decodeResource(getResources(), R.raw.moneysheet), (int) (630*scaleValueFloat), (int) (85*scaleValue), (int) (40*scaleValue), (int) (40*scaleValue),8,4);
    }

    /**
     * Adds this run's coins to the number on the first line of money.txt and writes the new total
     * over the file; for example, a stored 120 plus 5 coins gives 125. If the file does not exist,
     * the exception is logged and nothing is added. money itself is not cleared here.
     */
    public void salvomoney()
    {
        String line="";

            try {
                FileReader reader = new FileReader(fpath  + "/money.txt");
                BufferedReader b = new BufferedReader(reader);
                line = b.readLine();
                reader.close();
                int totale = Integer.parseInt(line) + money;
                FileWriter writer = new FileWriter(fpath  + "/money.txt");
                BufferedWriter bout = new BufferedWriter(writer);
                bout.write(String.valueOf(totale));
                bout.flush();
                bout.close();

            }
         catch (FileNotFoundException e)
            {
                Log.e("fnf",""+ e.getMessage());
            }
            catch (IOException e) {
                e.printStackTrace();
            }
    }

    /**
     * Puts the character, ground blocks and both objects back at init's coordinates and clears
     * their flags. It also replaces updateTimer, because the cancelled Timer cannot schedule the
     * next run's countdown.
     */
    private void reset() {


        updateTimer = new Timer("update");
        Droid.setX((int)(70* scaleValue));
        Droid.setY((int) (400*scaleValue));
        Droid.setJumped(false);
        Droid.setMiniJumped(false);
        terra.setToccatoTerra(false);
        terra.setX((int) (0*scaleValue));
        terra.setY((int) (491*scaleValue));
        terra2.setToccatoTerra(false);
        terra2.setX((int) (70*scaleValueFloat));
        terra2.setY((int) (449*scaleValue));
        terra3.setToccatoTerra(false);
        terra3.setX((int) (140*scaleValueFloat));
        terra3.setY((int) (407*scaleValue));
        terra4.setToccatoTerra(false);
        terra4.setX((int) (210*scaleValueFloat));
        terra4.setY((int) (365*scaleValue));
        terra5.setToccatoTerra(false);
        terra5.setX((int) (350*scaleValueFloat));
        terra5.setY((int) (281*scaleValue));
        terra6.setToccatoTerra(false);
        terra6.setX((int) (420*scaleValueFloat));
        terra6.setY((int) (239*scaleValue));
        terra7.setToccatoTerra(false);
        terra7.setX((int) (490*scaleValueFloat));
        terra7.setY((int) (197*scaleValue));
        terra8.setToccatoTerra(false);
        terra8.setX((int) (560*scaleValueFloat));
        terra8.setY((int) (155*scaleValue));
        terra9.setToccatoTerra(false);
        terra9.setX((int) (630*scaleValueFloat));
        terra9.setY((int) (113*scaleValue));
        terra10.setToccatoTerra(false);
        terra10.setX((int) (700*scaleValueFloat));
        terra10.setY((int) (71*scaleValue));

        sveglia.setX((int) (630 * scaleValueFloat));
        sveglia.setY((int) (85 * scaleValue));
        sveglia.setToccatoSveglia(false);
        coin.setX((int) (630 *scaleValueFloat));
        coin.setY((int) (85 * scaleValue));
        coin.setToccatoSveglia(false);
    }
    /**
     * Returns to the menu. It clears the run's coins, bonus, clock and flags, cancels the
     * countdown, restores the starting speeds and rereads the stored best so the menu shows any
     * new record. reset then restores positions and creates a new Timer.
     */
    private void nullify() {
        money = 0;
        timeBonus = 70;
        started = false;
        // The cancel has to come before reset assigns the new Timer; cancelling afterwards would
        // stop the fresh one.
        if(updateTimer!=null) {
        updateTimer.cancel();
        updateTimer = null;

        }
        time = 300;
        Speed.setXv(7f);
        terra.setToccatoTerra(false);
        terra2.setToccatoTerra(false);
        terra3.setToccatoTerra(false);
        terra4.setToccatoTerra(false);
        terra5.setToccatoTerra(false);
        terra6.setToccatoTerra(false);
        terra7.setToccatoTerra(false);
        terra8.setToccatoTerra(false);
        terra9.setToccatoTerra(false);
        terra10.setToccatoTerra(false);
        Ground.setSpeedX(-4);
        isAlive=true;
        score = 0;
        highScore = prefs.getInt("reachscore", 0);

        System.gc();
        state = GameState.Ready;

        reset();

    }

    /**
     * Nothing moves on game over; the screen stays until a touch.
     */
    private void updateGameOver() {


    }
    /**
     * Clears the same values as nullify but goes straight to Running. Because started is false,
     * the countdown waits for the first jump touch.
     */
    private void tryAgain() {
        money=0;
        timeBonus = 70;
        time = 300;
        started = false;
        if(updateTimer!=null) {
            updateTimer.cancel();
            updateTimer = null;

        }
        Speed.setXv(7f);
        isAlive=true;
        score=0;
        highScore = prefs.getInt("reachscore", 0);
        terra.setToccatoTerra(false);
        terra2.setToccatoTerra(false);
        terra3.setToccatoTerra(false);
        terra4.setToccatoTerra(false);
        terra5.setToccatoTerra(false);
        terra6.setToccatoTerra(false);
        terra7.setToccatoTerra(false);
        terra8.setToccatoTerra(false);
        terra9.setToccatoTerra(false);
        terra10.setToccatoTerra(false);
        Ground.setSpeedX(-4);
        System.gc();

        reset();
        state=GameState.Running;

    }

    private void updatePaused() {

    }

    private void updateReady() {

    }

    /**
     * Below 230, it first lowers the bonus by 3 while it is above 30, then adds the bonus to time;
     * at 230 or more it refills time to 300. Example: time 200 with bonus 70 gives bonus 67 and
     * time 267. The largest bonus is 67 and only applies below 230, so time stays under 300 and
     * the bar never overruns its track.
     */
    public static void moreTime() {
        System.out.println("cincinn"+timeBonus);
        System.out.println("cintime"+time);

        if(time<230)
        {
            if(timeBonus>30)
            {
                timeBonus = timeBonus - 3;
            }
            time+=timeBonus;
        }
        else {

            time=300;

        }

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
     * Transitions: Ready goes to Running from the play button; Running goes to Paused from the
     * corner; Paused goes back to Running from resume; Running goes to GameOver on a fall or an
     * empty clock; GameOver goes to Running from retry; Paused or GameOver goes to Ready from
     * menu.
     */
    enum GameState {
        Ready, Running, Paused, GameOver
    }

}
