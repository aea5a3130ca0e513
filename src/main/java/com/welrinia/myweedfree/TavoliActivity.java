/*
 * Runs a shop screen for five tables: four can be bought with the in-game balance, and any owned
 * one can be chosen as the active table. Ownership is kept as one marker file per bought table
 * under the app data folder. The active table is kept in tavoli.txt and the owned count in
 * numtavoli.txt. The balance and the background number go through dataHandler. onCreate wires the
 * purchase listeners, sets buy/use visibility from the marker files, loads the owned count, then
 * restores which use button is disabled. The fields money, numtavoli and tavoli are shared between
 * the click handlers and the file writers.
 */
package com.welrinia.myweedfree;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class TavoliActivity extends Activity {

	/**
	 * Root layout whose background leggoSfondo sets, so it must be looked up before leggoSfondo
	 * runs.
	 */
	private LinearLayout zero;
	/**
	 * Background number last read from sfondo.txt; values 1 to 16 pick a drawable, and any other
	 * value picks the one used for 1.
	 */
	private int numSfondo = 1;
	/**
	 * Static application context, assigned in onCreate and used for every Toast in this class.
	 */
	public static Context context;
	/**
	 * In-memory balance that the buy handlers check and reduce; comprato writes it back after each
	 * change.
	 */
	private int money = 99;
	/**
	 * Active table, 1 to 5 in the order marrone, griggio, nero, verde, blu, written to tavoli.txt
	 * by scrivotavolo.
	 */
	private int tavoli = 1;
	/**
	 * Count of owned tables, starting at 1 for the marrone table, which has no buy button;
	 * persisted in numtavoli.txt.
	 */
	private int numtavoli = 1;
	private TextView textsoldishop;
	/**
	 * Fallback folder, kept only if the package lookup in onCreate fails; otherwise it is replaced
	 * by the app's dataDir.
	 */
	String fpath = Environment.getDataDirectory() + "/data/";
	private dataHandler dataHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// full screen
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		PackageManager m = getPackageManager();
		String packageName = getPackageName();
		// fpath must be settled here, before dataHandler is built and before any method below
		// builds file paths from it.
		try {
			PackageInfo p = m.getPackageInfo(packageName, 0);
			fpath = p.applicationInfo.dataDir;
		} catch (PackageManager.NameNotFoundException e) {
			Log.w("yourtag", "Error Package name not found ", e);
		}
		dataHandler = new com.welrinia.myweedfree.dataHandler(fpath);
		setContentView(R.layout.activity_tavoli);

		// Set before any handler can fire, since every Toast here uses it.
		context = getApplicationContext();
		zero = (LinearLayout) findViewById(R.id.zero);
		// Needs zero, so it must follow the findViewById above.
		leggoSfondo();

		// Balance loaded from money.txt through dataHandler, with 99 passed as the second
		// argument, the same as the field's initial value.
		money = dataHandler.readValue("money.txt",99);
		textsoldishop = (TextView) findViewById(R.id.textViewmoneytavolo);
		textsoldishop.setText(String.valueOf(money) + "$");

		// Order matters: leggonumtavoli loads the owned count before any buy click can increment
		// it, and caricotavolo runs after usatavolo so its clickable pattern is applied to buttons
		// whose visibility is already set.
		comprotavolo();
		usatavolo();
		leggonumtavoli();
		caricotavolo();
	}

	/**
	 * Attaches a purchase listener to each of the four buy buttons, at prices 30, 50, 80 and 120.
	 * Worked example from 99: buying griggio leaves 69, then nero leaves 19, and a verde attempt
	 * then only shows the nomoney toast and changes nothing.
	 */
	public void comprotavolo() {
		File path = null;
		// Ensures the data folder exists before marker files are written there; dir is that folder
		// as an absolute path, captured by the handlers.
		path = new File(fpath);
		path.mkdirs();
		final File dir = new File(path.getAbsolutePath());

		final Button compratgriggio = (Button) findViewById(R.id.buttoncompratgriggio);
		final Button usatgriggio = (Button) findViewById(R.id.buttonusatgriggio);

		compratgriggio.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A balance equal to the price is enough: with exactly 30 the purchase goes
				// through and leaves 0.
				if (money >= 30) {
					money = money - 30;

									// Saves the reduced balance and refreshes the label at once,
									// before the bonus check may change it again.
									comprato();

					// bonus for buying every table
					if (numtavoli == 4)
					{
					   // numtavoli is checked before it is incremented, so 4 means this is the
					   // fourth bought table and all five are now owned. Starting at 1, three
					   // purchases bring it to 4, and the next one adds 50 and saves the balance
					   // again.
					   Toast.makeText(context, R.string.cngtuttitavoli, Toast.LENGTH_LONG).show();
					   money = money+50;
					   comprato();

					}
					// Saved right away so leggonumtavoli restores the count on the next launch.
					numtavoli++;
					scrivonumtavoli();
					// Swaps the buy button for the use button without a restart; usatavolo repeats
					// this from the marker file on each onCreate.
					usatgriggio.setVisibility(View.VISIBLE);
					compratgriggio.setVisibility(View.GONE);

					File Logfile;
					// Only the file's existence matters to usatavolo; its content is not read in
					// this class. If the write throws, the exception is only printed and the
					// balance and count changes above stay.
					Logfile = new File(dir, "ltg.txt");
					try {
						// Create new file
						FileWriter fstream = new FileWriter(
								Logfile.getAbsoluteFile());
						BufferedWriter out = new BufferedWriter(fstream);

						out.write("711");
						out.flush();
						out.close();
					} catch (IOException e) {
						e.printStackTrace();
					}

				} else {
					Toast.makeText(context, R.string.nomoney, Toast.LENGTH_LONG)
							.show();
				}

			}
		});

		// Same sequence as the griggio handler, at price 50 with marker file ltn.txt.
		final Button compratnero = (Button) findViewById(R.id.buttoncompratnero);
		final Button usatnero = (Button) findViewById(R.id.buttonusatnero);

		compratnero.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (money >= 50) {
					money = money - 50;

									comprato();

					if (numtavoli == 4)
					{
					   Toast.makeText(context, R.string.cngtuttitavoli, Toast.LENGTH_LONG).show();
					   money = money+50;
					   comprato();

					}
					numtavoli++;
					scrivonumtavoli();
					usatnero.setVisibility(View.VISIBLE);
					compratnero.setVisibility(View.GONE);

					File Logfile;
					Logfile = new File(dir, "ltn.txt");
					try {
						// Create new file
						FileWriter fstream = new FileWriter(
								Logfile.getAbsoluteFile());
						BufferedWriter out = new BufferedWriter(fstream);

						out.write("911");
						out.flush();
						out.close();
					} catch (IOException e) {
						e.printStackTrace();
					}

				} else {
					Toast.makeText(context, R.string.nomoney, Toast.LENGTH_LONG)
							.show();
				}

			}
		});

		// Same sequence as the griggio handler, at price 80 with marker file ltve.txt.
		final Button compratverde = (Button) findViewById(R.id.buttoncompratverde);
		final Button usatverde = (Button) findViewById(R.id.buttonusatverde);

		compratverde.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (money >= 80) {
					money = money - 80;

									comprato();

					if (numtavoli == 4)
					{
					   Toast.makeText(context, R.string.cngtuttitavoli, Toast.LENGTH_LONG).show();
					   money = money+50;
					   comprato();

					}
					numtavoli++;
					scrivonumtavoli();
					usatverde.setVisibility(View.VISIBLE);
					compratverde.setVisibility(View.GONE);

					File Logfile;
					Logfile = new File(dir, "ltve.txt");
					try {
						// Create new file
						FileWriter fstream = new FileWriter(
								Logfile.getAbsoluteFile());
						BufferedWriter out = new BufferedWriter(fstream);

						out.write("19384775");
						out.flush();
						out.close();
					} catch (IOException e) {
						e.printStackTrace();
					}

				} else {
					Toast.makeText(context, R.string.nomoney, Toast.LENGTH_LONG)
							.show();
				}

			}
		});

		// Same sequence as the griggio handler, at price 120 with marker file ltb.txt.
		final Button compratblu = (Button) findViewById(R.id.buttoncompratblu);
		final Button usatblu = (Button) findViewById(R.id.buttonusatblu);

		compratblu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (money >= 120) {
					money = money - 120;

									comprato();

					if (numtavoli == 4)
					{
					   Toast.makeText(context, R.string.cngtuttitavoli, Toast.LENGTH_LONG).show();
					   money = money+50;
					   comprato();

					}
					numtavoli++;
					scrivonumtavoli();
					usatblu.setVisibility(View.VISIBLE);
					compratblu.setVisibility(View.GONE);

					File Logfile;
					Logfile = new File(dir, "ltb.txt");
					try {
						// Create new file
						FileWriter fstream = new FileWriter(
								Logfile.getAbsoluteFile());
						BufferedWriter out = new BufferedWriter(fstream);

						out.write("15976");
						out.flush();
						out.close();
					} catch (IOException e) {
						e.printStackTrace();
					}

				} else {
					Toast.makeText(context, R.string.nomoney, Toast.LENGTH_LONG)
							.show();
				}

			}
		});

	}

	/**
	 * Sets each use button's visibility from its marker file and attaches a listener. The listener
	 * records the chosen table number and makes only that button unclickable, so the current
	 * choice cannot be re-selected while the others stay available.
	 */
	public void usatavolo() {

		File Logfile;
		final Button usatmarrone = (Button) findViewById(R.id.buttonusatmarrone);
		final Button usatgriggio = (Button) findViewById(R.id.buttonusatgriggio);
		final Button usatnero = (Button) findViewById(R.id.buttonusatnero);
		final Button usatverde = (Button) findViewById(R.id.buttonusatverde);
		final Button usatblu = (Button) findViewById(R.id.buttonusatblu);

		// marrone has no marker file and is always shown.
		usatmarrone.setVisibility(View.VISIBLE);
		usatmarrone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The numbers 1 to 5 must match the checks in caricotavolo, which restores the
				// same clickable pattern from tavoli.txt.
				tavoli = 1;
				scrivotavolo();

				usatmarrone.setClickable(false);
				usatgriggio.setClickable(true);
				usatnero.setClickable(true);
				usatverde.setClickable(true);
				usatblu.setClickable(true);

			}
		});

		File path = null;
		File dir = null;
		path = new File(fpath);
		path.mkdirs();
		dir = new File(path.getAbsolutePath());

		// Logfile is reused for each of the four markers in turn. When a marker exists the use
		// button shows and the buy button hides; otherwise the reverse.
		Logfile = new File(dir, "ltg.txt");
		final Button compratgriggio3 = (Button) findViewById(R.id.buttoncompratgriggio);
		if (Logfile.exists()) {
			usatgriggio.setVisibility(View.VISIBLE);
			compratgriggio3.setVisibility(View.GONE);
		} else {
			compratgriggio3.setVisibility(View.VISIBLE);
			usatgriggio.setVisibility(View.GONE);
		}

		usatgriggio.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tavoli = 2;
				scrivotavolo();

				usatgriggio.setClickable(false);
				usatmarrone.setClickable(true);
				usatnero.setClickable(true);
				usatverde.setClickable(true);
				usatblu.setClickable(true);

			}
		});

		Logfile = new File(dir, "ltn.txt");
		final Button compratnero3 = (Button) findViewById(R.id.buttoncompratnero);
		if (Logfile.exists()) {
			usatnero.setVisibility(View.VISIBLE);
			compratnero3.setVisibility(View.GONE);
		} else {
			compratnero3.setVisibility(View.VISIBLE);
			usatnero.setVisibility(View.GONE);
		}

		usatnero.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tavoli = 3;
				scrivotavolo();

				usatgriggio.setClickable(true);
				usatmarrone.setClickable(true);
				usatnero.setClickable(false);
				usatverde.setClickable(true);
				usatblu.setClickable(true);

			}
		});

		Logfile = new File(dir, "ltve.txt");
		final Button compratverde3 = (Button) findViewById(R.id.buttoncompratverde);
		if (Logfile.exists()) {
			usatverde.setVisibility(View.VISIBLE);
			compratverde3.setVisibility(View.GONE);
		} else {
			compratverde3.setVisibility(View.VISIBLE);
			usatverde.setVisibility(View.GONE);
		}

		usatverde.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tavoli = 4;
				scrivotavolo();

				usatgriggio.setClickable(true);
				usatmarrone.setClickable(true);
				usatnero.setClickable(true);
				usatverde.setClickable(false);
				usatblu.setClickable(true);

			}
		});

		Logfile = new File(dir, "ltb.txt");
		final Button compratblu3 = (Button) findViewById(R.id.buttoncompratblu);
		if (Logfile.exists()) {
			usatblu.setVisibility(View.VISIBLE);
			compratblu3.setVisibility(View.GONE);
		} else {
			compratblu3.setVisibility(View.VISIBLE);
			usatblu.setVisibility(View.GONE);
		}

		usatblu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tavoli = 5;
				scrivotavolo();
				
				usatgriggio.setClickable(true);
				usatmarrone.setClickable(true);
				usatnero.setClickable(true);
				usatverde.setClickable(true);
				usatblu.setClickable(false);

			}
		});
	}

	/**
	 * Restores the active table from tavoli.txt and reapplies the clickable pattern; with no file,
	 * marrone is treated as active.
	 */
	public void caricotavolo() {
		File path2 = null;
		File dir2 = null;
		path2 = new File(fpath);
		path2.mkdirs();
		dir2 = new File(path2.getAbsolutePath());

		File Tavoli2 = new File(dir2, "tavoli.txt");

		if (Tavoli2.exists()) {

			try {
				FileReader fileReader2 = new FileReader(
						Tavoli2.getAbsoluteFile());
				BufferedReader bufferedReader2 = new BufferedReader(fileReader2);

				// Only the first line is read. An empty file gives null, which Integer.parseInt
				// rejects with NumberFormatException, so tavoli falls back to 1.
				String line = bufferedReader2.readLine();

				fileReader2.close();

				try {
					tavoli = Integer.parseInt(line);
				} catch (NumberFormatException e) {
					// String is not a number
					tavoli = 1;
				}

			} catch (IOException e) {
				// On an IOException tavoli keeps its current value, which is 1 at this point in
				// onCreate.
				e.printStackTrace();
			}

			final Button usatmarrone = (Button) findViewById(R.id.buttonusatmarrone);
			final Button usatgriggio = (Button) findViewById(R.id.buttonusatgriggio);
			final Button usatnero = (Button) findViewById(R.id.buttonusatnero);
			final Button usatverde = (Button) findViewById(R.id.buttonusatverde);
			final Button usatblu = (Button) findViewById(R.id.buttonusatblu);

			// A number outside 1 to 5 matches none of these blocks, leaving every button's
			// clickable state as it was.
			if (tavoli == 1) {
				usatmarrone.setClickable(false);
				usatgriggio.setClickable(true);
				usatnero.setClickable(true);
				usatverde.setClickable(true);
				usatblu.setClickable(true);
			}

			if (tavoli == 2) {
				usatmarrone.setClickable(true);
				usatgriggio.setClickable(false);
				usatnero.setClickable(true);
				usatverde.setClickable(true);
				usatblu.setClickable(true);
			}

			if (tavoli == 3) {
				usatmarrone.setClickable(true);
				usatgriggio.setClickable(true);
				usatnero.setClickable(false);
				usatverde.setClickable(true);
				usatblu.setClickable(true);
			}

			if (tavoli == 4) {
				usatmarrone.setClickable(true);
				usatgriggio.setClickable(true);
				usatnero.setClickable(true);
				usatverde.setClickable(false);
				usatblu.setClickable(true);
			}

			if (tavoli == 5) {
				usatmarrone.setClickable(true);
				usatgriggio.setClickable(true);
				usatnero.setClickable(true);
				usatverde.setClickable(true);
				usatblu.setClickable(false);
			}

		} else {
			final Button usatmarrone = (Button) findViewById(R.id.buttonusatmarrone);
			final Button usatgriggio = (Button) findViewById(R.id.buttonusatgriggio);
			final Button usatnero = (Button) findViewById(R.id.buttonusatnero);
			final Button usatverde = (Button) findViewById(R.id.buttonusatverde);
			final Button usatblu = (Button) findViewById(R.id.buttonusatblu);

			// With no saved choice, this is the same state as tavoli == 1.
			usatmarrone.setClickable(false);
			usatgriggio.setClickable(true);
			usatnero.setClickable(true);
			usatverde.setClickable(true);
			usatblu.setClickable(true);
		}
	}

	/**
	 * Overwrites tavoli.txt with the active table number as decimal text and no newline;
	 * caricotavolo reads it back as one line.
	 */
	public void scrivotavolo() {

		File path2 = null;
		File dir2 = null;
		path2 = new File(fpath);
		path2.mkdirs();
		dir2 = new File(path2.getAbsolutePath());

		File Tavoli2;
		Tavoli2 = new File(dir2, "tavoli.txt");
		try {
			// Create new file
			FileWriter fstream = new FileWriter(Tavoli2.getAbsoluteFile());
			BufferedWriter out = new BufferedWriter(fstream);
			out.write(String.valueOf(tavoli));
			out.flush();
			// Close the output stream
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Writes numtavoli as decimal text to numtavoli.txt after deleting any earlier copy.
	 */
	public void scrivonumtavoli() {
		try {

			File path2 = null;
			File dir2 = null;
			path2 = new File(fpath);
			path2.mkdirs();
			dir2 = new File(path2.getAbsolutePath());

			File Test2;
			Test2 = new File(dir2, "numtavoli.txt");
			if (Test2.exists()) {
				Test2.delete();

			}
			FileWriter fstream = new FileWriter(Test2.getAbsoluteFile());
			BufferedWriter out = new BufferedWriter(fstream);
			out.write(String.valueOf(numtavoli));
			out.flush();
			// Close the output stream
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Loads numtavoli from numtavoli.txt if present, and leaves the field at its current value
	 * when the file is absent.
	 */
	public void leggonumtavoli() {
		try {
			String line;

			File path2 = null;
			File dir2 = null;
			path2 = new File(fpath);
			path2.mkdirs();
			dir2 = new File(path2.getAbsolutePath());

			File Tavoli2;
			Tavoli2 = new File(dir2, "numtavoli.txt");

			if (Tavoli2.exists()) {

				FileReader fileReader2 = new FileReader(fpath
						+ "/numtavoli.txt");
				BufferedReader bufferedReader2 = new BufferedReader(fileReader2);

				line = bufferedReader2.readLine();

				try {
					// An unparseable or empty first line resets the count to 1. The all-tables
					// bonus then fires only on the fourth purchase after that, when the count has
					// climbed back to 4.
					numtavoli = Integer.parseInt(line);
				} catch (NumberFormatException e) {
					// String is not a number
					numtavoli = 1;
				}

				fileReader2.close();
			}

		} catch (FileNotFoundException e) {
			// A file that vanishes between the exists check and opening lands here and is only
			// logged.
			Log.e("fnf", "" + e.getMessage());
		} catch (IOException e) {
			// Error: File open error
			Toast.makeText(context, "Error IO Exception", Toast.LENGTH_LONG)
					.show();
		}

	}


	/**
	 * Persists money through dataHandler and redraws the balance label; called after each change
	 * to money so the stored value and the screen agree.
	 */
	public void comprato() {
		dataHandler.writeValue(String.valueOf(money),"money.txt");
		TextView mon = (TextView) findViewById(R.id.textViewmoneytavolo);
		mon.setText(String.valueOf(money) + "$");
	}

	/**
	 * Re-reads the background and balance each time the activity returns to the foreground,
	 * picking up values stored in those files since onCreate.
	 */
	@Override
	public void onResume() {
		super.onResume();
		leggoSfondo();
		money = dataHandler.readValue("money.txt",99);
		textsoldishop.setText(String.valueOf(money) + "$");
	}

	public void leggoSfondo() {
		this.numSfondo = dataHandler.readValue("sfondo.txt",1);
		// Cases 1 to 16 map to drawables; the default branch, reached for any other number, uses
		// the same drawable as case 1.
		switch (numSfondo) {
		case 1:
			zero.setBackgroundResource(R.drawable.reggae1); // reggae
			break;
		case 2:
			zero.setBackgroundResource(R.drawable.reggae2); // reggae
			break;
		case 3:
			zero.setBackgroundResource(R.drawable.reggae3); // reggae
			break;
		case 4:
			zero.setBackgroundResource(R.drawable.snooplion); // reggae
			break;
		case 5:
			zero.setBackgroundResource(R.drawable.trip1); // trippy
			break;
		case 6:
			zero.setBackgroundResource(R.drawable.trip2); // trippy
			break;
		case 7:
			zero.setBackgroundResource(R.drawable.trip3); // trippy
			break;
		case 8:
			zero.setBackgroundResource(R.drawable.trip4); // trippy
			break;
		case 9:
			zero.setBackgroundResource(R.drawable.trip5); // trippy
			break;
		case 10:
			zero.setBackgroundResource(R.drawable.trip6); // trippy
			break;
		case 11:
			zero.setBackgroundResource(R.drawable.trip7); // trippy
			break;
		case 12:
			zero.setBackgroundResource(R.drawable.trip8); // trippy
			break;
		case 13:
			zero.setBackgroundResource(R.drawable.trip9); // trippy
			break;
		case 14:
			zero.setBackgroundResource(R.drawable.trip10); // trippy
			break;
		case 15:
			zero.setBackgroundResource(R.drawable.yinyang);
			break;
		case 16:
			zero.setBackgroundResource(R.drawable.yingyang);
			break;
		default:
			zero.setBackgroundResource(R.drawable.reggae1);
			break;
		}

	}

}
