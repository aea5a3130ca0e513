/*
 * Loads the pictures and sounds the game uses into the static fields of Assets during its first
 * update, then hands control to the main menu; until then paint shows the splash2 image.
 */
package com.welrinia.weedrising;

import com.kilobolt.framework.Game;
import com.kilobolt.framework.Graphics;
import com.kilobolt.framework.Screen;

public class LoadingScreen extends Screen {

	public LoadingScreen(Game game) {
		super(game);
	}

	@Override
	public void update(float deltaTime) {
		
		// All loading happens in one update call that ends by replacing this screen, so it runs
		// once and the menu and game can rely on these Assets fields being set.
		Graphics g = game.getGraphics();
		Assets.menu = g.newImage("menu4.png", Graphics.ImageFormat.RGB565);
		Assets.background = g.newImage("background.png", Graphics.ImageFormat.RGB565);
		Assets.backgroundr = g.newImage("backgroundr.png", Graphics.ImageFormat.RGB565);
		// Character sprites use ARGB4444, which keeps an alpha channel; backgrounds, tiles and
		// buttons use RGB565, which has none.
		Assets.character = g.newImage("ccharacter.png", Graphics.ImageFormat.ARGB4444);
		Assets.character2 = g.newImage("ccharacter2.png", Graphics.ImageFormat.ARGB4444);
		Assets.character3 = g.newImage("ccharacter3.png", Graphics.ImageFormat.ARGB4444);
		Assets.character0 = g.newImage("ccharacter0.png", Graphics.ImageFormat.ARGB4444);
 		Assets.over = g.newImage("over2.jpg", Graphics.ImageFormat.RGB565);
		Assets.tilemolla = g.newImage("tilemolla.png", Graphics.ImageFormat.RGB565);
		Assets.tiledirt = g.newImage("tiledirt.png", Graphics.ImageFormat.RGB565);
		Assets.tilegrassTop = g.newImage("tilegrasstop8020.png", Graphics.ImageFormat.RGB565);
		Assets.tilesopra = g.newImage("tilegrasstop.png", Graphics.ImageFormat.RGB565);
		Assets.tilerocciarotta = g.newImage("pietrarotta.png", Graphics.ImageFormat.RGB565);
		Assets.tilerocciarottasparita = g.newImage("pietrarottasparita.png", Graphics.ImageFormat.RGB565);
		Assets.tileroccia = g.newImage("tilegrasstop8020pietra.png", Graphics.ImageFormat.RGB565);
		Assets.tilemoney1 = g.newImage("tilemoney1.png", Graphics.ImageFormat.RGB565);
		Assets.tilemoney2 = g.newImage("tilemoney2.png", Graphics.ImageFormat.RGB565);
		Assets.tilemoney3 = g.newImage("tilemoney3.png", Graphics.ImageFormat.RGB565);
		
		Assets.button = g.newImage("button.png", Graphics.ImageFormat.RGB565);
		Assets.soundon = g.newImage("soundon.png", Graphics.ImageFormat.RGB565);
		Assets.soundoff = g.newImage("soundoff.png", Graphics.ImageFormat.RGB565);

		// Sounds are created through the game's audio object and stored in Assets the same way.
		Assets.click = game.getAudio().createSound("molla.wav");
		Assets.yupi = game.getAudio().createSound("yupi.wav");
		Assets.hop = game.getAudio().createSound("hop.wav");
		Assets.cash = game.getAudio().createSound("cash.wav");
		
		// Comes last so no field loaded here is still unset when the menu appears.
		game.setScreen(new MainMenuScreen(game));
	}

	@Override
	public void paint(float deltaTime) {
		Graphics g = game.getGraphics();
		g.drawImage(Assets.splash2, 0, 0);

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

}
