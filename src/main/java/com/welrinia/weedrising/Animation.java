/*
 * Plays frames in a loop. addFrame stores each frame with its cumulative end time, update wraps
 * the clock by the total duration, and getImage returns the frame whose span holds that clock.
 */
package com.welrinia.weedrising;

import com.kilobolt.framework.Image;

import java.util.ArrayList;

/** Frames shown in turn, each for its duration, over and over. */
public class Animation {
	private final ArrayList<Image> frames = new ArrayList<Image>();
	private final ArrayList<Long> ends = new ArrayList<Long>();
	private int currentFrame = 0;
	private long animTime = 0;
	private long totalDuration = 0;

	public synchronized void addFrame(Image image, long duration) {
		totalDuration += duration;
		frames.add(image);
		ends.add(totalDuration);
	}

	public synchronized void update(long elapsedTime) {
		if (frames.size() > 1) {
			// Frames lasting 100 and 200 end at 100 and 300; starting from 0, an elapsed time of
			// 350 wraps to 50, which is below 100, so frame 0 shows.
			animTime = (animTime + elapsedTime) % totalDuration;
			currentFrame = 0;
			while (animTime >= ends.get(currentFrame)) {
				currentFrame++;
			}
		}
	}

	public synchronized Image getImage() {
		return frames.isEmpty() ? null : frames.get(currentFrame);
	}
}
