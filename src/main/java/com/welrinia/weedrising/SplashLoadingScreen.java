/*
 * Shows the first screen: its first update loads splash2.jpg into Assets.splash2 and at once
 * switches to LoadingScreen, and it draws nothing itself.
 */
package com.welrinia.weedrising;

import com.kilobolt.framework.Game;
import com.kilobolt.framework.Graphics;
import com.kilobolt.framework.Screen;

public class SplashLoadingScreen extends Screen {

	public SplashLoadingScreen(Game game) {
		super(game);

	}

	@Override
	public void update(float deltaTime) {
		Graphics g=game.getGraphics();
		Assets.splash2=g.newImage("splash2.jpg", Graphics.ImageFormat.RGB565);
		
		game.setScreen(new LoadingScreen(game));

	}

	@Override
	public void paint(float deltaTime) {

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
