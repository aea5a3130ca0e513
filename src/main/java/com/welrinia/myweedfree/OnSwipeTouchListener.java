/*
 * Passes every touch to a GestureDetector, whose fling handler calls onSwipeUp or onSwipeDown.
 * Both are empty hooks for a subclass to override, and onTouch returns whether the detector used
 * the event.
 */
package com.welrinia.myweedfree;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Tells a vertical swipe on a view: override onSwipeUp and onSwipeDown.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {
	private static final int SWIPE_DISTANCE = 100;
	private static final int SWIPE_VELOCITY = 100;

	private final GestureDetector gestureDetector;

	public OnSwipeTouchListener(Context context) {
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Without this the detector never sees the rest of the gesture.
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// With no start event there is no distance to measure, so the fling is ignored.
				if (e1 == null) {
					return false;
				}
				float dy = e2.getY() - e1.getY();
				// The fling must be mostly vertical and pass both 100 limits: from y 400 to 250
				// with x moving 30, dy is -150, so onSwipeUp is called.
				if (Math.abs(dy) > Math.abs(e2.getX() - e1.getX()) && Math.abs(dy) > SWIPE_DISTANCE && Math.abs(velocityY) > SWIPE_VELOCITY) {
					if (dy > 0) {
						onSwipeDown();
					} else {
						onSwipeUp();
					}
					// True tells the detector the fling was used; the other flings return false.
					return true;
				}
				return false;
			}
		});
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	public void onSwipeUp() {
	}

	public void onSwipeDown() {
	}
}
