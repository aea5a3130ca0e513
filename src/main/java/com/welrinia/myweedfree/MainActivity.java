/*
 * Draws the plant screen from the value files on each resume and after each button press. The
 * water, fertiliser and light buttons change those files. The game and shop buttons open other
 * activities, and the video button pays coins through the ad library's listeners. No value is kept
 * in memory between redraws; each is read from its file again.
 */
package com.welrinia.myweedfree;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tapdaq.sdk.Tapdaq;

import java.io.File;

/**
 * The main screen: the plant, its water, light and health, the coins and the items chosen in the
 * shops. Every value lives in its own file in the data folder, where MyAlarmService, the shops and
 * the extras read and write it.
 */
public class MainActivity extends Activity {

	/** InitListener and RewardedVideoListener reach the screen through this. */
	static MainActivity main;
	/** Shown once a rewarded video has loaded. */
	Button videoAd;

	/**
	 * MAX caps water and health: with water at 550, one dose of 100 gives min(600, 650) = 600.
	 */
	static final int MAX = 600, ACQUA_DOSE = 100, FERT_DOSE = 10, SALUTE_DOSE = 100, VIDEO_COINS = 20;

	/**
	 * Picked by the code in sfondo.txt through scelta: code 1 gives the first picture, and a code
	 * out of range also falls back to it.
	 */
	static final int[] SFONDI = {R.drawable.reggae1, R.drawable.reggae2, R.drawable.reggae3, R.drawable.snooplion,
			R.drawable.trip1, R.drawable.trip2, R.drawable.trip3, R.drawable.trip4, R.drawable.trip5, R.drawable.trip6,
			R.drawable.trip7, R.drawable.trip8, R.drawable.trip9, R.drawable.trip10, R.drawable.yinyang, R.drawable.yingyang};
	/**
	 * Picked by the plant's phase, 50 phases a picture: phase 1 to 50 gives the first, 120 gives
	 * the third, and 151 or more stay on the last.
	 */
	static final int[] PIANTE = {R.drawable.pianta1, R.drawable.pianta2, R.drawable.pianta3, R.drawable.pianta4};
	// The item in use of each shop, by the code its shop saves (1 = the free one).
	static final int[] OCCHIALI = {R.drawable.occhiali1, R.drawable.occhiali2, R.drawable.occhiali3, R.drawable.occhiali4, R.drawable.occhiali5};
	static final int[] NEON = {R.drawable.neon1, R.drawable.neon2, R.drawable.neon3, R.drawable.neon4, R.drawable.neon5};
	static final int[] INTER = {R.drawable.inter1, R.drawable.inter2, R.drawable.inter3, R.drawable.inter4, R.drawable.inter5};
	static final int[] TAVOLI = {R.drawable.tavolo1, R.drawable.tavolo2, R.drawable.tavolo3, R.drawable.tavolo4, R.drawable.tavolo5};
	static final int[] VASI = {R.drawable.vaso1, R.drawable.vaso2, R.drawable.vaso3, R.drawable.vaso4, R.drawable.vaso5, R.drawable.vaso6};
	static final int[] ANNAF = {R.drawable.annaf1, R.drawable.annaf2, R.drawable.annaf3, R.drawable.annaf4, R.drawable.annaf5};

	private dataHandler dataHandler;
	private String fpath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first, so the ad listeners can reach this screen as soon as the library calls them.
		main = this;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Every value file lives directly in the app's data folder.
		fpath = getApplicationInfo().dataDir;
		dataHandler = new dataHandler(fpath);
		setContentView(R.layout.activity_main);

		// Runs before the alarms are scheduled, so the files they read already exist on a first
		// start.
		creoPianta();
		MyBootReceiver.scheduleAlarms(this);

