package com.welrinia.myweedfree;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * The microphone's loudness, for smoking the joint by blowing into it. getAmplitude() is the
 * loudest sample since the last call on a scale of 0 to about 12: a quiet room stays under
 * JointActivity's threshold of 8, blowing into the microphone passes it.
 */
public class SoundMeter {
	private static final int RATE = 8000;
	/** 32 ms of sound, less than the 50 ms between two polls. */
	private static final int SAMPLES = 256;
	private static final double SCALE = 2700.0;

	private AudioRecord mRecord = null;
	private final short[] mBuffer = new short[SAMPLES];

	/** Starts listening; a second call while it listens changes nothing. */
	public void start() {
		if (mRecord != null) {
			return;
		}
		int size = Math.max(2 * SAMPLES, AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT));
		mRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
		mRecord.startRecording();
	}

	/** Stops listening; safe when it never started. */
	public void stop() {
		if (mRecord != null) {
			mRecord.stop();
			mRecord.release();
			mRecord = null;
		}
	}

	public double getAmplitude() {
		if (mRecord == null) {
			return 0;
		}
		int read = mRecord.read(mBuffer, 0, SAMPLES);
		int max = 0;
		for (int k = 0; k < read; k++) {
			max = Math.max(max, Math.abs(mBuffer[k]));
		}
		return max / SCALE;
	}
}
