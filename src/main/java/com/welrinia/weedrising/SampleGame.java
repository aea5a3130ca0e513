/*
 * Starts the app. It loads the shared assets once, reads the map2 raw resource into the static map
 * string and opens on SplashLoadingScreen. It also pauses and resumes the theme music with the
 * activity while the menu's sound flag is on.
 */
package com.welrinia.weedrising;

import android.annotation.SuppressLint;
import android.util.Log;

import com.welrinia.myweedfree.R;
import com.kilobolt.framework.Screen;
import com.kilobolt.framework.implementation.AndroidGame;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

@SuppressLint("NewApi")
public class SampleGame extends AndroidGame {
	boolean firstTimeCreate = true;
	boolean sound=true;
	public static   int screenRotation;
	public static String map;

	@Override
	public Screen getInitScreen() {

		// Assets load only on the first call, but the map text is read again on every call.
		if (firstTimeCreate) {
			Assets.load(this);
			firstTimeCreate = false;
		}
		InputStream inputStream = getResources().openRawResource(R.raw.map2);
		map = convertStreamToString(inputStream);
		return new SplashLoadingScreen(this);
	}

	private static String convertStreamToString(InputStream is) {           


	    BufferedReader reader = new BufferedReader(new InputStreamReader(is)); 
	    StringBuilder sb = new StringBuilder();

	    String line = null;
	    try {
	        while ((line = reader.readLine()) != null) {
	            // readLine drops line endings, so each line gets "\n" back; an empty stream yields
	            // an empty string.
	            sb.append(line + "\n");
	        }
	    } catch (IOException e) {
	        // On a read error the lines read so far are still returned.
	        Log.w("LOG", e.getMessage());
	    } finally {
	        try {
	            is.close();
	        } catch (IOException e) {
	            Log.w("LOG", e.getMessage());
	        }
	    }
	    return sb.toString();
	}                


	@Override
	public void onResume() {

	    super.onResume();
	    if(MainMenuScreen.isSound())
	    {
		Assets.theme.play();
		}
	}

	@Override
	public void onPause() {

	    super.onPause();
	    if(MainMenuScreen.isSound()){
	    Assets.theme.pause();
	    }
	}
}
