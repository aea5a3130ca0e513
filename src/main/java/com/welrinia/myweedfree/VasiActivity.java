/*
 * Runs a shop screen where the player spends saved money on five extra vases and picks which of
 * six vases is in use, keeping all state in small text files under the app's data directory.
 * onCreate resolves that directory and loads the balance and background through dataHandler. It
 * then wires the buy buttons, the use buttons and their visibility, the owned-vase count and the
 * saved selection, in that order. The fields money, numvasi and vasi are shared between those
 * methods and the click handlers, and each change is written straight back to money.txt,
 * numvasi.txt or vasi.txt. A purchase is remembered only by a per-vase marker file, whose
 * existence decides on the next start whether the buy or the use button shows.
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
import android.view.View.OnClickListener;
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

public class VasiActivity extends Activity {
	
	/**
	 * Background index loaded from sfondo.txt; leggoSfondo maps it to a drawable.
	 */
	private int numSfondo = 1;
	private LinearLayout zero;
	private dataHandler dataHandler;
	/**
	 * Balance shown with a trailing "$"; 99 is only the value before money.txt is read, and the
	 * same 99 is passed to readValue as its fallback.
	 */
	private int money = 99;
	/**
	 * Count of vases owned, starting at 1 for the brown vase, which has no buy button; five
	 * purchases bring it to 6.
	 */
	private int numvasi = 1;
	/**
	 * Selected vase index: 1 brown, 2 grey, 3 yellow, 4 green, 5 blue, 6 violet, matching the use
	 * handlers in usavaso and the branches in caricovaso.
	 */
	private int vasi = 1;
	private TextView textsoldishop;
	/**
	 * Fallback save path, kept only if the package lookup in onCreate fails; otherwise it is
	 * replaced with the app's own data directory.
	 */
	String fpath = Environment.getDataDirectory() + "/data/";
	/**
	 * Static so the anonymous click handlers can show toasts; it is set in onCreate before
	 * leggonumvasi, which may toast on an IO error.
	 */
	public static Context context;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or Android throws; that is why
		// the window setup comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Looks up the app's data directory so every save file lands there; on
		// NameNotFoundException a warning is logged and fpath keeps its fallback.
		PackageManager m = getPackageManager();
		String s = getPackageName();
		try {
		    PackageInfo p = m.getPackageInfo(s, 0);
		    s = p.applicationInfo.dataDir;
		    fpath=s;
		} catch (PackageManager.NameNotFoundException e) {
		    Log.w("yourtag", "Error Package name not found ", e);
		}
		// Built only after fpath is settled, so money.txt and sfondo.txt live in the same
		// directory as the vase files.
		dataHandler = new dataHandler(fpath);
		setContentView(R.layout.activity_vasi);
		context = getApplicationContext();
		// zero has to be found before leggoSfondo, which sets its background.
		zero = (LinearLayout) findViewById(R.id.zero);
		leggoSfondo();
		// The balance is read here and again in onResume, so money changed on another screen shows
		// up on return.
		money = dataHandler.readValue("money.txt", 99); 
		textsoldishop = (TextView) findViewById(R.id.textViewmoneyVasi);
		textsoldishop.setText(String.valueOf(money) + "$");
		// Order matters: usavaso sets each button's visibility from the marker files, and
		// caricovaso runs after it so the clickable state of the use buttons is applied last;
		// leggonumvasi loads numvasi before any buy click can read it.
		comprovaso();
		usavaso();
		leggonumvasi();
		caricovaso();
	}
	
	/**
	 * Registers one buy handler per vase: grey 30, yellow 50, green 80, blue 120, violet 120. Each
	 * handler deducts the price, saves the balance, counts the vase, swaps buy for use, and writes
	 * that vase's marker file.
	 */
	public void comprovaso(){
		File f;
		f = new File(fpath);
		// Creates the save directory if it is missing; savedir is captured by every handler below.
		f.mkdirs();
		File savedir = new File(f.getAbsolutePath());
		
		// each purchase writes a marker file that usavaso() checks for
		Button compravgriggio = (Button) findViewById(R.id.buttoncompravgriggio);
		final Button usavgriggio = (Button) findViewById(R.id.buttonusavgriggio);
		compravgriggio.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The check uses >=, so an exact balance is allowed and leaves 0; otherwise
				// nothing changes and a toast is shown.
				if(money>=30){
					money = money -30;
					// comprato saves the new balance and refreshes the label after every change to
					// money.
					comprato();
					// bonus for buying the last vase
					if(numvasi == 5){
						Toast.makeText(context , R.string.cngtuttivasi, Toast.LENGTH_LONG).show();
						// numvasi is tested before it is incremented, so the bonus fires on the
						// purchase that takes the count from 5 to 6, the fifth vase bought.
						// Example: with 130, blue costs 120 leaving 10, the bonus lifts it to 60,
						// and numvasi becomes 6.
						money = money +50;
						comprato();
					}
					// The count is saved at once, so it survives the activity closing before any
					// later write.
					numvasi = numvasi +1;
					scrivonumvasi();
					// Swapping the buttons immediately stops the same vase being bought twice in
					// this session; after a restart usavaso does the same from the marker file.
					usavgriggio.setVisibility(View.VISIBLE);
					compravgriggio.setVisibility(View.GONE);
					
					final File lvg;
					// Only the existence of lvg.txt is tested in this file (in usavaso); its
					// content is not read here.
					lvg = new File(savedir, "lvg.txt");
					try {
						FileWriter fw = new FileWriter(lvg.getAbsoluteFile());
						BufferedWriter bw = new BufferedWriter(fw);
						bw.write("03403040304");
						bw.flush();
						bw.close();
					} catch (IOException e) {
						e.printStackTrace();
					}					
				}else{
					Toast.makeText(context , R.string.nomoney, Toast.LENGTH_LONG).show();
				}
			}
		});
		
		
		Button compravgiallo = (Button) findViewById(R.id.buttoncompravgiallo);
		final Button usavgiallo = (Button) findViewById(R.id.buttonusavgiallo);
		compravgiallo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Yellow costs 50; the steps match the grey handler.
				if(money>=50){
					money = money - 50;
					comprato();
					if(numvasi == 5){
						Toast.makeText(context , R.string.cngtuttivasi, Toast.LENGTH_LONG).show();
						money = money +50;
						comprato();
					}
					numvasi = numvasi +1;
					scrivonumvasi();
					usavgiallo.setVisibility(View.VISIBLE);
					compravgiallo.setVisibility(View.GONE);
					
					final File lvgi;
					// usavaso shows the yellow use button when lvgi.txt exists.
					lvgi = new File(savedir, "lvgi.txt");
					try {
						FileWriter fw = new FileWriter(lvgi.getAbsoluteFile());
						BufferedWriter bw = new BufferedWriter(fw);
						bw.write("9" + "1" + "1");
						bw.flush();
						bw.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}else{
					Toast.makeText(context , R.string.nomoney, Toast.LENGTH_LONG).show();
				}
			}
		});
		
		
		Button compravverde = (Button) findViewById(R.id.buttoncompravverde);
		final Button usavverde = (Button) findViewById(R.id.buttonusavverde);
		compravverde.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Green costs 80; the steps match the grey handler.
				if(money>=80){
					money = money - 80;
					comprato();
					if(numvasi == 5){
						Toast.makeText(context , R.string.cngtuttivasi, Toast.LENGTH_LONG).show();
						money = money +50;
						comprato();
					}
					numvasi = numvasi +1;
					scrivonumvasi();
					usavverde.setVisibility(View.VISIBLE);
					compravverde.setVisibility(View.GONE);
					
					
					final File lvve;
					lvve = new File(savedir, "lvve.txt");
					try {
						FileWriter fw = new FileWriter(lvve.getAbsoluteFile());
						BufferedWriter bw = new BufferedWriter(fw);
						bw.write("1" + "9" + "3" + "8" + "4" + "7" + "7" + "5");
						bw.flush();
						bw.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}else{
					Toast.makeText(context , R.string.nomoney, Toast.LENGTH_LONG).show();
				}
			}
		});
		
		
		Button compravblu = (Button) findViewById(R.id.buttoncompravblu);
		final Button usavblu = (Button) findViewById(R.id.buttonusavblu);
		compravblu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Blue costs 120; the steps match the grey handler.
				if(money>=120){
					money = money - 120;
					comprato();
					if(numvasi == 5){
						Toast.makeText(context , R.string.cngtuttivasi, Toast.LENGTH_LONG).show();
						money = money +50;
						comprato();
					}
					numvasi = numvasi +1;
					scrivonumvasi();
					usavblu.setVisibility(View.VISIBLE);
					compravblu.setVisibility(View.GONE);
					
					final File lvb;
					lvb = new File(savedir, "lvb.txt");
					try {
						FileWriter fw = new FileWriter(lvb.getAbsoluteFile());
						BufferedWriter bw = new BufferedWriter(fw);
						bw.write("1" + "5" + "9" + "7" + "6");
						bw.flush();
						bw.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}else{
					Toast.makeText(context , R.string.nomoney, Toast.LENGTH_LONG).show();
				}
			}
		});
		
		
		Button compravviola = (Button) findViewById(R.id.buttoncompravviola);
		final Button usavviola = (Button) findViewById(R.id.buttonusavviola);
		compravviola.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Violet costs 120, the same as blue.
				if(money>=120){
					money = money - 120;
					comprato();
					if(numvasi == 5){
						Toast.makeText(context , R.string.cngtuttivasi, Toast.LENGTH_LONG).show();
						money = money +50;
						comprato();
					}
					numvasi = numvasi +1;
					scrivonumvasi();
					usavviola.setVisibility(View.VISIBLE);
					compravviola.setVisibility(View.GONE);
					
					final File lvvi;
					lvvi = new File(savedir, "lvvi.txt");
					try {
						FileWriter fw = new FileWriter(lvvi.getAbsoluteFile());
						BufferedWriter bw = new BufferedWriter(fw);
						bw.write("1" + "9" + "3" + "8" + "4" + "7" + "7" + "5");
						bw.flush();
						bw.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}else{
					Toast.makeText(context , R.string.nomoney, Toast.LENGTH_LONG).show();
				}
			}
		});
	}
	
	/**
	 * Decides, for each vase, whether its buy or use button shows, and registers the use handlers.
	 * Each use handler stores its index in vasi, writes vasi.txt, and makes only its own button
	 * unclickable so the current choice cannot be picked again.
	 */
	public void usavaso(){
		Button usavmarrone = (Button) findViewById(R.id.buttonusavmarrone);
		// The brown vase is always owned, so its use button is always visible.
		usavmarrone.setVisibility(View.VISIBLE);
		// A final copy so the anonymous listener below can refer to the button.
		final Button usavmarrone1 = usavmarrone;
		final Button usavgriggio = (Button) findViewById(R.id.buttonusavgriggio);
		final Button usavgiallo = (Button) findViewById(R.id.buttonusavgiallo);
		final Button usavverde = (Button) findViewById(R.id.buttonusavverde);
		final Button usavblu = (Button) findViewById(R.id.buttonusavblu);
		final Button usavviola = (Button) findViewById(R.id.buttonusavviola);
		usavmarrone.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Brown is index 1, also the fallback when vasi.txt is missing or unreadable.
				vasi = 1;
				scrivovaso();
				usavmarrone1.setClickable(false);
				usavgriggio.setClickable(true);
				usavgiallo.setClickable(true);
				usavverde.setClickable(true);
				usavblu.setClickable(true);
				usavviola.setClickable(true);
			}
		});
		
		File f;
		f = new File(fpath);
		f.mkdirs();
		File savedir = new File(f.getAbsolutePath());
		final File lvg;
		lvg = new File(savedir, "lvg.txt");
		
		Button compravgriggio = (Button) findViewById(R.id.buttoncompravgriggio);
		
		// a marker file means the vase was already bought
		if(lvg.exists()){
			usavgriggio.setVisibility(View.VISIBLE);
			compravgriggio.setVisibility(View.GONE);
		}else{
			compravgriggio.setVisibility(View.VISIBLE);
			usavgriggio.setVisibility(View.GONE);
		}
		
		usavgriggio.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Grey is index 2.
				vasi = 2;
				scrivovaso();
				usavmarrone.setClickable(true);
				usavgriggio.setClickable(false);
				usavgiallo.setClickable(true);
				usavverde.setClickable(true);
				usavblu.setClickable(true);
				usavviola.setClickable(true);
			}
		});
		
		final File lvgi;
		lvgi = new File(savedir, "lvgi.txt");
		
		Button compravgiallo = (Button) findViewById(R.id.buttoncompravgiallo);
		
		if(lvgi.exists()){
			usavgiallo.setVisibility(View.VISIBLE);
			compravgiallo.setVisibility(View.GONE);
		}else{
			compravgiallo.setVisibility(View.VISIBLE);
			usavgiallo.setVisibility(View.GONE);
		}
		
		usavgiallo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Yellow is index 3.
				vasi = 3;
				scrivovaso();
				usavmarrone.setClickable(true);
				usavgriggio.setClickable(true);
				usavgiallo.setClickable(false);
				usavverde.setClickable(true);
				usavblu.setClickable(true);
				usavviola.setClickable(true);
			}
		});
		
		final File lvve;
		lvve = new File(savedir, "lvve.txt");
		
		Button compravverde = (Button) findViewById(R.id.buttoncompravverde);
		
		if(lvve.exists()){
			usavverde.setVisibility(View.VISIBLE);
			compravverde.setVisibility(View.GONE);
		}else{
			compravverde.setVisibility(View.VISIBLE);
			usavverde.setVisibility(View.GONE);
		}
		
		usavverde.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Green is index 4.
				vasi = 4;
				scrivovaso();
				usavmarrone.setClickable(true);
				usavgriggio.setClickable(true);
				usavgiallo.setClickable(true);
				usavverde.setClickable(false);
				usavblu.setClickable(true);
				usavviola.setClickable(true);
			}
		});
		
		final File lvb;
		lvb = new File(savedir, "lvb.txt");
		
		Button compravblu = (Button) findViewById(R.id.buttoncompravblu);
		
		if(lvb.exists()){
			usavblu.setVisibility(View.VISIBLE);
			compravblu.setVisibility(View.GONE);
		}else{
			compravblu.setVisibility(View.VISIBLE);
			usavblu.setVisibility(View.GONE);
		}
		
		
		usavblu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Blue is index 5.
				vasi = 5;
				scrivovaso();
				usavmarrone.setClickable(true);
				usavgriggio.setClickable(true);
				usavgiallo.setClickable(true);
				usavverde.setClickable(true);
				usavblu.setClickable(false);
				usavviola.setClickable(true);
			}
		});
		
		final File lvvi;
		lvvi = new File(savedir, "lvvi.txt");
		
		Button compravviola = (Button) findViewById(R.id.buttoncompravviola);
		
		if(lvvi.exists()){
			usavviola.setVisibility(View.VISIBLE);
			compravviola.setVisibility(View.GONE);
		}else{
			compravviola.setVisibility(View.VISIBLE);
			usavviola.setVisibility(View.GONE);
		}
		
		usavviola.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Violet is index 6.
				vasi = 6;
				scrivovaso();
				usavmarrone.setClickable(true);
				usavgriggio.setClickable(true);
				usavgiallo.setClickable(true);
				usavverde.setClickable(true);
				usavblu.setClickable(true);
				usavviola.setClickable(false);
			}
		});
	}
	
	/**
	 * Restores the saved selection from vasi.txt and makes the selected use button unclickable. If
	 * the file is missing, brown is treated as selected.
	 */
	public void caricovaso(){
		File f;
		f = new File(fpath);
		f.mkdirs();
		File savedir = new File(f.getAbsolutePath());
		final File fos;
		fos = new File(savedir, "vasi.txt");
		if(fos.exists()){
			FileReader fr;
				try {
					fr = new FileReader(fos.getAbsoluteFile());
					BufferedReader br = new BufferedReader(fr);
					
					String sCurrentLine;
					
					// Only the first line is read; an empty file gives null, parseInt(null) throws
					// NumberFormatException, and vasi falls back to 1, as it does for any
					// non-numeric text.
					sCurrentLine = br.readLine();
					br.close();
					fr.close();
				try {
					vasi = Integer.parseInt(sCurrentLine);
				} catch (NumberFormatException e) {
					vasi = 1;
				}
			} catch (IOException e) {
				// On an IOException vasi keeps its current value, which is 1 unless a handler has
				// already changed it.
				e.printStackTrace();
			}
			Button usavmarrone = (Button) findViewById(R.id.buttonusavmarrone);
			Button usavgriggio = (Button) findViewById(R.id.buttonusavgriggio);
			Button usavgiallo = (Button) findViewById(R.id.buttonusavgiallo);
			Button usavverde = (Button) findViewById(R.id.buttonusavverde);
			Button usavblu = (Button) findViewById(R.id.buttonusavblu);
			Button usavviola = (Button) findViewById(R.id.buttonusavviola);
			// At most one branch matches; a value outside 1–6 matches none and leaves every
			// button's clickable state unchanged.
			if(vasi == 1){
				usavmarrone.setClickable(false);
				usavgriggio.setClickable(true);
				usavgiallo.setClickable(true);
				usavverde.setClickable(true);
				usavblu.setClickable(true);
				usavviola.setClickable(true);
			}
			if(vasi == 2){
				usavmarrone.setClickable(true);
				usavgriggio.setClickable(false);
				usavgiallo.setClickable(true);
				usavverde.setClickable(true);
				usavblu.setClickable(true);
				usavviola.setClickable(true);
			}
			if(vasi == 3){
				usavmarrone.setClickable(true);
				usavgriggio.setClickable(true);
				usavgiallo.setClickable(false);
				usavverde.setClickable(true);
				usavblu.setClickable(true);
				usavviola.setClickable(true);
			}
			if(vasi == 4){
				usavmarrone.setClickable(true);
				usavgriggio.setClickable(true);
				usavgiallo.setClickable(true);
				usavverde.setClickable(false);
				usavblu.setClickable(true);
				usavviola.setClickable(true);
			}
			if(vasi == 5){
				usavmarrone.setClickable(true);
				usavgriggio.setClickable(true);
				usavgiallo.setClickable(true);
				usavverde.setClickable(true);
				usavblu.setClickable(false);
				usavviola.setClickable(true);
			}
			if(vasi == 6){
				usavmarrone.setClickable(true);
				usavgriggio.setClickable(true);
				usavgiallo.setClickable(true);
				usavverde.setClickable(true);
				usavblu.setClickable(true);
				usavviola.setClickable(false);
			}
		}else{
			// No saved selection yet, so brown is shown as the one in use.
			Button usavmarrone = (Button) findViewById(R.id.buttonusavmarrone);
			Button usavgriggio = (Button) findViewById(R.id.buttonusavgriggio);
			Button usavgiallo = (Button) findViewById(R.id.buttonusavgiallo);
			Button usavverde = (Button) findViewById(R.id.buttonusavverde);
			Button usavblu = (Button) findViewById(R.id.buttonusavblu);
			Button usavviola = (Button) findViewById(R.id.buttonusavviola);
			usavmarrone.setClickable(false);
			usavgriggio.setClickable(true);
			usavgiallo.setClickable(true);
			usavverde.setClickable(true);
			usavblu.setClickable(true);
			usavviola.setClickable(true);
		}
	}
	
	/**
	 * Writes vasi as decimal text; FileWriter truncates the file, so it holds only the latest
	 * choice, which caricovaso reads back.
	 */
	public void scrivovaso(){
		File f;
		f = new File(fpath);
		f.mkdirs();
		File savedir = new File(f.getAbsolutePath());
		final File fos;
		fos = new File(savedir, "vasi.txt");
		
		try {
			FileWriter fw = new FileWriter(fos.getAbsoluteFile());
			BufferedWriter bw = new BufferedWriter(fw);
			String fi = String.valueOf(vasi);
			bw.write(fi);
			bw.flush();
			bw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Rewrites numvasi.txt with the current count as decimal text; leggonumvasi reads it back on
	 * the next start.
	 */
	public void scrivonumvasi(){
		try{ 
			String filename= "numvasi.txt";
			File f;
			f = new File(fpath);
			f.mkdirs();
			File savedir = new File(f.getAbsolutePath());
			final File fos;
			fos = new File(savedir, filename);
			if (fos.exists()) fos.delete();
			FileWriter fw = new FileWriter(fos.getAbsoluteFile());
			BufferedWriter bw = new BufferedWriter(fw);
			String fi = String.valueOf(numvasi);
			bw.write(fi);
			bw.flush();
			bw.close();
		} catch (IOException e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Loads the owned-vase count. A missing file leaves numvasi at its field value of 1, and an
	 * empty or non-numeric first line also gives 1.
	 */
	public void leggonumvasi(){
		try { 
			String line;
			File f;
			f = new File(fpath);
			f.mkdirs();
			File savedir = new File(f.getAbsolutePath());
			final File fos;
			fos = new File(savedir, "numvasi.txt");
			if (fos.exists()) {
				FileReader fi = new FileReader(fpath+"/numvasi.txt");
				BufferedReader input = new BufferedReader(fi);
				line = input.readLine(); 
				try {
					numvasi = Integer.parseInt(line);
				} catch (NumberFormatException e) {
					numvasi = 1;
				}
				fi.close();
			}
			} catch (FileNotFoundException e) {
				// A missing file is only logged; numvasi keeps its current value.
				Log.e("fnf", ""+e.getMessage());
			}catch (IOException e){
				 // Relies on context having been set in onCreate before this method runs.
				 Toast.makeText(context , "Error IO Exception", Toast.LENGTH_LONG).show();
			} 
	}
	
	/**
	 * Saves money through dataHandler.writeValue and redraws the label, so the file and the screen
	 * agree. The bonus path calls it twice, once after the price and once after the bonus.
	 */
	public void comprato(){
		dataHandler.writeValue(String.valueOf(money),"money.txt");
		TextView textsoldishop = (TextView) findViewById(R.id.textViewmoneyVasi);
		textsoldishop.setText(String.valueOf(money) + "$");
	}
	
	@Override
	public void onResume(){
		// Android calls onResume after onCreate on the first start too, so the background and
		// balance are read twice then; later it picks up changes made on other screens.
		super.onResume();
		leggoSfondo();
		money = dataHandler.readValue("money.txt", 99);
		textsoldishop.setText(String.valueOf(money) + "$");
	}
	
	/**
	 * Maps the saved index 1–16 to a background drawable on zero, with 1 passed to readValue as
	 * its fallback. For example, 4 gives snooplion, and 0 or 17 fall to the default, reggae1.
	 */
	public void leggoSfondo(){
		numSfondo = dataHandler.readValue("sfondo.txt", 1);
		switch ( numSfondo ) {
	    case 1:  zero.setBackgroundResource(R.drawable.reggae1);
	             break;
	    case 2:  zero.setBackgroundResource(R.drawable.reggae2);
	             break;
	    case 3:  zero.setBackgroundResource(R.drawable.reggae3);
	             break;
	    case 4:  zero.setBackgroundResource(R.drawable.snooplion);
         		 break;
	    case 5:  zero.setBackgroundResource(R.drawable.trip1);
	    		 break;
	    case 6:  zero.setBackgroundResource(R.drawable.trip2);
	             break;
	    case 7:  zero.setBackgroundResource(R.drawable.trip3);
	             break;
	    case 8:  zero.setBackgroundResource(R.drawable.trip4);
        		 break;
	    case 9:  zero.setBackgroundResource(R.drawable.trip5);
	    		 break;
	    case 10:  zero.setBackgroundResource(R.drawable.trip6);
	             break;
	    case 11:  zero.setBackgroundResource(R.drawable.trip7);
	             break;
	    case 12:  zero.setBackgroundResource(R.drawable.trip8);
         		 break;
	    case 13:  zero.setBackgroundResource(R.drawable.trip9);
	    		 break;
	    case 14: zero.setBackgroundResource(R.drawable.trip10);
	    		break;
	    case 15: zero.setBackgroundResource(R.drawable.yinyang);
		break;
	    case 16: zero.setBackgroundResource(R.drawable.yingyang);
		break;
	    default: zero.setBackgroundResource(R.drawable.reggae1);
	             break;
		}
	}
}
