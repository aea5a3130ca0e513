/*
 * Runs a falling game on a SurfaceView as a four-state machine. update(), render() and
 * onTouchEvent() each branch on the static field state, and taps move the game between Ready,
 * Running, Paused and GameOver. Hit areas and layout are written in a 480-wide reference size and
 * multiplied by the scale. init() decodes the sprites at the scale in force when it runs, and
 * tryAgain() and nullify() run it again to start over. Score, lives, money, scale, sprites and
 * sound objects are static, so every panel instance shares them. At game over the run's money is
 * added to money.txt and a better score is saved to SharedPreferences.
 */
package com.welrinia.fall;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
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

public class MainGamePanel extends SurfaceView implements
        SurfaceHolder.Callback, GameLoop.Panel {

    private static final String TAG = MainGamePanel.class.getSimpleName();

    /**
     * Screens the panel can show; update(), render() and onTouchEvent() all branch on the value
     * held in the static field state.
     */
    enum GameState {
        Ready,
        Running,
        Paused,
        GameOver
    }

    /**
     * Default directory for money.txt. The constructor replaces it with the package's data
     * directory, so this value remains only when that lookup fails.
     */
    String fpath = Environment.getDataDirectory() + "/data/";

    /**
     * Raw decoded bitmaps and their copies scaled in init(); the draw methods use the scaled
     * copies.
     */
    Bitmap heart1,heart2,heart3,ground,pausebitmap,scaledPause,scaledHeart3,scaledHeart2,scaledHeart1;
    Bitmap scaledPlayBut,playBut,scaledMenuBut,menuBut,scaledOverBut,overBut,scaledResumeBut,resumeBut,scaledGround;




    /**
     * Music switch: loaded from the "music" preference, flipped by the audio icon on the Ready
     * screen and applied to the player by updateReady().
     */
    private Boolean bgMusic = true;
    private boolean started = false;

    /**
     * Total read from money.txt in salvomoney(); the run's money is added to it before it is
     * written back.
     */
    private int saldo = 0;

    /**
     * Frame counter that climbs to 30 times the scale in updateRunning() and then starts again at
     * 0.
     */
    private int flag = 0;

    /**
     * When true, the next running frame is filled with white and the flag is cleared, so the flash
     * lasts one frame.
     */
    private boolean schermoBianco = false;

    /**
     * Best score, read from the "fallscore" preference by the constructor, init() and gameOver().
     */
    private int highScore =0;

    private Typeface tf;
    private int soundID2;
    private SharedPreferences prefs;

    /**
     * Replaced with new objects by every init(), so each run starts them from their initial
     * positions.
     */
    public static Cloud cloud,cloud2;

    public static Coin coin1;

    /**
     * Declared as a float but set in init() to the truncated int of 9 times the scale; for
     * example, scale 1.5 gives 13.
     */
    private static float cactusSpeed = 9;

    /**
     * Time bar rectangles, recomputed on every running frame: rect is the filled part, rect3 the
     * full track and rect2 the track grown by 3 scaled pixels on each side.
     */
    public static Rect rect = new Rect(0, 0, 0, 0);
    public static Rect rect2 = new Rect(0, 0, 0, 0);
    public static Rect rect3 = new Rect(0, 0, 0, 0);



    /**
     * Cleared when lives reach zero or the droid falls past 460 scaled pixels, after which
     * updateRunning() ends the game; tryAgain() and nullify() set it back to true.
     */
    private static boolean isAlive = true;

    private static int score;

    /**
     * Width divided by the 480 reference width; a 720-pixel-wide surface gives 1.5. Because it is
     * static, it holds the last width seen by any panel.
     */
    private static float scaleValue = 1.0f;

    /**
     * The constructor and surfaceChanged() always set this together with scaleValue, to the same
     * number.
     */
    private static float scaleValueFloat =1.0f;

    /**
     * Length of the filled time bar in reference units; 300 fills the whole track from 90 to 390.
     */
    private static int time = 300;

    /**
     * Each constructor releases the previous pool and loads the sounds again, so the sound IDs
     * always belong to the current pool.
     */
    private static SoundPool soundPool;
    private static int soundID;

    private static int soundID3;

    /**
     * Lives start at 3. money counts what the current run has collected and is zeroed on restart.
     */
    private static int money,vite = 3;

    /**
     * Looping background music; each constructor releases the previous player before creating its
     * own.
     */
    private static MediaPlayer mPlayer=new MediaPlayer();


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
     * Plays the cash sound at one fifth volume on both channels, with priority 1, no loop and
     * normal rate.
     */
    public static void playCash(){
        soundPool.play(soundID3,0.2f,0.2f,1,0,1f);
    }

    /**
     * Same settings as playCash(), but uses the sound loaded from the aiii resource.
     */
    public static void playAiii(){
        soundPool.play(soundID,0.2f,0.2f,1,0,1f);
    }

    private static int screenWidth;

    private static int screenHeight;

    /**
     * Records the new surface size and recomputes the scale from its width. Bitmaps already scaled
     * by init() keep their size until the next init(); only coordinates computed each frame follow
     * the new scale at once.
     */
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        MainGamePanel.screenWidth = width;
        MainGamePanel.screenHeight = height;
        System.out.println("lo schermo \u00e9: "+width+"x"+height);
        setScaleValue((float)(width)/480.0f);
        setScaleValueFloat((float)(width)/480.0f);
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

    /**
     * This is an instance method, but it writes the static field, so every panel sees the new
     * value.
     */
    public void setScaleValue(float scaleValue) {
        MainGamePanel.scaleValue = scaleValue;
    }

    /**
     * Player sprite, built by init(); a restart sets it to null before init() replaces it.
     */
    private Droid droid;

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    private String avgFps;

    /**
     * Game loop thread; surfaceCreated() replaces it once it has terminated, because a Java thread
     * cannot be started twice.
     */
    private MainThread thread;

    public MainGamePanel(Context context) {
        super(context);
        // indicare che SurfaceHolder.Callback (i.e. this) vuole essere
        // notificato relativamente agli eventi sulla surface

        getHolder().addCallback(this);

        // Looks up this package's data directory for money.txt; on failure only a warning is
        // logged and fpath keeps its default.
        PackageManager m = context.getPackageManager();
        String s = context.getPackageName();
        try {
            com.welrinia.fall.MainGamePanel.this.fpath = m.getPackageInfo(s, 0).applicationInfo.dataDir;
        } catch (PackageManager.NameNotFoundException e1) {
            Log.w("yourtag", "Error Package name not found ", e1);
        }


        //SETTINGSSSSSSSSS
        if(soundPool!=null) soundPool.release();
        // Allows up to 10 sounds at once on the music stream; the last argument is the sample-rate
        // conversion quality.
        soundPool = new SoundPool(10,AudioManager.STREAM_MUSIC,0);

        this.tf = Typeface.createFromAsset(this.getResources().getAssets(), "Kush .ttf");

        if(mPlayer!=null) mPlayer.release();
        // The static player is released above before this one replaces it, so only one copy of the
        // loop stays alive.
        mPlayer = MediaPlayer.create(context, R.raw.gamesoundloop2);
        mPlayer.setLooping(true);

        // Each load returns an ID for play(). soundID2 and soundID3 are two loads of the same cash
        // resource: updateRunning() plays soundID2 when the droid falls, and playCash() plays
        // soundID3.
        this.soundID = soundPool.load(context, R.raw.aiii,1);
        soundID2 = soundPool.load(context, R.raw.cash,1);
        soundID3 = soundPool.load(context, R.raw.cash,1);

        // Private preferences keep the best score under "fallscore" (default 0) and the music
        // switch under "music" (default on).
        this.prefs = context.getSharedPreferences(
                "myPrefsKey", Context.MODE_PRIVATE);
        highScore = prefs.getInt("fallscore", 0);
        bgMusic = prefs.getBoolean("music",true);

        System.out.println("highScore "+highScore);

        // The context must be a FallActivity, otherwise this cast throws ClassCastException. The
        // scale is taken from the display width here so that init() can size the bitmaps before
        // surfaceChanged() has run.
        Display display = ((FallActivity)this.getContext()).getWindowManager().getDefaultDisplay();
        int width = display.getWidth();  // deprecated
        int height = display.getHeight();  // deprecated
        setScaleValue(((float)(width))/480.0f);
        setScaleValueFloat(((float)(width))/480.0f);
        System.out.println("adesso \u00e8:"+width+height);

        //init
        init();

        thread = new MainThread(getHolder(), this);


        // Rendere focusable in modo da poter gestire gli eventi
        setFocusable(true);
    }

    public void surfaceCreated(SurfaceHolder holder) {
        // If the thread is alive in any other state, nothing is started.
        if (thread.getState() == Thread.State.NEW) {
            // Il thread si è posizionato in NEW dopo dopo l'esecuzione del
            // costruttore.
            // Non resta altro da fare che avviarlo ...
            thread.setRunning(true);
            thread.start();
        } else if (thread.getState() == Thread.State.TERMINATED) {
            // Il thread è terminato ed è necessario crearne uno nuovo
            thread = new MainThread(getHolder(), this);
            thread.setRunning(true);
            thread.start();
        }
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        // Alla chiusura della SurfaceView, assicurarsi che il thread sia
        // anch'esso arrestato
        // prima di lasciar eseguire la surfaceDestroyed()
        // è necessario riprovare il join fino a quando non si ha successo
        // Il metodo surfaceDestroyed() ritorna solo a processo terminato

        Log.d(TAG, "Surface is being destroyed");
        boolean retry = true;
        thread.setRunning(false);
        while (retry) {

            try {
                thread.join();
                retry = false;
            } catch (InterruptedException e) {
                // Provare nuovamente ad arrestare il thread
            }
        }
        Log.d(TAG, "Thread was shut down cleanly");
    }

    /**
     * Each check below runs in turn and sees any state change made by the checks above it.
     * Coordinates are reference units times the scale; at scale 1.5 the band from 320 to 480
     * becomes y 480 to 720 pixels. The method always returns true, so the view keeps receiving the
     * rest of each gesture.
     */
    public boolean onTouchEvent(MotionEvent event) {

        // Releasing a touch on the retry button, drawn from 345 to 445 units, restarts straight
        // into a running game.
        if (event.getAction() == MotionEvent.ACTION_UP && state == GameState.GameOver
                && ((event.getY() )>(int)(320*MainGamePanel.this.getScaleValue()) ) && ((event.getY())<(int)(480*this.getScaleValue()))){
            tryAgain();
        }


        // This band covers the menu button drawn from 540 to 640 units and returns to the Ready
        // screen.
        if (event.getAction() == MotionEvent.ACTION_UP && state == GameState.GameOver
                && ((event.getY() )>(int)(520*MainGamePanel.this.getScaleValue()) ) && ((event.getY())<(int)(670*this.getScaleValue()))){
            nullify();
        }

        if(event.getAction() == MotionEvent.ACTION_MOVE && state == GameState.GameOver){

        }else if(event.getAction() == MotionEvent.ACTION_MOVE && state == GameState.GameOver){

        }

        if(event.getAction() == MotionEvent.ACTION_UP && state == GameState.GameOver){

        }else if(event.getAction() == MotionEvent.ACTION_UP && state == GameState.GameOver){

        }

        // Resume acts on release, in the same band as the resume button drawn at 345 units.
        if (event.getAction() == MotionEvent.ACTION_UP && state == GameState.Paused
                && ((event.getY() )>(int)(320*MainGamePanel.this.getScaleValue()) ) && ((event.getY())<(int)(480*this.getScaleValue()))){
            state = GameState.Running;
        }

        // Unlike the GameOver screen, the menu button on the Paused screen acts on touch-down.
        if (event.getAction() == MotionEvent.ACTION_DOWN && state == GameState.Paused
                && ((event.getY() )>(int)(520*MainGamePanel.this.getScaleValue()) ) && ((event.getY())<(int)(670*this.getScaleValue()))){
        nullify();
        }

        // The pause icon is drawn at 20 units with a size of 50; the hit area is the wider square
        // from 0 to 80 in the top-left corner.
        if(event.getAction() == MotionEvent.ACTION_DOWN && state == GameState.Running && event.getY() > 0 && event.getY()<(int)(80*this.getScaleValue())&&
                event.getX() > 0 && event.getX()<(int)(80*this.getScaleValue())){
            state = GameState.Paused;
            System.out.println("paused");
        }

        if(event.getAction() == MotionEvent.ACTION_MOVE && state == GameState.Running && droid.isTouched()){
            // the droid was picked up and is being dragged
            Droid.setX((int)event.getX() - (int)(60*this.getScaleValue()));

        }else if(event.getAction() == MotionEvent.ACTION_UP && state == GameState.Running && droid.isTouched()){
            // the droid was released
            droid.setTouched(false);
        }




        if(event.getAction() == MotionEvent.ACTION_DOWN && state == GameState.Ready){

            // The play button is drawn at 200,540 with a size of 300 by 100; its hit area takes y
            // from 520 to 620 and any x right of 200.
            if (event.getY() > (int)(520*this.getScaleValue()) && event.getY() < (int)(620*this.getScaleValue())&& event.getX() > (int)(200*this.getScaleValue())){
                state = GameState.Running;

            }

            // The audio icon covers x 20 to 140 and y 600 to 720. The switch flips and is saved
            // with commit(), which writes synchronously; updateReady() starts or pauses the player
            // on the next frame.
            if (event.getY() > (int)(600*this.getScaleValue()) && event.getY() < (int)(720*this.getScaleValue()) && event.getX() < (int)(140*this.getScaleValue())){
                if (this.bgMusic){
                    bgMusic = false;
                }else{
                    bgMusic = true;
                }
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("music", bgMusic);
                editor.commit();
            }
        }

        return true;
    }

    /**
     * Every draw method fills the whole canvas first, so nothing from the previous frame shows
     * through.
     */
    public void render(Canvas canvas) {

        if(state == GameState.Ready) drawReadyUI(canvas);
        if(state == GameState.Running) drawRunningUI(canvas);
        if(state == GameState.Paused) drawPausedUI(canvas);
        if(state == GameState.GameOver) drawGameOverUI(canvas);

    }

    /**
     * Only Ready and Running do any work; the Paused and GameOver updates are empty, so the
     * sprites stay still while those screens show.
     */
    public void update() {

        if(state == GameState.Ready) updateReady();
        if(state == GameState.Running) updateRunning();
        if(state == GameState.Paused) updatePaused();
        if(state == GameState.GameOver) updateGameOver();

    }


    /**
     * Runs every frame on the Ready screen, so the player always follows the current value of
     * bgMusic.
     */
    private void updateReady() {
        if (bgMusic && !mPlayer.isPlaying()){
            mPlayer.start();
            System.out.println("media riproduci");
        }else if (!bgMusic && mPlayer.isPlaying()){
            mPlayer.pause();
        }
    }

    private void updatePaused() {
    }

    private void updateGameOver() {
    }

    /**
     * Checks for death first, then moves the sprites, then rebuilds the time bar and checks how
     * far the droid has fallen. gameOver() does not stop this method, so the rest of the frame
     * still runs after it.
     */
    private void updateRunning() {

        if (vite <= 0)  isAlive = false;
        if(isAlive==false) gameOver();
        // flag is an int, so += truncates the sum. At scale 1.5, 0 + 1.5 becomes 1, so flag rises
        // by 1 each frame and goes back to 0 once it reaches 45.
        if (flag < 30 * MainGamePanel.this.getScaleValue()){
            flag += 1 * MainGamePanel.this.getScaleValue();
        }else {
            flag = 0;
        }
        droid.update(System.currentTimeMillis());
        cloud.update();
        cloud2.update();

        coin1.update(System.currentTimeMillis());



        // With time at 300 the filled bar ends at 390 and matches rect3; at scale 1.5 it spans x
        // 135 to 585 and y 150 to 180.
        rect.set((int) (90 * this.getScaleValue()),(int) (100 * this.getScaleValue()),(int) ((90+time) * this.getScaleValue()),(int) (120 * this.getScaleValue()));
        rect3.set((int) (90 * this.getScaleValue()),(int) (100 * this.getScaleValue()),(int) (390 * this.getScaleValue()),(int) (120 * this.getScaleValue()));
        // The casts are applied after subtracting or adding, so at scale 1.5 rect2 is x 130 to 589
        // and y 145 to 184.
        rect2.set((int) (90 * this.getScaleValue()-3*this.getScaleValue()),(int) (100 * this.getScaleValue()-3*this.getScaleValue()),(int) (390 * this.getScaleValue()+3*this.getScaleValue()),(int) (120 * this.getScaleValue()+3*this.getScaleValue()));


        // The isAlive test plays the sound only on the first frame past the line. gameOver() then
        // follows on the next frame through the check at the top, or at once when the droid is
        // past 1200.
        if (Droid.getY() > 460 * MainGamePanel.this.getScaleValue() && isAlive) {
            isAlive =false;
            soundPool.play(soundID2, 1, 1, 1, 0, 1f);
        }

        if (Droid.getY() > 1200 * MainGamePanel.this.getScaleValue() ) {
            gameOver();
        }
    }

    /**
     * Shows the GameOver screen, adds the run's money to money.txt and keeps score as the new best
     * when it beats the stored one; commit() writes synchronously.
     */
    public void gameOver() {
        state = GameState.GameOver;
        salvomoney();
        highScore = prefs.getInt("fallscore", 0);
        if (score > highScore) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("fallscore", score);
            editor.commit();
        }
    }

    /**
     * Reads, adds and writes back: a file holding 120 with money at 15 ends up holding 135. The
     * total changes only when money.txt already exists under fpath; if the file is missing, the
     * error is logged and nothing is written.
     */
    public void salvomoney(){
        //tenta di leggere dal file di configurazione il saldo precedente
        try {

            FileReader fr = new FileReader(fpath + "/money.txt");
            BufferedReader br = new BufferedReader(fr);
            String s1 = br.readLine();
            fr.close();
            saldo = Integer.parseInt(s1);
            saldo+=money;
            FileWriter f = new FileWriter(fpath + "/money.txt");
            BufferedWriter bw = new BufferedWriter(f);
            //riscrivo il file con il nuoovo saldo
            bw.write(String.valueOf(this.saldo));
            bw.flush();
            bw.close();
        } catch (FileNotFoundException e){
            Log.e("fnf",""+e.getMessage());
        }catch (IOException ioe){
            ioe.printStackTrace();
        }
    }

    /**
     * Static, so the current screen outlives a panel instance; it starts on Ready.
     */
    static GameState state = GameState.Ready;



    /**
     * Draws the game interface where the user is ready to start playing
     */
    private void drawReadyUI(Canvas canvas) {

        canvas.drawColor(Color.BLACK);

        // Your assets
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The background is decoded and scaled on every frame. RGB_565 uses 2 bytes per pixel
        // instead of 4 and has no alpha.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap uiBG = BitmapFactory.decodeResource(getResources(), R.raw.menufall,options);
        // Scaled to the 560 by 960 reference background, which is wider than the 480 reference
        // width.
        Bitmap scaledouiBG = Bitmap.createScaledBitmap(uiBG,(int) (560 * this.getScaleValue()),(int) (960 * this.getScaleValue()),false);
        canvas.drawBitmap(scaledouiBG, 0,  0, null);

        // Rendering
        canvas.drawBitmap(scaledPlayBut,(int) (200 * this.getScaleValue()),(int) (540 * this.getScaleValue()),null);

        Bitmap audio;
        // The icon follows bgMusic, so a tap shows the new setting on the next frame.
        if(bgMusic){
            audio = BitmapFactory.decodeResource(getResources(), R.raw.audioon);
        }else{
            audio= BitmapFactory.decodeResource(getResources(), R.raw.audiooff);
        }
        Bitmap scaledaudio = Bitmap.createScaledBitmap(audio, (int) (120 * this.getScaleValue()), (int) (120 * this.getScaleValue()),false);
        canvas.drawBitmap(scaledaudio,(int) (20 * this.getScaleValue()),(int) (600 * this.getScaleValue()),null);

        // The best score is drawn twice: in black 2 units down and to the right, then in white on
        // top, which gives a drop shadow.
        Paint paint2 = new Paint();
        paint2.setARGB(255, 0, 0, 0);
        paint2.setTextSize((int) (30 * this.getScaleValue()));
        paint2.setTypeface(tf);
        canvas.drawText("H: "+String.valueOf(highScore),(int) (372 * this.getScaleValue()) , (int) (372 * this.getScaleValue()), paint2);

        Paint paint = new Paint();
        paint.setARGB(255, 255, 255, 255);
        paint.setTextSize((int) (30 * this.getScaleValue()));
        paint.setTypeface(tf);
        canvas.drawText("H: "+String.valueOf(highScore),(int) (370 * this.getScaleValue()) , (int) (370 * this.getScaleValue()), paint);

    }

    /**
     * Draws the game interface while the game is being played
     */
    private void drawRunningUI(Canvas canvas) {

        canvas.drawARGB(255, 84, 208, 255);

        Paint paint = new Paint();
        paint.setARGB(255, 0, 0, 0);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(10);

        Paint paint2 = new Paint();
        paint2.setARGB(255, 120, 120, 120);
        paint2.setStyle(Paint.Style.FILL_AND_STROKE);
        paint2.setStrokeWidth(10);

        // Draw the droid
        droid.draw(canvas);

        cloud.draw(canvas);
        cloud2.draw(canvas);
        coin1.draw(canvas);
        
        canvas.drawBitmap(scaledPause,(int)(20*this.getScaleValue()),(int)(20*this.getScaleValue()),null);


        // Only 1, 2 or 3 lives show a heart strip, 50 units above the bottom edge; any other value
        // shows none.
        switch (vite){
            case 1:
                canvas.drawBitmap(scaledHeart1, (int) (10 * this.getScaleValue()), canvas.getHeight() - (int) (50 * this.getScaleValue()), null);
                break;
            case 2:
                canvas.drawBitmap(scaledHeart2, (int) (10 * this.getScaleValue()), canvas.getHeight() - (int) (50 * this.getScaleValue()), null);
                break;
            case 3:
                canvas.drawBitmap(scaledHeart3, (int) (10 * this.getScaleValue()), canvas.getHeight() - (int) (50 * this.getScaleValue()), null);
                break;
        }

        displayHighScore(canvas);
        displayScoreBianco(canvas);
        displayMoney(canvas);

        // The white fill comes last, so when the flag is set the whole frame is white.
        if(schermoBianco==true){
            canvas.drawColor(Color.WHITE);
            schermoBianco =false;
        }

    }

    /**
     * Draws the game interface when the game is paused
     * @param canvas
     */
    private void drawPausedUI(Canvas canvas) {
        canvas.drawColor(Color.BLACK);


        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap overbg = BitmapFactory.decodeResource(getResources(), R.raw.pausedfall,options);
        Bitmap scaledOverBG = Bitmap.createScaledBitmap(overbg,(int) (560 * this.getScaleValue()),(int) (960 * this.getScaleValue()),false);
        canvas.drawBitmap(scaledOverBG,0,0,null);
        // The resume and menu buttons line up with the Paused touch bands in onTouchEvent().
        canvas.drawBitmap(scaledResumeBut,(int) (136 * this.getScaleValue()),(int) (345 * this.getScaleValue()),null);
        canvas.drawBitmap(scaledMenuBut,(int) (28* this.getScaleValue()),(int) (540 * this.getScaleValue()),null);


    }

    /**
     * Draws the game interface when the game is over
     * @param canvas
     */
    private void drawGameOverUI(Canvas canvas) {
        canvas.drawColor(Color.BLACK);




        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap overbg = BitmapFactory.decodeResource(getResources(), R.raw.overfall,options);
        Bitmap scaledOverBG = Bitmap.createScaledBitmap(overbg,(int) (560 * this.getScaleValue()),(int) (960 * this.getScaleValue()),false);
        canvas.drawBitmap(scaledOverBG,0,0,null);
        // Same layout as the Paused screen, with retry in place of resume.
        canvas.drawBitmap(scaledOverBut,(int) (136 * this.getScaleValue()),(int) (345 * this.getScaleValue()),null);
        canvas.drawBitmap(scaledMenuBut,(int) (28* this.getScaleValue()),(int) (540 * this.getScaleValue()),null);



        Paint paint2 = new Paint();
        paint2.setARGB(255, 0, 0, 0);
        paint2.setTextSize((int) (30 * this.getScaleValue()));
        paint2.setTypeface(tf);

        Paint paint = new Paint();
        paint.setARGB(255, 255, 255, 255);
        paint.setTextSize((int) (30 * this.getScaleValue()));
        paint.setTypeface(tf);

        // Each line is drawn black 2 units down and to the right, then white on top, as on the
        // Ready screen.
        canvas.drawText(" Score: "+String.valueOf(score),(int) (32 * this.getScaleValue()) , (int) (212 * this.getScaleValue()), paint2);
        canvas.drawText("HScore: "+String.valueOf(highScore),(int) (32 * this.getScaleValue()) , (int) (252 * this.getScaleValue()), paint2);
        // Shows the money from this run, which is zeroed only when the player restarts or goes to
        // the menu.
        canvas.drawText("+ "+String.valueOf(money)+"$",(int) (32 * this.getScaleValue()) , (int) (292 * this.getScaleValue()), paint2);

        canvas.drawText(" Score: "+String.valueOf(score),(int) (30* this.getScaleValue()) , (int) (210 * this.getScaleValue()), paint);
        canvas.drawText("HScore: "+String.valueOf(highScore),(int) (30 * this.getScaleValue()) , (int) (250 * this.getScaleValue()), paint);
        canvas.drawText("+ "+String.valueOf(money)+"$",(int) (30 * this.getScaleValue()) , (int) (290 * this.getScaleValue()), paint);

    }

    public static int getVite() {
        return vite;
    }

    public static void setVite(int vite) {
        MainGamePanel.vite = vite;
    }

    private void displayScoreBianco(Canvas canvas) {
        if (canvas != null) {
            Paint paint = new Paint();
            paint.setARGB(255,0,0,0);
            paint.setTextSize((int) (36 * this.getScaleValue()));
            paint.setTypeface(tf);
            // Draws the current score 40 units left of the horizontal middle of the view.
            canvas.drawText(String.valueOf(score), (getWidth() / 2) - (int) (40 * this.getScaleValue()), (int) (50 * this.getScaleValue()), paint);
        }
    }

    private void displayHighScore(Canvas canvas) {
        if (canvas != null) {
            Paint paint2 = new Paint();
            paint2.setARGB(255,0,0,0);
            paint2.setTextSize((int) (26 * this.getScaleValue()));
            paint2.setTypeface(tf);
            // Draws the best score 60 units in from the right edge.
            canvas.drawText(String.valueOf(highScore),getWidth() - (int) (60 * this.getScaleValue()), (int) (40 * this.getScaleValue()),paint2);
        }
    }

    private void displayMoney(Canvas canvas) {
        if (canvas != null) {
            Paint paint2 = new Paint();
            paint2.setARGB(255,0,0,0);
            paint2.setTextSize((int) (26 * this.getScaleValue()));
            paint2.setTypeface(tf);
            // Draws the run's money at the left, 120 units down.
            canvas.drawText(String.valueOf(money)+"$", (int) (20 * this.getScaleValue()), (int) (120 * this.getScaleValue()),paint2);
        }
    }

    /**
     * Acts on the shared static player and does nothing when it is missing or already paused.
     */
    public static void pauseMusic(){
        if(mPlayer!=null){
            if(mPlayer.isPlaying()){
                mPlayer.pause();
            }
        }
    }

    /**
     * Acts on the shared static player and does nothing when it is missing or already playing.
     */
    public static void playMusic(){
        if(mPlayer!=null){
            if (!mPlayer.isPlaying()) {
                mPlayer.start();
            }
        }
    }


    /**
     * Rebuilds everything a run needs at the current scale. prefs must already be set, because the
     * first step reads the best score.
     */
    private void init(){

        highScore = prefs.getInt("fallscore", 0);
        // For example, scale 1.5 gives 13, and the droid's fall speed below becomes 9.
        cactusSpeed = (int) (9 * this.getScaleValue());

        heart3 = BitmapFactory.decodeResource(getResources(), R.raw.heart);
        scaledHeart3 = Bitmap.createScaledBitmap(heart3, (int) (127 * this.getScaleValue()), (int) (40 * this.getScaleValue()),false);

        heart2= BitmapFactory.decodeResource(getResources(), R.raw.heart2);
        scaledHeart2 = Bitmap.createScaledBitmap(heart2, (int) (127 * this.getScaleValue()), (int) (40 * this.getScaleValue()),false);

        heart1 = BitmapFactory.decodeResource(getResources(), R.raw.heart1);
        scaledHeart1 = Bitmap.createScaledBitmap(heart1, (int) (127 * this.getScaleValue()), (int) (40 * this.getScaleValue()),false);

        pausebitmap = BitmapFactory.decodeResource(getResources(), R.raw.button);
        scaledPause = Bitmap.createScaledBitmap(pausebitmap, (int) (50 * this.getScaleValue()), (int) (50 * this.getScaleValue()),false);

        playBut = BitmapFactory.decodeResource(getResources(), R.raw.playbut);
        scaledPlayBut = Bitmap.createScaledBitmap(playBut, (int) (300 * this.getScaleValue()), (int) (100 * this.getScaleValue()),false);

        menuBut = BitmapFactory.decodeResource(getResources(), R.raw.menubut);
        scaledMenuBut = Bitmap.createScaledBitmap(menuBut, (int) (300 * this.getScaleValue()), (int) (100 * this.getScaleValue()),false);

        overBut = BitmapFactory.decodeResource(getResources(), R.raw.retrybut);
        scaledOverBut = Bitmap.createScaledBitmap(overBut, (int) (300 * this.getScaleValue()), (int) (100 * this.getScaleValue()),false);

        resumeBut = BitmapFactory.decodeResource(getResources(), R.raw.resumebut);
        scaledResumeBut = Bitmap.createScaledBitmap(resumeBut, (int) (300 * this.getScaleValue()), (int) (100 * this.getScaleValue()),false);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap ball = BitmapFactory.decodeResource(getResources(), R.raw.fallsheet);
        // Every run starts falling at the starting speed.
        Droid.setSpeedY((int) (6 * this.getScaleValue()));

        this.droid = new Droid(ball, (int) (240 * this.getScaleValue()), (int) (50 * this.getScaleValue()), (int) (70 * this.getScaleValue()), (int) (100 * this.getScaleValue()), 12, 2);

        Bitmap cactus = BitmapFactory.decodeResource(getResources(), R.raw.cloud);

        // New Cloud and Coin objects replace those of the previous run in the static fields.
        cloud = new Cloud(cactus,240,(int) (1200 * this.getScaleValue()),(int) (200 * this.getScaleValue()),(int) (70 * this.getScaleValue()));
        cloud2 = new Cloud(BitmapFactory.decodeResource(getResources(), R.raw.cloud),0,(int) (1700 * this.getScaleValue()),(int) (200 * this.getScaleValue()),(int) (70 * this.getScaleValue()));

        Bitmap coin = BitmapFactory.decodeResource(getResources(), R.raw.moneysheet);

        coin1 = new Coin(coin,0,(int) (1100 * this.getScaleValue()),(int) (40 * this.getScaleValue()),(int) (40 * this.getScaleValue()),8,4);

        // Clears Droid's static mini-jump flag for the new run.
        Droid.setMiniJumped(false);

    }

    /**
     * Back to the menu. The reset matches tryAgain(), but the state is set before the rebuild. From
     * Game Over, the money zeroed here has already been added to money.txt by gameOver(); from
     * Paused, the run is given up with what it collected, as in the other games.
     */
    private void nullify(){
        saldo =0;
        money =0;
        vite=3;
        started = false;
        Speed.setXv(7);
        isAlive = true;
        score = 0;
        // state is already Ready here, and neither the Ready update nor the Ready draw uses droid,
        // so a frame that runs before init() finishes never reaches the null.
        droid = null;
        System.gc();
        state = GameState.Ready;
        init();

    }

    /**
     * Same reset as nullify(), but state stays GameOver until init() has built the new droid, then
     * becomes Running. Neither GameOver path uses droid, so no frame sees it null.
     */
    private void tryAgain(){
        saldo =0;
        money =0;
        vite=3;
        started = false;
        Speed.setXv(7);
        isAlive = true;
        score = 0;
        droid = null;
        System.gc();

        init();

        state = GameState.Running;
    }

    public static int getScore() {
        return score;
    }

    public static void setScore(int score) {
        MainGamePanel.score = score;
    }

    /**
     * Instance getter over a static flag, so every panel reports the same value.
     */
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
