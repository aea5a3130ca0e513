/*
 * Wraps a SoundPool playing up to four sounds at once on the music stream. initSound must run
 * first; addSound stores each loaded pool ID under a caller index, which playSound looks up.
 */
package com.welrinia.myweedfree;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundManager {

	private SoundPool soundPool;
	private HashMap hMap;
	private AudioManager audioManager;
	private Context context;

	public void initSound(Context context) {
		this.context = context;
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		hMap = new HashMap<Integer,Integer>();
		audioManager = (AudioManager) this.context
				.getSystemService(Context.AUDIO_SERVICE);
	}

	public void addSound(int Index,int SoundID)
	{
        hMap.put(Index, soundPool.load(context, SoundID, 1));

	}

	public void playSound(int index) {

		float streamVolumeCurrent = audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		
		// An index never passed to addSound yields null, and the Integer unboxing throws
		// NullPointerException.
		soundPool.play((Integer)hMap.get(index), streamVolumeCurrent,
				streamVolumeCurrent, 1, 0, 1f);

	}

	}
