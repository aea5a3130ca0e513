package com.welrinia.weeddown;

import com.kilobolt.framework.Screen;
import com.kilobolt.framework.implementation.AndroidGame;
import com.welrinia.myweedfree.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/** The falling game's activity: it loads the art and the map, then shows the game, ready to tap. */
public class WeedDownGame extends AndroidGame {
	public static String map;

	@Override
	public Screen getInitScreen() {
		Assets.load(this);
		StringBuilder rows = new StringBuilder();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(getResources().openRawResource(R.raw.mapdown)))) {
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				rows.append(line).append('\n');
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		map = rows.toString();
		return new GameScreen(this);
	}
}
