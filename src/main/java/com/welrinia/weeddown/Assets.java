/*
 * Keeps every image and sound of the falling game in static fields. load fills them once from the
 * game's graphics and audio, and the screens read them while they draw and play.
 */
package com.welrinia.weeddown;

import com.kilobolt.framework.Graphics;
import com.kilobolt.framework.Image;
import com.kilobolt.framework.Sound;

/** The falling game's images and sounds, from the app's assets. */
public class Assets {
	public static Image background, character, over, button;
	public static Image chiodi, cactus, grassTop, grassLeft, grassRight, money, money2, money3;
	public static Sound cash, aiii;

	/**
	 * Must run before any screen draws or plays, or the fields are still null.
	 */
	public static void load(WeedDownGame game) {
		Graphics g = game.getGraphics();
		// RGB565 has no alpha channel; ARGB4444, used for the character, spikes, cactus and side
		// grass, keeps one.
		background = g.newImage("downbackground.png", Graphics.ImageFormat.RGB565);
		character = g.newImage("downcharacter.png", Graphics.ImageFormat.ARGB4444);
		over = g.newImage("downover.png", Graphics.ImageFormat.RGB565);
		button = g.newImage("button.png", Graphics.ImageFormat.RGB565);
		chiodi = g.newImage("chiodi.png", Graphics.ImageFormat.ARGB4444);
		cactus = g.newImage("cactus.png", Graphics.ImageFormat.ARGB4444);
		grassTop = g.newImage("grasstop.png", Graphics.ImageFormat.RGB565);
		grassLeft = g.newImage("grassleft.png", Graphics.ImageFormat.ARGB4444);
		grassRight = g.newImage("grassright.png", Graphics.ImageFormat.ARGB4444);
		money = g.newImage("downmoney1.png", Graphics.ImageFormat.RGB565);
		money2 = g.newImage("downmoney2.png", Graphics.ImageFormat.RGB565);
		money3 = g.newImage("downmoney3.png", Graphics.ImageFormat.RGB565);
		// Both sounds come from the same assets as the images, through the game's audio.
		cash = game.getAudio().createSound("cash.wav");
		aiii = game.getAudio().createSound("aiii.wav");
	}
}
