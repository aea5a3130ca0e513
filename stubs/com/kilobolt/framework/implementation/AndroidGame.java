/* Small working replacement for the game framework that weedrising and weeddown run on (no registry serves it), written from how the games call it. */
package com.kilobolt.framework.implementation;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.kilobolt.framework.Audio;
import com.kilobolt.framework.Game;
import com.kilobolt.framework.Graphics;
import com.kilobolt.framework.Input;
import com.kilobolt.framework.Screen;

/**
 * A game as an Activity: the current screen is stepped at a fixed rate on a 480x800 frame that is
 * drawn scaled to the screen; touches are scaled back to the frame, and the Back key goes to the
 * screen.
 */
public abstract class AndroidGame extends Activity implements Game {
    public static final int WIDTH = 480, HEIGHT = 800;
    /** The game running now. */
    public static AndroidGame activity;

    private RenderView renderView;
    private Graphics graphics;
    private Audio audio;
    private Input input;
    private AccelerometerHandler accelerometer;
    private Screen screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Bitmap frameBuffer = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.RGB_565);
        DisplayMetrics display = getResources().getDisplayMetrics();
        renderView = new RenderView(this, frameBuffer);
        graphics = new AndroidGraphics(getAssets(), frameBuffer);
        audio = new AndroidAudio(this);
        input = new AndroidInput(renderView, (float) WIDTH / display.widthPixels, (float) HEIGHT / display.heightPixels);
        accelerometer = new AccelerometerHandler(this);
        screen = getInitScreen();
        setContentView(renderView);
    }

    @Override
    public void onResume() {
        super.onResume();
        accelerometer.register();
        screen.resume();
        renderView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        renderView.pause();
        accelerometer.unregister();
        screen.pause();
        if (isFinishing()) {
            screen.dispose();
        }
    }

    @Override
    public void onBackPressed() {
        screen.backButton();
    }

    /** One step: the current screen updates, and paints unless it switched to another screen. */
    public void step() {
        Screen current = screen;
        current.update(RenderView.STEP_MS / 1000f);
        if (current == screen) {
            current.paint(RenderView.STEP_MS / 1000f);
        }
    }

    @Override
    public Graphics getGraphics() {
        return graphics;
    }

    @Override
    public Input getInput() {
        return input;
    }

    @Override
    public Audio getAudio() {
        return audio;
    }

    @Override
    public void setScreen(Screen next) {
        if (next == null) {
            throw new IllegalArgumentException("Screen must not be null");
        }
        screen.pause();
        screen.dispose();
        next.resume();
        screen = next;
    }

    public Screen getCurrentScreen() {
        return screen;
    }
}
