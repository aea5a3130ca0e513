/*
 * Runs the main menu. Each update rebuilds two text paints, reloads the high score from wrs.txt
 * and handles taps: the play area starts a GameScreen and the sound icon toggles the theme music.
 * paint draws the menu image, the high score and the icon that matches the sound flag, using the
 * paints made in update, so update must run before the first paint. The sound flag is static, so
 * other classes read the choice through isSound.
 */
package com.welrinia.weedrising;

import android.graphics.Color;
import android.graphics.Paint;

import com.kilobolt.framework.Game;
import com.kilobolt.framework.Graphics;
import com.kilobolt.framework.Input;
import com.kilobolt.framework.Screen;
import com.kilobolt.framework.implementation.AndroidGame;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public class MainMenuScreen extends Screen {

	/**
	 * Static, so the on/off choice outlives this screen and can be read without an instance; it
	 * starts on.
	 */
	static boolean sound = true;
	Paint paint, paint2;
	public static int highscore;
	public MainMenuScreen(Game game) {
		super(game);
	}
	
	public static int getHighscore() {
		return highscore;
	}
	public static void setHighscore(int highscore) {
		MainMenuScreen.highscore = highscore;
	}
	/**
	 * Loads the high score from the first line of wrs.txt; if the file is absent or that line is no
	 * number, the current value is kept.
	 */
	public void leggoscore()
	{
		try {
			 File root = new File("/data/data/com.welrinia.myweedfree/");
			 root.mkdirs();
			 File gpxfile = new File(root.getAbsolutePath(),"wrs.txt");
			 
			 if(gpxfile.exists())
			 {
				FileReader reader=new FileReader("/data/data/com.welrinia.myweedfree/wrs.txt");
				BufferedReader buff=new BufferedReader(reader);

			    String line=null;

			    line=buff.readLine();
			    reader.close();
			    // An empty file makes readLine return null, which parseInt rejects with
			    // NumberFormatException, so the old value is kept.
			    try{highscore=Integer.parseInt(line);}catch(NumberFormatException e){}
			 }
		
		} catch (IOException e1) {
			e1.printStackTrace();
		}	
		
	}
	@Override
	public void update(float deltaTime) {
		paint = new Paint();
		paint.setTextSize(30);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setAntiAlias(true);
		paint.setColor(Color.BLACK);
		
		paint2 = new Paint();
		paint2.setTextSize(30);
		paint2.setTextAlign(Paint.Align.CENTER);
		paint2.setAntiAlias(true);
		paint2.setColor(Color.WHITE);
		
		Graphics g = game.getGraphics();
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// The file is read again on every update, not only when the screen opens.
		leggoscore();
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			if (event.type == Input.TouchEvent.TOUCH_UP) {
				// Play area: with inBounds' strict tests this accepts x 51 to 188 and y 351 to
				// 798.
				if (inBounds(event, 50, 350, 140, 450))
				{
					game.setScreen(new GameScreen(game));

				}
				
				// Sound toggle: accepts x 351 to 448 and y 651 to 748, around the icon drawn at
				// 365, 650.
				if (inBounds(event, 350, 650, 100, 100))
					{
						if(sound){
							sound=false;
							Assets.theme.stop();
						}
						else
						{
							sound=true;
							Assets.theme.play();
						}
					}
				
		}
		}
		
	}
	public static boolean isSound() {
		return sound;
	}
	private boolean inBounds(Input.TouchEvent event, int x, int y, int width,
			int height) {
		// Both edges are exclusive and the far edge loses one more pixel, e.g. x=50 with width=140
		// accepts 51 to 188.
		if (event.x > x && event.x < x + width - 1 && event.y > y
				&& event.y < y + height - 1)
			return true;
		else
			return false;
	}

	@Override
	public void paint(float deltaTime) {
		Graphics g = game.getGraphics();
		g.drawImage(Assets.menu, 0, 0);
		// The black copy sits 2 pixels right and down from the white one, so it shows as a shadow.
		g.drawString("HighScore:"+highscore, 120, 600, paint);
		g.drawString("HighScore:"+highscore, 118, 598, paint2);

		if (!sound) {
			g.drawImage(Assets.soundoff, 365, 650);
		}
		else
		{
			g.drawImage(Assets.soundon, 365, 650);

		}
	}

	@Override
	public void pause() {

		
	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}

	@Override
	public void backButton(){

		AndroidGame.activity.finish();
		System.gc();
		dispose();
	}
}
