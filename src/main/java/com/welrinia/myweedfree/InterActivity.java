/*
 * Runs a shop screen where money is spent on four paid sets (blu, verde, rosso, viola), and one of
 * five sets, counting the free bianco one, is picked as the active choice. onCreate resolves the
 * app data directory into fpath. It then wires the buy handlers, wires the use buttons and shows
 * buy or use buttons according to per-set marker files, loads the purchase counter, and restores
 * the selected set. Money goes through dataHandler in money.txt, the selection code lives in
 * inters.txt, the purchase counter in numinter.txt, and each bought set leaves its own marker
 * file. The background number comes from sfondo.txt and is reapplied, with the money, on every
 * resume.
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

/**
 * Keeps screen state in fields shared by the click listeners, which read and change money, inters
 * and numinter long after onCreate returns.
 */
public class InterActivity extends Activity {
	private TextView textsoldishop;
	private dataHandler dataHandler;
	/**
	 * Starts at 99, the same fallback onCreate and onResume pass when reading money.txt; onCreate
	 * replaces it with that read before anything uses it.
	 */
	private int money=99;
	/**
	 * Code of the selected set: 1 bianco, 2 blu, 3 verde, 4 rosso, 5 viola. Rosso is 4 and viola
	 * is 5, unlike the order in which the buttons are wired. It is saved to inters.txt.
	 */
	private int inters=1;
	/**
	 * Purchase counter that starts at 1 and rises by one per purchase, persisted in numinter.txt,
	 * so after all four sets are bought it reads 5.
	 */
	private int numinter=1;
	/**
	 * Root layout whose background leggoSfondo replaces; it must be looked up before leggoSfondo
	 * runs.
	 */
	private LinearLayout zero;
	private int numSfondo=1;
	String fpath;
    /**
     * Static application context, set in onCreate and used by the listeners and leggonuminter to
     * show toasts.
     */
    public static Context context;

	 	protected void onCreate(Bundle savedInstanceState) {
	 		super.onCreate(savedInstanceState);
			// Must run before setContentView below, because the platform rejects window features
			// requested after content is added.
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		    						   WindowManager.LayoutParams.FLAG_FULLSCREEN);
		    setVolumeControlStream(AudioManager.STREAM_MUSIC);
		    // taking package name
		    PackageManager m = getPackageManager();
		    String s = getPackageName();
		    // Fallback used only if the package lookup throws; otherwise the app's own data
		    // directory replaces it.
		    fpath = Environment.getDataDirectory() + "/data/";
		    try {
		        PackageInfo p = m.getPackageInfo(s, 0);
		        s = p.applicationInfo.dataDir;
		        fpath=s;//now we had full PATH to app
		    } catch (PackageManager.NameNotFoundException e) {
		        Log.w("yourtag", "Error Package name not found ", e);
		    }

		    // Built only after fpath is final, since it receives the chosen directory.
		    dataHandler=new dataHandler(fpath);
	        
	        
		    //Visualizzo Layout
		    setContentView(R.layout.activity_inter);
		    context = getApplicationContext();
		    
		    // Assigned before leggoSfondo on the next line, which sets this view's background.
		    zero=(LinearLayout)findViewById(R.id.zero);
		    
		    leggoSfondo();
		    
		    //Variabili
		    money=dataHandler.readValue("money.txt", 99);
		    
		    //Textbox
		    textsoldishop=(TextView)findViewById(R.id.textViewmoneyInter);
		    // Shown with a dollar sign, e.g. 99 becomes "99$".
		    textsoldishop.setText(String.valueOf(money)+"$");
		    

