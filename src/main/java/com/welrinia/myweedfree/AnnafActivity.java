/*
 * Shows a shop screen where the user spends a saved money balance to unlock four extra items, and
 * picks one of five items as the active one. Everything is stored as small text files in the app's
 * data directory. onCreate resolves that directory, builds the dataHandler on it, wires the buy
 * buttons, then the use buttons, reloads the purchase count and finally restores the active
 * choice. Buying updates money.txt and numannaf.txt and writes one marker file per item; choosing
 * an item writes annafs.txt. The balance and background are reread on every resume.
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

public class AnnafActivity extends Activity {
	/**
	 * Background index read from sfondo.txt; leggoSfondo maps 1 to 16 onto a drawable.
	 */
	private int numSfondo = 1;
	private dataHandler dataHandler;
	private LinearLayout zero;
	/**
	 * In-memory balance, overwritten from money.txt in onCreate and onResume and written back by
	 * comprato after every change.
	 */
	private int money=99;
	/**
	 * Code of the chosen item: 1 usabianco, 2 usablu, 3 usaverde, 4 usarosso, 5 usaviola; saved in
	 * annafs.txt.
	 */
	private int annafs= 1;
	private TextView textsoldishop;
	/**
	 * Starts at 1 and rises by one per purchase, so it equals purchases plus one; saved in
	 * numannaf.txt.
	 */
	private int numannaf=1;
	/**
	 * Fallback directory, replaced in onCreate by the package's dataDir unless the package lookup
	 * fails.
	 */
	String fpath=Environment.getDataDirectory()+"/data/";
	/**
	 * Application context set in onCreate, used by the click listeners and leggonumannaf to show
	 * toasts.
	 */
	public static Context context;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView below, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		// Looks up this package's private data directory; every file this class reads or writes
		// lives there.
		PackageManager m = getPackageManager();
		String s = getPackageName();
		try {
		    PackageInfo p = m.getPackageInfo(s, 0);
		    fpath = p.applicationInfo.dataDir;
		} catch (PackageManager.NameNotFoundException e) {
		    // On failure fpath keeps its field default and the screen still opens.
		    Log.w("yourtag", "Error Package name not found ", e);
		    }
		
		// Built only after fpath is settled, so money.txt and sfondo.txt sit in the same directory
		// as the marker files.
		dataHandler = new dataHandler(fpath);
		// Must be set before any listener or leggonumannaf shows a toast, since they read this
		// static field.
		context = getApplicationContext();
		setContentView(R.layout.activity_annaf);
		zero=(LinearLayout)findViewById(R.id.zero);
		leggoSfondo();
		// 99 is passed alongside the file name, the same value the field starts with.
		money = dataHandler.readValue("money.txt",99);
		textsoldishop=(TextView)findViewById(R.id.textViewmoneyAnnaf);
		textsoldishop.setText(String.valueOf(money)+"$");
		// Order matters: buy listeners first, then usaannaf sets each buy/use pair's visibility
		// from the marker files, leggonumannaf restores the count before any purchase, and
		// caricoannaf runs last so the saved choice decides which use button is locked.
		comproannaf();
		usaannaf();
		leggonumannaf();
		caricoannaf();
		
			
	}
	
	/**
	 * Wires the four buy buttons, priced 30, 50, 80 and 120. Each listener charges its price if
	 * the balance covers it and adds a 50 bonus on the purchase made while numannaf is 4. It then
	 * bumps and saves numannaf, swaps the buy button for its use button and writes the item's
	 * marker file, which usaannaf checks on later starts. Example: balance 99 and numannaf 4; a 30
	 * purchase gives 69, then 119, and numannaf becomes 5.
	 */
	public void comproannaf(){
		File path1 = new File(fpath);
		// mkdirs creates the directory if missing; its result is ignored because an existing
		// directory is fine.
		path1.mkdirs();
		final File path = new File(path1.getAbsolutePath());
		
		
		final Button compraiblu = (Button)findViewById(R.id.buttoncompraanblu);
		final Button usaiblu = (Button)findViewById(R.id.buttonusaanblu);
		compraiblu.setOnClickListener(new View.OnClickListener() {
			 
			@Override
			public void onClick(View v) {
				// The balance never goes below zero here, since the charge only happens when it
				// covers the price.
				if(money>=30){
					money=money-30;
					// Saved right after the charge, then again if the bonus is added.
					comprato();
					// Checked before the increment below, so the bonus fires on the purchase made
					// when three items are already owned (1 + 3 = 4).
					if(numannaf==4){
						Toast.makeText(context, R.string.cngtuttiannaf, Toast.LENGTH_LONG).show();
						money=money+50;
						comprato();
					}
					numannaf++;
					scrivonumannaf();
					// Only visibility changes here; the use button's listener is attached in
					// usaannaf.
					usaiblu.setVisibility(View.VISIBLE);
					compraiblu.setVisibility(View.GONE);
					// Content is a fixed string; elsewhere only the file's existence is checked.
					// FileWriter replaces any old content.
					File file = new File(path,"lab.txt");
					FileWriter fw;
					try {
						fw = new FileWriter(file.getAbsoluteFile());
						BufferedWriter bw = new BufferedWriter(fw);
						bw.write("118118"); //scrivo il file con valore fisso
						bw.flush();
						bw.close();
					} catch (IOException e) {
						e.printStackTrace();

					}
					
				}
				else
					Toast.makeText(context, R.string.nomoney, Toast.LENGTH_LONG).show();
			}
		});
		final Button compraiverde = (Button)findViewById(R.id.buttoncompraanbianco);
		final Button usaiverde = (Button)findViewById(R.id.buttonusaanbianco);
		compraiverde.setOnClickListener(new View.OnClickListener() {
			 
			@Override
			public void onClick(View v) {
				// Same flow as the first buy button, at price 50 with marker labi.txt, paired with
				// usaiverde.
				if(money>=50){
					money=money-50;
					comprato();
					if(numannaf==4){
						Toast.makeText(context, R.string.cngtuttiannaf, Toast.LENGTH_LONG).show();
						money=money+50;
						comprato();
					}
					numannaf++;
					scrivonumannaf();
					usaiverde.setVisibility(View.VISIBLE);
					compraiverde.setVisibility(View.GONE);
					File file = new File(path,"labi.txt");
					FileWriter fw;
					try {
						fw = new FileWriter(file.getAbsoluteFile());
						BufferedWriter bw = new BufferedWriter(fw);
						bw.write("911911"); //scrivo il file con valore fisso
						bw.flush();
						bw.close();
					} catch (IOException e) {
						e.printStackTrace();

					}
				}
				else
					Toast.makeText(context, R.string.nomoney, Toast.LENGTH_LONG).show();
			}
		});
		final Button comprairosso = (Button)findViewById(R.id.buttoncompraanrosso);
		final Button usairosso = (Button)findViewById(R.id.buttonusaanrosso);
		comprairosso.setOnClickListener(new View.OnClickListener() {
			 
			@Override
			public void onClick(View v) {
				// Same flow at price 80 with marker lar.txt.
				if(money>=80){
					money=money-80;
					comprato();
					if(numannaf==4){
						Toast.makeText(context, R.string.cngtuttiannaf, Toast.LENGTH_LONG).show();
						money=money+50;
						comprato();
					}
					numannaf++;
					scrivonumannaf();
					usairosso.setVisibility(View.VISIBLE);
					comprairosso.setVisibility(View.GONE);
					File file = new File(path,"lar.txt");
					FileWriter fw;
					try {
						fw = new FileWriter(file.getAbsoluteFile());
						BufferedWriter bw = new BufferedWriter(fw);
						bw.write("15976"); //scrivo il file con valore fisso
						bw.flush();
						bw.close();
					} catch (IOException e) {
						e.printStackTrace();

					}
				}
				else
					Toast.makeText(context, R.string.nomoney, Toast.LENGTH_LONG).show();
			}
		});
		final Button compraiviola = (Button)findViewById(R.id.buttoncompraanviola);
		final Button usaiviola = (Button)findViewById(R.id.buttonusaanviola);
		compraiviola.setOnClickListener(new View.OnClickListener() {
			 
			@Override
			public void onClick(View v) {
				// Same flow at price 120 with marker lavi.txt.
				if(money>=120){
					money=money-120;
					comprato();
					if(numannaf==4){
						Toast.makeText(context, R.string.cngtuttiannaf, Toast.LENGTH_LONG).show();
						money=money+50;
						comprato();
					}
					numannaf++;
					scrivonumannaf();
					usaiviola.setVisibility(View.VISIBLE);
					compraiviola.setVisibility(View.GONE);
					File file = new File(path,"lavi.txt");
					FileWriter fw;
					try {
						fw = new FileWriter(file.getAbsoluteFile());
						BufferedWriter bw = new BufferedWriter(fw);
						bw.write("19384775"); //scrivo il file con valore fisso
						bw.flush();
						bw.close();
					} catch (IOException e) {
						e.printStackTrace();

					}
				}
				else
					Toast.makeText(context, R.string.nomoney, Toast.LENGTH_LONG).show();
			}
		});
	}
	
	/**
	 * Wires the five use buttons. usabianco is always shown; each other use button is shown only
	 * if its marker file exists, otherwise its buy button is shown. A click stores that button's
	 * code in annafs, saves it, makes that button non-clickable and frees the other four, so each
	 * click leaves exactly one choice locked.
	 */
	public void usaannaf(){
		final Button usabianco = (Button)findViewById(R.id.buttonusaanverde);
		final Button usablu = (Button)findViewById(R.id.buttonusaanblu);
		final Button usaverde = (Button)findViewById(R.id.buttonusaanbianco);
		final Button usarosso = (Button)findViewById(R.id.buttonusaanrosso);
		final Button usaviola = (Button)findViewById(R.id.buttonusaanviola);
		
		// No marker file governs this button, so it is available without a purchase.
		usabianco.setVisibility(View.VISIBLE);
		usabianco.setOnClickListener(new View.OnClickListener() {
			 
			@Override
			public void onClick(View v) {
				// Code 1; caricoannaf and leggoannaf map it back to this button.
				annafs=1;
				scrivoannafs();
				usabianco.setClickable(false);
				usablu.setClickable(true);
				usaverde.setClickable(true);
				usaviola.setClickable(true);
				usarosso.setClickable(true);
			}
		});
		
		File path1 = new File(fpath);
		path1.mkdirs();
		File path = new File(path1.getAbsolutePath());
		
		final File file = new File(path,"lab.txt");
		final Button compraiblu = (Button)findViewById(R.id.buttoncompraanblu);
		// The marker written by the matching buy listener in comproannaf decides which button of
		// the pair is shown.
		if(file.exists()){
			usablu.setVisibility(View.VISIBLE);
			compraiblu.setVisibility(View.GONE);
		}
		else{
			compraiblu.setVisibility(View.VISIBLE);
			usablu.setVisibility(View.GONE);
		}	
		usablu.setOnClickListener(new View.OnClickListener() {
			 
			@Override
			public void onClick(View v) {
				// Code 2, restored onto usablu when read back.
				annafs=2;
				scrivoannafs();
				usablu.setClickable(false);
				usabianco.setClickable(true);
				usaverde.setClickable(true);
				usaviola.setClickable(true);
				usarosso.setClickable(true);
			}
		});
		final File file2 = new File(path,"labi.txt");
		final Button compraiverde = (Button)findViewById(R.id.buttoncompraanbianco);
		if(file2.exists()){
			usaverde.setVisibility(View.VISIBLE);
			compraiverde.setVisibility(View.GONE);
		}
		else{
			compraiverde.setVisibility(View.VISIBLE);
			usaverde.setVisibility(View.GONE);
		}	
		usaverde.setOnClickListener(new View.OnClickListener() {
			 
			@Override
			public void onClick(View v) {
				// Code 3, restored onto usaverde.
				annafs=3;
				scrivoannafs();
				usablu.setClickable(true);
				usabianco.setClickable(true);
				usaverde.setClickable(false);
				usaviola.setClickable(true);
				usarosso.setClickable(true);
			}
		});
		final File file3 = new File(path,"lavi.txt");
		final Button compraiviola = (Button)findViewById(R.id.buttoncompraanviola);
		if(file3.exists()){
			usaviola.setVisibility(View.VISIBLE);
			compraiviola.setVisibility(View.GONE);
		}
		else{
			compraiviola.setVisibility(View.VISIBLE);
			usaviola.setVisibility(View.GONE);
		}	
		usaviola.setOnClickListener(new View.OnClickListener() {
			 
			@Override
			public void onClick(View v) {
				// Code 5 goes to usaviola and 4 to usarosso, so the codes don't follow the order
				// in which the buttons are wired.
				annafs=5;
				scrivoannafs();
				usablu.setClickable(true);
				usabianco.setClickable(true);
				usaverde.setClickable(true);
				usaviola.setClickable(false);
				usarosso.setClickable(true);
			}
		});
		final File file4 = new File(path,"lar.txt");
		final Button comprairosso = (Button)findViewById(R.id.buttoncompraanrosso);
		if(file4.exists()){
			usarosso.setVisibility(View.VISIBLE);
			comprairosso.setVisibility(View.GONE);
		}
		else{
			comprairosso.setVisibility(View.VISIBLE);
			usarosso.setVisibility(View.GONE);
		}	
		usarosso.setOnClickListener(new View.OnClickListener() {
			 
			@Override
			public void onClick(View v) {
				annafs=4;
				scrivoannafs();
				usablu.setClickable(true);
				usabianco.setClickable(true);
				usaverde.setClickable(true);
				usaviola.setClickable(true);
				usarosso.setClickable(false);
			}
		});

	}
	
	/**
	 * Reads annafs.txt and locks the matching use button, leaving the other four clickable. An
	 * empty file makes readLine return null, which parseInt rejects, so annafs falls back to 1. A
	 * value outside 1 to 5 matches no branch and leaves clickability as it was. It differs from
	 * caricoannaf only when the file is missing: here the button in usaverde is locked.
	 */
	public void leggoannaf(){
		File path1 = new File(fpath);
		path1.mkdirs();
		File path = new File(path1.getAbsolutePath());
		File file = new File(path,"annafs.txt");
		if(file.exists()){
			try {
				FileReader fr = new FileReader(file.getAbsoluteFile());
				BufferedReader br = new BufferedReader(fr);
				String s = br.readLine();
				fr.close();
				try{
				annafs= Integer.parseInt(s);
				}
				catch (NumberFormatException e ){
					annafs=1;
				}
			} catch (IOException e) {
				e.printStackTrace();
		
			}
			
			final Button usabianco = (Button)findViewById(R.id.buttonusaanverde);
			final Button usablu = (Button)findViewById(R.id.buttonusaanblu);
			final Button usaverde = (Button)findViewById(R.id.buttonusaanbianco);
			final Button usaviola = (Button)findViewById(R.id.buttonusaanviola);
			final Button usarosso = (Button)findViewById(R.id.buttonusaanrosso);
			
			if(annafs==1){
				usabianco.setClickable(false);
				usablu.setClickable(true);
				usaverde.setClickable(true);
				usaviola.setClickable(true);
				usarosso.setClickable(true);
			}
			if(annafs==2){
				usabianco.setClickable(true);
				usablu.setClickable(false);
				usaverde.setClickable(true);
				usaviola.setClickable(true);
				usarosso.setClickable(true);
			}
			if(annafs==3){
				usabianco.setClickable(true);
				usablu.setClickable(true);
				usaverde.setClickable(false);
				usaviola.setClickable(true);
				usarosso.setClickable(true);
			}
			if(annafs==5){
				usabianco.setClickable(true);
				usablu.setClickable(true);
				usaverde.setClickable(true);
				usaviola.setClickable(false);
				usarosso.setClickable(true);
			}
			if(annafs==4){
				usabianco.setClickable(true);
				usablu.setClickable(true);
				usaverde.setClickable(true);
				usaviola.setClickable(true);
				usarosso.setClickable(false);
			}
			
			
		
		}
		else{
			final Button usaverde = (Button)findViewById(R.id.buttonusaanbianco);
			final Button usablu = (Button)findViewById(R.id.buttonusaanblu);
			final Button usabianco = (Button)findViewById(R.id.buttonusaanverde);
			final Button usaviola = (Button)findViewById(R.id.buttonusaanviola);
			final Button usarosso = (Button)findViewById(R.id.buttonusaanrosso);
			usaverde.setClickable(false);
			usablu.setClickable(true);
			usabianco.setClickable(true);
			usaviola.setClickable(true);
			usarosso.setClickable(true);
		}
	}
	/**
	 * Restores the saved choice as the last step of onCreate, with the same parsing and locking as
	 * leggoannaf. Without annafs.txt the button in usabianco is locked, matching the field's
	 * default of 1. Example: a file holding "4" locks usarosso and frees the rest.
	 */
	public void caricoannaf(){
		File path1 = new File(fpath);
		path1.mkdirs();
		File path = new File(path1.getAbsolutePath());
		File file = new File(path,"annafs.txt");
		if(file.exists()){
			try {
				FileReader fr = new FileReader(file.getAbsoluteFile());
				BufferedReader br = new BufferedReader(fr);
				String s = br.readLine();
				fr.close();
				try{
				annafs= Integer.parseInt(s);
				}
				catch (NumberFormatException e ){
					annafs=1;
				}
			} catch (IOException e) {
				e.printStackTrace();
		
			}
			
			final Button usabianco = (Button)findViewById(R.id.buttonusaanverde);
			final Button usablu = (Button)findViewById(R.id.buttonusaanblu);
			final Button usaverde = (Button)findViewById(R.id.buttonusaanbianco);
			final Button usaviola = (Button)findViewById(R.id.buttonusaanviola);
			final Button usarosso = (Button)findViewById(R.id.buttonusaanrosso);
			
			if(annafs==1){
				usabianco.setClickable(false);
				usablu.setClickable(true);
				usaverde.setClickable(true);
				usaviola.setClickable(true);
				usarosso.setClickable(true);
			}
			if(annafs==2){
				usabianco.setClickable(true);
				usablu.setClickable(false);
				usaverde.setClickable(true);
				usaviola.setClickable(true);
				usarosso.setClickable(true);
			}
			if(annafs==3){
				usabianco.setClickable(true);
				usablu.setClickable(true);
				usaverde.setClickable(false);
				usaviola.setClickable(true);
				usarosso.setClickable(true);
			}
			if(annafs==5){
				usabianco.setClickable(true);
				usablu.setClickable(true);
				usaverde.setClickable(true);
				usaviola.setClickable(false);
				usarosso.setClickable(true);
			}
			if(annafs==4){
				usabianco.setClickable(true);
				usablu.setClickable(true);
				usaverde.setClickable(true);
				usaviola.setClickable(true);
				usarosso.setClickable(false);
			}
			
			
		
		}
		else{
			final Button usaverde = (Button)findViewById(R.id.buttonusaanbianco);
			final Button usablu = (Button)findViewById(R.id.buttonusaanblu);
			final Button usabianco = (Button)findViewById(R.id.buttonusaanverde);
			final Button usaviola = (Button)findViewById(R.id.buttonusaanviola);
			final Button usarosso = (Button)findViewById(R.id.buttonusaanrosso);
			usaverde.setClickable(true);
			usablu.setClickable(true);
			usabianco.setClickable(false);
			usaviola.setClickable(true);
			usarosso.setClickable(true);
		}
	}
	
	/**
	 * Saves annafs as decimal text, replacing the old content; every use listener calls it. A
	 * write error is only printed and the in-memory value stays.
	 */
	public void scrivoannafs(){
		File path1 = new File(fpath);
		path1.mkdirs();
		File path = new File(path1.getAbsolutePath());
		File file = new File(path,"annafs.txt");
		FileWriter fw;
		try {
			fw = new FileWriter(file.getAbsoluteFile());
			BufferedWriter bw = new BufferedWriter(fw);
			bw.write(String.valueOf(annafs));
			bw.flush();
			bw.close();
		} catch (IOException e) {
			e.printStackTrace();

		}
	}
	
	/**
	 * Saves numannaf to numannaf.txt after each purchase, deleting any old file before rewriting
	 * it.
	 */
	public void scrivonumannaf(){
		try {
			File path1 = new File(fpath);
			path1.mkdirs();
			File path = new File(path1.getAbsolutePath());
			File file = new File(path,"numannaf.txt");
			if(file.exists())
				file.delete();
			FileWriter fw;
			fw = new FileWriter(file.getAbsoluteFile());
			BufferedWriter bw = new BufferedWriter(fw);
			bw.write(String.valueOf(numannaf));
			bw.flush();
			bw.close();
		} catch (IOException e) {
			e.printStackTrace();

		}
	}
	
	/**
	 * Restores numannaf from numannaf.txt. If the file is absent the field keeps its start value
	 * 1; an empty or non-numeric file also gives 1.
	 */
	public void leggonumannaf(){
		
		try {
			File path1 = new File(fpath);
			path1.mkdirs();
			File path = new File(path1.getAbsolutePath());
			File  file2 = new File(path,"numannaf.txt");
			

			if(file2.exists()){
				// Same file as file2, opened by a string path.
				FileReader fr = new FileReader(fpath+"/numannaf.txt");				
				BufferedReader br = new BufferedReader (fr);
				String s = br.readLine();
				try{
				numannaf = Integer.parseInt(s);
				}
				catch(NumberFormatException e){
					numannaf=1;
					}
				fr.close();
			}

		} catch (FileNotFoundException e) {
		    Log.e("fnf", ""+e.getMessage());
		} catch (IOException e) { 
			// Relies on the static context, which onCreate sets before calling this.
			Toast.makeText(context, "Error IO Exception", Toast.LENGTH_LONG).show();
		}
		
	}
	
	/**
	 * Persists and displays the balance. writeValue takes the text first and the file name second,
	 * the reverse of readValue's argument order.
	 */
	public void comprato(){
		dataHandler.writeValue(String.valueOf(money), "money.txt");
		TextView textsoldi = (TextView)findViewById(R.id.textViewmoneyAnnaf);
		textsoldi.setText(String.valueOf(money)+"$");
	}
	
	/**
	 * Runs after onCreate and on every return to the screen, so a change to money.txt or
	 * sfondo.txt made while the screen was away is shown.
	 */
	@Override
	public void onResume(){
		super.onResume();
		leggoSfondo();
		money = dataHandler.readValue("money.txt",99);
		textsoldishop.setText(String.valueOf(money)+"$");
	}
	
	/**
	 * Reads the background index from sfondo.txt, passing 1 as the fallback, and sets the matching
	 * drawable on zero. Any number outside 1 to 16 gets the same image as 1. zero must already be
	 * found, so onCreate calls this after findViewById.
	 */
	public void leggoSfondo(){
		numSfondo = dataHandler.readValue("sfondo.txt", 1);
		switch (numSfondo) {
	        case 1:
	            zero.setBackgroundResource(R.drawable.reggae1);
	            break;
	        case 2:
	        	zero.setBackgroundResource(R.drawable.reggae2);
	            break;
	        case 3:
	        	zero.setBackgroundResource(R.drawable.reggae3);
	            break;
	        case 4:
	        	zero.setBackgroundResource(R.drawable.snooplion);
	            break;
	        case 5:
	        	zero.setBackgroundResource(R.drawable.trip1);
	            break;
	        case 6:
	        	zero.setBackgroundResource(R.drawable.trip2);
	            break;
	        case 7:
	        	zero.setBackgroundResource(R.drawable.trip3);
	            break;
	        case 8:
	        	zero.setBackgroundResource(R.drawable.trip4);
	            break;
	        case 9:
	        	zero.setBackgroundResource(R.drawable.trip5);
	            break;
	        case 10:
	        	zero.setBackgroundResource(R.drawable.trip6);
	            break;
	        case 11:
	        	zero.setBackgroundResource(R.drawable.trip7);
	            break;
	        case 12:
	        	zero.setBackgroundResource(R.drawable.trip8);
	            break;
	        case 13:
	        	zero.setBackgroundResource(R.drawable.trip9);
	            break;
	        case 14:
	        	zero.setBackgroundResource(R.drawable.trip10);
	        	break;
	        case 15:
	        	zero.setBackgroundResource(R.drawable.yinyang);
	            break;
	        case 16:
	        	zero.setBackgroundResource(R.drawable.yingyang);
	            break;
	        default:
	        	zero.setBackgroundResource(R.drawable.reggae1);
	        }	
	}

}
