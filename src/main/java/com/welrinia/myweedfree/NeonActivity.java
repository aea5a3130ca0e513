/*
 * Runs a shop screen where a stored money balance buys four neons and the player picks which of
 * five neons (the one on usabianco is owned from the start) is in use. Money and the background
 * index go through dataHandler, while ownership markers, the owned count numneon and the selection
 * neons are small text files in the directory held in fpath. onCreate wires the buy listeners,
 * then shows buy or use buttons from the marker files, then loads numneon and finally the saved
 * selection. A buy saves money through comprato, bumps numneon and writes a marker file; a use
 * click writes neons.txt and disables its own button.
 */
package com.welrinia.myweedfree;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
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

public class NeonActivity extends Activity {
	/**
	 * numSfondo is the background index (1 to 16 mapped in leggoSfondo); money holds 99 until read
	 * from money.txt; numneon counts owned neons including the starting one, so 1 at first and 5
	 * once all four are bought; neons is the selection, 1 for usabianco, then 2 to 5 for usablu,
	 * usaverde, usaviola and usarosso.
	 */
	private int numSfondo=1,money=99,numneon=1,neons=1;
	private dataHandler dataHandler;
	private TextView textsoldishop;
	private LinearLayout zero;
	/**
	 * Static and set in onCreate to the application context; every Toast here reads it, so no
	 * handler may run before onCreate assigns it.
	 */
	public static Context context;
	/**
	 * Fallback kept only if the package lookup in onCreate fails; otherwise it is replaced by the
	 * app's data directory.
	 */
	String fpath = Environment.getDataDirectory()+ "/data/";
	
