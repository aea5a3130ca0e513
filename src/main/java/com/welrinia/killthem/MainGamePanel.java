/*
 * Runs a touch game on an Android SurfaceView with four screens (Ready, Running, Paused,
 * GameOver), held in the static field state. update() and render(Canvas) each check state and call
 * the matching update or draw method, and onTouchEvent moves between states when the tap lands
 * inside fixed scaled bands. Every position and size is written for a 480-unit-wide layout and
 * multiplied by scaleValue, so the constructor computes scaleValue before init() builds the
 * bitmaps and sprites. Score, money, isAlive, the sound pool and the hit rectangles are static, so
 * every panel instance shares them. A MainThread is given the holder and this panel; it is started
 * in surfaceCreated and joined in surfaceDestroyed.
 */
package com.welrinia.killthem;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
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
 * Implements GameLoop.Panel and also registers itself as the SurfaceHolder callback, so the
 * holder's lifecycle events reach surfaceCreated, surfaceChanged and surfaceDestroyed below.
 */
public class MainGamePanel extends SurfaceView implements
        SurfaceHolder.Callback, GameLoop.Panel {
    private static SoundPool soundPool;
    private static int soundID, soundID2, soundID3;
    private static int money;

    /**
     * render() and update() choose their branch from this value, and each one reads state again,
     * so a change made during a frame takes effect on that frame's later checks.
     */
    static enum GameState {
        Ready, Running, Paused, GameOver
    };

    Bitmap overBut, resumeBut, pausebitmap, bg, ground, happy, triste, playBut,
            menuBut;
    Bitmap insectSheet, insectSheet2, insectSheetInver, insectSheetInver2;

    private Insect insect, insect2, insect3, insect4;
    /**
     * Life points. They start at 300, which is also the design width of the life bar, so one point
     * equals one design unit of bar width.
     */
    private int vita = 300;
    private Swater swater;
    /**
     * Where the swatter is placed on the last running tap: the tap x, and the tap y raised by 54
     * design units.
     */
    private int xSwat = 0, ySwat = 0;

    Bitmap scaledPause, scaledBg, scaledGround, scaledHappy, scaledTriste,
            scaledPlayBut, scaledMenuBut, scaledOverBut,
            scaledResumeBut;

    private MainThread thread;

    /**
     * True while at least one insect overlaps the hit box. It lets the hurt sound play once per
     * contact and picks the sad face over the happy one.
     */
    private boolean toccato = false;

    private static final String TAG = MainGamePanel.class.getSimpleName();

    private String avgFps; // This will be used to store our Average FPS

    private int saldo = 0;

    /**
     * A counter that climbs by about scaleValue each running frame and wraps to 0. Nothing shown
     * here reads it.
     */
    private int flag = 0;

    private static float cactusSpeed = 9;
    // The speed of our cactus

    private static boolean isAlive = true;
    // Is the player alive or dead
    private static int score = 0;
    // The player's score

    private boolean schermoBianco = false;

    /**
     * Static, so the current screen is kept if a new panel is built in the same process.
     */
    static GameState state = GameState.Ready;

    private static float scaleValue = 1, scaleValueFloat = 1;

    /**
     * Stays 0 until surfaceChanged runs, so the getters return 0 before the first surface size is
     * known.
     */
    private static int screenWidth, screenHeight;

    private int highScore = 0;
    private SharedPreferences prefs;

    private Typeface tf;

    public MainGamePanel(Context context) {
        super(context);
        getHolder().addCallback(this);

        // The pool is static, shared by all panels, and released and replaced by each new one. The
        // static play methods need a panel to have been constructed first. Up to 10 streams can
        // play at once.
        if (soundPool != null) soundPool.release();
        // A released pool cannot be reused, so a new one is built. The static soundID fields below
        // are overwritten with this pool's IDs.
        this.soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        tf = Typeface.createFromAsset(getResources().getAssets(),
                "Kush .ttf");

        this.soundID = soundPool.load(context, R.raw.aiii, 1);
        this.soundID2 = soundPool.load(context, R.raw.punch, 1);
        this.soundID3 = soundPool.load(context, R.raw.whoosh, 1);
        prefs = context.getSharedPreferences("myPrefsKey",
                Context.MODE_PRIVATE);
        // Falls back to 0 when no high score has been saved yet.
        highScore = prefs.getInt("killscore", 0);
        System.out.println("highScore " + highScore);

        Display display = ((KillActivity) getContext())
                .getWindowManager().getDefaultDisplay();

        int width = display.getWidth();
        int height = display.getHeight();

        // Design width 480 is mapped to the display width. For example, 1080 px gives 2.25, so an
        // 80-unit pause box becomes 180 px.
        this.scaleValueFloat = this.scaleValue = width / 480f;

        System.out.println("adesso è:" + width + height);

        // Must come after scaleValue is set, because every bitmap and sprite in init() is sized
        // from it.
        init();

        // Only created here. It is started in surfaceCreated, once a surface exists to draw on.
        thread = new MainThread(getHolder(), this);

        setFocusable(true);
    }

    public static int getMoney() {
        return money;
    }

    public static void setMoney(int money) {
        MainGamePanel.money = money;
    }

    public void setAvgFps(String avgFps) {
        this.avgFps = avgFps;
    }

    /**
     * All three sounds play at 0.2 volume on both channels with priority 1, no loop and normal
     * rate. soundPool must already have been built by a constructor.
     */
    public static void playPunch() {
        soundPool.play(soundID2, 0.2f, 0.2f, 1, 0, 1.0f);
    }

    public static void playAiii() {
        soundPool.play(soundID, 0.2f, 0.2f, 1, 0, 1.0f);
    }

    public static void playWhoosh() {
        soundPool.play(soundID3, 0.2f, 0.2f, 1, 0, 1.0f);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

        this.screenWidth = width;
        this.screenHeight = height;

        System.out.println("lo schermo é: " + width + "x" + height);

        // Recomputes the scale from the real surface width. Bitmaps already scaled in init() keep
        // the sizes they got from the constructor's display width, but later coordinates use this
        // value.
        this.scaleValueFloat = this.scaleValue = width / 480f;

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
        this.scaleValue = scaleValue;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {


        // A Java Thread can be started only once. A NEW thread is started as-is, and a TERMINATED
        // one, left by an earlier surfaceDestroyed, is replaced by a fresh MainThread.
        if (thread.getState() == Thread.State.NEW) {

            thread.setRunning(true);
            thread.start();

        } else if (thread.getState() == Thread.State.TERMINATED) {

            thread = new MainThread(getHolder(), this);
            thread.setRunning(true);
            thread.start();

        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // wait for the thread to finish, or else
        // it might touch the Surface after we return and explode
        Log.d(TAG, "Surface is being destroyed");
        boolean retry = true;
        thread.setRunning(false);
        // join() is retried until it returns without interruption, so this method never returns
        // while the thread is still running.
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

    /**
     * Each if block tests the action, the state and a scaled region on its own. Because state can
     * change in one block, a later block in the same call sees the new state, and the Running swat
     * check runs after the pause check on the same touch.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Game over, lifting a finger in the band y 320 to 480 design units restarts straight into
        // Running. At scale 2.25 that band is 720 to 1080 px.
        if (event.getAction() == MotionEvent.ACTION_UP
                && state == state.GameOver
                && event.getY() > (int) (320 * scaleValue)
                && event.getY() < (int) (480 * scaleValue)) {
            /* try again */
            tryAgain();
        }

        if (event.getAction() == MotionEvent.ACTION_UP
                && state == state.GameOver
                && event.getY() > (int) (520 * scaleValue)
                && event.getY() < (int) (670 * scaleValue)) {
            // Game over, lifting a finger in the band y 520 to 670 resets everything and returns
            // to the Ready screen.
            nullify();

        }

        if (event.getAction() == MotionEvent.ACTION_MOVE
                && state == state.GameOver) {

        }

        if (event.getAction() == MotionEvent.ACTION_UP
                && state == state.GameOver) {

        }

        // Paused, lifting a finger in the resume band resumes play without resetting anything.
        if (event.getAction() == MotionEvent.ACTION_UP
                && state == state.Paused
                && event.getY() > (int) (320 * scaleValue)
                && event.getY() < (int) (480 * scaleValue)) {
            /* resume */
            state = state.Running;
        }

        // Unlike the other menu bands, this paused-menu band acts on ACTION_DOWN, not on
        // ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && state == state.Paused
                && event.getY() > (int) (520 * scaleValue)
                && event.getY() < (int) (670 * scaleValue)) {
            nullify();

        }

        /* pause box */
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && state == state.Running && event.getY() > 0
                && event.getY() < (int) (80 * scaleValue) && event.getX() > 0
                && event.getX() < (int) (80 * scaleValue)) {
            // Taps inside the top-left 80 by 80 design-unit square pause the game. That square
            // holds the pause icon drawn at 20,20.
            state = state.Paused;
            System.out.println("paused");
        }

        // The OR means any tap outside the top-left square counts as a swat. Each insect is given
        // the tap point, and the swatter is moved there and set to -45 degrees.
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && state == state.Running
                && (event.getY() > (int) (80 * scaleValue) || (event.getX() > (int) (80 * scaleValue)))) {
            insect.handleActionDown((int) event.getX(), (int) event.getY());
            insect2.handleActionDown((int) event.getX(), (int) event.getY());
            insect3.handleActionDown((int) event.getX(), (int) event.getY());
            insect4.handleActionDown((int) event.getX(), (int) event.getY());
            this.xSwat = (int) event.getX();
            // The swatter is drawn 54 design units above the tap, for example 121 px higher at
            // scale 2.25.
            this.ySwat = (int) event.getY() - (int) (54 * scaleValue);
            this.swater.setX(this.xSwat);
            this.swater.setY(this.ySwat);
            this.swater.setDegrees(-45);
            this.playWhoosh();

        }

        if (event.getAction() == MotionEvent.ACTION_MOVE
                && state == state.Running) {

        }
        if (event.getAction() == MotionEvent.ACTION_UP
                && state == state.Running) {

        }

        // The play button is drawn at 200,540 with a 300 by 100 size. This check covers y 520 to
        // 620 and any x past 200.
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && state == state.Ready
                && event.getY() > (int) (520 * scaleValue)
                && event.getY() < (int) (620 * scaleValue)
                && event.getX() > (int) (200 * scaleValue)) {
            state = state.Running;
        }

        // Returning true claims every touch, so the view keeps getting the MOVE and UP events that
        // follow.
        return true;
    }

    public void render(Canvas canvas) {

        if (state == state.Ready) {
            drawReadyUI(canvas);
        }
        if (state == state.Running) {
            drawRunningUI(canvas);
        }
        if (state == state.Paused) {
            drawPausedUI(canvas);
        }
        if (state == state.GameOver) {
            drawGameOverUI(canvas);
        }

    }

    public void update() {

        if (state == state.Ready) {
            updateReady();
        }
        if (state == state.Running) {
            updateRunning();
        }
        if (state == state.Paused) {
            updatePaused();
        }
        if (state == state.GameOver) {
            updateGameOver();
        }

    }

    /**
     * rect is the region the insects must not reach, checked in updateRunning. rect2, rect3 and
     * rect4 are the outline, the empty track and the filled part of the life bar. They are public
     * static, so every panel shares them.
     */
    public static Rect rect = new Rect(0, 0, 0, 0), rect2 = new Rect(0, 0, 0, 0),
            rect3 = new Rect(0, 0, 0, 0), rect4 = new Rect(0, 0, 0, 0);

    private void updateGameOver() {

    }

    private void updatePaused() {

    }

    private void updateReady() {

    }

    /**
     * This is the main game update method. It will happen every frame and will
     * update animation as well.
     */
    private void updateRunning() {

        // money is recomputed from score on every running frame with integer division. For
        // example, score 20 gives 2 and score 7 gives 0.
        money = score / 8;

        // The filled bar grows with vita. At scale 2.25 with vita 150, the right edge is
        // (int)(240*2.25) = 540 px, while a full bar reaches (int)(390*2.25) = 877 px.
        rect4.set((int) (90 * scaleValue), (int) (100 * scaleValue),
                (int) ((90 + vita) * scaleValue),
                (int) (120 * scaleValue));

        // The track always spans the full 300 units, so grey shows wherever life has been lost.
        rect3.set((int) (90 * scaleValue), (int) (100 * scaleValue),
                (int) ((90 + 300) * scaleValue),
                (int) (120 * scaleValue));


        // The outline is 3 scaled units larger on every side, so the black border shows around the
        // track.
        rect2.set((int) (90 * scaleValue - 3 * scaleValue),
                (int) (100 * scaleValue - 3 * scaleValue),
                (int) ((90 + 300) * scaleValue + 3 * scaleValue),
                (int) (120 * scaleValue + 3 * scaleValue));

        // Each insect gets the current wall-clock time in milliseconds.
        insect.update(System.currentTimeMillis());
        insect2.update(System.currentTimeMillis());
        insect3.update(System.currentTimeMillis());
        insect4.update(System.currentTimeMillis());
        this.swater.update();

        // While any insect overlaps the hit box, one life point is lost per frame, so a full 300
        // lasts 300 frames of contact. The sound plays only on the first frame of each contact.
        if (Rect.intersects(rect, insect.rect)
                || Rect.intersects(rect, insect2.rect)
                || Rect.intersects(rect, insect3.rect)
                || Rect.intersects(rect, insect4.rect)) {
            if (!toccato) {
                toccato = true;
                playAiii();
            }
            vita--;
        } else if (!Rect.intersects(rect, insect.rect)
                && !Rect.intersects(rect, insect2.rect)
                && !Rect.intersects(rect, insect3.rect)
                && !Rect.intersects(rect, insect4.rect)) {

            toccato = false;

        }

        // The hit box depends only on scaleValue. It is reset after the overlap test, so the test
        // uses the box set on the previous running frame.
        rect.set((int) (200 * scaleValue), (int) (296 * scaleValue),
                (int) (286 * scaleValue),
                (int) (480 * scaleValue));

        // Once isAlive is false, gameOver() runs. It sets state to GameOver, so update() stops
        // calling this method.
        if (vita <= 0) {
            isAlive = false;
        }

        if (!isAlive) {
            gameOver();
        }

        // (int) truncation sets the step. At scale 2.25 the counter rises 2 per frame, 0, 2, …,
        // 68, then wraps to 0 because 68 is not below 67.5.
        if (flag < 30 * scaleValue) {
            flag = (int) (flag + 1 * scaleValue);
        } else {
            flag = 0;
        }

    }

    /**
     * Order matters here. state changes first, then the earned money is added to the stored
     * balance, then the stored best is compared with score. The sprites are reset here only when a
     * new best is saved. Otherwise they are reset by tryAgain or nullify.
     */
    public void gameOver() {
        state = state.GameOver;
        /* save money */
        salvomoney();

        // Reads the best saved before this game. The field is not set to the new score afterwards,
        // so the GameOver screen still shows the old best.
        highScore = prefs.getInt("killscore", 0);
        if (score > highScore) {

            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("killscore", score);
            editor.commit();
            reset();
        }

    }

    /**
     * Reads the stored balance from the first line of a text file, adds this game's money, and
     * writes the total back. The file must already exist and start with an integer line.
     */
    public void salvomoney() {

        try {
            // If the file is missing, FileNotFoundException goes to the first catch, gets logged,
            // and nothing is written.
            FileReader fr = new FileReader("/data/data/com.welrinia.myweedfree/money.txt");
            BufferedReader br = new BufferedReader(fr);
            String moneyStr = br.readLine();
            fr.close();
            // parseInt throws NumberFormatException on a null or non-numeric line, and neither
            // catch below handles it.
            this.saldo = Integer.parseInt(moneyStr);
            this.saldo = saldo + money;
            // FileWriter truncates the file, so the new total replaces the old value instead of
            // being appended.
            FileWriter fw = new FileWriter("/data/data/com.welrinia.myweedfree/money.txt");
            BufferedWriter bw = new BufferedWriter(fw);
            String moneyStr2 = String.valueOf(saldo);
            bw.write(moneyStr2);
            bw.flush();
            bw.close();
        } catch (FileNotFoundException e) {
            Log.e("fnf", "" + e.getMessage());
        } catch (IOException e) {

        }

    }

    /**
     * The menu image is decoded and scaled on every call. RGB_565 uses 2 bytes per pixel and has
     * no alpha. The high score is drawn twice: black offset by 2 scaled units, then white on top,
     * which gives a shadow.
     */
    private void drawReadyUI(Canvas canvas) {
        canvas.drawColor(Color.BLACK);
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap readyScreen = null;
        readyScreen = BitmapFactory.decodeResource(this.getResources(),
                R.raw.menukill, opt);
        readyScreen = Bitmap.createScaledBitmap(readyScreen,
                (int) (560 * scaleValue), (int) (960 * scaleValue), false);
        canvas.drawBitmap(readyScreen, 0, 0, null);

        /* draw button */
        canvas.drawBitmap(scaledPlayBut, (int) (200 * scaleValue),
                (int) (540 * scaleValue), null);

        Paint shadow = new Paint();
        shadow.setARGB(255, 0, 0, 0);

        shadow.setTextSize((int) (30 * scaleValue));
        shadow.setTypeface(tf);

        canvas.drawText("H: " + String.valueOf(highScore),
                (int) (372 * scaleValue), (int) (372 * scaleValue), shadow);

        Paint shadow2 = new Paint();
        shadow2.setARGB(255, 255, 255, 255);
        shadow2.setTextSize((int) (30 * scaleValue));
        shadow2.setTypeface(tf);
        canvas.drawText("H: " + String.valueOf(highScore),
                (int) (370 * scaleValue), (int) (370 * scaleValue), shadow2);

    }

    /**
     * Drawing order sets layering: sky colour, background, face, pause icon, insects, swatter,
     * life bar, text, and last the optional white flash.
     */
    private void drawRunningUI(Canvas canvas) {

        canvas.drawARGB(255, 84, 208, 255);
        Paint vitaPaint = new Paint();

        // The bar turns from green to orange once vita drops to 100 or below.
        if (vita > 100) {
            vitaPaint.setARGB(255, 0, 255, 0);
        } else {
            vitaPaint.setARGB(255, 255, 120, 0);
        }

        vitaPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        vitaPaint.setStrokeWidth(10);

        Paint lifePaint = new Paint();
        lifePaint.setARGB(255, 0, 0, 0);
        lifePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        lifePaint.setStrokeWidth(10);

        Paint vitaRealePaint = new Paint();
        vitaRealePaint.setARGB(255, 120, 120, 120);
        vitaRealePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        vitaRealePaint.setStrokeWidth(10);

        canvas.drawBitmap(scaledBg, (int) (0 * scaleValue),
                (int) (0 * scaleValue), null);

        if (toccato) {
            canvas.drawBitmap(scaledTriste, (int) (196 * scaleValue),
                    (int) (582 * scaleValue), null);

        } else {

            canvas.drawBitmap(scaledHappy, (int) (196 * scaleValue),
                    (int) (582 * scaleValue), null);

        }

        canvas.drawBitmap(scaledPause, (int) (20 * scaleValue),
                (int) (20 * scaleValue), null);

        this.insect.draw(canvas);
        this.insect2.draw(canvas);
        this.insect3.draw(canvas);
        this.insect4.draw(canvas);

        this.swater.draw(canvas);

        /* drawing vita "bar" */

        canvas.drawRect(rect2, lifePaint);
        // Drawn after the outline and before the fill, so the grey track covers the black inside
        // and the fill covers the grey.
        canvas.drawRect(rect3, vitaRealePaint);
        canvas.drawRect(rect4, vitaPaint);

        displayHighScore(canvas);
        displayScoreBianco(canvas);
        displayMoney(canvas);

        // Covers the whole frame with white for one frame only, because the flag is cleared
        // straight after.
        if (schermoBianco) {
            canvas.drawColor(Color.WHITE);

            schermoBianco = false;

        }
    }

    /**
     * Draws the running scene without the pause icon, then puts the Paused title and the resume
     * and menu buttons on top. The resume button at y 345 to 445 sits inside the 320 to 480 tap
     * band, and the menu button at y 540 to 640 sits inside the 520 to 670 band.
     */
    private void drawPausedUI(Canvas canvas) {

        canvas.drawARGB(255, 84, 208, 255);
        Paint vitaPaint = new Paint();

        if (vita > 100) {
            vitaPaint.setARGB(255, 0, 255, 0);

        } else {
            vitaPaint.setARGB(255, 255, 120, 0);
        }

        vitaPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        vitaPaint.setStrokeWidth(10);

        Paint lifePaint = new Paint();
        lifePaint.setARGB(255, 0, 0, 0);
        lifePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        lifePaint.setStrokeWidth(10);

        Paint vitaRealePaint = new Paint();
        vitaRealePaint.setARGB(255, 120, 120, 120);
        vitaRealePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        vitaRealePaint.setStrokeWidth(10);

        canvas.drawBitmap(scaledBg, (int) (0 * scaleValue),
                (int) (0 * scaleValue), null);

        if (toccato) {
            canvas.drawBitmap(scaledTriste, (int) (196 * scaleValue),
                    (int) (582 * scaleValue), null);

        } else {

            canvas.drawBitmap(scaledHappy, (int) (196 * scaleValue),
                    (int) (582 * scaleValue), null);

        }

        this.insect.draw(canvas);
        this.insect2.draw(canvas);
        this.insect3.draw(canvas);
        this.insect4.draw(canvas);

        this.swater.draw(canvas);

        /* drawing vita "bar" */

        canvas.drawRect(rect2, lifePaint);

        canvas.drawRect(rect3, vitaRealePaint);

        canvas.drawRect(rect4, vitaPaint);

        displayHighScore(canvas);
        displayScoreBianco(canvas);
        displayMoney(canvas);

        // Each title is drawn black 3 scaled units down and right, then white at the original
        // spot, so it reads as a shadow.
        Paint shadow = new Paint();
        shadow.setARGB(255, 0, 0, 0);
        shadow.setTextSize((int) (80 * scaleValue));
        shadow.setTypeface(tf);

        Paint shadow2 = new Paint();
        shadow2.setARGB(255, 255, 255, 255);
        shadow2.setTextSize((int) (80 * scaleValue));
        shadow2.setTypeface(tf);

        canvas.drawText("Paused", (int) (63 * scaleValue),
                (int) (243 * scaleValue), shadow);
        canvas.drawText("Paused", (int) (60 * scaleValue),
                (int) (240 * scaleValue), shadow2);

        canvas.drawBitmap(scaledResumeBut, (int) (136 * scaleValue),
                (int) (345 * scaleValue), null);

        canvas.drawBitmap(scaledMenuBut, (int) (28 * scaleValue),
                (int) (540 * scaleValue), null);

    }

    /**
     * Draws the frozen scene with no life bar, then the Game Over title, the retry and menu
     * buttons, and the score, stored best and money earned. Each text line is shadowed the same
     * way as the title.
     */
    private void drawGameOverUI(Canvas canvas) {
        canvas.drawARGB(255, 84, 208, 255);
        Paint vitaPaint = new Paint();
        vitaPaint.setARGB(255, 0, 0, 0);

        vitaPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        vitaPaint.setStrokeWidth(10);

        Paint vitaRealePaint = new Paint();
        vitaRealePaint.setARGB(255, 120, 120, 120);
        vitaRealePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        vitaRealePaint.setStrokeWidth(10);

        canvas.drawBitmap(scaledBg, (int) (0 * scaleValue),
                (int) (0 * scaleValue), null);

        if (toccato) {
            canvas.drawBitmap(scaledTriste, (int) (196 * scaleValue),
                    (int) (582 * scaleValue), null);

        } else {

            canvas.drawBitmap(scaledHappy, (int) (196 * scaleValue),
                    (int) (582 * scaleValue), null);

        }

        this.insect.draw(canvas);
        this.insect2.draw(canvas);
        this.insect3.draw(canvas);
        this.insect4.draw(canvas);

        this.swater.draw(canvas);

        Paint shadow = new Paint();
        shadow.setARGB(255, 0, 0, 0);
        shadow.setTextSize((int) (60 * scaleValue));
        shadow.setTypeface(tf);

        Paint shadow2 = new Paint();
        shadow2.setARGB(255, 255, 255, 255);
        shadow2.setTextSize((int) (60 * scaleValue));
        shadow2.setTypeface(tf);

        canvas.drawText("Game Over", (int) (63 * scaleValue),
                (int) (163 * scaleValue), shadow);
        canvas.drawText("Game Over", (int) (60 * scaleValue),
                (int) (160 * scaleValue), shadow2);

        Paint lineshadow = new Paint();
        lineshadow.setARGB(255, 0, 0, 0);
        lineshadow.setTextSize((int) (30 * scaleValue));
        lineshadow.setTypeface(tf);

        Paint lineshadow2 = new Paint();
        lineshadow2.setARGB(255, 255, 255, 255);
        lineshadow2.setTextSize((int) (30 * scaleValue));
        lineshadow2.setTypeface(tf);

        canvas.drawBitmap(scaledOverBut, (int) (136 * scaleValue),
                (int) (345 * scaleValue), null);

        canvas.drawBitmap(scaledMenuBut, (int) (28 * scaleValue),
                (int) (540 * scaleValue), null);

        // The score, best and money lines sit 40 design units apart at baselines 210, 250 and 290,
        // and each shadow is 2 units lower and further right.
        canvas.drawText(" Score: " + String.valueOf(score),
                (int) (32 * scaleValue), (int) (212 * scaleValue), lineshadow);

        canvas.drawText("HScore: " + String.valueOf(highScore),
                (int) (32 * scaleValue), (int) (252 * scaleValue), lineshadow);

        canvas.drawText("+ " + String.valueOf(money) + "$",
                (int) (32 * scaleValue), (int) (292 * scaleValue), lineshadow);

        canvas.drawText(" Score: " + String.valueOf(score),
                (int) (30 * scaleValue), (int) (210 * scaleValue), lineshadow2);

        canvas.drawText("HScore: " + String.valueOf(highScore),
                (int) (30 * scaleValue), (int) (250 * scaleValue), lineshadow2);

        canvas.drawText("+ " + String.valueOf(money) + "$",
                (int) (30 * scaleValue), (int) (290 * scaleValue), lineshadow2);

    }

    /**
     * This method will be used to display the player score on the screen.
     * The score will change as the player progresses through the game.
     *
     * @param canvas
     *            The canvas that will be used to draw on
     */

    private void displayScoreBianco(Canvas canvas) {
        if (canvas != null) {
            Paint scorepaint = new Paint();
            scorepaint.setARGB(255, 0, 0, 0);
            scorepaint.setTextSize((int) (36 * scaleValue));
            scorepaint.setTypeface(tf);
            // Centred by eye: half the view width minus 40 scaled units, so the text stays left of
            // centre as the number gets longer.
            canvas.drawText(String.valueOf(score),
                    ((getWidth() / 2) - (int) (40 * scaleValue)),
                    (int) (50 * scaleValue), scorepaint);

        }
    }

    private void displayHighScore(Canvas canvas) {
        if (canvas != null) {
            Paint scorepaint = new Paint();
            scorepaint.setARGB(255, 0, 0, 0);
            scorepaint.setTextSize((int) (26 * scaleValue));
            scorepaint.setTypeface(tf);
            // Placed 60 scaled units from the right edge of the view.
            canvas.drawText(String.valueOf(highScore),
                    getWidth() - (int) (60 * scaleValue),
                    (int) (40 * scaleValue), scorepaint);

        }
    }

    private void displayMoney(Canvas canvas) {
        if (canvas != null) {
            Paint scorepaint = new Paint();
            scorepaint.setARGB(255, 0, 0, 0);
            scorepaint.setTextSize((int) (26 * scaleValue));
            scorepaint.setTypeface(tf);
            // Drawn at y 120, just below the life bar, which ends at 120 plus its 3-unit border.
            canvas.drawText(String.valueOf(money) + "$",
                    (int) (20 * scaleValue), (int) (120 * scaleValue),
                    scorepaint);

        }
    }

    /**
     * This method is called by the constructor. Will initialize variables.
     */
    private void init() {

        // The high score is read again here, in case the saved value changed.
        this.highScore = prefs.getInt("killscore", 0);

        // Cast to int. For example, scale 2.25 gives 20 instead of 20.25.
        this.cactusSpeed = (int) (9 * scaleValue);

        // Initializing our bitmap and of course the scaled bitmap
        pausebitmap = BitmapFactory.decodeResource(getResources(),
                R.raw.button);
        scaledPause = Bitmap.createScaledBitmap(pausebitmap,
                (int) (50 * scaleValue), (int) (50 * scaleValue), false);

        /* background */
        bg = BitmapFactory.decodeResource(getResources(), R.raw.weedbg);
        // The background is 480 wide but 960 tall in design units. At scale 2.25 that is 1080 by
        // 2160 px.
        scaledBg = Bitmap.createScaledBitmap(bg, (int) (480 * scaleValue),
                (int) (960 * scaleValue), false);

        happy = BitmapFactory.decodeResource(getResources(), R.raw.fc1);
        scaledHappy = Bitmap.createScaledBitmap(happy,
                (int) (75 * scaleValue), (int) (68 * scaleValue), false);

        triste = BitmapFactory.decodeResource(getResources(), R.raw.fc2);
        scaledTriste = Bitmap.createScaledBitmap(triste,
                (int) (75 * scaleValue), (int) (68 * scaleValue), false);

        /* playbutton */

        playBut = BitmapFactory.decodeResource(getResources(),
                R.raw.playbut);
        scaledPlayBut = Bitmap.createScaledBitmap(playBut,
                (int) (300 * scaleValue), (int) (100 * scaleValue), false);

        menuBut = BitmapFactory.decodeResource(getResources(), R.raw.menubut);
        scaledMenuBut = Bitmap.createScaledBitmap(menuBut,
                (int) (300 * scaleValue), (int) (100 * scaleValue), false);

        overBut = BitmapFactory.decodeResource(getResources(),
                R.raw.retrybut);
        scaledOverBut = Bitmap.createScaledBitmap(overBut,
                (int) (300 * scaleValue), (int) (100 * scaleValue), false);

        resumeBut = BitmapFactory.decodeResource(getResources(),
                R.raw.resumebut);
        scaledResumeBut = Bitmap.createScaledBitmap(resumeBut,
                (int) (300 * scaleValue), (int) (100 * scaleValue), false);

        insectSheet = BitmapFactory.decodeResource(getResources(),
                R.raw.insectsheet);
        insectSheet2 = BitmapFactory.decodeResource(getResources(),
                R.raw.insectsheet2);

        insectSheetInver = BitmapFactory.decodeResource(getResources(),
                R.raw.insectsheetinver);
        insectSheetInver2 = BitmapFactory.decodeResource(getResources(),
                R.raw.insectsheetinver2);

        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;

        // The first and third insects use the normal sheets and start right of the 480-unit
        // visible width, at x 560 and 660. The second and fourth use the inverted sheets with true
        // and start left of x 0. Two rows are used, y 200 and 400, all at 70 by 100 scaled.
        insect = new Insect(insectSheet, insectSheet2,
                (int) (560 * scaleValue), (int) (200 * scaleValue),
                (int) (70 * scaleValue), (int) (100 * scaleValue), 12, 2, false);
        insect2 = new Insect(insectSheetInver, insectSheetInver2,
                (int) (-210 * scaleValue), (int) (200 * scaleValue),
                (int) (70 * scaleValue), (int) (100 * scaleValue), 12, 2, true);

        insect3 = new Insect(insectSheet, insectSheet2,
                (int) (660 * scaleValue), (int) (400 * scaleValue),
                (int) (70 * scaleValue), (int) (100 * scaleValue), 12, 2, false);
        insect4 = new Insect(insectSheetInver, insectSheetInver2,
                (int) (-310 * scaleValue), (int) (400 * scaleValue),
                (int) (70 * scaleValue), (int) (100 * scaleValue), 12, 2, true);

        // swatter
        this.swater = new Swater(BitmapFactory.decodeResource(getResources(),
                R.raw.swater), (int) (600 * scaleValue),
                (int) (0 * scaleValue), (int) (108 * scaleValue),
                (int) (440 * scaleValue));

    }

    /**
     * Puts every insect back at the same start positions and flags that init() gave it, and sets
     * the shared vertical speed of the Insect class to one scaled unit. Score, life and state are
     * left alone.
     */
    private void reset() {
        // Cast to int, so any scale below 1 sets the speed to 0.
        Insect.setSpeedY((int) (1 * scaleValue));
        insect.setX((int) (560 * scaleValue));
        insect.setY((int) (200 * scaleValue));
        insect.setVai(true);
        insect.setTouched(false);
        insect.setInvertito(false);
        insect2.setX((int) (-210 * scaleValue));
        insect2.setY((int) (200 * scaleValue));
        insect2.setVai(true);
        insect2.setTouched(false);
        insect2.setInvertito(true);

        insect3.setX((int) (660 * scaleValue));
        insect3.setY((int) (400 * scaleValue));
        insect3.setVai(true);
        insect3.setTouched(false);
        insect3.setInvertito(false);

        insect4.setX((int) (-310 * scaleValue));
        insect4.setY((int) (400 * scaleValue));
        insect4.setVai(true);
        insect4.setTouched(false);
        insect4.setInvertito(true);

    }

    /**
     * Will reset the game's variables so that it can be a fresh game again and
     * set the GameState to Ready
     */
    private void nullify() {

        // Resets life, balance, money, alive flag and score, and re-reads the best score, then
        // returns to the Ready screen with the sprites back at their starts.
        vita = 300;
        saldo = 0;
        money = 0;

        isAlive = true;

        score = 0;
        highScore = prefs.getInt("killscore", 0);
        // Only requests a collection. The JVM may ignore it.
        System.gc();

        state = state.Ready;
        reset();

    }

    /**
     * Does the same resets as nullify but calls reset() first and then goes straight to Running,
     * skipping the Ready screen.
     */
    private void tryAgain() {

        vita = 300;
        saldo = 0;
        money = 0;

        isAlive = true;

        score = 0;
        highScore = prefs.getInt("killscore", 0);
        System.gc();

        reset();
        state = state.Running;

    }

    public static int getScore() {
        return score;
    }

    /**
     * Static, so other classes can change the score shown by every panel and the money that
     * updateRunning derives from it.
     */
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

}
