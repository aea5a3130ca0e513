/*
 * Runs a 3x3 noughts-and-crosses board in which the human plays X against a computer O, or two
 * people alternate X and O on one device. Each cell's content lives in an int field (0 empty, 1 X,
 * 2 O) and is shown by a matching ImageView; a tap marks the state and the view, then
 * verificosefinita looks for a finished line or a full board. In single-player, partetimer waits
 * one second on a Timer thread and then runs Timer_Tick on the UI thread, which places one O using
 * ordered rules and checks the board again. A win or draw locks the cells, sets finito and calls
 * timerrestart, which runs restart 1.5 s later through Timer_Tick2. Theme, difficulty, sound, mode
 * and both scores are kept as one-number text files in the app's data directory, and onCreate
 * reads them back before it wires the buttons.
 */
package com.welrinia.myweedfree;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Board, score and mode fields are read and written on the UI thread, from click handlers and from
 * the Runnables posted by runOnUiThread. The one exception is timer, which the partetimer task
 * clears on its own Timer thread.
 */
public class WeedWadWood extends Activity {

	/**
	 * Sounds are registered in onCreate under ids 1, 2 and 3 and are later played by id. Every
	 * playSound call in this class first checks suono.
	 */
	private SoundManager soundManager = new SoundManager();
	/**
	 * x and o form the turn pair that the two-player handlers read. x true with o false means the
	 * next tap places an X. Every branch that changes them sets both, so they stay opposite, and
	 * restart swaps them only in that state.
	 */
	boolean x = true;
	boolean o = false;
	/**
	 * One-move guard for Timer_Tick. Each placement rule requires it to be false and sets it to
	 * true, so only the first matching rule places an O in a given run. partetimer clears it
	 * before scheduling.
	 */
	boolean giocato = false;
	/**
	 * Set by verificosefinita as soon as a game is decided. It stops later checks in the same call
	 * from scoring again, and the single-player handlers read it to decide whether to schedule the
	 * computer's move. restart sets it back to false.
	 */
	boolean finito = false;
	/**
	 * Gates every playSound call. It starts true and is replaced by leggosound only when suono.txt
	 * exists.
	 */
	boolean suono = true;
	/**
	 * True from the moment partetimer schedules a move until that task runs. restart cancels
	 * myTimer only while this is true, so a computer move that is still waiting is dropped when
	 * the board is reset.
	 */
	boolean timer = false;
	/**
	 * Mode flags. onCreate and the two mode buttons always set them together, one true and one
	 * false. restart and verificosefinita branch on them.
	 */
	boolean singleplayer = false;
	boolean multiplayer = false;
	/**
	 * Flipped by Timer_Tick2 before every automatic restart. In single-player, restart lets the
	 * computer open the next game when it is true, so after each finished game the opening side
	 * alternates between the human and the computer.
	 */
	boolean iniziao = false;

	/**
	 * Set to 1 by xturn and to 2 by oturn, matching the mark shown in the turn indicator.
	 */
	int segno = 0;
	/**
	 * Loaded from money.txt by salvomoney, raised by 10 and written back. Example: a file holding
	 * 30 ends up holding 40.
	 */
	int money = 0;
	/**
	 * Nine cell states, each 0 empty, 1 X or 2 O. The letter and the digit index the two axes of
	 * the grid. A1-B2-C3 and A3-B2-C1 are the two diagonals that both verificosefinita and
	 * Timer_Tick test.
	 */
	int cellStateA1 = 0;
	int cellStateA2 = 0;
	int cellStateA3 = 0;
	int cellStateB1 = 0;
	int cellStateB2 = 0;
	int cellStateB3 = 0;
	int cellStateC1 = 0;
	int cellStateC2 = 0;
	int cellStateC3 = 0;
	/**
	 * Running totals of wins for X and O. They are read from scorex.txt and scoreo.txt in
	 * onCreate, rewritten after every point and zeroed by the clear button.
	 */
	int xScore = 0;
	int oScore = 0;
	/**
	 * Theme number read from tema.txt, default 1. The drawing branches test 1, 2 and 3; with any
	 * other value the state fields still change but most cell images are not redrawn.
	 */
	int tema = 1;
	/**
	 * Difficulty read from diff.txt, default 3. At 2 or 3 Timer_Tick blocks any X pair. At 3 it
	 * also answers a lone corner opening with the centre. At 1 it does neither.
	 */
	int diff = 3;
	/**
	 * Random value from 1 to 3, redrawn in singleplayer and in every restart. Timer_Tick uses it
	 * to pick which cell of a completely empty line to take.
	 */
	int casuale = 0;
	/**
	 * Persisted mode: 1 for two players, 2 for single-player. The default of 1 means a first
	 * launch with no player.txt opens in two-player mode.
	 */
	int player = 1;
	/**
	 * Loaded from suono.txt into suono, which the sound checks read (1 is on).
	 */
	int sound = 1;

	/**
	 * Turn indicator. xturn and oturn set its image to the small X or O drawable.
	 */
	private ImageView turn;
	
	/**
	 * Cell views. Most methods look them up again with findViewById before use, so they are set
	 * whichever setup method ran first.
	 */
	private ImageView cellViewA1;
	private ImageView cellViewA2;
	private ImageView cellViewA3;
	private ImageView cellViewB1;
	private ImageView cellViewB2;
	private ImageView cellViewB3;
	private ImageView cellViewC1;
	private ImageView cellViewC2;
	private ImageView cellViewC3;

	/**
	 * Board background. A win sets it to the drawable for the winning line, and restart sets it
	 * back to v.
	 */
	private RelativeLayout foglio;

	private TextView scorex;
	private TextView scoreo;
	private TextView dividi;

	/**
	 * myTimer drives the computer's delayed move and myTimer2 drives the delayed restart. Each is
	 * replaced by a new Timer on every schedule and cancelled by its own task once it has run.
	 */
	private Timer myTimer;
	private Timer myTimer2;

	/**
	 * Mode buttons, the new-game button and the score reset button. The mode button for the mode
	 * that is active is hidden.
	 */
	private Button multi;
	private Button single;
	private Button restart;
	private Button clear;