		videoAd = (Button) findViewById(R.id.buttonvideo);
		videoAd.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Hidden until the next video has loaded.
				videoAd.setVisibility(View.GONE);
				Tapdaq.getInstance().showRewardedVideo(MainActivity.this, "my_rewarded_tag", new RewardedVideoListener());
			}
		});
		// The video button stays hidden until the listener shows it for a loaded video.
		Tapdaq.getInstance().initialize(this, new InitListener());
		apro(R.id.buttonshop, ShopActivity.class);
		apro(R.id.buttonextra, ExtraActivity.class);
		apro(R.id.buttontris, WeedWadWood.class);
		apro(R.id.buttonjoint, JointActivity.class);
		apro(R.id.buttoneat, com.welrinia.eat.EatActivity.class);
		apro(R.id.buttonfall, com.welrinia.fall.FallActivity.class);
		apro(R.id.buttondont, com.welrinia.dont.DontActivity.class);
		apro(R.id.buttonflap, com.welrinia.flap.FlapActivity.class);
		apro(R.id.buttonkillthem, com.welrinia.killthem.KillActivity.class);
		apro(R.id.buttonreach, com.welrinia.reach.ReachActivity.class);
		apro(R.id.buttonweedrising, com.welrinia.weedrising.SampleGame.class);
		apro(R.id.buttonweeddown, com.welrinia.weeddown.WeedDownGame.class);

		findViewById(R.id.buttonacqua).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Water is capped at MAX, and volteacqua.txt counts every press, even one that
				// adds nothing at the cap.
				dataHandler.writeValue(String.valueOf(Math.min(MAX, dataHandler.readValue("acqua.txt", MAX) + ACQUA_DOSE)), "acqua.txt");
				dataHandler.writeValue(String.valueOf(dataHandler.readValue("volteacqua.txt", 0) + 1), "volteacqua.txt");
				vibro();
				mostro();
			}
		});
		findViewById(R.id.buttonfert).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// With no fert.txt the stock counts as 50; at 0 a toast explains why nothing
				// changes.
				int fert = dataHandler.readValue("fert.txt", 50);
				if (fert <= 0) {
					Toast.makeText(MainActivity.this, R.string.nofert, Toast.LENGTH_LONG).show();
					return;
				}
				// A stock of 5 drops to 0, not -5, and the full health dose is still given.
				dataHandler.writeValue(String.valueOf(Math.max(0, fert - FERT_DOSE)), "fert.txt");
				dataHandler.writeValue(String.valueOf(Math.min(MAX, dataHandler.readValue("salute.txt", MAX) + SALUTE_DOSE)), "salute.txt");
				dataHandler.writeValue(String.valueOf(dataHandler.readValue("voltefert.txt", 0) + 1), "voltefert.txt");
				vibro();
				mostro();
			}
		});
		findViewById(R.id.buttonluce).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Any content other than exactly "true" reads as off, so a missing or damaged file
				// turns the light on.
				dataHandler.writeValue(String.valueOf(!acceso()), "acceso.txt");
				mostro();
			}
		});
	}

	/** The first start creates the plant; first.txt goes last, as MyAlarmService waits for it. */
	private void creoPianta() {
		if (!new File(fpath, "first.txt").exists()) {
			dataHandler.writeValue(String.valueOf(MAX), "acqua.txt");
			dataHandler.writeValue(String.valueOf(MAX), "luce.txt");
			dataHandler.writeValue(String.valueOf(MAX), "salute.txt");
			// The plant starts at phase 1, which mostro shows as the first plant picture.
			dataHandler.writeValue("1", "fase.txt");
			dataHandler.writeValue("1", "gioca.txt");
			dataHandler.writeValue("false", "acceso.txt");
			dataHandler.writeValue("1", "first.txt");
		}
		// Checked on its own, so a wallet with 99 coins is also created when first.txt already
		// exists.
		if (!new File(fpath, "money.txt").exists()) {
			dataHandler.writeValue("99", "money.txt");
		}
	}

	/** Opens a part of the app from its button. */
	private void apro(int id, final Class<?> target) {
		findViewById(id).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// When the opened screen closes, onResume calls mostro, so coins or items changed
				// there show at once.
				startActivityForResult(new Intent(v.getContext(), target), 0);
			}
		});
	}

	private boolean acceso() {
		return "true".equals(new dataHandler(fpath).readString("acceso.txt"));
	}

	private void vibro() {
		// Vibrates for 100 ms, and only when vibrate.txt holds exactly "true".
		if ("true".equals(new dataHandler(fpath).readString("vibrate.txt"))) {
			((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
		}
	}

	private static int scelta(int[] items, int code) {
		// The code counts from 1: code 3 gives items[2], while 0, a negative code, or 6 for a
		// five-item list gives items[0].
		return items[code >= 1 && code <= items.length ? code - 1 : 0];
	}

	/** Shows every value as its file holds it now. */
	private void mostro() {
		// A missing phase file reads as phase 1.
		int fase = dataHandler.readValue("fase.txt", 1);
		((ImageView) findViewById(R.id.imageViewpianta)).setImageResource(PIANTE[Math.min(PIANTE.length - 1, Math.max(0, (fase - 1) / 50))]);
		((TextView) findViewById(R.id.textViewacqua)).setText(getString(R.string.acqua, dataHandler.readValue("acqua.txt", MAX)));
		((TextView) findViewById(R.id.textViewluce)).setText(getString(R.string.luce, dataHandler.readValue("luce.txt", MAX)));
		((TextView) findViewById(R.id.textViewsalute)).setText(getString(R.string.salute, dataHandler.readValue("salute.txt", MAX)));
		((TextView) findViewById(R.id.textViewmoney)).setText(dataHandler.readValue("money.txt", 99) + "$");
		((Button) findViewById(R.id.buttonluce)).setText(acceso() ? R.string.luceon : R.string.luceoff);
		((ImageView) findViewById(R.id.imageViewocchiali)).setImageResource(scelta(OCCHIALI, dataHandler.readValue("sung.txt", 1)));
		((ImageView) findViewById(R.id.imageViewneon)).setImageResource(scelta(NEON, dataHandler.readValue("neons.txt", 1)));
		((ImageView) findViewById(R.id.imageViewinter)).setImageResource(scelta(INTER, dataHandler.readValue("inters.txt", 1)));
		((ImageView) findViewById(R.id.imageViewtavolo)).setImageResource(scelta(TAVOLI, dataHandler.readValue("tavoli.txt", 1)));
		((ImageView) findViewById(R.id.imageViewvaso)).setImageResource(scelta(VASI, dataHandler.readValue("vasi.txt", 1)));
		((ImageView) findViewById(R.id.imageViewannaf)).setImageResource(scelta(ANNAF, dataHandler.readValue("annafs.txt", 1)));
		int sfondo = dataHandler.readValue("sfondo.txt", 1);
		((LinearLayout) findViewById(R.id.zero)).setBackgroundResource(scelta(SFONDI, sfondo));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Redrawing here also covers the first start, as onResume follows onCreate.
		mostro();
	}

	/** Pays a watched video. */
	void rewardUser() {
		// Adds VIDEO_COINS: 99 becomes 119, and a missing money.txt counts as 99.
		dataHandler.writeValue(String.valueOf(dataHandler.readValue("money.txt", 99) + VIDEO_COINS), "money.txt");
		mostro();
	}
}
