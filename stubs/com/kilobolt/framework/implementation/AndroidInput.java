/* Small working replacement for the game framework that weedrising and weeddown run on (no registry serves it), written from how the games call it. */
package com.kilobolt.framework.implementation;

import android.view.MotionEvent;
import android.view.View;

import com.kilobolt.framework.Input;

import java.util.ArrayList;
import java.util.List;

/** Collects the touches on the game's view, scaled to the game's frame, until the game takes them. */
class AndroidInput implements Input, View.OnTouchListener {
    private final float scaleX;
    private final float scaleY;
    private List<TouchEvent> buffer = new ArrayList<TouchEvent>();

    AndroidInput(View view, float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        TouchEvent touch = new TouchEvent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touch.type = TouchEvent.TOUCH_DOWN;
                break;
            case MotionEvent.ACTION_MOVE:
                touch.type = TouchEvent.TOUCH_DRAGGED;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touch.type = TouchEvent.TOUCH_UP;
                break;
            default:
                return true;
        }
        touch.x = (int) (event.getX() * scaleX);
        touch.y = (int) (event.getY() * scaleY);
        synchronized (this) {
            buffer.add(touch);
        }
        return true;
    }

    @Override
    public synchronized List<TouchEvent> getTouchEvents() {
        List<TouchEvent> events = buffer;
        buffer = new ArrayList<TouchEvent>();
        return events;
    }
}