	/**
	 * Saves tema as decimal text in tema.txt under the app's data directory. The directory is
	 * created if it is missing. An IOException is printed and the value is not saved.
	 */
	public void scrivotema() {
		try {
			File file = new File("/data/data/com.welrinia.myweedfree/");
			file.mkdirs();
			File myDir = new File(file.getAbsolutePath());
			File myFile = new File(myDir, "tema.txt");
			// The old file is removed and FileWriter creates a new one, so the file holds only the
			// latest number and no leftover characters.
			if (myFile.exists()) {
				myFile.delete();
			}
			FileWriter sw = new FileWriter(myFile.getAbsoluteFile());
			BufferedWriter bw = new BufferedWriter(sw);
			// The value is written with no newline. The readers call readLine once, which returns
			// the whole number.
			bw.write(String.valueOf(tema));
			bw.flush();
			bw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same pattern as scrivotema, writing diff to diff.txt. leggodiff reads it back in onCreate.
	 */
	public void scrivodiff() {
		try {
			File file = new File("/data/data/com.welrinia.myweedfree/");
			file.mkdirs();
			File myDir = new File(file.getAbsolutePath());
			File myFile = new File(myDir, "diff.txt");
			if (myFile.exists()) {
				myFile.delete();
			}
			FileWriter sw = new FileWriter(myFile.getAbsoluteFile());
			BufferedWriter bw = new BufferedWriter(sw);
			bw.write(String.valueOf(diff));
			bw.flush();
			bw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Adds 10 to the stored balance with a read-modify-write on money.txt. Only the X-win blocks
	 * in single-player call it.
	 */
	public void salvomoney() {

		try {
			// The file is opened directly with no exists check. If it is absent,
			// FileNotFoundException goes to the log line below and nothing is written, so this
			// method never creates the file.
			FileReader m = new FileReader("/data/data/com.welrinia.myweedfree/money.txt");
			BufferedReader c = new BufferedReader(m);
			String modo = c.readLine();
			// The reader is closed before FileWriter reopens the same path and truncates it for
			// the new value.
			m.close();
			// An empty file makes readLine return null, and parseInt then throws
			// NumberFormatException, which neither catch below handles.
			money = Integer.parseInt(modo);
			money = money + 10;

			FileWriter sw = new FileWriter("/data/data/com.welrinia.myweedfree/money.txt");
			BufferedWriter bw = new BufferedWriter(sw);
			bw.write(String.valueOf(money));
			bw.flush();
			bw.close();

		} catch (FileNotFoundException e) {
			// A missing file is only logged, and money keeps whatever value it had in memory.
			Log.e("fnf", "" + e.getMessage());
		} catch (IOException e) {
			Toast.makeText(getBaseContext(), "Error IO Exception",
					Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Loads diff from diff.txt when the file exists. Without it, diff keeps its default of 3.
	 */
	public void leggodiff() {
		try {

			File file = new File("/data/data/com.welrinia.myweedfree/");
			file.mkdirs();
			File myDir = new File(file.getAbsolutePath());
			File myFile = new File(myDir, "diff.txt");

			// The exists check means a first launch takes the default silently instead of reaching
			// the FileNotFoundException branch.
			if (myFile.exists()) {
				FileReader m = new FileReader("/data/data/com.welrinia.myweedfree/diff.txt");
				BufferedReader c = new BufferedReader(m);
				String diff2 = c.readLine();
				m.close();
				// No range check is applied. A stored 5, for example, matches neither the 2-or-3
				// test nor the 3 test in Timer_Tick, so the computer behaves as at level 1.
				diff = Integer.parseInt(diff2);
			}

		} catch (FileNotFoundException e) {
			Log.e("fnf", "" + e.getMessage());
		} catch (IOException e) {
			Toast.makeText(getBaseContext(), "Error IO Exception",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Writes the sound field to suono.txt using the same delete-then-write pattern as the other
	 * writers.
	 */
	public void scrivosound() {
		try {
			File file = new File("/data/data/com.welrinia.myweedfree/");
			file.mkdirs();
			File myDir = new File(file.getAbsolutePath());
			File myFile = new File(myDir, "suono.txt");
			if (myFile.exists()) {
				myFile.delete();
			}
			FileWriter sw = new FileWriter(myFile.getAbsoluteFile());
			BufferedWriter bw = new BufferedWriter(sw);
			// The file stores sound, the int form. leggosound turns it back into the suono
			// boolean.
			bw.write(String.valueOf(sound));
			bw.flush();
			bw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Loads tema from tema.txt when present. It is called in onCreate before any cell is drawn, so
	 * the drawing branches see the saved theme.
	 */
	public void leggotema() {
		try {

			File file = new File("/data/data/com.welrinia.myweedfree/");
			file.mkdirs();
			File myDir = new File(file.getAbsolutePath());
			File myFile = new File(myDir, "tema.txt");

			if (myFile.exists()) {
				FileReader m = new FileReader("/data/data/com.welrinia.myweedfree/tema.txt");
				BufferedReader c = new BufferedReader(m);
				String tema2 = c.readLine();
				m.close();
				tema = Integer.parseInt(tema2);
			}

		} catch (FileNotFoundException e) {
			Log.e("fnf", "" + e.getMessage());
		} catch (IOException e) {
			Toast.makeText(getBaseContext(), "Error IO Exception",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Loads the sound setting. When suono.txt is absent, both sound and suono keep their defaults,
	 * 1 and true.
	 */
	public void leggosound() {
		try {

			File file = new File("/data/data/com.welrinia.myweedfree/");
			file.mkdirs();
			File myDir = new File(file.getAbsolutePath());
			File myFile = new File(myDir, "suono.txt");

			if (myFile.exists()) {
				FileReader m = new FileReader("/data/data/com.welrinia.myweedfree/suono.txt");
				BufferedReader c = new BufferedReader(m);
				String sound2 = c.readLine();
				m.close();
				sound = Integer.parseInt(sound2);
				// Only a stored 1 turns sound on. A 0 or any other number sets suono to false and
				// silences every playSound call.
				suono = (sound == 1);
			}

		} catch (FileNotFoundException e) {
			Log.e("fnf", "" + e.getMessage());
		} catch (IOException e) {
			Toast.makeText(getBaseContext(), "Error IO Exception",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Persists xScore. verificosefinita calls it after every X point and the clear handler calls
	 * it after zeroing.
	 */
	public void scrivoscorex() {
		try {
			File file = new File("/data/data/com.welrinia.myweedfree/");
			file.mkdirs();
			File myDir = new File(file.getAbsolutePath());
			File myFile = new File(myDir, "scorex.txt");
			if (myFile.exists()) {
				myFile.delete();
			}
			FileWriter sw = new FileWriter(myFile.getAbsoluteFile());
			BufferedWriter bw = new BufferedWriter(sw);
			bw.write(String.valueOf(xScore));
			bw.flush();
			bw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Persists oScore, called at the same points as scrivoscorex.
	 */
	public void scrivoscoreo() {
		try {
			File file = new File("/data/data/com.welrinia.myweedfree/");
			file.mkdirs();
			File myDir = new File(file.getAbsolutePath());
			File myFile = new File(myDir, "scoreo.txt");
			if (myFile.exists()) {
				myFile.delete();
			}
			FileWriter sw = new FileWriter(myFile.getAbsoluteFile());
			BufferedWriter bw = new BufferedWriter(sw);
			bw.write(String.valueOf(oScore));
			bw.flush();
			bw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Persists the mode number. The mode buttons call it after setting player, so the next launch
	 * starts in the mode chosen last.
	 */
	public void scrivoplayer() {
		try {
			File file = new File("/data/data/com.welrinia.myweedfree/");
			file.mkdirs();
			File myDir = new File(file.getAbsolutePath());
			File myFile = new File(myDir, "player.txt");
			if (myFile.exists()) {
				myFile.delete();
			}
			FileWriter sw = new FileWriter(myFile.getAbsoluteFile());
			BufferedWriter bw = new BufferedWriter(sw);
			bw.write(String.valueOf(player));
			bw.flush();
			bw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Loads the saved mode in onCreate. A missing file leaves player at 1.
	 */
	public void leggoplayer() {
		try {

			File file = new File("/data/data/com.welrinia.myweedfree/");
			file.mkdirs();
			File myDir = new File(file.getAbsolutePath());
			File myFile = new File(myDir, "player.txt");

			if (myFile.exists()) {
				FileReader m = new FileReader("/data/data/com.welrinia.myweedfree/player.txt");
				BufferedReader c = new BufferedReader(m);
				String player2 = c.readLine();
				m.close();
				// Any value other than 1 or 2 matches neither branch in onCreate, so neither mode
				// method runs and the cells have no listeners until a mode button is pressed.
				player = Integer.parseInt(player2);
			}

		} catch (FileNotFoundException e) {
			Log.e("fnf", "" + e.getMessage());
		} catch (IOException e) {
			Toast.makeText(getBaseContext(), "Error IO Exception",
					Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Loads oScore from scoreo.txt. A missing file leaves it at 0.
	 */
	public void leggoscoreo() {
		try {

			File file = new File("/data/data/com.welrinia.myweedfree/");
			file.mkdirs();
			File myDir = new File(file.getAbsolutePath());
			File myFile = new File(myDir, "scoreo.txt");

			if (myFile.exists()) {
				FileReader m = new FileReader("/data/data/com.welrinia.myweedfree/scoreo.txt");
				BufferedReader c = new BufferedReader(m);
				String scoreo2 = c.readLine();
				m.close();
				oScore = Integer.parseInt(scoreo2);
			}

		} catch (FileNotFoundException e) {
			Log.e("fnf", "" + e.getMessage());
		} catch (IOException e) {
			Toast.makeText(getBaseContext(), "Error IO Exception",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Loads xScore from scorex.txt. A missing file leaves it at 0.
	 */
	public void leggoscorex() {
		try {

			File file = new File("/data/data/com.welrinia.myweedfree/");
			file.mkdirs();
			File myDir = new File(file.getAbsolutePath());
			File myFile = new File(myDir, "scorex.txt");

			if (myFile.exists()) {
				FileReader m = new FileReader("/data/data/com.welrinia.myweedfree/scorex.txt");
				BufferedReader c = new BufferedReader(m);
				String scorex2 = c.readLine();
				m.close();
				xScore = Integer.parseInt(scorex2);
			}

		} catch (FileNotFoundException e) {
			Log.e("fnf", "" + e.getMessage());
		} catch (IOException e) {
			Toast.makeText(getBaseContext(), "Error IO Exception",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Makes all nine cells non-clickable so taps do nothing. It is used when a game ends and while
	 * the computer's move is pending.
	 */
	public void cliccofalse() {
		
		cellViewA1 = (ImageView) findViewById(R.id.a1);
		cellViewA2 = (ImageView) findViewById(R.id.a2);
		cellViewA3 = (ImageView) findViewById(R.id.a3);
		cellViewB1 = (ImageView) findViewById(R.id.b1);
		cellViewB2 = (ImageView) findViewById(R.id.b2);
		cellViewB3 = (ImageView) findViewById(R.id.b3);
		cellViewC1 = (ImageView) findViewById(R.id.c1);
		cellViewC2 = (ImageView) findViewById(R.id.c2);
		cellViewC3 = (ImageView) findViewById(R.id.c3);
			
		// A view that is not clickable does not deliver touch clicks to its OnClickListener, so
		// this blocks input without removing the listeners.
		cellViewA1.setClickable(false);
		cellViewA2.setClickable(false);
		cellViewA3.setClickable(false);
		cellViewB1.setClickable(false);
		cellViewB2.setClickable(false);
		cellViewB3.setClickable(false);
		cellViewC1.setClickable(false);
		cellViewC2.setClickable(false);
		cellViewC3.setClickable(false);
	}

	/**
	 * Checks the eight lines for three 1s (X) or three 2s (O), then for a full board. Cell states
	 * are 0 empty, 1 X, 2 O. Each block also needs !finito, so one move that completes two lines
	 * runs only the first: one point, one delayed restart and, for an X win in single-player, one
	 * payout. Callers read finito right after this returns.
	 */
	public void verificosefinita(){	
		
		// The labels are looked up on each call, so scoring works whichever setup method ran
		// first.
		scorex = (TextView) findViewById(R.id.textViewx);
		scoreo = (TextView) findViewById(R.id.textViewo);
		dividi = (TextView) findViewById(R.id.texttrat);
		
		// The order inside each block is: schedule the delayed restart, highlight the line, lock
		// the cells, set finito, then score. The restart fires 1.5 s later on the UI thread, so
		// everything else in this block finishes before it.
		if (cellStateA1 == 1 && cellStateA2 == 1 && cellStateA3 == 1 && !finito) {
			timerrestart();
			foglio = (RelativeLayout) findViewById(R.id.foglio);
			// The highlight drawable covers the whole board. restart returns the background to v.
			foglio.setBackgroundResource(R.drawable.a1a2a3);
			cliccofalse();
			finito = true;
			// Example: with xScore at 4, a completed row shows X : 5 and writes 5 to scorex.txt at
			// once, so the point survives the app being closed.
			xScore += 1;
			scorex.setText("X : " + xScore);
			scrivoscorex();
			// In single-player X is always the human, so only these X blocks pay out money. The
			// matching O blocks show a loss message instead.
			if(singleplayer){
				Toast.makeText(getBaseContext(), "You won...Android lost hahah..+10$",
						Toast.LENGTH_LONG).show();
				salvomoney();
			}else{
				Toast.makeText(getBaseContext(), "X player won...",
						Toast.LENGTH_LONG).show();
			}
		}
		// The O checks mirror the X checks. In single-player they can only be met after Timer_Tick
		// places an O, because the human's taps always write 1.
		if (cellStateA1 == 2 && cellStateA2 == 2 && cellStateA3 == 2 && !finito) {
			timerrestart();
			foglio = (RelativeLayout) findViewById(R.id.foglio);
			foglio.setBackgroundResource(R.drawable.a1a2a3);
			cliccofalse();
			finito = true;
			oScore += 1;
			scoreo.setText("O : " + oScore);
			scrivoscoreo();
			if(singleplayer){
				Toast.makeText(getBaseContext(),"Android won...You lost hahah",Toast.LENGTH_LONG).show();
			}else{
				Toast.makeText(getBaseContext(),"O player won...",Toast.LENGTH_LONG).show();
			}
		}

		if (cellStateB1 == 1 && cellStateB2 == 1 && cellStateB3 == 1 && !finito) {
			timerrestart();
			foglio = (RelativeLayout) findViewById(R.id.foglio);
			foglio.setBackgroundResource(R.drawable.b1b2b3);
			cliccofalse();
			finito = true;
			xScore = xScore + 1;
			scorex.setText("X : " + xScore);
			scrivoscorex();
			if(singleplayer){
				Toast.makeText(getBaseContext(), "You won...Android lost hahah..+10$",
						Toast.LENGTH_LONG).show();
				salvomoney();
			}else{
				Toast.makeText(getBaseContext(), "X player won...",
						Toast.LENGTH_LONG).show();
			}
		}
		if (cellStateB1 == 2 && cellStateB2 == 2 && cellStateB3 == 2 && !finito) {
			timerrestart();
			foglio = (RelativeLayout) findViewById(R.id.foglio);
			foglio.setBackgroundResource(R.drawable.b1b2b3);
			cliccofalse();
			finito = true;
			oScore = oScore + 1;
			scoreo.setText("O : " + oScore);
			scrivoscoreo();
			if(singleplayer){
				Toast.makeText(getBaseContext(),"Android won...You lost hahah",Toast.LENGTH_LONG).show();
			}else{
				Toast.makeText(getBaseContext(),"O player won...",Toast.LENGTH_LONG).show();
			}
		}
			
		if (cellStateC1 == 1 && cellStateC2 == 1 && cellStateC3 == 1 && !finito) {
			timerrestart();
			foglio = (RelativeLayout) findViewById(R.id.foglio);
			foglio.setBackgroundResource(R.drawable.c1c2c3);
			cliccofalse();
			finito = true;
			xScore = xScore + 1;
			scorex.setText("X : " + xScore);
			scrivoscorex();
			if(singleplayer){
				Toast.makeText(getBaseContext(), "You won...Android lost hahah..+10$",
						Toast.LENGTH_LONG).show();
				salvomoney();
			}else{
				Toast.makeText(getBaseContext(), "X player won...",
						Toast.LENGTH_LONG).show();
			}
		}
		if (cellStateC1 == 2 && cellStateC2 == 2 && cellStateC3 == 2 && !finito) {
			timerrestart();
			foglio = (RelativeLayout) findViewById(R.id.foglio);
			foglio.setBackgroundResource(R.drawable.c1c2c3);
			cliccofalse();
			finito = true;
			oScore = oScore + 1;
			scoreo.setText("O : " + oScore);
			scrivoscoreo();
			if(singleplayer){
				Toast.makeText(getBaseContext(),"Android won...You lost hahah",Toast.LENGTH_LONG).show();
			}else{
				Toast.makeText(getBaseContext(),"O player won...",Toast.LENGTH_LONG).show();
			}
		}

		if (cellStateA1 == 1 && cellStateB1 == 1 && cellStateC1 == 1 && !finito) {
			timerrestart();
			foglio = (RelativeLayout) findViewById(R.id.foglio);
			foglio.setBackgroundResource(R.drawable.a1b1c1);
			cliccofalse();
			finito = true;
			xScore = xScore + 1;
			scorex.setText("X : " + xScore);
			scrivoscorex();
			if(singleplayer){
				Toast.makeText(getBaseContext(), "You won...Android lost hahah..+10$",
						Toast.LENGTH_LONG).show();
				salvomoney();
			}else{
				Toast.makeText(getBaseContext(), "X player won...",
						Toast.LENGTH_LONG).show();
			}
		}
		if (cellStateA1 == 2 && cellStateB1 == 2 && cellStateC1 == 2 && !finito) {
			timerrestart();
			foglio = (RelativeLayout) findViewById(R.id.foglio);
			foglio.setBackgroundResource(R.drawable.a1b1c1);
			cliccofalse();
			finito = true;
			oScore = oScore + 1;
			scoreo.setText("O : " + oScore);
			scrivoscoreo();
			if(singleplayer){
				Toast.makeText(getBaseContext(),"Android won...You lost hahah",Toast.LENGTH_LONG).show();
			}else{
				Toast.makeText(getBaseContext(),"O player won...",Toast.LENGTH_LONG).show();
			}
		}

		if (cellStateA2 == 1 && cellStateB2 == 1 && cellStateC2 == 1 && !finito) {
			timerrestart();
			foglio = (RelativeLayout) findViewById(R.id.foglio);
			foglio.setBackgroundResource(R.drawable.a2b2c2);
			cliccofalse();
			finito = true;
			xScore = xScore + 1;
			scorex.setText("X : " + xScore);
			scrivoscorex();
			if(singleplayer){
				Toast.makeText(getBaseContext(), "You won...Android lost hahah..+10$",
						Toast.LENGTH_LONG).show();
				salvomoney();
			}else{
				Toast.makeText(getBaseContext(), "X player won...",
						Toast.LENGTH_LONG).show();
			}
		}
		if (cellStateA2 == 2 && cellStateB2 == 2 && cellStateC2 == 2 && !finito) {
			timerrestart();
			foglio = (RelativeLayout) findViewById(R.id.foglio);
			foglio.setBackgroundResource(R.drawable.a2b2c2);
			cliccofalse();
			finito = true;
			oScore = oScore + 1;
			scoreo.setText("O : " + oScore);
			scrivoscoreo();
			if(singleplayer){
				Toast.makeText(getBaseContext(),"Android won...You lost hahah",Toast.LENGTH_LONG).show();
			}else{
				Toast.makeText(getBaseContext(),"O player won...",Toast.LENGTH_LONG).show();
			}
		}

		if (cellStateA3 == 1 && cellStateB3 == 1 && cellStateC3 == 1 && !finito) {
			timerrestart();
			foglio = (RelativeLayout) findViewById(R.id.foglio);
			foglio.setBackgroundResource(R.drawable.a3b3c3);
			cliccofalse();
			finito = true;
			xScore = xScore + 1;
			scorex.setText("X : " + xScore);
			scrivoscorex();
			if(singleplayer){
				Toast.makeText(getBaseContext(), "You won...Android lost hahah..+10$",
						Toast.LENGTH_LONG).show();
				salvomoney();
			}else{
				Toast.makeText(getBaseContext(), "X player won...",
						Toast.LENGTH_LONG).show();
			}
		}
		if (cellStateA3 == 2 && cellStateB3 == 2 && cellStateC3 == 2 && !finito) {
			timerrestart();
			foglio = (RelativeLayout) findViewById(R.id.foglio);
			// From this block on, including all four diagonal blocks, the highlight is set only
			// when tema is 1. With theme 2 or 3 the cells stay marked but the board background is
			// not changed.
			if (tema == 1) {
				foglio.setBackgroundResource(R.drawable.a3b3c3);
			}
			cliccofalse();
			finito = true;
			oScore = oScore + 1;
			scoreo.setText("O : " + oScore);
			scrivoscoreo();
			if(singleplayer){
				Toast.makeText(getBaseContext(),"Android won...You lost hahah",Toast.LENGTH_LONG).show();
			}else{
				Toast.makeText(getBaseContext(),"O player won...",Toast.LENGTH_LONG).show();
			}
		}

		// Diagonal from A1 to C3. Example: X at A1, B2 and C3 meets this test, so X scores and, in
		// single-player, gets the payout.
		if (cellStateA1 == 1 && cellStateB2 == 1 && cellStateC3 == 1 && !finito) {
			timerrestart();
			foglio = (RelativeLayout) findViewById(R.id.foglio);
			if (tema == 1) {
				foglio.setBackgroundResource(R.drawable.a1b2c3);
			}
			cliccofalse();
			finito = true;
			xScore = xScore + 1;
			scorex.setText("X : " + xScore);
			scrivoscorex();
			if(singleplayer){
				Toast.makeText(getBaseContext(), "You won...Android lost hahah..+10$",
						Toast.LENGTH_LONG).show();
				salvomoney();
			}else{
				Toast.makeText(getBaseContext(), "X player won...",
						Toast.LENGTH_LONG).show();
			}
		}
		if (cellStateA1 == 2 && cellStateB2 == 2 && cellStateC3 == 2 && !finito) {
			timerrestart();
			foglio = (RelativeLayout) findViewById(R.id.foglio);
			if (tema == 1) {
				foglio.setBackgroundResource(R.drawable.a1b2c3);
			}
			cliccofalse();
			finito = true;
			oScore = oScore + 1;
			scoreo.setText("O : " + oScore);
			scrivoscoreo();
			if(singleplayer){
				Toast.makeText(getBaseContext(),"Android won...You lost hahah",Toast.LENGTH_LONG).show();
			}else{
				Toast.makeText(getBaseContext(),"O player won...",Toast.LENGTH_LONG).show();
			}
		}

		if (cellStateA3 == 1 && cellStateB2 == 1 && cellStateC1 == 1 && !finito) {
			timerrestart();
			foglio = (RelativeLayout) findViewById(R.id.foglio);
			if (tema == 1) {
				foglio.setBackgroundResource(R.drawable.a3b2c1);
			}
			cliccofalse();
			finito = true;
			xScore = xScore + 1;
			scorex.setText("X : " + xScore);
			scrivoscorex();
			if(singleplayer){
				Toast.makeText(getBaseContext(), "You won...Android lost hahah..+10$",
						Toast.LENGTH_LONG).show();
				salvomoney();
			}else{
				Toast.makeText(getBaseContext(), "X player won...",
						Toast.LENGTH_LONG).show();
			}
		}
		if (cellStateA3 == 2 && cellStateB2 == 2 && cellStateC1 == 2 && !finito) {
			timerrestart();
			foglio = (RelativeLayout) findViewById(R.id.foglio);
			if (tema == 1) {
				foglio.setBackgroundResource(R.drawable.a3b2c1);
			}
			cliccofalse();
			finito = true;
			oScore = oScore + 1;
			scoreo.setText("O : " + oScore);
			scrivoscoreo();
			if(singleplayer){
				Toast.makeText(getBaseContext(),"Android won...You lost hahah",Toast.LENGTH_LONG).show();
			}else{
				Toast.makeText(getBaseContext(),"O player won...",Toast.LENGTH_LONG).show();
			}
		}

		// The draw test comes last and also requires !finito. A ninth move that completes a line
		// therefore counts as a win and never also as a draw. Example: X fills C3 and completes
		// A1-B2-C3 on a full board, and only the diagonal block runs.
		if (cellStateA1 != 0 && cellStateA2 != 0 && cellStateA3 != 0
				&& cellStateB1 != 0 && cellStateB2 != 0 && cellStateB3 != 0
				&& cellStateC1 != 0 && cellStateC2 != 0 && cellStateC3 != 0
				&& !finito) {
			// A draw changes no score and sets no highlight. It only locks the cells and schedules
			// the same 1.5 s restart.
			cliccofalse();
			finito = true;
			Toast.makeText(getBaseContext(), "It's a draw...",
					Toast.LENGTH_LONG).show();
			timerrestart();
		}
	}

	/**
	 * Makes every cell clickable whatever its state. cosaclicco, by contrast, opens only the empty
	 * cells.
	 */
	public void cliccotrue() {
		
		cellViewA1 = (ImageView) findViewById(R.id.a1);
		cellViewA2 = (ImageView) findViewById(R.id.a2);
		cellViewA3 = (ImageView) findViewById(R.id.a3);
		cellViewB1 = (ImageView) findViewById(R.id.b1);
		cellViewB2 = (ImageView) findViewById(R.id.b2);
		cellViewB3 = (ImageView) findViewById(R.id.b3);
		cellViewC1 = (ImageView) findViewById(R.id.c1);
		cellViewC2 = (ImageView) findViewById(R.id.c2);
		cellViewC3 = (ImageView) findViewById(R.id.c3);
			
		cellViewA1.setClickable(true);
		cellViewA2.setClickable(true);
		cellViewA3.setClickable(true);
		cellViewB1.setClickable(true);
		cellViewB2.setClickable(true);
		cellViewB3.setClickable(true);
		cellViewC1.setClickable(true);
		cellViewC2.setClickable(true);
		cellViewC3.setClickable(true);
	}
	
	/**
	 * Schedules the computer's reply. The cells are locked and giocato cleared before scheduling,
	 * so the human cannot tap during the 1 s wait and Timer_Tick starts from a fresh one-move
	 * guard. Each call creates a new Timer with its own background thread, cancelled by its task.
	 */
	public void partetimer() {
		
		// Set before the Timer exists, so a restart that runs during the one-second wait sees it
		// and cancels the pending move.
		timer = true;
		
		cellViewA1 = (ImageView) findViewById(R.id.a1);
		cellViewA2 = (ImageView) findViewById(R.id.a2);
		cellViewA3 = (ImageView) findViewById(R.id.a3);
		cellViewB1 = (ImageView) findViewById(R.id.b1);
		cellViewB2 = (ImageView) findViewById(R.id.b2);
		cellViewB3 = (ImageView) findViewById(R.id.b3);
		cellViewC1 = (ImageView) findViewById(R.id.c1);
		cellViewC2 = (ImageView) findViewById(R.id.c2);
		cellViewC3 = (ImageView) findViewById(R.id.c3);
		
		cliccofalse();
		// Clearing the guard here, rather than inside Timer_Tick, means the computer starts each
		// move with no placement recorded.
		giocato = false;
		myTimer = new Timer();
		myTimer.schedule(new TimerTask() {

			// This runs on the Timer's own thread. It clears the pending flag, stops that Timer's
			// thread, and hands the move to the UI thread, because views may only be changed
			// there.
			public void run() {
				timer = false;
				myTimer.cancel();
				TimerMethod();
			}

		}, 1000);
	}

	/**
	 * Posts Timer_Tick to the main thread's queue, so the move runs between UI events and never
	 * alongside a tap handler.
	 */
	private void TimerMethod() {
		this.runOnUiThread(Timer_Tick);
	}

	// Android's move: complete its own line, then (by difficulty) block X, then fall back to simple placement
	private Runnable Timer_Tick = new Runnable() {
		public void run() {

			// The rules below run in a fixed order and each one needs giocato to be false, so the
			// earliest match wins. The order is: complete an O pair, groups 1 to 8; block an X
			// pair at difficulty 2 or 3, groups 9 to 16; take the centre after a lone corner X at
			// difficulty 3; extend a line that holds no X; and finally take the first empty cell.
			// Example: with O on A1 and A2 and X on B1 and B2, group 1 takes A3 and wins before
			// any block is tried.
			xturn();
			// Sound id 2 is the O mark sound. The two-player O branch plays the same id.
			if (suono) {
				soundManager.playSound(2);
			}
			
			// 1

			if ((cellStateA1 == 2 && cellStateA2 == 2 && cellStateA3 == 0)
					&& giocato == false) {
				// All three theme branches set the same drawable. For a tema outside 1 to 3 the
				// state below still becomes 2, but the cell image is not changed.
				if (tema == 1) {
					cellViewA3.setBackgroundResource(R.drawable.o);
				} else if (tema == 2) {
					cellViewA3.setBackgroundResource(R.drawable.o);
				} else if (tema == 3) {
					cellViewA3.setBackgroundResource(R.drawable.o);
				}
				// The state is written together with the guard. Every later rule in this run sees
				// both the new O and giocato set, so none of them adds a second O.
				cellStateA3 = 2;
				giocato = true;
			}

			if ((cellStateA1 == 0 && cellStateA2 == 2 && cellStateA3 == 2)
					&& giocato == false) {
				if (tema == 1) {
					cellViewA1.setBackgroundResource(R.drawable.o);
				} else if (tema == 2) {
					cellViewA1.setBackgroundResource(R.drawable.o);
				} else if (tema == 3) {
					cellViewA1.setBackgroundResource(R.drawable.o);
				}
				cellStateA1 = 2;
				giocato = true;
			}
			if ((cellStateA1 == 2 && cellStateA2 == 0 && cellStateA3 == 2)
					&& giocato == false) {
				if (tema == 1) {
					cellViewA2.setBackgroundResource(R.drawable.o);
				} else if (tema == 2) {
					cellViewA2.setBackgroundResource(R.drawable.o);
				} else if (tema == 3) {
					cellViewA2.setBackgroundResource(R.drawable.o);
				}
				cellStateA2 = 2;
				giocato = true;
			}

			// 2

			if ((cellStateB1 == 2 && cellStateB2 == 2 && cellStateB3 == 0)
					&& giocato == false) {
				if (tema == 1) {
					cellViewB3.setBackgroundResource(R.drawable.o);
				} else if (tema == 2) {
					cellViewB3.setBackgroundResource(R.drawable.o);
				} else if (tema == 3) {
					cellViewB3.setBackgroundResource(R.drawable.o);
				}
				cellStateB3 = 2;
				giocato = true;
			}

			if ((cellStateB1 == 0 && cellStateB2 == 2 && cellStateB3 == 2)
					&& giocato == false) {
				if (tema == 1) {
					cellViewB1.setBackgroundResource(R.drawable.o);
				} else if (tema == 2) {
					cellViewB1.setBackgroundResource(R.drawable.o);
				} else if (tema == 3) {
					cellViewB1.setBackgroundResource(R.drawable.o);
				}
				cellStateB1 = 2;
				giocato = true;
			}
			if ((cellStateB1 == 2 && cellStateB2 == 0 && cellStateB3 == 2)
					&& giocato == false) {
				if (tema == 1) {
					cellViewB2.setBackgroundResource(R.drawable.o);
				} else if (tema == 2) {
					cellViewB2.setBackgroundResource(R.drawable.o);
				} else if (tema == 3) {
					cellViewB2.setBackgroundResource(R.drawable.o);
				}
				cellStateB2 = 2;
				giocato = true;
			}

			// 3

			if ((cellStateC1 == 2 && cellStateC2 == 2 && cellStateC3 == 0)
					&& giocato == false) {
				if (tema == 1) {
					cellViewC3.setBackgroundResource(R.drawable.o);
				} else if (tema == 2) {
					cellViewC3.setBackgroundResource(R.drawable.o);
				} else if (tema == 3) {
					cellViewC3.setBackgroundResource(R.drawable.o);
				}
				cellStateC3 = 2;
				giocato = true;
			}

			if ((cellStateC1 == 0 && cellStateC2 == 2 && cellStateC3 == 2)
					&& giocato == false) {
				if (tema == 1) {
					cellViewC1.setBackgroundResource(R.drawable.o);
				} else if (tema == 2) {
					cellViewC1.setBackgroundResource(R.drawable.o);
				} else if (tema == 3) {
					cellViewC1.setBackgroundResource(R.drawable.o);
				}
				cellStateC1 = 2;
				giocato = true;
			}
			if ((cellStateC1 == 2 && cellStateC2 == 0 && cellStateC3 == 2)
					&& giocato == false) {
				if (tema == 1) {
					cellViewC2.setBackgroundResource(R.drawable.o);
				} else if (tema == 2) {
					cellViewC2.setBackgroundResource(R.drawable.o);
				} else if (tema == 3) {
					cellViewC2.setBackgroundResource(R.drawable.o);
				}
				cellStateC2 = 2;
				giocato = true;
			}

			// 4

			if ((cellStateA1 == 2 && cellStateB1 == 2 && cellStateC1 == 0)
					&& giocato == false) {
				if (tema == 1) {
					cellViewC1.setBackgroundResource(R.drawable.o);
				} else if (tema == 2) {
					cellViewC1.setBackgroundResource(R.drawable.o);
				} else if (tema == 3) {
					cellViewC1.setBackgroundResource(R.drawable.o);
				}
				cellStateC1 = 2;
				giocato = true;
			}

			if ((cellStateA1 == 0 && cellStateB1 == 2 && cellStateC1 == 2)
					&& giocato == false) {
				if (tema == 1) {
					cellViewA1.setBackgroundResource(R.drawable.o);
				} else if (tema == 2) {
					cellViewA1.setBackgroundResource(R.drawable.o);
				} else if (tema == 3) {
					cellViewA1.setBackgroundResource(R.drawable.o);
				}
				cellStateA1 = 2;
				giocato = true;
			}
			if ((cellStateA1 == 2 && cellStateB1 == 0 && cellStateC1 == 2)
					&& giocato == false) {
				if (tema == 1) {
					cellViewB1.setBackgroundResource(R.drawable.o);
				} else if (tema == 2) {
					cellViewB1.setBackgroundResource(R.drawable.o);
				} else if (tema == 3) {
					cellViewB1.setBackgroundResource(R.drawable.o);
				}
				cellStateB1 = 2;
				giocato = true;
			}

			// 5

			if ((cellStateA2 == 2 && cellStateB2 == 2 && cellStateC2 == 0)
					&& giocato == false) {
				if (tema == 1) {
					cellViewC2.setBackgroundResource(R.drawable.o);
				} else if (tema == 2) {
					cellViewC2.setBackgroundResource(R.drawable.o);
				} else if (tema == 3) {
					cellViewC2.setBackgroundResource(R.drawable.o);
				}
				cellStateC2 = 2;
				giocato = true;
			}

			if ((cellStateA2 == 0 && cellStateB2 == 2 && cellStateC2 == 2)
					&& giocato == false) {
				if (tema == 1) {
					cellViewA2.setBackgroundResource(R.drawable.o);
				} else if (tema == 2) {
					cellViewA2.setBackgroundResource(R.drawable.o);
				} else if (tema == 3) {
					cellViewA2.setBackgroundResource(R.drawable.o);
				}
				cellStateA2 = 2;
				giocato = true;
			}
			if ((cellStateA2 == 2 && cellStateB2 == 0 && cellStateC2 == 2)
					&& giocato == false) {
				if (tema == 1) {
					cellViewB2.setBackgroundResource(R.drawable.o);
				} else if (tema == 2) {
					cellViewB2.setBackgroundResource(R.drawable.o);
				} else if (tema == 3) {
					cellViewB2.setBackgroundResource(R.drawable.o);
				}
				cellStateB2 = 2;
				giocato = true;
			}

			// 6

			if ((cellStateA3 == 2 && cellStateB3 == 2 && cellStateC3 == 0)
					&& giocato == false) {
				if (tema == 1) {
					cellViewC3.setBackgroundResource(R.drawable.o);
				} else if (tema == 2) {
					cellViewC3.setBackgroundResource(R.drawable.o);
				} else if (tema == 3) {
					cellViewC3.setBackgroundResource(R.drawable.o);
				}
				cellStateC3 = 2;
				giocato = true;
			}

			if ((cellStateA3 == 0 && cellStateB3 == 2 && cellStateC3 == 2)
					&& giocato == false) {
				if (tema == 1) {
					cellViewA3.setBackgroundResource(R.drawable.o);
				} else if (tema == 2) {
					cellViewA3.setBackgroundResource(R.drawable.o);
				} else if (tema == 3) {
					cellViewA3.setBackgroundResource(R.drawable.o);
				}
				cellStateA3 = 2;
				giocato = true;
			}
			if ((cellStateA3 == 2 && cellStateB3 == 0 && cellStateC3 == 2)
					&& giocato == false) {
				if (tema == 1) {
					cellViewB3.setBackgroundResource(R.drawable.o);
				} else if (tema == 2) {
					cellViewB3.setBackgroundResource(R.drawable.o);
				} else if (tema == 3) {
					cellViewB3.setBackgroundResource(R.drawable.o);
				}
				cellStateB3 = 2;
				giocato = true;
			}

			// 7

			if ((cellStateA1 == 2 && cellStateB2 == 2 && cellStateC3 == 0)
					&& giocato == false) {
				if (tema == 1) {
					cellViewC3.setBackgroundResource(R.drawable.o);
				} else if (tema == 2) {
					cellViewC3.setBackgroundResource(R.drawable.o);
				} else if (tema == 3) {
					cellViewC3.setBackgroundResource(R.drawable.o);
				}
				cellStateC3 = 2;
				giocato = true;
			}

			if ((cellStateA1 == 0 && cellStateB2 == 2 && cellStateC3 == 2)
					&& giocato == false) {
				if (tema == 1) {
					cellViewA1.setBackgroundResource(R.drawable.o);
				} else if (tema == 2) {
					cellViewA1.setBackgroundResource(R.drawable.o);
				} else if (tema == 3) {
					cellViewA1.setBackgroundResource(R.drawable.o);
				}
				cellStateA1 = 2;
				giocato = true;
			}
			if ((cellStateA1 == 2 && cellStateB2 == 0 && cellStateC3 == 2)
					&& giocato == false) {
				if (tema == 1) {
					cellViewB2.setBackgroundResource(R.drawable.o);
				} else if (tema == 2) {
					cellViewB2.setBackgroundResource(R.drawable.o);
				} else if (tema == 3) {
					cellViewB2.setBackgroundResource(R.drawable.o);
				}
				cellStateB2 = 2;
				giocato = true;
			}

			// 8

			if ((cellStateA3 == 2 && cellStateB2 == 2 && cellStateC1 == 0)
					&& giocato == false) {
				if (tema == 1) {
					cellViewC1.setBackgroundResource(R.drawable.o);
				} else if (tema == 2) {
					cellViewC1.setBackgroundResource(R.drawable.o);
				} else if (tema == 3) {
					cellViewC1.setBackgroundResource(R.drawable.o);
				}
				cellStateC1 = 2;
				giocato = true;
			}

			if ((cellStateA3 == 0 && cellStateB2 == 2 && cellStateC1 == 2)
					&& giocato == false) {
				if (tema == 1) {
					cellViewA3.setBackgroundResource(R.drawable.o);
				} else if (tema == 2) {
					cellViewA3.setBackgroundResource(R.drawable.o);
				} else if (tema == 3) {
					cellViewA3.setBackgroundResource(R.drawable.o);
				}
				cellStateA3 = 2;
				giocato = true;
			}
			if ((cellStateA3 == 2 && cellStateB2 == 0 && cellStateC1 == 2)
					&& giocato == false) {
				if (tema == 1) {
					cellViewB2.setBackgroundResource(R.drawable.o);
				} else if (tema == 2) {
					cellViewB2.setBackgroundResource(R.drawable.o);
				} else if (tema == 3) {
					cellViewB2.setBackgroundResource(R.drawable.o);
				}
				cellStateB2 = 2;
				giocato = true;
			}

			// Groups 9 to 16 are the same eight lines as groups 1 to 8, but they look for two Xs
			// and a gap and fill the gap with O. They run only after every chance to win has been
			// checked. Example: X on B1 and B3 with B2 empty and no O pair anywhere, so group 10
			// puts O on B2.
			if (diff == 2 || diff == 3) {
				// 9
				if ((cellStateA1 == 1 && cellStateA2 == 1 && cellStateA3 == 0)
						&& giocato == false) {
					if (tema == 1) {
						cellViewA3.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewA3.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewA3.setBackgroundResource(R.drawable.o);
					}
					cellStateA3 = 2;
					giocato = true;
				}

				if ((cellStateA1 == 0 && cellStateA2 == 1 && cellStateA3 == 1)
						&& giocato == false) {
					if (tema == 1) {
						cellViewA1.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewA1.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewA1.setBackgroundResource(R.drawable.o);
					}
					cellStateA1 = 2;
					giocato = true;
				}
				if ((cellStateA1 == 1 && cellStateA2 == 0 && cellStateA3 == 1)
						&& giocato == false) {
					if (tema == 1) {
						cellViewA2.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewA2.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewA2.setBackgroundResource(R.drawable.o);
					}
					cellStateA2 = 2;
					giocato = true;
				}

				// 10

				if ((cellStateB1 == 1 && cellStateB2 == 1 && cellStateB3 == 0)
						&& giocato == false) {
					if (tema == 1) {
						cellViewB3.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewB3.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewB3.setBackgroundResource(R.drawable.o);
					}
					cellStateB3 = 2;
					giocato = true;
				}

				if ((cellStateB1 == 0 && cellStateB2 == 1 && cellStateB3 == 1)
						&& giocato == false) {
					if (tema == 1) {
						cellViewB1.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewB1.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewB1.setBackgroundResource(R.drawable.o);
					}
					cellStateB1 = 2;
					giocato = true;
				}
				if ((cellStateB1 == 1 && cellStateB2 == 0 && cellStateB3 == 1)
						&& giocato == false) {
					if (tema == 1) {
						cellViewB2.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewB2.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewB2.setBackgroundResource(R.drawable.o);
					}
					cellStateB2 = 2;
					giocato = true;
				}

				// 11

				if ((cellStateC1 == 1 && cellStateC2 == 1 && cellStateC3 == 0)
						&& giocato == false) {
					if (tema == 1) {
						cellViewC3.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewC3.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewC3.setBackgroundResource(R.drawable.o);
					}
					cellStateC3 = 2;
					giocato = true;
				}

				if ((cellStateC1 == 0 && cellStateC2 == 1 && cellStateC3 == 1)
						&& giocato == false) {
					if (tema == 1) {
						cellViewC1.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewC1.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewC1.setBackgroundResource(R.drawable.o);
					}
					cellStateC1 = 2;
					giocato = true;
				}
				if ((cellStateC1 == 1 && cellStateC2 == 0 && cellStateC3 == 1)
						&& giocato == false) {
					if (tema == 1) {
						cellViewC2.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewC2.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewC2.setBackgroundResource(R.drawable.o);
					}
					cellStateC2 = 2;
					giocato = true;
				}

				// 12

				if ((cellStateA1 == 1 && cellStateB1 == 1 && cellStateC1 == 0)
						&& giocato == false) {
					if (tema == 1) {
						cellViewC1.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewC1.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewC1.setBackgroundResource(R.drawable.o);
					}
					cellStateC1 = 2;
					giocato = true;
				}

				if ((cellStateA1 == 0 && cellStateB1 == 1 && cellStateC1 == 1)
						&& giocato == false) {
					if (tema == 1) {
						cellViewA1.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewA1.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewA1.setBackgroundResource(R.drawable.o);
					}
					cellStateA1 = 2;
					giocato = true;
				}
				if ((cellStateA1 == 1 && cellStateB1 == 0 && cellStateC1 == 1)
						&& giocato == false) {
					if (tema == 1) {
						cellViewB1.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewB1.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewB1.setBackgroundResource(R.drawable.o);
					}
					cellStateB1 = 2;
					giocato = true;
				}

				// 13

				if ((cellStateA2 == 1 && cellStateB2 == 1 && cellStateC2 == 0)
						&& giocato == false) {
					if (tema == 1) {
						cellViewC2.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewC2.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewC2.setBackgroundResource(R.drawable.o);
					}
					cellStateC2 = 2;
					giocato = true;
				}

				if ((cellStateA2 == 0 && cellStateB2 == 1 && cellStateC2 == 1)
						&& giocato == false) {
					if (tema == 1) {
						cellViewA2.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewA2.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewA2.setBackgroundResource(R.drawable.o);
					}
					cellStateA2 = 2;
					giocato = true;
				}
				if ((cellStateA2 == 1 && cellStateB2 == 0 && cellStateC2 == 1)
						&& giocato == false) {
					if (tema == 1) {
						cellViewB2.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewB2.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewB2.setBackgroundResource(R.drawable.o);
					}
					cellStateB2 = 2;
					giocato = true;
				}

				// 14

				if ((cellStateA3 == 1 && cellStateB3 == 1 && cellStateC3 == 0)
						&& giocato == false) {
					if (tema == 1) {
						cellViewC3.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewC3.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewC3.setBackgroundResource(R.drawable.o);
					}
					cellStateC3 = 2;
					giocato = true;
				}

				if ((cellStateA3 == 0 && cellStateB3 == 1 && cellStateC3 == 1)
						&& giocato == false) {
					if (tema == 1) {
						cellViewA3.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewA3.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewA3.setBackgroundResource(R.drawable.o);
					}
					cellStateA3 = 2;
					giocato = true;
				}
				if ((cellStateA3 == 1 && cellStateB3 == 0 && cellStateC3 == 1)
						&& giocato == false) {
					if (tema == 1) {
						cellViewB3.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewB3.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewB3.setBackgroundResource(R.drawable.o);
					}
					cellStateB3 = 2;
					giocato = true;
				}

				// 15

				if ((cellStateA1 == 1 && cellStateB2 == 1 && cellStateC3 == 0)
						&& giocato == false) {
					if (tema == 1) {
						cellViewC3.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewC3.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewC3.setBackgroundResource(R.drawable.o);
					}
					cellStateC3 = 2;
					giocato = true;
				}

				if ((cellStateA1 == 0 && cellStateB2 == 1 && cellStateC3 == 1)
						&& giocato == false) {
					if (tema == 1) {
						cellViewA1.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewA1.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewA1.setBackgroundResource(R.drawable.o);
					}
					cellStateA1 = 2;
					giocato = true;
				}
				if ((cellStateA1 == 1 && cellStateB2 == 0 && cellStateC3 == 1)
						&& giocato == false) {
					if (tema == 1) {
						cellViewB2.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewB2.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewB2.setBackgroundResource(R.drawable.o);
					}
					cellStateB2 = 2;
					giocato = true;
				}

				// 16

				if ((cellStateA3 == 1 && cellStateB2 == 1 && cellStateC1 == 0)
						&& giocato == false) {
					if (tema == 1) {
						cellViewC1.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewC1.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewC1.setBackgroundResource(R.drawable.o);
					}
					cellStateC1 = 2;
					giocato = true;
				}

				if ((cellStateA3 == 0 && cellStateB2 == 1 && cellStateC1 == 1)
						&& giocato == false) {
					if (tema == 1) {
						cellViewA3.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewA3.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewA3.setBackgroundResource(R.drawable.o);
					}
					cellStateA3 = 2;
					giocato = true;
				}
				if ((cellStateA3 == 1 && cellStateB2 == 0 && cellStateC1 == 1)
						&& giocato == false) {
					if (tema == 1) {
						cellViewB2.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewB2.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewB2.setBackgroundResource(R.drawable.o);
					}
					cellStateB2 = 2;
					giocato = true;
				}
			}

			// X opened on a corner: take the centre
			if (diff == 3 && giocato == false
					&& ((cellStateA1 == 1 && cellStateA2 == 0 && cellStateA3 == 0
							&& cellStateB1 == 0 && cellStateB2 == 0
							&& cellStateB3 == 0 && cellStateC1 == 0
							&& cellStateC2 == 0 && cellStateC3 == 0)
					|| (cellStateA1 == 0 && cellStateA2 == 0
							&& cellStateA3 == 1 && cellStateB1 == 0
							&& cellStateB2 == 0 && cellStateB3 == 0
							&& cellStateC1 == 0 && cellStateC2 == 0 && cellStateC3 == 0)
					|| (cellStateA1 == 0 && cellStateA2 == 0
							&& cellStateA3 == 0 && cellStateB1 == 0
							&& cellStateB2 == 0 && cellStateB3 == 0
							&& cellStateC1 == 1 && cellStateC2 == 0 && cellStateC3 == 0)
					|| (cellStateA1 == 0 && cellStateA2 == 0
							&& cellStateA3 == 0 && cellStateB1 == 0
							&& cellStateB2 == 0 && cellStateB3 == 0
							&& cellStateC1 == 0 && cellStateC2 == 0 && cellStateC3 == 1))) {
				// The condition matches only when exactly one cell holds X, that cell is a corner,
				// and the other eight are empty. In other words, the human opened on a corner.
				// Example: X alone on C3 puts O on B2. An edge or centre opening falls through to
				// the line rules below.
				if (tema == 1) {
					cellViewB2.setBackgroundResource(R.drawable.o);
				} else if (tema == 2) {
					cellViewB2.setBackgroundResource(R.drawable.o);
				} else if (tema == 3) {
					cellViewB2.setBackgroundResource(R.drawable.o);
				}
				cellStateB2 = 2;
				giocato = true;
			}

			// Fallback for the row A1-A3. The outer test admits it only when it holds no X.
			// Inside, an empty row gets an O chosen by casuale, and a row with one O gets a
			// second. Rows with two Os pass the outer test but have no inner rule, because groups
			// 1 to 8 already handled them.
			if (((cellStateA1 == 0 && cellStateA2 == 0 && cellStateA3 == 0)
					|| (cellStateA1 == 2 && cellStateA2 == 0 && cellStateA3 == 0)
					|| (cellStateA1 == 0 && cellStateA2 == 2 && cellStateA3 == 0)
					|| (cellStateA1 == 0 && cellStateA2 == 0 && cellStateA3 == 2)
					|| (cellStateA1 == 2 && cellStateA2 == 2 && cellStateA3 == 0)
					|| (cellStateA1 == 0 && cellStateA2 == 2 && cellStateA3 == 2) || (cellStateA1 == 2
					&& cellStateA2 == 0 && cellStateA3 == 2))) {
				// An empty row can only be taken here while no move has been made, which in
				// practice means the computer is opening or most of the board is still free.
				if ((cellStateA1 == 0 && cellStateA2 == 0
						&& cellStateA3 == 0)
						&& giocato == false) {
					// casuale picks the cell. Example: casuale 2 on an empty A row puts O on A2.
					// It is redrawn only per game, so every empty line in this game is entered at
					// the same position.
					if (casuale == 1) { // A3
						if (tema == 1) {
							cellViewA3.setBackgroundResource(R.drawable.o);
						} else if (tema == 2) {
							cellViewA3.setBackgroundResource(R.drawable.o);
						} else if (tema == 3) {
							cellViewA3.setBackgroundResource(R.drawable.o);
						}
						cellStateA3 = 2;
						giocato = true;
					}
					if (casuale == 2) { // A2
						if (tema == 1) {
							cellViewA2.setBackgroundResource(R.drawable.o);
						} else if (tema == 2) {
							cellViewA2.setBackgroundResource(R.drawable.o);
						} else if (tema == 3) {
							cellViewA2.setBackgroundResource(R.drawable.o);
						}
						cellStateA2 = 2;
						giocato = true;
					}
					if (casuale == 3) { // A1
						if (tema == 1) {
							cellViewA1.setBackgroundResource(R.drawable.o);
						} else if (tema == 2) {
							cellViewA1.setBackgroundResource(R.drawable.o);
						} else if (tema == 3) {
							cellViewA1.setBackgroundResource(R.drawable.o);
						}
						cellStateA1 = 2;
						giocato = true;
					}
				}
				// One O at A1 and the rest of the row empty: O goes to A3, leaving A2 as the gap
				// that group 1 can fill on a later move.
				if ((cellStateA1 == 2 && cellStateA2 == 0 && cellStateA3 == 0)
						&& giocato == false) {
					if (tema == 1) {
						cellViewA3.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewA3.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewA3.setBackgroundResource(R.drawable.o);
					}
					cellStateA3 = 2;
					giocato = true;
				}
				// One O in the middle at A2: O goes to A1, which gives the A1-A2 pair that group 1
				// completes next time.
				if ((cellStateA1 == 0 && cellStateA2 == 2 && cellStateA3 == 0)
						&& giocato == false) {
					if (tema == 1) {
						cellViewA1.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewA1.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewA1.setBackgroundResource(R.drawable.o);
					}
					cellStateA1 = 2;
					giocato = true;
				}
				// One O at A3: O also goes to A1, leaving the middle cell as the gap.
				if ((cellStateA1 == 0 && cellStateA2 == 0 && cellStateA3 == 2)
						&& giocato == false) {
					if (tema == 1) {
						cellViewA1.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewA1.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewA1.setBackgroundResource(R.drawable.o);
					}
					cellStateA1 = 2;
					giocato = true;
				}
			}

			// Same fallback for the row B1-B3, tried only if the A row placed nothing.
			if (((cellStateB1 == 0 && cellStateB2 == 0 && cellStateB3 == 0)
					|| (cellStateB1 == 2 && cellStateB2 == 0 && cellStateB3 == 0)
					|| (cellStateB1 == 0 && cellStateB2 == 2 && cellStateB3 == 0)
					|| (cellStateB1 == 0 && cellStateB2 == 0 && cellStateB3 == 2)
					|| (cellStateB1 == 2 && cellStateB2 == 2 && cellStateB3 == 0)
					|| (cellStateB1 == 0 && cellStateB2 == 2 && cellStateB3 == 2) || (cellStateB1 == 2
					&& cellStateB2 == 0 && cellStateB3 == 2))) {
				if ((cellStateB1 == 0 && cellStateB2 == 0
						&& cellStateB3 == 0)
						&& giocato == false) {
					if (casuale == 1) { // B1
						if (tema == 1) {
							cellViewB1.setBackgroundResource(R.drawable.o);
						} else if (tema == 2) {
							cellViewB1.setBackgroundResource(R.drawable.o);
						} else if (tema == 3) {
							cellViewB1.setBackgroundResource(R.drawable.o);
						}
						cellStateB1 = 2;
						giocato = true;
					}
					if (casuale == 2) { // B2
						if (tema == 1) {
							cellViewB2.setBackgroundResource(R.drawable.o);
						} else if (tema == 2) {
							cellViewB2.setBackgroundResource(R.drawable.o);
						} else if (tema == 3) {
							cellViewB2.setBackgroundResource(R.drawable.o);
						}
						cellStateB2 = 2;
						giocato = true;
					}
					if (casuale == 3) { // B3
						if (tema == 1) {
							cellViewB3.setBackgroundResource(R.drawable.o);
						} else if (tema == 2) {
							cellViewB3.setBackgroundResource(R.drawable.o);
						} else if (tema == 3) {
							cellViewB3.setBackgroundResource(R.drawable.o);
						}
						cellStateB3 = 2;
						giocato = true;
					}
				}

				if ((cellStateB1 == 2 && cellStateB2 == 0 && cellStateB3 == 0)
						&& giocato == false) {
					if (tema == 1) {
						cellViewB3.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewB3.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewB3.setBackgroundResource(R.drawable.o);
					}
					cellStateB3 = 2;
					giocato = true;
				}
				if ((cellStateB1 == 0 && cellStateB2 == 2 && cellStateB3 == 0)
						&& giocato == false) {
					if (tema == 1) {
						cellViewB1.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewB1.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewB1.setBackgroundResource(R.drawable.o);
					}
					cellStateB1 = 2;
					giocato = true;
				}
				if ((cellStateB1 == 0 && cellStateB2 == 0 && cellStateB3 == 2)
						&& giocato == false) {
					if (tema == 1) {
						cellViewB1.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewB1.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewB1.setBackgroundResource(R.drawable.o);
					}
					cellStateB1 = 2;
					giocato = true;
				}
			}

			// Same fallback for the row C1-C3. The three rows come before the columns, so a row
			// that holds no X is preferred over a column.
			if (((cellStateC1 == 0 && cellStateC2 == 0 && cellStateC3 == 0)
					|| (cellStateC1 == 2 && cellStateC2 == 0 && cellStateC3 == 0)
					|| (cellStateC1 == 0 && cellStateC2 == 2 && cellStateC3 == 0)
					|| (cellStateC1 == 0 && cellStateC2 == 0 && cellStateC3 == 2)
					|| (cellStateC1 == 2 && cellStateC2 == 2 && cellStateC3 == 0)
					|| (cellStateC1 == 0 && cellStateC2 == 2 && cellStateC3 == 2) || (cellStateC1 == 2
					&& cellStateC2 == 0 && cellStateC3 == 2))) {
				if ((cellStateC1 == 0 && cellStateC2 == 0
						&& cellStateC3 == 0)
						&& giocato == false) {
					if (casuale == 1) { // C3
						if (tema == 1) {
							cellViewC3.setBackgroundResource(R.drawable.o);
						} else if (tema == 2) {
							cellViewC3.setBackgroundResource(R.drawable.o);
						} else if (tema == 3) {
							cellViewC3.setBackgroundResource(R.drawable.o);
						}
						cellStateC3 = 2;
						giocato = true;
					}
					if (casuale == 2) { // C2
						if (tema == 1) {
							cellViewC2.setBackgroundResource(R.drawable.o);
						} else if (tema == 2) {
							cellViewC2.setBackgroundResource(R.drawable.o);
						} else if (tema == 3) {
							cellViewC2.setBackgroundResource(R.drawable.o);
						}
						cellStateC2 = 2;
						giocato = true;
					}
					if (casuale == 3) { // C1
						if (tema == 1) {
							cellViewC1.setBackgroundResource(R.drawable.o);
						} else if (tema == 2) {
							cellViewC1.setBackgroundResource(R.drawable.o);
						} else if (tema == 3) {
							cellViewC1.setBackgroundResource(R.drawable.o);
						}
						cellStateC1 = 2;
						giocato = true;
					}

				}

				if ((cellStateC1 == 2 && cellStateC2 == 0 && cellStateC3 == 0)
						&& giocato == false) {
					if (tema == 1) {
						cellViewC3.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewC3.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewC3.setBackgroundResource(R.drawable.o);
					}
					cellStateC3 = 2;
					giocato = true;
				}
				if ((cellStateC1 == 0 && cellStateC2 == 2 && cellStateC3 == 0)
						&& giocato == false) {
					if (tema == 1) {
						cellViewC1.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewC1.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewC1.setBackgroundResource(R.drawable.o);
					}
					cellStateC1 = 2;
					giocato = true;
				}
				if ((cellStateC1 == 0 && cellStateC2 == 0 && cellStateC3 == 2)
						&& giocato == false) {
					if (tema == 1) {
						cellViewC2.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewC2.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewC2.setBackgroundResource(R.drawable.o);
					}
					cellStateC2 = 2;
					giocato = true;
				}
			}
			// Fallback for the column A1-B1-C1, using the same rule of no X in the line, then a
			// casuale pick or a second O.
			if (((cellStateA1 == 0 && cellStateB1 == 0 && cellStateC1 == 0)
					|| (cellStateA1 == 2 && cellStateB1 == 0 && cellStateC1 == 0)
					|| (cellStateA1 == 0 && cellStateB1 == 2 && cellStateC1 == 0)
					|| (cellStateA1 == 0 && cellStateB1 == 0 && cellStateC1 == 2)
					|| (cellStateA1 == 2 && cellStateB1 == 2 && cellStateC1 == 0)
					|| (cellStateA1 == 0 && cellStateB1 == 2 && cellStateC1 == 2) || (cellStateA1 == 2
					&& cellStateB1 == 0 && cellStateC1 == 2))) {
				if ((cellStateA1 == 0 && cellStateB1 == 0
						&& cellStateC1 == 0)
						&& giocato == false) {
					if (casuale == 1) { // A1
						if (tema == 1) {
							cellViewA1.setBackgroundResource(R.drawable.o);
						} else if (tema == 2) {
							cellViewA1.setBackgroundResource(R.drawable.o);
						} else if (tema == 3) {
							cellViewA1.setBackgroundResource(R.drawable.o);
						}
						cellStateA1 = 2;
						giocato = true;
					}
					if (casuale == 2) { // B1
						if (tema == 1) {
							cellViewB1.setBackgroundResource(R.drawable.o);
						} else if (tema == 2) {
							cellViewB1.setBackgroundResource(R.drawable.o);
						} else if (tema == 3) {
							cellViewB1.setBackgroundResource(R.drawable.o);
						}
						cellStateB1 = 2;
						giocato = true;
					}
					if (casuale == 3) { // C1
						if (tema == 1) {
							cellViewC1.setBackgroundResource(R.drawable.o);
						} else if (tema == 2) {
							cellViewC1.setBackgroundResource(R.drawable.o);
						} else if (tema == 3) {
							cellViewC1.setBackgroundResource(R.drawable.o);
						}
						cellStateC1 = 2;
						giocato = true;
					}

				}

				// One O at A1 in this column puts the next O at C1, the far end.
				if ((cellStateA1 == 2 && cellStateB1 == 0 && cellStateC1 == 0)
						&& giocato == false) {
					if (tema == 1) {
						cellViewC1.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewC1.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewC1.setBackgroundResource(R.drawable.o);
					}
					cellStateC1 = 2;
					giocato = true;
				}
				// One O at B1 also goes to C1, which forms the pair B1-C1 with A1 as the gap.
				if ((cellStateA1 == 0 && cellStateB1 == 2 && cellStateC1 == 0)
						&& giocato == false) {
					if (tema == 1) {
						cellViewC1.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewC1.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewC1.setBackgroundResource(R.drawable.o);
					}
					cellStateC1 = 2;
					giocato = true;
				}
				if ((cellStateA1 == 0 && cellStateB1 == 0 && cellStateC1 == 2)
						&& giocato == false) {
					if (tema == 1) {
						cellViewA1.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewA1.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewA1.setBackgroundResource(R.drawable.o);
					}
					cellStateA1 = 2;
					giocato = true;
				}
			}
			// Fallback for the middle column A2-B2-C2, which passes through the centre.
			if (((cellStateA2 == 0 && cellStateB2 == 0 && cellStateC2 == 0)
					|| (cellStateA2 == 2 && cellStateB2 == 0 && cellStateC2 == 0)
					|| (cellStateA2 == 0 && cellStateB2 == 2 && cellStateC2 == 0)
					|| (cellStateA2 == 0 && cellStateB2 == 0 && cellStateC2 == 2)
					|| (cellStateA2 == 2 && cellStateB2 == 2 && cellStateC2 == 0)
					|| (cellStateA2 == 0 && cellStateB2 == 2 && cellStateC2 == 2) || (cellStateA2 == 2
					&& cellStateB2 == 0 && cellStateC2 == 2))) {
				if ((cellStateA2 == 0 && cellStateB2 == 0
						&& cellStateC2 == 0)
						&& giocato == false) {
					// For this column, casuale 1 takes the centre B2 rather than an end cell.
					if (casuale == 1) { // B2
						if (tema == 1) {
							cellViewB2.setBackgroundResource(R.drawable.o);
						} else if (tema == 2) {
							cellViewB2.setBackgroundResource(R.drawable.o);
						} else if (tema == 3) {
							cellViewB2.setBackgroundResource(R.drawable.o);
						}
						cellStateB2 = 2;
						giocato = true;
					}
					if (casuale == 2) { // A2
						if (tema == 1) {
							cellViewA2.setBackgroundResource(R.drawable.o);
						} else if (tema == 2) {
							cellViewA2.setBackgroundResource(R.drawable.o);
						} else if (tema == 3) {
							cellViewA2.setBackgroundResource(R.drawable.o);
						}
						cellStateA2 = 2;
						giocato = true;
					}
					if (casuale == 3) { // C2
						if (tema == 1) {
							cellViewC2.setBackgroundResource(R.drawable.o);
						} else if (tema == 2) {
							cellViewC2.setBackgroundResource(R.drawable.o);
						} else if (tema == 3) {
							cellViewC2.setBackgroundResource(R.drawable.o);
						}
						cellStateC2 = 2;
						giocato = true;
					}
				}

				if ((cellStateA2 == 2 && cellStateB2 == 0 && cellStateC2 == 0)
						&& giocato == false) {
					if (tema == 1) {
						cellViewB2.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewB2.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewB2.setBackgroundResource(R.drawable.o);
					}
					cellStateB2 = 2;
					giocato = true;
				}
				if ((cellStateA2 == 0 && cellStateB2 == 2 && cellStateC2 == 0)
						&& giocato == false) {
					if (tema == 1) {
						cellViewC2.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewC2.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewC2.setBackgroundResource(R.drawable.o);
					}
					cellStateC2 = 2;
					giocato = true;
				}
				if ((cellStateA2 == 0 && cellStateB2 == 0 && cellStateC2 == 2)
						&& giocato == false) {
					if (tema == 1) {
						cellViewB2.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewB2.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewB2.setBackgroundResource(R.drawable.o);
					}
					cellStateB2 = 2;
					giocato = true;
				}
			}
			// Fallback for the column A3-B3-C3.
			if (((cellStateA3 == 0 && cellStateB3 == 0 && cellStateC3 == 0)
					|| (cellStateA3 == 2 && cellStateB3 == 0 && cellStateC3 == 0)
					|| (cellStateA3 == 0 && cellStateB3 == 2 && cellStateC3 == 0)
					|| (cellStateA3 == 0 && cellStateB3 == 0 && cellStateC3 == 2)
					|| (cellStateA3 == 2 && cellStateB3 == 2 && cellStateC3 == 0)
					|| (cellStateA3 == 0 && cellStateB3 == 2 && cellStateC3 == 2) || (cellStateA3 == 2
					&& cellStateB3 == 0 && cellStateC3 == 2))) {
				if ((cellStateA3 == 0 && cellStateB3 == 0
						&& cellStateC3 == 0)
						&& giocato == false) {
					if (casuale == 1) { // C3
						if (tema == 1) {
							cellViewC3.setBackgroundResource(R.drawable.o);
						} else if (tema == 2) {
							cellViewC3.setBackgroundResource(R.drawable.o);
						} else if (tema == 3) {
							cellViewC3.setBackgroundResource(R.drawable.o);
						}
						cellStateC3 = 2;
						giocato = true;
					}
					if (casuale == 2) { // B3
						if (tema == 1) {
							cellViewB3.setBackgroundResource(R.drawable.o);
						} else if (tema == 2) {
							cellViewB3.setBackgroundResource(R.drawable.o);
						} else if (tema == 3) {
							cellViewB3.setBackgroundResource(R.drawable.o);
						}
						cellStateB3 = 2;
						giocato = true;
					}
					if (casuale == 3) { // A3
						if (tema == 1) {
							cellViewA3.setBackgroundResource(R.drawable.o);
						} else if (tema == 2) {
							cellViewA3.setBackgroundResource(R.drawable.o);
						} else if (tema == 3) {
							cellViewA3.setBackgroundResource(R.drawable.o);
						}
						cellStateA3 = 2;
						giocato = true;
					}
				}

				if ((cellStateA3 == 2 && cellStateB3 == 0 && cellStateC3 == 0)
						&& giocato == false) {
					if (tema == 1) {
						cellViewC3.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewC3.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewC3.setBackgroundResource(R.drawable.o);
					}
					cellStateC3 = 2;
					giocato = true;
				}
				// One O at B3 goes to C3 rather than A3, completing the pair B3-C3 with A3 as the
				// gap.
				if ((cellStateA3 == 0 && cellStateB3 == 2 && cellStateC3 == 0)
						&& giocato == false) {
					if (tema == 1) {
						cellViewC3.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewC3.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewC3.setBackgroundResource(R.drawable.o);
					}
					cellStateC3 = 2;
					giocato = true;
				}
				if ((cellStateA3 == 0 && cellStateB3 == 0 && cellStateC3 == 2)
						&& giocato == false) {
					if (tema == 1) {
						cellViewA3.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewA3.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewA3.setBackgroundResource(R.drawable.o);
					}
					cellStateA3 = 2;
					giocato = true;
				}
			}

			// Fallback for the diagonal A1-B2-C3. Example: B2 is O and both corners are empty, so
			// the rule below puts O on C3.
			if (((cellStateA1 == 0 && cellStateB2 == 0 && cellStateC3 == 0)
					|| (cellStateA1 == 2 && cellStateB2 == 0 && cellStateC3 == 0)
					|| (cellStateA1 == 0 && cellStateB2 == 2 && cellStateC3 == 0)
					|| (cellStateA1 == 0 && cellStateB2 == 0 && cellStateC3 == 2)
					|| (cellStateA1 == 2 && cellStateB2 == 2 && cellStateC3 == 0)
					|| (cellStateA1 == 0 && cellStateB2 == 2 && cellStateC3 == 2) || (cellStateA1 == 2
					&& cellStateB2 == 0 && cellStateC3 == 2))) {
				if ((cellStateA1 == 0 && cellStateB2 == 0
						&& cellStateC3 == 0)
						&& giocato == false) {
					if (casuale == 1) { // C3
						if (tema == 1) {
							cellViewC3.setBackgroundResource(R.drawable.o);
						} else if (tema == 2) {
							cellViewC3.setBackgroundResource(R.drawable.o);
						} else if (tema == 3) {
							cellViewC3.setBackgroundResource(R.drawable.o);
						}
						cellStateC3 = 2;
						giocato = true;
					}
					if (casuale == 2) { // B2
						if (tema == 1) {
							cellViewB2.setBackgroundResource(R.drawable.o);
						} else if (tema == 2) {
							cellViewB2.setBackgroundResource(R.drawable.o);
						} else if (tema == 3) {
							cellViewB2.setBackgroundResource(R.drawable.o);
						}
						cellStateB2 = 2;
						giocato = true;
					}
					if (casuale == 3) { // A1
						if (tema == 1) {
							cellViewA1.setBackgroundResource(R.drawable.o);
						} else if (tema == 2) {
							cellViewA1.setBackgroundResource(R.drawable.o);
						} else if (tema == 3) {
							cellViewA1.setBackgroundResource(R.drawable.o);
						}
						cellStateA1 = 2;
						giocato = true;
					}
				}

				if ((cellStateA1 == 2 && cellStateB2 == 0 && cellStateC3 == 0)
						&& giocato == false) {
					if (tema == 1) {
						cellViewB2.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewB2.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewB2.setBackgroundResource(R.drawable.o);
					}
					cellStateB2 = 2;
					giocato = true;
				}
				if ((cellStateA1 == 0 && cellStateB2 == 2 && cellStateC3 == 0)
						&& giocato == false) {
					if (tema == 1) {
						cellViewC3.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewC3.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewC3.setBackgroundResource(R.drawable.o);
					}
					cellStateC3 = 2;
					giocato = true;
				}
				if ((cellStateA1 == 0 && cellStateB2 == 0 && cellStateC3 == 2)
						&& giocato == false) {
					if (tema == 1) {
						cellViewB2.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewB2.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewB2.setBackgroundResource(R.drawable.o);
					}
					cellStateB2 = 2;
					giocato = true;
				}
			}

			// Fallback for the diagonal A3-B2-C1, the last line rule before the plain scan.
			if (((cellStateA3 == 0 && cellStateB2 == 0 && cellStateC1 == 0)
					|| (cellStateA3 == 2 && cellStateB2 == 0 && cellStateC1 == 0)
					|| (cellStateA3 == 0 && cellStateB2 == 2 && cellStateC1 == 0)
					|| (cellStateA3 == 0 && cellStateB2 == 0 && cellStateC1 == 2)
					|| (cellStateA3 == 2 && cellStateB2 == 2 && cellStateC1 == 0)
					|| (cellStateA3 == 0 && cellStateB2 == 2 && cellStateC1 == 2) || (cellStateA3 == 2
					&& cellStateB2 == 0 && cellStateC1 == 2))) {
				if ((cellStateA3 == 0 && cellStateB2 == 0
						&& cellStateC1 == 0)
						&& giocato == false) {
					if (casuale == 1) { // A3
						if (tema == 1) {
							cellViewA3.setBackgroundResource(R.drawable.o);
						} else if (tema == 2) {
							cellViewA3.setBackgroundResource(R.drawable.o);
						} else if (tema == 3) {
							cellViewA3.setBackgroundResource(R.drawable.o);
						}
						cellStateA3 = 2;
						giocato = true;
					}
					if (casuale == 2) { // B2
						if (tema == 1) {
							cellViewB2.setBackgroundResource(R.drawable.o);
						} else if (tema == 2) {
							cellViewB2.setBackgroundResource(R.drawable.o);
						} else if (tema == 3) {
							cellViewB2.setBackgroundResource(R.drawable.o);
						}
						cellStateB2 = 2;
						giocato = true;
					}
					// This branch sets the C1 image without a theme test, so it is drawn for every
					// tema value.
					if (casuale == 3) { // C1
						cellViewC1.setBackgroundResource(R.drawable.o);
						cellStateC1 = 2;
						giocato = true;
					}
				}

				if ((cellStateA3 == 2 && cellStateB2 == 0 && cellStateC1 == 0)
						&& giocato == false) {
					if (tema == 1) {
						cellViewB2.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewB2.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewB2.setBackgroundResource(R.drawable.o);
					}
					cellStateB2 = 2;
					giocato = true;
				}
				if ((cellStateA3 == 0 && cellStateB2 == 2 && cellStateC1 == 0)
						&& giocato == false) {
					if (tema == 1) {
						cellViewC1.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewC1.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewC1.setBackgroundResource(R.drawable.o);
					}
					cellStateC1 = 2;
					giocato = true;
				}
				if ((cellStateA3 == 0 && cellStateB2 == 0 && cellStateC1 == 2)
						&& giocato == false) {
					if (tema == 1) {
						cellViewB2.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewB2.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewB2.setBackgroundResource(R.drawable.o);
					}
					cellStateB2 = 2;
					giocato = true;
				}
			}
			// Last resort: take the first empty cell in the order A1, A2, A3, B1 to B3, C1 to C3.
			// Callers schedule a move only when finito is false after a check, and a full board
			// always sets finito, so normally a cell is free here.
			if (cellStateA1 == 0 && giocato == false) {
				if (tema == 1) {
					cellViewA1.setBackgroundResource(R.drawable.o);
				} else if (tema == 2) {
					cellViewA1.setBackgroundResource(R.drawable.o);
				} else if (tema == 3) {
					cellViewA1.setBackgroundResource(R.drawable.o);
				}
				cellStateA1 = 2;
				giocato = true;
			}
			if (cellStateA2 == 0 && giocato == false) {
				if (tema == 1) {
					cellViewA2.setBackgroundResource(R.drawable.o);
				} else if (tema == 2) {
					cellViewA2.setBackgroundResource(R.drawable.o);
				} else if (tema == 3) {
					cellViewA2.setBackgroundResource(R.drawable.o);
				}
				cellStateA2 = 2;
				giocato = true;
			}

			if (cellStateA3 == 0 && giocato == false) {
				if (tema == 1) {
					cellViewA3.setBackgroundResource(R.drawable.o);
				} else if (tema == 2) {
					cellViewA3.setBackgroundResource(R.drawable.o);
				} else if (tema == 3) {
					cellViewA3.setBackgroundResource(R.drawable.o);
				}
				cellStateA3 = 2;
				giocato = true;
			}

			if (cellStateB1 == 0 && giocato == false) {
				if (tema == 1) {
					cellViewB1.setBackgroundResource(R.drawable.o);
				} else if (tema == 2) {
					cellViewB1.setBackgroundResource(R.drawable.o);
				} else if (tema == 3) {
					cellViewB1.setBackgroundResource(R.drawable.o);
				}
				cellStateB1 = 2;
				giocato = true;
			}

			if (cellStateB2 == 0 && giocato == false) {
				if (tema == 1) {
					cellViewB2.setBackgroundResource(R.drawable.o);
				} else if (tema == 2) {
					cellViewB2.setBackgroundResource(R.drawable.o);
				} else if (tema == 3) {
					cellViewB2.setBackgroundResource(R.drawable.o);
				}
				cellStateB2 = 2;
				giocato = true;
			}

			if (cellStateB3 == 0 && giocato == false) {
				if (tema == 1) {
					cellViewB3.setBackgroundResource(R.drawable.o);
				} else if (tema == 2) {
					cellViewB3.setBackgroundResource(R.drawable.o);
				} else if (tema == 3) {
					cellViewB3.setBackgroundResource(R.drawable.o);
				}
				cellStateB3 = 2;
				giocato = true;
			}

			if (cellStateC1 == 0 && giocato == false) {
				if (tema == 1) {
					cellViewC1.setBackgroundResource(R.drawable.o);
				} else if (tema == 2) {
					cellViewC1.setBackgroundResource(R.drawable.o);
				} else if (tema == 3) {
					cellViewC1.setBackgroundResource(R.drawable.o);
				}
				cellStateC1 = 2;
				giocato = true;
			}

			if (cellStateC2 == 0 && giocato == false) {
				if (tema == 1) {
					cellViewC2.setBackgroundResource(R.drawable.o);
				} else if (tema == 2) {
					cellViewC2.setBackgroundResource(R.drawable.o);
				} else if (tema == 3) {
					cellViewC2.setBackgroundResource(R.drawable.o);
				}
				cellStateC2 = 2;
				giocato = true;
			}

			if (cellStateC3 == 0 && giocato == false) {
				if (tema == 1) {
					cellViewC3.setBackgroundResource(R.drawable.o);
				} else if (tema == 2) {
					cellViewC3.setBackgroundResource(R.drawable.o);
				} else if (tema == 3) {
					cellViewC3.setBackgroundResource(R.drawable.o);
				}
				cellStateC3 = 2;
				giocato = true;
			}

			// partetimer locked every cell. This reopens only the empty ones, so the new O and the
			// earlier marks stay locked.
			cosaclicco();
			// The check runs after the cells reopen. If the O move wins or fills the board, the
			// check locks them again and schedules the restart.
			verificosefinita();
		}
	};

	/**
	 * Runs on the UI thread 1.5 s after a decided game. It flips who opens next in single-player
	 * and then resets the board.
	 */
	private Runnable Timer_Tick2 = new Runnable() {
		public void run() {
			// The two branches together invert iniziao on every automatic restart. The restart
			// button calls restart directly and does not flip it.
			if(!iniziao){
				iniziao = true;
			}else if(iniziao){
				iniziao = false;
				
			}
			restart();			
		}
	};

	/**
	 * Starts a new game without touching the scores. It is called by the restart buttons, by the
	 * mode buttons after a mode switch, and by Timer_Tick2.
	 */
	public void restart() {

		// The states must be zero before the mode branch. cosaclicco opens only cells whose state
		// is 0, and a computer opening has to see an empty board.
		finito = false;
		cellStateA1 = 0;
		cellStateA2 = 0;
		cellStateA3 = 0;
		cellStateB1 = 0;
		cellStateB2 = 0;
		cellStateB3 = 0;
		cellStateC1 = 0;
		cellStateC2 = 0;
		cellStateC3 = 0;

		// Drops a computer move that is still waiting. Example: pressing restart during the
		// one-second pause would otherwise let Timer_Tick place an O on the fresh board.
		if (timer) {
			myTimer.cancel();
		}
		
		if(singleplayer){
			// The computer opens: the cells are locked and its move is scheduled. Otherwise the
			// human opens and all cells are reopened.
			if(iniziao){
				cliccofalse();
				partetimer();
			}else{
				cosaclicco();
			}
		}
		
		if(multiplayer){
			cosaclicco();
			// The swap gives the first move to whoever made the last move of the previous game.
			// Example: X completes a row, the handler leaves x false and o true, and the swap
			// makes X start again. If the game was not finished, the swap makes the player who
			// just moved go again.
			if(x && !o){
				x = false;
				o = true;
			}else if(!x && o){
				x = true;
				o = false;
			}
		}
		
		// The labels are refreshed here as well, so a clear pressed mid-game or a point from the
		// finished game is shown on the new board.
		scorex = (TextView) findViewById(R.id.textViewx);
		scoreo = (TextView) findViewById(R.id.textViewo);
		scorex.setText("X : " + xScore);
		scoreo.setText("O : " + oScore);

		// nextInt(3) yields 0 to 2, and adding 1 gives the 1 to 3 range that the placement
		// branches test.
		Random random = new Random();
		casuale = random.nextInt(3) + 1;

		finito = false;
		cellStateA1 = 0;
		cellStateA2 = 0;
		cellStateA3 = 0;
		cellStateB1 = 0;
		cellStateB2 = 0;
		cellStateB3 = 0;
		cellStateC1 = 0;
		cellStateC2 = 0;
		cellStateC3 = 0;
				
		cellViewA1 = (ImageView) findViewById(R.id.a1);
		cellViewA2 = (ImageView) findViewById(R.id.a2);
		cellViewA3 = (ImageView) findViewById(R.id.a3);
		cellViewB1 = (ImageView) findViewById(R.id.b1);
		cellViewB2 = (ImageView) findViewById(R.id.b2);
		cellViewB3 = (ImageView) findViewById(R.id.b3);
		cellViewC1 = (ImageView) findViewById(R.id.c1);
		cellViewC2 = (ImageView) findViewById(R.id.c2);
		cellViewC3 = (ImageView) findViewById(R.id.c3);
		
		// v is the drawable used for an empty cell and for the plain board background.
		cellViewA1.setBackgroundResource(R.drawable.v);
		cellViewA2.setBackgroundResource(R.drawable.v);
		cellViewA3.setBackgroundResource(R.drawable.v);
		cellViewB1.setBackgroundResource(R.drawable.v);
		cellViewB2.setBackgroundResource(R.drawable.v);
		cellViewB3.setBackgroundResource(R.drawable.v);
		cellViewC1.setBackgroundResource(R.drawable.v);
		cellViewC2.setBackgroundResource(R.drawable.v);
		cellViewC3.setBackgroundResource(R.drawable.v);
			
		foglio = (RelativeLayout) findViewById(R.id.foglio);
		foglio.setBackgroundResource(R.drawable.v);
	}
	
	/**
	 * Opens only the cells whose state is 0 and leaves the others as they are. This is why the
	 * occupied cells, which were locked before, stay locked.
	 */
	public void cosaclicco(){
		
		cellViewA1 = (ImageView) findViewById(R.id.a1);
		cellViewA2 = (ImageView) findViewById(R.id.a2);
		cellViewA3 = (ImageView) findViewById(R.id.a3);
		cellViewB1 = (ImageView) findViewById(R.id.b1);
		cellViewB2 = (ImageView) findViewById(R.id.b2);
		cellViewB3 = (ImageView) findViewById(R.id.b3);
		cellViewC1 = (ImageView) findViewById(R.id.c1);
		cellViewC2 = (ImageView) findViewById(R.id.c2);
		cellViewC3 = (ImageView) findViewById(R.id.c3);
		
		if (cellStateA1 == 0) {
			cellViewA1.setClickable(true);
		}
		if (cellStateA2 == 0) {
			cellViewA2.setClickable(true);
		}
		if (cellStateA3 == 0) {
			cellViewA3.setClickable(true);
		}
		if (cellStateB1 == 0) {
			cellViewB1.setClickable(true);
		}
		if (cellStateB2 == 0) {
			cellViewB2.setClickable(true);
		}
		if (cellStateB3 == 0) {
			cellViewB3.setClickable(true);
		}
		if (cellStateC1 == 0) {
			cellViewC1.setClickable(true);
		}
		if (cellStateC2 == 0) {
			cellViewC2.setClickable(true);
		}
		if (cellStateC3 == 0) {
			cellViewC3.setClickable(true);
		}
	}
	
	/**
	 * Wires the board for play against the computer. Each tap places an X and, if the game goes
	 * on, schedules the computer's O.
	 */
	public void singleplayer(){

		// Draws the first casuale here, because the computer may need it before any restart has
		// run.
		Random random = new Random();
		casuale = random.nextInt(3) + 1;
	
		cellViewA1 = (ImageView) findViewById(R.id.a1);
		cellViewA2 = (ImageView) findViewById(R.id.a2);
		cellViewA3 = (ImageView) findViewById(R.id.a3);
		cellViewB1 = (ImageView) findViewById(R.id.b1);
		cellViewB2 = (ImageView) findViewById(R.id.b2);
		cellViewB3 = (ImageView) findViewById(R.id.b3);
		cellViewC1 = (ImageView) findViewById(R.id.c1);
		cellViewC2 = (ImageView) findViewById(R.id.c2);
		cellViewC3 = (ImageView) findViewById(R.id.c3);
					
		// Locks every cell and then reopens the empty ones, so the clickable cells match the board
		// before the listeners are attached.
		cliccofalse();
		
		cosaclicco();
		
		// Both mode methods attach a restart listener with the same body. The later call replaces
		// the earlier one.
		restart = (Button) findViewById(R.id.restart);
		restart.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				if (suono == true) {
					soundManager.playSound(3);
				}
				restart();
			}
		});
		
		// Android makes a view clickable when an OnClickListener is set, so these calls reopen
		// every cell. The mode buttons run restart afterwards, which settles clickability from the
		// states.
		cellViewA1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (suono == true) {
					soundManager.playSound(1);
				}
				// The indicator switches to O while the computer's move is pending. Timer_Tick
				// sets it back to X when it plays.
				oturn();
				x = false;
				o = true;
				if (tema == 1) {
					cellViewA1.setBackgroundResource(R.drawable.x);
				} else if (tema == 2) {
					cellViewA1.setBackgroundResource(R.drawable.x);
				} else if (tema == 3) {
					cellViewA1.setBackgroundResource(R.drawable.x);
				}
				// The tapped cell is locked at once so a second tap during the wait cannot mark it
				// again.
				cellViewA1.setClickable(false);
				cellStateA1 = 1;

				// finito is set by this call, so it must run before the test below. The computer
				// is scheduled only when the X move neither won nor filled the board.
				verificosefinita();
				// When the game is over nothing is scheduled here. The restart is already queued
				// by verificosefinita.
				if (finito) {
				} else {
					partetimer();
				}
			}
		});

		// The remaining eight handlers repeat the A1 handler for their own cell and state field.
		cellViewA2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (suono == true) {
					soundManager.playSound(1);
				}
				oturn();
				if (tema == 1) {
					cellViewA2.setBackgroundResource(R.drawable.x);
				} else if (tema == 2) {
					cellViewA2.setBackgroundResource(R.drawable.x);
				} else if (tema == 3) {
					cellViewA2.setBackgroundResource(R.drawable.x);
				}
				cellViewA2.setClickable(false);
				cellStateA2 = 1;
				verificosefinita();

				if (finito) {
				} else {
					partetimer();
				}
			}
		});

		cellViewA3.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				oturn();
				if (suono == true) {
					soundManager.playSound(1);
				}
				if (tema == 1) {
					cellViewA3.setBackgroundResource(R.drawable.x);
				} else if (tema == 2) {
					cellViewA3.setBackgroundResource(R.drawable.x);
				} else if (tema == 3) {
					cellViewA3.setBackgroundResource(R.drawable.x);
				}
				cellViewA3.setClickable(false);
				cellStateA3 = 1;
				verificosefinita();
				if (finito) {
				} else {
					partetimer();
				}
			}
		});

		cellViewB1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (suono == true) {
					soundManager.playSound(1);
				}
				oturn();
				if (tema == 1) {
					cellViewB1.setBackgroundResource(R.drawable.x);
				} else if (tema == 2) {
					cellViewB1.setBackgroundResource(R.drawable.x);
				} else if (tema == 3) {
					cellViewB1.setBackgroundResource(R.drawable.x);
				}
				cellViewB1.setClickable(false);
				cellStateB1 = 1;
				verificosefinita();
				if (finito) {
				} else {
					partetimer();
				}
			}
		});

		cellViewB2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				oturn();
				if (suono == true) {
					soundManager.playSound(1);
				}
				if (tema == 1) {
					cellViewB2.setBackgroundResource(R.drawable.x);
				} else if (tema == 2) {
					cellViewB2.setBackgroundResource(R.drawable.x);
				} else if (tema == 3) {
					cellViewB2.setBackgroundResource(R.drawable.x);
				}
				cellViewB2.setClickable(false);
				cellStateB2 = 1;
				verificosefinita();
				if (finito) {
				} else {
					partetimer();
				}
			}
		});

		cellViewB3.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				oturn();
				if (suono == true) {
					soundManager.playSound(1);
				}
				if (tema == 1) {
					cellViewB3.setBackgroundResource(R.drawable.x);
				} else if (tema == 2) {
					cellViewB3.setBackgroundResource(R.drawable.x);
				} else if (tema == 3) {
					cellViewB3.setBackgroundResource(R.drawable.x);
				}
				cellViewB3.setClickable(false);
				cellStateB3 = 1;
				verificosefinita();
				if (finito) {
				} else {
					partetimer();
				}
			}
		});

		cellViewC1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				oturn();
				if (suono == true) {
					soundManager.playSound(1);
				}
				if (tema == 1) {
					cellViewC1.setBackgroundResource(R.drawable.x);
				} else if (tema == 2) {
					cellViewC1.setBackgroundResource(R.drawable.x);
				} else if (tema == 3) {
					cellViewC1.setBackgroundResource(R.drawable.x);
				}
				cellViewC1.setClickable(false);
				cellStateC1 = 1;
				verificosefinita();
				if (finito) {
				} else {
					partetimer();
				}
			}
		});

		cellViewC2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				oturn();
				if (suono == true) {
					soundManager.playSound(1);
				}
				if (tema == 1) {
					cellViewC2.setBackgroundResource(R.drawable.x);
				} else if (tema == 2) {
					cellViewC2.setBackgroundResource(R.drawable.x);
				} else if (tema == 3) {
					cellViewC2.setBackgroundResource(R.drawable.x);
				}
				cellViewC2.setClickable(false);
				cellStateC2 = 1;
				verificosefinita();
				if (finito) {
				} else {
					partetimer();
				}
			}
		});

		cellViewC3.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				oturn();
				if (suono == true) {
					soundManager.playSound(1);
				}
				if (tema == 1) {
					cellViewC3.setBackgroundResource(R.drawable.x);
				} else if (tema == 2) {
					cellViewC3.setBackgroundResource(R.drawable.x);
				} else if (tema == 3) {
					cellViewC3.setBackgroundResource(R.drawable.x);
				}
				cellViewC3.setClickable(false);
				cellStateC3 = 1;
				verificosefinita();
				if (finito) {
				} else {
					partetimer();
				}
			}
		});
	}

	/**
	 * Starts a fresh game 1.5 s after a win or draw so the highlight and toast stay visible first.
	 * Each call makes its own Timer, which its task cancels once it has run.
	 */
	public void timerrestart() {
		// Unlike partetimer, this timer is not tracked by the timer flag. restart does not cancel
		// it, so a game reset by hand during the 1.5 s wait is reset again when it fires.
		myTimer2 = new Timer();
		myTimer2.schedule(new TimerTask() {

			public void run() {
				// Stops this Timer's background thread and then hands the reset to the UI thread.
				myTimer2.cancel();
				TimerMethod2();
			}

		}, 1500);
	}

	/**
	 * Queues Timer_Tick2 on the main thread, because restart changes views.
	 */
	private void TimerMethod2() {
		this.runOnUiThread(Timer_Tick2);
	}
	
	/**
	 * Shows the X marker in the turn indicator and records segno as 1. Every theme uses the same
	 * drawable.
	 */
	public void xturn(){
		turn = (ImageView) findViewById(R.id.turn);
		segno = 1;
		if (tema == 1) {
			turn.setBackgroundResource(R.drawable.xsml);
		} else if (tema == 2) {
			turn.setBackgroundResource(R.drawable.xsml);
		} else if (tema == 3) {
			turn.setBackgroundResource(R.drawable.xsml);
		}
	}

	/**
	 * Shows the O marker and records segno as 2. It is called after an X is placed in either mode.
	 */
	public void oturn(){
		turn = (ImageView) findViewById(R.id.turn);
		segno = 2;
		if (tema == 1) {
			turn.setBackgroundResource(R.drawable.osml);
		} else if (tema == 2) {
			turn.setBackgroundResource(R.drawable.osml);
		} else if (tema == 3) {
			turn.setBackgroundResource(R.drawable.osml);
		}
	}
	
	/**
	 * Closes the activity on back, then asks the runtime for a garbage collection. The runtime may
	 * ignore that request.
	 */
	@Override
	public void onBackPressed() 
	{
		   finish();
		   System.gc();
	}
	
	/**
	 * Wires the board for two players on one device. The turn pair x and o decides which mark each
	 * tap places, and no timer is involved.
	 */
	public void multiplayer(){

		cellViewA1 = (ImageView) findViewById(R.id.a1);
		cellViewA2 = (ImageView) findViewById(R.id.a2);
		cellViewA3 = (ImageView) findViewById(R.id.a3);
		cellViewB1 = (ImageView) findViewById(R.id.b1);
		cellViewB2 = (ImageView) findViewById(R.id.b2);
		cellViewB3 = (ImageView) findViewById(R.id.b3);
		cellViewC1 = (ImageView) findViewById(R.id.c1);
		cellViewC2 = (ImageView) findViewById(R.id.c2);
		cellViewC3 = (ImageView) findViewById(R.id.c3);
						
		// Replaces any restart listener that singleplayer attached, with the same body.
		restart = (Button) findViewById(R.id.restart);
		restart.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				if (suono == true) {
					soundManager.playSound(3);
				}
				restart();
			}
		});
		
		// X's turn places a 1 and passes the turn to O. O's turn places a 2 and passes it back.
		// Both flags change together, so exactly one branch matches each tap.
		cellViewA1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(x && !o){
				if (suono == true) {
					soundManager.playSound(1);
				}
				oturn();
				x = false;
				o = true;
				if (tema == 1) {
					cellViewA1.setBackgroundResource(R.drawable.x);
				} else if (tema == 2) {
					cellViewA1.setBackgroundResource(R.drawable.x);
				} else if (tema == 3) {
					cellViewA1.setBackgroundResource(R.drawable.x);
				}
				cellViewA1.setClickable(false);
				cellStateA1 = 1;
				}else if(!x && o){
					// O's mark uses sound id 2, the same id Timer_Tick uses for the computer's O.
					if (suono == true) {
						soundManager.playSound(2);
					}
					xturn();
					x = true;
					o = false;
					if (tema == 1) {
						cellViewA1.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewA1.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewA1.setBackgroundResource(R.drawable.o);
					}
					cellViewA1.setClickable(false);
					cellStateA1 = 2;
				}

				// The board is checked after every tap. A win or draw locks all cells and queues
				// the restart, so no further mark can be placed in this game.
				verificosefinita();
			}
		});

		// The other eight handlers repeat this logic for their own cell, with only the order of
		// the sound and indicator calls varying.
		cellViewA2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(x && !o){
				 oturn();
					if (suono == true) {
						soundManager.playSound(1);
					}
					x = false;
					o = true;
					if (tema == 1) {
						cellViewA2.setBackgroundResource(R.drawable.x);
					} else if (tema == 2) {
						cellViewA2.setBackgroundResource(R.drawable.x);
					} else if (tema == 3) {
						cellViewA2.setBackgroundResource(R.drawable.x);
					}
					cellViewA2.setClickable(false);
					cellStateA2 = 1;
				}else if(!x && o){
					xturn();
					if (suono == true) {
						soundManager.playSound(2);
					}
					x = true;
					o = false;
					if (tema == 1) {
						cellViewA2.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewA2.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewA2.setBackgroundResource(R.drawable.o);
					}
					cellViewA2.setClickable(false);
					cellStateA2 = 2;
				}
					
				verificosefinita();
			}
		});

		cellViewA3.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(x && !o){
					oturn();
					if (suono == true) {
						soundManager.playSound(1);
					}
					x = false;
					o = true;
					if (tema == 1) {
						cellViewA3.setBackgroundResource(R.drawable.x);
					} else if (tema == 2) {
						cellViewA3.setBackgroundResource(R.drawable.x);
					} else if (tema == 3) {
						cellViewA3.setBackgroundResource(R.drawable.x);
					}
					cellViewA3.setClickable(false);
					cellStateA3 = 1;
				}else if(!x && o){
					xturn();
					if (suono == true) {
						soundManager.playSound(2);
					}
					x = true;
					o = false;
					if (tema == 1) {
						cellViewA3.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewA3.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewA3.setBackgroundResource(R.drawable.o);
					}
					cellViewA3.setClickable(false);
					cellStateA3 = 2;
				}
				
				verificosefinita();
			}
		});

		cellViewB1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(x && !o){
					oturn();
					if (suono == true) {
						soundManager.playSound(1);
					}
					x = false;
					o = true;
					if (tema == 1) {
						cellViewB1.setBackgroundResource(R.drawable.x);
					} else if (tema == 2) {
						cellViewB1.setBackgroundResource(R.drawable.x);
					} else if (tema == 3) {
						cellViewB1.setBackgroundResource(R.drawable.x);
					}
					cellViewB1.setClickable(false);
					cellStateB1 = 1;
				}else if(!x && o){
					xturn();
					if (suono == true) {
						soundManager.playSound(2);
					}
					x = true;
					o = false;
					if (tema == 1) {
						cellViewB1.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewB1.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewB1.setBackgroundResource(R.drawable.o);
					}
					cellViewB1.setClickable(false);
					cellStateB1 = 2;
				}
					
				verificosefinita();
			}
		});

		cellViewB2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(x && !o){	
					oturn();
					if (suono == true) {
						soundManager.playSound(1);
					}
					x = false;
					o = true;
					if (tema == 1) {
						cellViewB2.setBackgroundResource(R.drawable.x);
					} else if (tema == 2) {
						cellViewB2.setBackgroundResource(R.drawable.x);
					} else if (tema == 3) {
						cellViewB2.setBackgroundResource(R.drawable.x);
					}
					cellViewB2.setClickable(false);
					cellStateB2 = 1;
					}else if(!x && o){
						xturn();
						if (suono == true) {
							soundManager.playSound(2);
						}
						x = true;
					o = false;
					if (tema == 1) {
						cellViewB2.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewB2.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewB2.setBackgroundResource(R.drawable.o);
					}
					cellViewB2.setClickable(false);
					cellStateB2 = 2;
				}
					
				verificosefinita();
			}
		});

		cellViewB3.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(x && !o){
					oturn();
					if (suono == true) {
						soundManager.playSound(1);
					}
					x = false;
					o = true;
					if (tema == 1) {
						cellViewB3.setBackgroundResource(R.drawable.x);
					} else if (tema == 2) {
						cellViewB3.setBackgroundResource(R.drawable.x);
					} else if (tema == 3) {
						cellViewB3.setBackgroundResource(R.drawable.x);
					}
					cellViewB3.setClickable(false);
					cellStateB3 = 1;
				}else if(!x && o){
					xturn();
					if (suono == true) {
						soundManager.playSound(2);
					}
					x = true;
					o = false;
					if (tema == 1) {
						cellViewB3.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewB3.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewB3.setBackgroundResource(R.drawable.o);
					}
					cellViewB3.setClickable(false);
					cellStateB3 = 2;
				}
					
				verificosefinita();
			}
		});

		cellViewC1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(x && !o){
					oturn();
					if (suono == true) {
						soundManager.playSound(1);
					}
					x = false;
					o = true;
					if (tema == 1) {
						cellViewC1.setBackgroundResource(R.drawable.x);
					} else if (tema == 2) {
						cellViewC1.setBackgroundResource(R.drawable.x);
					} else if (tema == 3) {
						cellViewC1.setBackgroundResource(R.drawable.x);
					}
					cellViewC1.setClickable(false);
					cellStateC1 = 1;
				}else if(!x && o){
					xturn();
					if (suono == true) {
						soundManager.playSound(2);
					}
					x = true;
					o = false;
					if (tema == 1) {
						cellViewC1.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewC1.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewC1.setBackgroundResource(R.drawable.o);
					}
					cellViewC1.setClickable(false);
					cellStateC1 = 2;
				}
					
				verificosefinita();
			}
		});

		cellViewC2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(x && !o){
					oturn();
					if (suono == true) {
						soundManager.playSound(1);
					}
					x = false;
					o = true;
					if (tema == 1) {
						cellViewC2.setBackgroundResource(R.drawable.x);
					} else if (tema == 2) {
						cellViewC2.setBackgroundResource(R.drawable.x);
					} else if (tema == 3) {
						cellViewC2.setBackgroundResource(R.drawable.x);
					}
					cellViewC2.setClickable(false);
					cellStateC2 = 1;
				}else if(!x && o){
					xturn();
					if (suono == true) {
						soundManager.playSound(2);
					}
					x = true;
					o = false;
					if (tema == 1) {
						cellViewC2.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewC2.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewC2.setBackgroundResource(R.drawable.o);
					}
					cellViewC2.setClickable(false);
					cellStateC2 = 2;
				}
					
				verificosefinita();
			}
		});

		cellViewC3.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(x && !o){
					oturn();
					if (suono == true) {
						soundManager.playSound(1);
					}
					x = false;
					o = true;
					if (tema == 1) {
						cellViewC3.setBackgroundResource(R.drawable.x);
					} else if (tema == 2) {
						cellViewC3.setBackgroundResource(R.drawable.x);
					} else if (tema == 3) {
						cellViewC3.setBackgroundResource(R.drawable.x);
					}
					cellViewC3.setClickable(false);
					cellStateC3 = 1;
				}else if(!x && o){
					xturn();
					if (suono == true) {
						soundManager.playSound(2);
					}
					x = true;
					o = false;
					if (tema == 1) {
						cellViewC3.setBackgroundResource(R.drawable.o);
					} else if (tema == 2) {
						cellViewC3.setBackgroundResource(R.drawable.o);
					} else if (tema == 3) {
						cellViewC3.setBackgroundResource(R.drawable.o);
					}
					cellViewC3.setClickable(false);
					cellStateC3 = 2;
				}
					
				verificosefinita();
			}
		});
	}
	
	/**
	 * Builds the screen, restores the saved settings and scores, registers the sounds, and starts
	 * in the saved mode before it wires the buttons.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, otherwise Android rejects the
		// request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.www_layout);
		// While this activity is in front, the hardware volume keys adjust the music stream rather
		// than the ringer.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Difficulty and theme are loaded before any mode method runs, so the first game already
		// uses them.
		leggodiff();
		leggotema();
		
		// The labels are looked up before the scores are read, so the saved totals can be shown at
		// once.
		scorex = (TextView) findViewById(R.id.textViewx);
		scoreo = (TextView) findViewById(R.id.textViewo);
		
		leggoscorex();
		leggoscoreo();
		scorex.setText("X : " + xScore);
		scoreo.setText("O : " + oScore);
		
		// Ids 1, 2 and 3 are the X mark, the O mark and the button click. The handlers above play
		// them by these numbers.
		soundManager.initSound(getBaseContext());
		soundManager.addSound(1, R.raw.bap);
		soundManager.addSound(2, R.raw.bip);
		soundManager.addSound(3, R.raw.click);

		// The sound flag is read before any listener can run. The mode is read just before the
		// branch that uses it.
		leggosound();
		leggoplayer();
		
		multi = (Button) findViewById(R.id.multi);
		single = (Button) findViewById(R.id.single);
		
		// Player 1 starts two-player and hides the two-player button, since that mode is already
		// active. Player 2 does the same for single-player.
		if(player==1){
			singleplayer=false;
			multiplayer=true;
			multiplayer();
			multi.setVisibility(View.GONE);
		}else if(player==2){
			singleplayer=true;
			multiplayer=false;
			singleplayer();
			single.setVisibility(View.GONE);
		}
		
		// Switches to single-player: rewires the cells, starts a fresh board, swaps which mode
		// button is visible and saves player 2 so the next launch starts the same way.
		single.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (suono == true) {
					soundManager.playSound(3);
				}
				singleplayer=true;
				multiplayer=false;
				singleplayer();
				// restart runs after singleplayer, so the new listeners are in place and the
				// clickable cells follow the empty board.
				restart();
				single.setVisibility(View.GONE);
				multi.setVisibility(View.VISIBLE);
				// The mode number is saved last, after the screen already reflects the switch.
				player=2;
				scrivoplayer();
			}
		});
		
		multi = (Button) findViewById(R.id.multi);
		multi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (suono == true) {
					soundManager.playSound(3);
				}
				singleplayer=false;
				multiplayer=true;
				multiplayer();
				restart();
				multi.setVisibility(View.GONE);
				single.setVisibility(View.VISIBLE);
				player=1;
				scrivoplayer();
			}
		});
		
		scorex = (TextView) findViewById(R.id.textViewx);
		scoreo = (TextView) findViewById(R.id.textViewo);
		
		// Zeroes both totals, shows them and saves them. The board and the game in progress are
		// not touched.
		clear = (Button) findViewById(R.id.clear);
		clear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (suono == true) {
					soundManager.playSound(3);
				}
				// Both files are rewritten with 0, so the reset also holds after a relaunch.
				xScore = 0;
				oScore = 0;
				
				scorex.setText("X : " + xScore);
				scoreo.setText("O : " + oScore);
				scrivoscorex();
				scrivoscoreo();
			}
		});
	}
	
	/**
	 * Returns true without adding any items, so the options menu has no entries.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

}