		 	// Order matters. comprointer only attaches buy listeners. usainter then decides which
		 	// buy and use buttons are visible from the marker files. leggonuminter loads the
		 	// counter before any click can run, and caricointer restores which use button is
		 	// selected.
		 	comprointer();
		 	usainter();
		 	leggonuminter();
		 	caricointer();
		 	
}
	 	/**
	 	 * Attaches one purchase listener per paid set. Each checks the price against money,
	 	 * deducts it, and saves via comprato. It then applies the completion bonus, bumps and
	 	 * saves numinter, swaps the buy button for the use button, and writes the set's marker
	 	 * file. On later starts usainter tests only whether that file exists.
	 	 */
	 	public void comprointer()  {
	 		File folder=new File(fpath);
			folder.mkdirs();
			// Same directory as fpath, created if absent; the listeners capture it to place their
			// marker files.
			File savedir=new File(folder.getAbsolutePath());
	 		
	 		//Set blu
	 		Button compraiblu = (Button) findViewById(R.id.buttoncompraiblu);
	 		Button usaiblu = (Button) findViewById(R.id.buttonusaiblu);
	 		compraiblu.setOnClickListener(new View.OnClickListener() {
		  	  	public void onClick(View view) {
		  	  		// Price 30: with 99 money a click leaves 69; with 20 only the nomoney toast
		  	  		// appears and nothing else changes.
		  	  		if(money>=30){
			  	  		money=money-30;
			  	  		comprato();
			  	  		// numinter is 4 only when three sets are already owned, so the 50 bonus
			  	  		// goes with the fourth and last purchase, saved by a second comprato().
			  	  		if(numinter==4){Toast.makeText(context, R.string.cngtuttiinter, Toast.LENGTH_LONG).show();money=money+50;comprato();}
			  	  		numinter=numinter+1;
			  	  		scrivonuminter();
			  	  		// 0 and 8 are View.VISIBLE and View.GONE, so the set now shows its use
			  	  		// button in place of the buy button.
			  	  		usaiblu.setVisibility(0);
				  	    compraiblu.setVisibility(8);
				  	    // Marker for blu; usainter checks only that it exists, and its text is
				  	    // never read here.
				  	    File filebianco=new File(savedir,"lib.txt");
				  	    
				  	  try
				      {
				        FileWriter fw = new FileWriter(filebianco.getAbsoluteFile());
				        BufferedWriter bw = new BufferedWriter(fw);
				        bw.write("118118");
				        bw.flush();bw.close();
				      }
				      catch (IOException e){
				        e.printStackTrace();
				      }
		           }
		    else{Toast.makeText(context, R.string.nomoney, Toast.LENGTH_LONG).show();}
		  	   }
	 		});
	 		
	 		
	 		
	 		//Set verde
	 		Button compraiverde = (Button) findViewById(R.id.buttoncompraiverde);
	 		Button usaiverde = (Button) findViewById(R.id.buttonusaiverde);
	 		compraiverde.setOnClickListener(new View.OnClickListener() {
		  	  	public void onClick(View view) {
		  	  		// Price 50; same steps as blu, with marker liv.txt.
		  	  		if(money>=50){
			  	  		money=money-50;
			  	  		comprato();
			  	  		// Same bonus rule as blu: it fires on whichever purchase finds numinter at
			  	  		// 4.
			  	  		if(numinter==4){Toast.makeText(context, R.string.cngtuttiinter, Toast.LENGTH_LONG).show();money=money+50;comprato();}
			  	  		numinter=numinter+1;
			  	  		scrivonuminter();
			  	  		usaiverde.setVisibility(0);
				  	    compraiverde.setVisibility(8);
				  	    File filebianco=new File(savedir,"liv.txt");
				  	    
				  	  try
				      {
				        FileWriter fw = new FileWriter(filebianco.getAbsoluteFile());
				        BufferedWriter bw = new BufferedWriter(fw);
				        bw.write("911911");
				        bw.flush();bw.close();
				      }
				      catch (IOException e){
				        e.printStackTrace();
				      }
		  	   }
		    else{Toast.makeText(context, R.string.nomoney, Toast.LENGTH_LONG).show();}
		  	   }
	 		});
	 		
	 		
	 		
	 		
	 		//Set rosso
	 		Button comprairosso = (Button) findViewById(R.id.buttoncomprairosso);
	 		Button usairosso = (Button) findViewById(R.id.buttonusairosso);
	 		comprairosso.setOnClickListener(new View.OnClickListener() {
		  	  	public void onClick(View view) {
		  	  		// Price 80; e.g. 99 minus 80 leaves 19, below the cheapest price of 30.
		  	  		if(money>=80){
			  	  		money=money-80;
			  	  		comprato();
			  	  		if(numinter==4){Toast.makeText(context, R.string.cngtuttiinter, Toast.LENGTH_LONG).show();money=money+50;comprato();}
			  	  		numinter=numinter+1;
			  	  		scrivonuminter();
			  	  		usairosso.setVisibility(0);
				  	    comprairosso.setVisibility(8);
				  	    File filebianco=new File(savedir,"lir.txt");
				  	    
				  	  try
				      {
				        FileWriter fw = new FileWriter(filebianco.getAbsoluteFile());
				        BufferedWriter bw = new BufferedWriter(fw);
				        bw.write("15976");
				        bw.flush();bw.close();
				      }
				      catch (IOException e){
				        e.printStackTrace();
				      }
		  	   }
		    else{Toast.makeText(context, R.string.nomoney, Toast.LENGTH_LONG).show();}
		  	   }
	 		});
	 		
	 		
	 		
	 		
	 		//Set viola
	 		Button compraiviola = (Button) findViewById(R.id.buttoncompraiviola);
	 		Button usaiviola = (Button) findViewById(R.id.buttonusaiviola);
	 		compraiviola.setOnClickListener(new View.OnClickListener() {
		  	  	public void onClick(View view) {
		  	  		// Price 120, above the 99 fallback, so this set can be bought only once
		  	  		// money.txt holds at least 120.
		  	  		if(money>=120){
			  	  		money=money-120;
			  	  		comprato();
			  	  		// Bonus worked through: buying all four costs 30+50+80+120 = 280, and the
			  	  		// 50 back on the fourth purchase makes the net cost 230.
			  	  		if(numinter==4){Toast.makeText(context, R.string.cngtuttiinter, Toast.LENGTH_LONG).show();money=money+50;comprato();}
			  	  		numinter=numinter+1;
			  	  		scrivonuminter();
			  	  		usaiviola.setVisibility(0);
				  	    compraiviola.setVisibility(8);
				  	    File filebianco=new File(savedir,"livi.txt");
				  	    
				  	  try
				      {
				        FileWriter fw = new FileWriter(filebianco.getAbsoluteFile());
				        BufferedWriter bw = new BufferedWriter(fw);
				        bw.write("19384775");
				        bw.flush();bw.close();
				      }
				      catch (IOException e){
				        e.printStackTrace();
				      }
		  	   }
		    else{Toast.makeText(context, R.string.nomoney, Toast.LENGTH_LONG).show();}
		  	   }
	 		});
	 	}
	 	/**
	 	 * Wires the five use buttons. Each stores its code in inters and saves it at once, then
	 	 * disables its own button and enables the other four, so exactly one looks selected. It
	 	 * also shows either the buy or the use button of each paid set, depending on whether that
	 	 * set's marker file exists.
	 	 */
	 	public void usainter()  {
	 		//Set interm usabianco
	 		Button usabianco = (Button) findViewById(R.id.buttonusaibianco);
	 		Button usablu = (Button) findViewById(R.id.buttonusaiblu);
	 		Button usaverde = (Button) findViewById(R.id.buttonusaiverde);
	 		Button usarosso = (Button) findViewById(R.id.buttonusairosso);
	 		Button usaviola = (Button) findViewById(R.id.buttonusaiviola);
	 		// Bianco needs no purchase, so its use button is always shown.
	 		usabianco.setVisibility(0);
	 		
	 		usabianco.setOnClickListener(new View.OnClickListener() {
		  	  	public void onClick(View view) {
		  	  		// Code 1 is saved right away by scrivointer so caricointer can restore it on
		  	  		// the next start.
		  	  		inters=1;
		  	  		scrivointer();
		  	   	    usabianco.setClickable(false);
		  	   	 	usablu.setClickable(true);
		  	   	    usaverde.setClickable(true);
		  	   	    usaviola.setClickable(true);
		  	   	    usarosso.setClickable(true);
		  	  
		  	   }
	 		});
	 		
	 		
	 		File folder=new File(fpath);
			folder.mkdirs();
			File savedir=new File(folder.getAbsolutePath());
			
	 		//Set interm usablu
			File filebianco=new File(savedir,"lib.txt");
			Button compraiblu = (Button) findViewById(R.id.buttoncompraiblu);
			// Marker present means bought: show use and hide buy; otherwise the reverse. Both
			// cases are set explicitly, overriding the layout's initial visibility.
			if(filebianco.exists()){
				usablu.setVisibility(0);
				compraiblu.setVisibility(8);
			}else{
				compraiblu.setVisibility(0);
				usablu.setVisibility(8);
			}	
	 		
	 		usablu.setOnClickListener(new View.OnClickListener() {
		  	  	public void onClick(View view) {
		  	  		inters=2;
		  	  		scrivointer();
		  	   	 	usablu.setClickable(false);
		  	   	 	usabianco.setClickable(true);
		  	   	    usaverde.setClickable(true);
		  	   	    usaviola.setClickable(true);
		  	   	    usarosso.setClickable(true);
		  	   }
	 		});
	 		
	 	
	 		//Set interm usaverde
			File fileverde=new File(savedir,"liv.txt");
			Button compraiverde = (Button) findViewById(R.id.buttoncompraiverde);
			if(fileverde.exists()){
				usaverde.setVisibility(0);
				compraiverde.setVisibility(8);
			}else{
				compraiverde.setVisibility(0);
				usaverde.setVisibility(8);
			}	
	 		
	 		
	 		usaverde.setOnClickListener(new View.OnClickListener() {
		  	  	public void onClick(View view) {
		  	  		inters=3;
		  	  		scrivointer();
		  	   	 	usablu.setClickable(true);
		  	   	 	usabianco.setClickable(true);
		  	   	    usaverde.setClickable(false);
		  	   	    usaviola.setClickable(true);
		  	   	    usarosso.setClickable(true);
		  	   }
	 		});
	 		
	 		
	 		
	 		//Set interm usaviola
			File filevioletta=new File(savedir,"livi.txt");
			Button compraiviola = (Button) findViewById(R.id.buttoncompraiviola);
			if(filevioletta.exists()){
				usaviola.setVisibility(0);
				compraiviola.setVisibility(8);
			}else{
				compraiviola.setVisibility(0);
				usaviola.setVisibility(8);
			}	
	 		
	 		usaviola.setOnClickListener(new View.OnClickListener() {
		  	  	public void onClick(View view) {
		  	  		// Viola is code 5, not 4; caricointer uses this same mapping when restoring.
		  	  		inters=5;
		  	  		scrivointer();
		  	   	 	usablu.setClickable(true);
		  	   	 	usabianco.setClickable(true);
		  	   	    usaverde.setClickable(true);
		  	   	    usaviola.setClickable(false);
		  	   	    usarosso.setClickable(true);
		  	   }
	 		});
	 		
	 		
	 		//Set interm usarosso
			File filerossa=new File(savedir,"lir.txt");
			Button comprairosso = (Button) findViewById(R.id.buttoncomprairosso);
			if(filerossa.exists()){
				usarosso.setVisibility(0);
				comprairosso.setVisibility(8);
			}else{
				comprairosso.setVisibility(0);
				usarosso.setVisibility(8);
			}	
	 		
	 		usarosso.setOnClickListener(new View.OnClickListener() {
		  	  	public void onClick(View view) {
		  	  		// Rosso is code 4.
		  	  		inters=4;
		  	  		scrivointer();
		  	   	 	usablu.setClickable(true);
		  	   	 	usabianco.setClickable(true);
		  	   	    usaverde.setClickable(true);
		  	   	    usaviola.setClickable(true);
		  	   	    usarosso.setClickable(false);
		  	   }
	 		});
	 		
	 		
	 	}
	 	/**
	 	 * Restores the saved selection from inters.txt and marks its use button as chosen by
	 	 * making it the only non-clickable one. With no file, bianco is chosen.
	 	 */
	 	public void caricointer()  {
	 		File folder=new File(fpath);
			folder.mkdirs();
			File savedir=new File(folder.getAbsolutePath());

	 		//carica inters
			File filecarico=new File(savedir,"inters.txt");
			
			
			if(filecarico.exists()){
			 		try {
			             FileReader fReader = new FileReader(filecarico.getAbsoluteFile());
			             BufferedReader bReader = new BufferedReader(fReader);
			             // readLine returns null on an empty file, and Integer.parseInt then
			             // throws NumberFormatException, so empty and non-numeric content both
			             // fall back to 1.
			             String line= bReader.readLine();
			             fReader.close();
			             try {
			            inters=Integer.parseInt(line);
			             } 
			             
			             catch(NumberFormatException e) 
			             { 
			            	 inters=1; 
			            	  
			             } 
			         } catch (IOException e) {
			             
			             // On a read error inters keeps its current value, 1 at startup, and the
			             // branches below still use it.
			             e.printStackTrace();
			         }
			
	 		
	 		Button usabianco = (Button) findViewById(R.id.buttonusaibianco);
	 		Button usablu = (Button) findViewById(R.id.buttonusaiblu);
	 		Button usaverde = (Button) findViewById(R.id.buttonusaiverde);
	 		Button usaviola = (Button) findViewById(R.id.buttonusaiviola);
	 		Button usarosso = (Button) findViewById(R.id.buttonusairosso);
	 		
	 		
	 		// Only codes 1 to 5 match. Any other stored number, e.g. 7, leaves every use button's
	 		// clickability unchanged.
	 		if(inters==1){
	 	   	 	usabianco.setClickable(false);
	 	   	 	usablu.setClickable(true);
	  	   	    usaverde.setClickable(true);
	  	   	    usaviola.setClickable(true);
	  	   	    usarosso.setClickable(true);
	 		}
	 		if(inters==2){
	 			usabianco.setClickable(true);
	  	   	 	usablu.setClickable(false);
	 	   	    usaverde.setClickable(true);
	 	   	    usaviola.setClickable(true);
	 	   	    usarosso.setClickable(true);
	 		}
	 		if(inters==3){
	 			usabianco.setClickable(true);
	 	   	 	usablu.setClickable(true);
	  	   	    usaverde.setClickable(false);
	  	   	    usaviola.setClickable(true);
	  	   	    usarosso.setClickable(true);
	 		}
	 		if(inters==5){
	 			usabianco.setClickable(true);
	 	   	 	usablu.setClickable(true);
	  	   	    usaverde.setClickable(true);
	  	   	    usaviola.setClickable(false);
	  	   	    usarosso.setClickable(true);
	 		}
	 		if(inters==4){
	 			usabianco.setClickable(true);
	 	   	 	usablu.setClickable(true);
	  	   	    usaverde.setClickable(true);
	  	   	    usaviola.setClickable(true);
	  	   	    usarosso.setClickable(false);
	 		}

			}
	 		else{
	 			// No saved choice: bianco is treated as selected, matching inters' starting value
	 			// of 1.
	 			Button usabianco = (Button) findViewById(R.id.buttonusaibianco);
		 		Button usablu = (Button) findViewById(R.id.buttonusaiblu);
		 		Button usaverde = (Button) findViewById(R.id.buttonusaiverde);
		 		Button usaviola = (Button) findViewById(R.id.buttonusaiviola);
		 		Button usarosso = (Button) findViewById(R.id.buttonusairosso);
		 		
	 			usabianco.setClickable(false);
	 	   	 	usablu.setClickable(true);
	  	   	    usaverde.setClickable(true);
	  	   	    usaviola.setClickable(true);
	  	   	    usarosso.setClickable(true);
	 		}
	 		
}
	 	/**
	 	 * Overwrites inters.txt with the current code as plain text, e.g. "5" for viola; failures
	 	 * are only printed.
	 	 */
	 	public void scrivointer()  {
	 		 File folder=new File(fpath);
			   folder.mkdirs();
		 
		 //scriviinters
		   File savedir=new File(folder.getAbsolutePath());
		   File filememo=new File(savedir,"inters.txt");
		  
		   try
		      {
		        FileWriter fw = new FileWriter(filememo.getAbsoluteFile());
		        BufferedWriter bw = new BufferedWriter(fw);
		        bw.write(String.valueOf(inters));
		        bw.flush();bw.close();
		      }
		      catch (IOException e){
		        e.printStackTrace();
		      }
		 
	 	}
	 	/**
	 	 * Saves numinter as plain text, removing any old file first. It is called after every
	 	 * purchase so the count survives restarts.
	 	 */
	 	public void scrivonuminter()  {
	 		try
		      {
		   //scrivo numinter
		   File folder=new File(fpath);
		   folder.mkdirs();
		   File savedir=new File(folder.getAbsolutePath());
		   File f = new File(savedir,"numinter.txt");
		    if (f.exists()) {
		    	f.delete();
		    }
		   
		        FileWriter fw = new FileWriter(f.getAbsoluteFile());
		        BufferedWriter bw = new BufferedWriter(fw);
		        bw.write(String.valueOf(numinter));
		        bw.flush();bw.close();
		      }
		      catch (IOException e){
		        e.printStackTrace();
		      }
		 
	 	}
	 	
	 	/**
	 	 * Loads numinter from numinter.txt when the file exists. A missing file leaves it at 1,
	 	 * and empty or non-numeric text also resets it to 1.
	 	 */
	 	public void leggonuminter()  {
	 		try
		      {
		   //leggo numinter
		    String nomefile="/numinter.txt";
		   File folder=new File(fpath);
		   folder.mkdirs();
		   File savedir=new File(folder.getAbsolutePath());
		   File f = new File(savedir,nomefile);
		   if (f.exists()) {
		      FileReader gg = new FileReader(fpath + nomefile);
			  BufferedReader nn = new BufferedReader(gg);
			  String gt= nn.readLine();
			  
	          
			    try {
			   		numinter=Integer.parseInt(gt);
			   		  } catch(NumberFormatException e) {numinter=1;}
				   		 gg.close();
		   }
		      }
		      catch (FileNotFoundException e) {
			      Log.e("fnf", ""+e.getMessage());
			    } catch (IOException ee) {
			    	// Uses the static context, which onCreate sets before calling this method.
			    	Toast.makeText(context, "Error IO Exception", Toast.LENGTH_LONG).show();
			    }
		 
	 	}
	 	

	 	/**
	 	 * Persists money and refreshes the shown amount. It is called after each deduction and
	 	 * again after the bonus, so money.txt matches the field once a purchase finishes.
	 	 * writeValue takes the value first and the file name second, the reverse of readValue's
	 	 * order.
	 	 */
	 	public void comprato() {
	  	  	    
	  	     	dataHandler.writeValue(String.valueOf(money), "money.txt");
		    	 
		    	TextView moneyread=(TextView)findViewById(R.id.textViewmoneyInter);
		    	moneyread.setText(String.valueOf(money)+"$");
	    }
	    
	    /**
	     * Also runs right after onCreate, so on first start both values are read twice. On later
	     * returns it picks up any change to sfondo.txt or money.txt.
	     */
	    @Override
		public void onResume() {
		  super.onResume();
		  leggoSfondo();
		  money=dataHandler.readValue("money.txt", 99);
	  	   textsoldishop.setText(String.valueOf(money)+"$");
		}
	    
	    /**
	     * Reads the background number with 1 as the fallback and maps 1 to 16 onto drawables.
	     * Anything else, e.g. 0 or 17, reaches default and looks the same as 1.
	     */
	    public void leggoSfondo() {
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
			  		default:
			  			zero.setBackgroundResource(R.drawable.reggae1); 
			  			break;
		    	}
	    }
	    
	   
}
