package com.welrinia.weedrising;

import com.kilobolt.framework.Image;
import com.kilobolt.framework.Music;
import com.kilobolt.framework.Sound;

/**
 * Static holders shared by every screen. LoadingScreen fills most of the images and sounds.
 */
public class Assets {

	public static Music theme;
	
	public static Image menu, splash2, backgroundr, background, character, character2, character3, character0, soundon, soundoff;
	public static Image heliboy, tilerocciarottasparita, tilemolla, tilesopra, tiledirt, tilegrassTop, money,tileroccia, tilemoney1,tilemoney2,tilemoney3, tilerocciarotta, over;
	public static Image button;
	public static Sound click, cash,yupi,hop;
	
	public static void load(SampleGame game){
		
		// Theme music loops at volume 0.85 and starts as soon as load runs, unless the menu muted it.
		theme = game.getAudio().createMusic("sponge.mp3");
		theme.setLooping(true);
		theme.setVolume(0.85f);
		if (MainMenuScreen.isSound()) {
			theme.play();
		}
		
	}
	
}
