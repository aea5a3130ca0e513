package com.welrinia.reach;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class Droid {

	private static float scaleValue = MainGamePanel.getScaleValue();
	
	static boolean doublejumped;
	private static boolean jumped;
	static boolean miniJumped;
	
	private float differenza;
	
	private Bitmap bitmap; // the actual boan grafica di android robot
	/**
	 * x and y are static, so every Droid instance shares one position.
	 */
	private static int x; // the X coordinate
	private static int y; // the Y coordinate
	private boolean touched; // if user touched the screen
	private Speed speed; // the speed with its direction
	private int width; // the width of the droid
	private int height; // the height of the droid
	/**
	 * These start from the scale read at class load. The constructor recomputes only jumpSpeed and
	 * doubleJumpSpeed.
	 */
	static int jumpSpeed = -(int) (12 * scaleValue);
	static int doubleJumpSpeed = -(int) (12 * scaleValue);
	static int MINIJUMPSPEED = -(int) (10 * scaleValue);
	private int currentFrame;
	private int frameNr;
	private int spriteWidth;
	private int spriteHeight;
	private Rect sourceRect;
	private int framePeriod;
	private long frameTicker;

	public static Rect rect = new Rect(0, 0, 0, 0);
	/**
	 * Positive speedY is downward, because screen y grows down.
	 */
	private static double speedY = (int) (1 * scaleValue);

	Paint paint;



	public static boolean isDoublejumped() {
		return doublejumped;
	}

	public static void setDoublejumped(boolean doublejumped) {
		Droid.doublejumped = doublejumped;
	}

	public static boolean isJumped() {
		return jumped;
	}

	public static void setJumped(boolean jumped) {
		Droid.jumped = jumped;
	}

	public Droid(Bitmap bitmap, int x, int y, int width, int height, int fps, int frameNr) {

		this.bitmap = bitmap;
		this.x = x;
		this.y = y;

		speed = new Speed();

		this.width = width;
		this.height = height;
		currentFrame = 0;
		this.frameNr = frameNr;

		spriteWidth = bitmap.getWidth() / frameNr;
		spriteHeight = bitmap.getHeight();
		sourceRect = new Rect(0, 0, spriteWidth, spriteHeight);
		framePeriod = 1000 / fps;
		frameTicker = 0l;

		paint = new Paint();
		paint.setColor(Color.BLACK);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setStrokeWidth(10);
		
		scaleValue = MainGamePanel.getScaleValue();

		jumpSpeed = -(int) (12 * scaleValue);
		doubleJumpSpeed = -(int) (12 * scaleValue);

	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public static int getX() {
		return x;
	}

	public static void setX(int x) {
		Droid.x = x;
	}

	public static int getY() {
		return y;
	}

	public static void setY(int y) {
		Droid.y = y;
	}

	public boolean isTouched() {
		return touched;
	}

	public void setTouched(boolean touched) {
		this.touched = touched;
	}

	public Speed getSpeed() {
		return speed;
	}

	public void setSpeed(Speed speed) {
		this.speed = speed;
	}

	// this is to draw the TRON
	public void draw(Canvas canvas) {

		// second room in coordinate system to draw image with left,top,right,bottom
		Rect destRect = new Rect(getX(), getY(), getX() + width, getY() + height);

		canvas.drawBitmap(bitmap, sourceRect, destRect, null);
	}

	public void update(long gameTime) {
		if (gameTime > frameTicker + framePeriod) {
			frameTicker = gameTime;
			// incremento l'indice che corrisponderà alla prossima immagine dello
			// spritesheet
			// che costituisce l'animazione !
			currentFrame++;
			if (currentFrame >= frameNr) {
				currentFrame = 0;
			}
		}
		// definire il rettangolo (nello spazio del bitmap dello spritesheet) che
		// delimita l'immagine da disegnare

		if (jumped) {
			// The cell is chosen from the jump flags, not from currentFrame. Any jump shows cell 1
			// and standing shows cell 0.
			sourceRect.left = spriteWidth * 1;
			sourceRect.right = sourceRect.left + spriteWidth;
		} else if (doublejumped) {
			sourceRect.left = spriteWidth * 1;
			sourceRect.right = sourceRect.left + spriteWidth;
		} else {
			sourceRect.left = spriteWidth * 0;
			sourceRect.right = sourceRect.left + spriteWidth;
		}

		// area di collisione: una linea verticale al centro del personaggio
		rect.set(x + (width / 2), y, x + (width / 2), y + (height - height / 20));

		// questo significa che quando cadiamo lentamente su di una piattaforma
		// non entrerà mai in quello sotto perchè abbiamo settato che solo quando la
		// velocità è superiore a 3 solo allora faccio settare a falso le varie terre

		if (speedY < -(int) (3 * scaleValue)) {

			// The collision rect is a zero-width vertical line at the droid's centre, spanning
			// from the top to 95% of its height. Only a rise faster than 3*scale per update clears
			// every platform's contact. At scale 1, a jump at -12 clears them, while slow motion
			// keeps contact.
			MainGamePanel.terra.setToccatoTerra(false);
			MainGamePanel.terra2.setToccatoTerra(false);
			MainGamePanel.terra3.setToccatoTerra(false);
			MainGamePanel.terra4.setToccatoTerra(false);
			MainGamePanel.terra5.setToccatoTerra(false);
			MainGamePanel.terra6.setToccatoTerra(false);
			MainGamePanel.terra7.setToccatoTerra(false);
			MainGamePanel.terra8.setToccatoTerra(false);
			MainGamePanel.terra9.setToccatoTerra(false);
			MainGamePanel.terra10.setToccatoTerra(false);
		}

		// gravità: se nessuna terra è toccata aumento la speed di 2 finché resta
		// sotto 17, altrimenti mi appoggio sulla terra toccata
		
		if (speedY < (int) (17 * scaleValue) && MainGamePanel.terra.isToccatoTerra() == false
				&& MainGamePanel.terra2.isToccatoTerra() == false && MainGamePanel.terra3.isToccatoTerra() == false
				&& MainGamePanel.terra4.isToccatoTerra() == false && MainGamePanel.terra5.isToccatoTerra() == false
				&& MainGamePanel.terra6.isToccatoTerra() == false && MainGamePanel.terra7.isToccatoTerra() == false
				&& MainGamePanel.terra8.isToccatoTerra() == false && MainGamePanel.terra9.isToccatoTerra() == false
				&& MainGamePanel.terra10.isToccatoTerra() == false) {

			// Gravity applies only while no platform is touched, adding 2*scale per update while
			// speedY is below 17*scale. The last step can therefore reach just under 19*scale. At
			// scale 1, a jump goes -12, -10, ..., 0, which is six rising updates.
			speedY = speedY + 2 * scaleValue;

		} else {

			// Each touched platform zeroes speedY and puts the droid's bottom 15*scale below that
			// platform's top. If several are touched, the later checks override the earlier ones.
			if (MainGamePanel.terra.isToccatoTerra()) {

				speedY = 0;
				y = (int) (MainGamePanel.terra.getY() - (height - 15 * scaleValue));

				// aggiungo shifts every platform by droid x minus platform x, which lines the
				// landed platform's left edge up with the droid. For example, droid 100 and
				// platform 160 give -60, so every platform moves 60 left.
				differenza = x - MainGamePanel.terra.getX();
				aggiungo();

			}

			if (MainGamePanel.terra2.isToccatoTerra()) {

				speedY = 0;
				y = (int) (MainGamePanel.terra2.getY() - (height - 15 * scaleValue));
				differenza = x - MainGamePanel.terra2.getX();
				aggiungo();

			}

			if (MainGamePanel.terra3.isToccatoTerra()) {

				speedY = 0;
				y = (int) (MainGamePanel.terra3.getY() - (height - 15 * scaleValue));

				differenza = x - MainGamePanel.terra3.getX();
				aggiungo();

			}

			if (MainGamePanel.terra4.isToccatoTerra()) {

				speedY = 0;
				y = (int) (MainGamePanel.terra4.getY() - (height - 15 * scaleValue));
				differenza = x - MainGamePanel.terra4.getX();
				aggiungo();

			}

			if (MainGamePanel.terra5.isToccatoTerra()) {
				speedY = 0;
				y = (int) (MainGamePanel.terra5.getY() - (height - 15 * scaleValue));
				differenza = x - MainGamePanel.terra5.getX();
				aggiungo();

			}

			if (MainGamePanel.terra6.isToccatoTerra()) {
				speedY = 0;
				y = (int) (MainGamePanel.terra6.getY() - (height - 15 * scaleValue));
				differenza = x - MainGamePanel.terra6.getX();
				aggiungo();

			}

			if (MainGamePanel.terra7.isToccatoTerra()) {
				speedY = 0;
				y = (int) (MainGamePanel.terra7.getY() - (height - 15 * scaleValue));
				differenza = x - MainGamePanel.terra7.getX();
				aggiungo();

			}

			if (MainGamePanel.terra8.isToccatoTerra()) {
				speedY = 0;
				y = (int) (MainGamePanel.terra8.getY() - (height - 15 * scaleValue));
				differenza = x - MainGamePanel.terra8.getX();
				aggiungo();

			}

			if (MainGamePanel.terra9.isToccatoTerra()) {
				speedY = 0;
				y = (int) (MainGamePanel.terra9.getY() - (height - 15 * scaleValue));
				differenza = x - MainGamePanel.terra9.getX();
				aggiungo();

			}

			if (MainGamePanel.terra10.isToccatoTerra()) {
				speedY = 0;
				y = (int) (MainGamePanel.terra10.getY() - (height - 15 * scaleValue));
				differenza = x - MainGamePanel.terra10.getX();
				aggiungo();

			}

		}

		// This runs after the landing snap, so with speedY at 0 the snapped y is kept. The cast
		// truncates the fractional part.
		y = (int) (y + speedY);

	}

	// sposto tutte le piattaforme di differenza e azzero i salti
	public void aggiungo() {

		MainGamePanel.terra.setX(MainGamePanel.terra.getX() + differenza);
		MainGamePanel.terra2.setX(MainGamePanel.terra2.getX() + differenza);
		MainGamePanel.terra3.setX(MainGamePanel.terra3.getX() + differenza);
		MainGamePanel.terra4.setX(MainGamePanel.terra4.getX() + differenza);
		MainGamePanel.terra5.setX(MainGamePanel.terra5.getX() + differenza);
		MainGamePanel.terra6.setX(MainGamePanel.terra6.getX() + differenza);
		MainGamePanel.terra7.setX(MainGamePanel.terra7.getX() + differenza);
		MainGamePanel.terra8.setX(MainGamePanel.terra8.getX() + differenza);
		MainGamePanel.terra9.setX(MainGamePanel.terra9.getX() + differenza);
		MainGamePanel.terra10.setX(MainGamePanel.terra10.getX() + differenza);

		// Clearing the flags here is what stops Ground.update from scrolling for the jump.
		jumped = false;
		doublejumped = false;

	}

	public static void jump() {
		speedY = jumpSpeed;
		jumped = true;
	}

	public static void doublejump() {
		speedY = doubleJumpSpeed;
		doublejumped = true;
	}

	public static void miniJump() {

		// A mini jump fires once, and only again after setMiniJumped(false).
		if (!miniJumped) {

			speedY = MINIJUMPSPEED;
			miniJumped = true;
		}

	}
	

	public static boolean isMiniJumped() {
		return miniJumped;
	}

	public static void setMiniJumped(boolean miniJumped) {
		Droid.miniJumped = miniJumped;
	}

	public double getSpeedY() {
		return speedY;
	}

	public static void setSpeedY(int speedY) {
		Droid.speedY = speedY;
	}

	public void handleActionDown(int eventX, int eventY) {
		// the aX and aY define the area (around the bitmap)
		// where the finger is considering to be touched reasonably
		float aX = 20f * scaleValue;

		// The touch box runs from 20*scale left of x to 100*scale right of it. Vertically it
		// covers half the bitmap height above and below the top edge y.
		if (eventX >= (x - (int) (aX)) && eventX <= (x + (int) (100f * scaleValue))) {
			// it is in X range
			if (eventY >= (y - (bitmap.getHeight() / 2)) && eventY <= (y + (bitmap.getHeight() / 2))) {
				// it is in Y range
				setTouched(true);
			} else {
				setTouched(false);
			}
		} else {
			setTouched(false);
		}
	}

}