	/**
	 * requestWindowFeature must run before setContentView, or Android throws, which is why the
	 * window setup comes first.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		PackageManager m = getPackageManager();
		String s = getPackageName();
        try {
            PackageInfo p = m.getPackageInfo(s, 0);
            // All neon files and dataHandler use this private data directory; the old fpath value
            // survives only when NameNotFoundException is caught.
            fpath = p.applicationInfo.dataDir;
        } catch (NameNotFoundException e) {
            Log.w("yourtag", "Error Package name not found ", e);
        }
        
        // Created only after fpath is settled so dataHandler reads and writes the same directory
        // as the neon files.
        dataHandler =new dataHandler(fpath);
        
        
		setContentView(R.layout.activity_neon);
		// Assigned before any listener is registered, so button Toasts always find a context.
		context = getApplicationContext();
		
		// zero must be looked up before leggoSfondo, which sets its background.
		zero=(LinearLayout) findViewById(R.id.zero);
		
		leggoSfondo();
		
		
		
		// 99 is passed as the fallback, so a missing balance shows 99$.
		money=dataHandler.readValue("money.txt", 99);
		textsoldishop=(TextView) findViewById(R.id.textViewmoneyNeon);
		textsoldishop.setText(String.valueOf(money)+"$");
		
		// Order matters: listeners first, then usaneon fixes buy or use visibility from marker
		// files, then numneon is loaded, then cariconeon applies the saved selection over the
		// clickable states set earlier.
		comproneon();
		usaneon();
		leggonumneon();
		cariconeon();
	}
	
	/**
	 * Wires the four buy buttons, priced 30, 40, 50 and 60, with identical steps besides price,
	 * marker file name and the buttons they swap.
	 */
	public void comproneon(){
		File path = new File(fpath);
		path.mkdirs();
		// Captured by the listeners below, which need an effectively final File.
		File path1= new File(path.getAbsolutePath());
		
		
		final Button comprablu = (Button) findViewById(R.id.buttoncomprablu);
		final Button usablu = (Button) findViewById(R.id.buttonusablu);
		comprablu.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// With the default 99, buying here leaves 69; with 29 or less only the nomoney
				// Toast shows and nothing is saved.
				if (money>=30){
					money=money-30;
					
					// Saves the reduced balance at once, before any bonus is added.
					comprato();
					// bonus for buying the last remaining neon
					if(numneon==4){
						Toast.makeText(NeonActivity.context, R.string.cngtuttineon, Toast.LENGTH_LONG).show();
						// numneon is 4 only when three neons are already owned besides the first,
						// so this buy is the last; for example 70 minus 60 gives 10, then the
						// bonus makes 60.
						money=money+50;
						// Second save rewrites money.txt and the label with the bonus included.
						comprato();
					}
					// Incremented after the bonus check, so the check sees the count from before
					// this purchase.
					numneon=numneon+1;
					scrivonumneon();
					// Swaps buy for use at once, matching what usaneon will show from the marker
					// file on the next start.
					usablu.setVisibility(View.VISIBLE);
					comprablu.setVisibility(View.GONE);
					// marker file: its presence means the neon was bought
					File file = new File(path1, "lnb.txt");
					
					try {
						FileWriter fw = new FileWriter(file.getAbsoluteFile());
						BufferedWriter bw = new BufferedWriter (fw);
						// The written number is never read back; usaneon only checks that the file
						// exists.
						bw.write(String.valueOf(118));
						bw.flush();
						bw.close();
							
					} catch (IOException e) {
						e.printStackTrace();
					}
				}else{
					Toast.makeText(NeonActivity.context, R.string.nomoney, Toast.LENGTH_LONG).show();
				}
			}
			
		});
		
		final Button compraverde = (Button) findViewById(R.id.buttoncompraverde);
		final Button usaverde = (Button) findViewById(R.id.buttonusaverde);
		compraverde.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Same steps as the first buy button, with price 40 and marker lnv.txt.
				if (money>=40){
					money=money-40;
					
					comprato();
					if(numneon==4){
						Toast.makeText(NeonActivity.context, R.string.cngtuttineon, Toast.LENGTH_LONG).show();
						money=money+50;
						comprato();
					}
					numneon=numneon+1;
					scrivonumneon();
					usaverde.setVisibility(View.VISIBLE);
					compraverde.setVisibility(View.GONE);
					File file = new File(path1, "lnv.txt");
					try {
						FileWriter fw = new FileWriter(file.getAbsoluteFile());
						BufferedWriter bw = new BufferedWriter (fw);
						bw.write(String.valueOf(911));
						bw.flush();
						bw.close();
							
					} catch (IOException e) {
						e.printStackTrace();
					}
				}else{
					Toast.makeText(NeonActivity.context, R.string.nomoney, Toast.LENGTH_LONG).show();
				}
			}
			
		});
		final Button compraviola = (Button) findViewById(R.id.buttoncompraviola);
		final Button usaviola = (Button) findViewById(R.id.buttonusaviola);
		compraviola.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Same steps, with price 50 and marker lnvi.txt.
				if (money>=50){
					money=money-50;
					
					comprato();
					if(numneon==4){
						Toast.makeText(NeonActivity.context, R.string.cngtuttineon, Toast.LENGTH_LONG).show();
						money=money+50;
						comprato();
					}
					numneon=numneon+1;
					scrivonumneon();
					usaviola.setVisibility(View.VISIBLE);
					compraviola.setVisibility(View.GONE);
					File file = new File(path1, "lnvi.txt");
					try {
						FileWriter fw = new FileWriter(file.getAbsoluteFile());
						BufferedWriter bw = new BufferedWriter (fw);
						bw.write(String.valueOf(19384775));
						bw.flush();
						bw.close();
							
					} catch (IOException e) {
						e.printStackTrace();
					}
				}else{
					Toast.makeText(NeonActivity.context, R.string.nomoney, Toast.LENGTH_LONG).show();
				}
			}
			
		});
		
		final Button comprarosso = (Button) findViewById(R.id.buttoncomprarosso);
		final Button usarosso = (Button) findViewById(R.id.buttonusarosso);
		comprarosso.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Same steps, with price 60 and marker lnr.txt.
				if (money>=60){
					money=money-60;
					comprato();
					if(numneon==4){
						Toast.makeText(NeonActivity.context, R.string.cngtuttineon, Toast.LENGTH_LONG).show();
						money=money+50;
						comprato();
					}
					numneon=numneon+1;
					scrivonumneon();
					usarosso.setVisibility(View.VISIBLE);
					comprarosso.setVisibility(View.GONE);
					File file = new File(path1, "lnr.txt");
					try {
						FileWriter fw = new FileWriter(file.getAbsoluteFile());
						BufferedWriter bw = new BufferedWriter (fw);
						bw.write(String.valueOf(15976));
						bw.flush();
						bw.close();
							
					} catch (IOException e) {
						e.printStackTrace();
					}
				}else{
					Toast.makeText(NeonActivity.context, R.string.nomoney, Toast.LENGTH_LONG).show();
				}
			}
			
		});
		
		
	}
	
	
	/**
	 * Sets each use button's visibility from its marker file and gives it a listener that stores
	 * its neons number and makes only itself unclickable.
	 */
	public void usaneon(){
		final Button usabianco = (Button) findViewById(R.id.buttonusabianco);
		final Button usablu = (Button) findViewById(R.id.buttonusablu);
		final Button usaverde = (Button) findViewById(R.id.buttonusaverde);
		final Button usaviola = (Button) findViewById(R.id.buttonusaviola);
		final Button usarosso = (Button) findViewById(R.id.buttonusarosso);
		
		// The first neon is owned from the start, so its use button is always shown and has no buy
		// button.
		usabianco.setVisibility(View.VISIBLE);
		
		usabianco.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Saving then disabling the pressed button marks it as the current choice; the
				// other four are re-enabled.
				neons=1;
				scrivoneon();
				usabianco.setClickable(false);
				usablu.setClickable(true);
				usaverde.setClickable(true);
				usaviola.setClickable(true);
				usarosso.setClickable(true);
			}
			
		});
		
		
		
		
		
		File path1 = new File(fpath);
		path1.mkdirs();
	    // Local fpath shadows the field; it names the same directory in absolute form.
	    String fpath = path1.getAbsolutePath();
	    File file = new File(fpath, "lnb.txt");
	    
	    final Button usablu1 = (Button) findViewById(R.id.buttonusablu);
	    final Button usabianco1=(Button) findViewById(R.id.buttonusabianco);
		final Button usaverde1 = (Button) findViewById(R.id.buttonusaverde);
		final Button usaviola1 = (Button) findViewById(R.id.buttonusaviola);
		final Button usarosso1 = (Button) findViewById(R.id.buttonusarosso);
	    final Button comprablu1 = (Button) findViewById(R.id.buttoncomprablu);
	    
	    // Presence of the marker alone decides whether the buy or the use button is shown.
	    if (file.exists()){
	    	usablu1.setVisibility(View.VISIBLE);
	    
	    	comprablu1.setVisibility(View.GONE);
	    }else{
	    	comprablu1.setVisibility(View.VISIBLE);
	    	usablu1.setVisibility(View.GONE);
	    }
	    usablu1.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {
    		
    		// 2 selects this button; cariconeon maps the same number back to it on the next start.
    		neons=2;
    		
    		scrivoneon();
    		
    		usablu1.setClickable(false);
    		usabianco1.setClickable(true);
    		usaverde1.setClickable(true);
    		usaviola1.setClickable(true);
    		usarosso1.setClickable(true);
	    	}
	    });	    
	    
	    File file2 = new File(fpath, "lnv.txt");
	    final Button comprav = (Button) findViewById(R.id.buttoncompraverde);
	    if (file2.exists()){
	    	usaverde1.setVisibility(View.VISIBLE);
	    
	    	comprav.setVisibility(View.GONE);
	    }else{
	    	comprav.setVisibility(View.VISIBLE);
	    	usaverde1.setVisibility(View.GONE);
	    }
	    usaverde1.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {
    		
    		// 3 selects this button.
    		neons=3;
    		
    		scrivoneon();
    		
    		usablu1.setClickable(true);
    		usabianco1.setClickable(true);
    		usaverde1.setClickable(false);
    		usaviola1.setClickable(true);
    		usarosso1.setClickable(true);
    		
	    	}
	    });	
	    
	    File file3 = new File(fpath, "lnvi.txt");
	    final Button comprav1 = (Button) findViewById(R.id.buttoncompraviola);
	    if (file3.exists()){
	    	usaviola1.setVisibility(View.VISIBLE);
	    
	    	comprav1.setVisibility(View.GONE);
	    }else{
	    	comprav1.setVisibility(View.VISIBLE);
	    	usaviola1.setVisibility(View.GONE);
	    }
	    usaviola1.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {
	    		
    		// 4 selects this button.
    		neons=4;
    		
    		scrivoneon();
    		
    		usablu1.setClickable(true);
    		usabianco1.setClickable(true);
    		usaverde1.setClickable(true);
    		usaviola1.setClickable(false);
    		usarosso1.setClickable(true);
    		
	    	}
	    });	
	    
	    File file4 = new File(fpath, "lnr.txt");
	    final Button comprar = (Button) findViewById(R.id.buttoncomprarosso);
	    if (file4.exists()){
	    	usarosso1.setVisibility(View.VISIBLE);
	    
	    	comprar.setVisibility(View.GONE);
	    }else{
	    	comprar.setVisibility(View.VISIBLE);
	    	usarosso1.setVisibility(View.GONE);
	    }
	    usarosso1.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View v) {
	    		
    		// 5 selects this button.
    		neons=5;
    		
    		scrivoneon();
    		
    		usablu1.setClickable(true);
    		usabianco1.setClickable(true);
    		usaverde1.setClickable(true);
    		usaviola1.setClickable(true);
    		usarosso1.setClickable(false);
    		
	    	}
	    });	
	}
	
	/**
	 * Restores the saved selection from neons.txt by making the matching use button unclickable
	 * and the others clickable.
	 */
	public void cariconeon(){
		File path1 = new File(fpath);
		path1.mkdirs();
	    String fpath = path1.getAbsolutePath();
		
		File trial = new File(fpath, "neons.txt");
        if (trial.exists()){
        	try{
        		FileReader fileReader = new FileReader(trial.getAbsoluteFile());
            
        		BufferedReader bufferedReader = new BufferedReader(fileReader);
            
        		// Only the first line is used; an empty file gives null, which makes parseInt
        		// throw NumberFormatException and falls back to 1.
        		String linea = bufferedReader.readLine();
            
        		fileReader.close();
            
        		try {
        			neons=Integer.parseInt(linea);
        		} catch (NumberFormatException e1) {
        			neons=1;
	            }
	            
	        } catch(IOException e) {
	        	e.printStackTrace();
	        } 
        	Button usabianco = (Button) findViewById(R.id.buttonusabianco);
    		final Button usablu = (Button) findViewById(R.id.buttonusablu);
    		final Button usaverde = (Button) findViewById(R.id.buttonusaverde);
    		final Button usaviola = (Button) findViewById(R.id.buttonusaviola);
    		final Button usarosso = (Button) findViewById(R.id.buttonusarosso);
    		
        	// A value outside 1 to 5 matches no branch, so the buttons keep the clickable state
        	// that setOnClickListener gave them in usaneon.
        	if (neons==1){
        		
    			usabianco.setClickable(false);
        		usablu.setClickable(true);
        		usaverde.setClickable(true);
        		usaviola.setClickable(true);
        		usarosso.setClickable(true);
        	}
        	if (neons==2){
        		
    			usabianco.setClickable(true);
        		usablu.setClickable(false);
        		usaverde.setClickable(true);
        		usaviola.setClickable(true);
        		usarosso.setClickable(true);
        	}
        	if (neons==3){
        		
    			usabianco.setClickable(true);
        		usablu.setClickable(true);
        		usaverde.setClickable(false);
        		usaviola.setClickable(true);
        		usarosso.setClickable(true);
        	}
        	if (neons==4){
        		
    			usabianco.setClickable(true);
        		usablu.setClickable(true);
        		usaverde.setClickable(true);
        		usaviola.setClickable(false);
        		usarosso.setClickable(true);
        	}
        	if (neons==5){
        		
    			usabianco.setClickable(true);
        		usablu.setClickable(true);
        		usaverde.setClickable(true);
        		usaviola.setClickable(true);
        		usarosso.setClickable(false);
        	}
        }else{
        	// Without a saved selection the first neon counts as current.
        	Button usabianco = (Button) findViewById(R.id.buttonusabianco);
    		final Button usablu = (Button) findViewById(R.id.buttonusablu);
    		final Button usaverde = (Button) findViewById(R.id.buttonusaverde);
    		final Button usaviola = (Button) findViewById(R.id.buttonusaviola);
    		final Button usarosso = (Button) findViewById(R.id.buttonusarosso);
    		
        	usabianco.setClickable(false);
    		usablu.setClickable(true);
    		usaverde.setClickable(true);
    		usaviola.setClickable(true);
    		usarosso.setClickable(true);
        }
	}
	
	/**
	 * Overwrites neons.txt with the current selection; each use listener calls it right after
	 * setting neons.
	 */
	public void scrivoneon(){
		
		
	    File path1 = new File(fpath);
		path1.mkdirs();
	    String fpath = path1.getAbsolutePath();
	    File trial = new File(fpath, "neons.txt");
        try {
           	
            FileWriter fileWriter = new FileWriter(trial.getAbsoluteFile());
            
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            
            bufferedWriter.write(String.valueOf(neons));
            bufferedWriter.flush();
            bufferedWriter.close();
           
            
        } catch(IOException e) {
        	e.printStackTrace();
        } 
	}
	
	/**
	 * Replaces numneon.txt with the owned count; called after each purchase once numneon is
	 * incremented.
	 */
	public void scrivonumneon(){
		try {
           	
	    	File path = new File(fpath);
			path.mkdirs();
		    String fpath = path.getAbsolutePath();
			
			File toDataFile;
			toDataFile = new File(fpath, "numneon.txt");
			
				
				if (toDataFile.exists()) {
					// Any earlier file is deleted first so the new count is written from scratch.
					toDataFile.delete();
				}
				
				FileWriter fw = new FileWriter(toDataFile.getAbsoluteFile());
				BufferedWriter bw = new BufferedWriter (fw);
				
				bw.write(String.valueOf(numneon));
				bw.flush();
				bw.close();
            
        } catch(IOException e) {
        	e.printStackTrace();
        } 
	}
	
	/**
	 * Loads numneon from numneon.txt; when the file is absent the field keeps its value, 1 at
	 * start.
	 */
	public void leggonumneon(){
		   
        String linea;
		try {
				File path1 = new File(fpath);
				path1.mkdirs();
			    String fpath = path1.getAbsolutePath();
			    File file = new File(fpath, "numneon.txt");
				if (file.exists()){
	    	    	FileReader fr = new FileReader(fpath+"/numneon.txt");
				   	BufferedReader bf = new BufferedReader(fr);
				   	linea = bf.readLine();
				   	try {
					   	numneon = Integer.parseInt(linea);
					   	
					   	
				   	} catch (NumberFormatException e1) {
	                    // Unparseable or empty content resets the count to 1, as if nothing were
	                    // bought.
	                    numneon=1;
				   	}
				   	
				   	
				   	fr.close();
				}
			   
				
				
			} catch (FileNotFoundException e) {
			    // Appending an empty string keeps the logged message non-null even when getMessage
			    // returns null.
			    Log.e("fnf", e.getMessage()+"");
			} catch (IOException e) {
				Toast.makeText(NeonActivity.context, "Error IO Exception", Toast.LENGTH_LONG).show();
			}
	}
	
	/**
	 * Saves money to money.txt and refreshes the balance label; the buy listeners call it after
	 * each change, twice when a bonus is paid.
	 */
	public void comprato(){
		
		dataHandler.writeValue(String.valueOf(money), "money.txt");
		
		
		textsoldishop = (TextView) findViewById(R.id.textViewmoneyNeon);
		textsoldishop.setText(String.valueOf(money)+"$");
		
	}
	
	/**
	 * Re-reads the background and balance so values written to those files while this activity was
	 * paused are shown on return.
	 */
	@Override
	public void onResume() {
		super.onResume();
		leggoSfondo();
		money=dataHandler.readValue("money.txt", 99);
		
		textsoldishop.setText(String.valueOf(money)+"$");
		
	}
	
	
	/**
	 * Reads sfondo.txt, defaulting to 1, and sets the matching drawable on zero.
	 */
	public void leggoSfondo(){
		
		numSfondo=dataHandler.readValue("sfondo.txt", 1);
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
        
	    // Any unknown index, including 0 or negatives, uses the same background as index 1.
	    default:
	    	zero.setBackgroundResource(R.drawable.reggae1);
	        break;
	    }
	}

}
