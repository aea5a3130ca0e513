/* Small working replacement for the game framework that weedrising and weeddown run on (no registry serves it), written from how the games call it. */
package com.kilobolt.framework.implementation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/** Steps the game at a fixed rate while the activity is resumed and its surface exists. */
class RenderView extends SurfaceView implements Runnable, SurfaceHolder.Callback {
    static final long STEP_MS = 1000 / 60;

    private final AndroidGame game;
    private final Bitmap frameBuffer;
    private boolean resumed;
    private boolean surface;
    private volatile boolean running;
    private Thread thread;

    RenderView(AndroidGame game, Bitmap frameBuffer) {
        super(game);
        this.game = game;
        this.frameBuffer = frameBuffer;
        getHolder().addCallback(this);
    }

    void resume() {
        resumed = true;
        startOrStop();
    }

    void pause() {
        resumed = false;
        startOrStop();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surface = true;
        startOrStop();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surface = false;
        startOrStop();
    }

    private void startOrStop() {
        if (resumed && surface && thread == null) {
            running = true;
            thread = new Thread(this);
            thread.start();
        } else if (!(resumed && surface) && thread != null) {
            running = false;
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            thread = null;
        }
    }

    @Override
    public void run() {
        Rect dst = new Rect();
        while (running) {
            long start = System.currentTimeMillis();
            game.step();
            Canvas canvas = getHolder().lockCanvas();
            if (canvas != null) {
                canvas.getClipBounds(dst);
                canvas.drawBitmap(frameBuffer, null, dst, null);
                getHolder().unlockCanvasAndPost(canvas);
            }
            // This stub sleeps away the rest of each 16 ms step (1000 / 60 in integer division),
            // and the game is told that fixed time, whereas Kilobolt's render view loops without
            // sleeping and passes screens the time actually measured.
            long rest = STEP_MS - (System.currentTimeMillis() - start);
            if (rest > 0) {
                try {
                    Thread.sleep(rest);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }
}
