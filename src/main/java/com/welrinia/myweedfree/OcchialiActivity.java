/*
 * Sunglasses shop screen. It shows the player's balance, lets them buy four pairs at fixed prices
 * and lets them wear one of five pairs. Ownership of each bought pair is stored only as the
 * existence of a lockN.txt file in the app data directory. The worn pair is kept in sung.txt, the
 * purchase counter in numocchiali.txt, and the balance in money.txt through dataHandler. onCreate
 * first resolves fpath and builds dataHandler. It then calls comproocchiali, indossaOcchiali,
 * leggonumocchiali and caricoOcchiali in that order, so the buy and wear buttons are wired and the
 * saved choice is applied before the user can tap anything.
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

public class OcchialiActivity extends Activity {

	      /**
	       * Assigned the application context in onCreate and read by the buy listeners to show
	       * toasts; it stays null until onCreate has run.
	       */
	      public static Context context;
	      
		   /**
		    * sung is the worn pair as set by the wear listeners: 1 black, 2 reggae, 3 classic, 4
		    * mrc, 5 mrcred. numocchiali starts at 1 and goes up by one per purchase, so it reaches
		    * 4 just before the fourth purchase.
		    */
		   private int numSfondo = 1,money = 99,sung=1,numocchiali=1;
		   private dataHandler dataHandler;
		   private TextView     textsoldishop;
		   private LinearLayout zero;
		   
		   /**
		    * Fallback path, kept only if the package lookup in onCreate throws
		    * NameNotFoundException; otherwise it is replaced by the package's dataDir.
		    */
		   String fpath = Environment.getDataDirectory()+"/data/";
		   
		   
		   
		   protected void onCreate(Bundle savedInstanceState) {
		        super.onCreate(savedInstanceState);
		        
		        
		        // The no-title feature has to be requested before setContentView, or Android
		        // throws, so these window calls come first.
		        requestWindowFeature(Window.FEATURE_NO_TITLE);
		        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		        getWindow().setFlags(
		                WindowManager.LayoutParams.FLAG_FULLSCREEN,
		                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		        
		        
		        // Makes the hardware volume keys adjust the music stream while this screen is in
		        // front.
		        setVolumeControlStream(AudioManager.STREAM_MUSIC);
		     	
		        // Looks up this package's own data directory so that the lock, sung and counter
		        // files and dataHandler all use the same folder.
		        PackageManager m = getPackageManager();
		        String s = getPackageName();
		        try {
		             PackageInfo p = m.getPackageInfo(s, 0);
		             s = p.applicationInfo.dataDir;
		             fpath = s;
		        } catch (NameNotFoundException e) {
		            Log.w("yourtag", "Error Package name not found ", e);
		        }
		        
		        
		        // Built only after fpath is final, so money.txt and sfondo.txt are read from the
		        // same directory that the lock files use.
		        dataHandler = new dataHandler(fpath);        
		        setContentView(R.layout.activity_occhiali);

		        
		        
		        context = getApplicationContext();
		        // zero must be looked up before leggoSfondo, which sets its background.
		        zero = (LinearLayout) findViewById(R.id.zero);
		        leggoSfondo();
		        
		       
						
						
						//****************************** TESTO SOLDI ***********************************************
						
						money = dataHandler.readValue("money.txt", 99);
						textsoldishop 	= (TextView) findViewById(R.id.textViewmoneyocchiali);
						textsoldishop.setText(String.valueOf(money)+"$");
						
						
						
						
						// Buy listeners are attached first. indossaOcchiali then sets wear/buy
						// visibility from the lock files, leggonumocchiali loads the counter
						// before any purchase can use it, and caricoOcchiali applies the saved
						// worn pair to the buttons' clickable states.
						comproocchiali();
						indossaOcchiali();
						leggonumocchiali();
						caricoOcchiali();

								
						
						
		
		        
		}
		
		/**
		 * Wires the five wear buttons and, for each of the four buyable pairs, shows either its
		 * wear or its buy button. The black pair has no lock file, so its wear button is always
		 * visible. Each wear click saves its number through scrivoocchiali and makes only its own
		 * button unclickable, so the pair already worn cannot be picked again.
		 */
		public  void indossaOcchiali(){ 
			Button indossareggae,indossaclassic,indossamrc,indossamrcred,indossablack;
			indossareggae = (Button)findViewById(R.id.buttonindosreggae);
			indossablack = (Button)findViewById(R.id.button10);
			indossaclassic = (Button)findViewById(R.id.buttonindosclassic);
			indossamrc = (Button)findViewById(R.id.buttonindosmrc);
			indossamrcred = (Button)findViewById(R.id.buttonindosmrcred);
			
	        indossablack.setVisibility(View.VISIBLE);
			indossablack.setOnClickListener(new View.OnClickListener() {
			    public void onClick(View arg0) {

			        sung = 1;
			        scrivoocchiali();
			        indossareggae.setClickable(true);
					indossablack.setClickable(false);
					indossaclassic.setClickable(true);
					indossamrc.setClickable(true);
					indossamrcred.setClickable(true);
		        }
			});
			
	        // mkdirs creates the data directory if it is missing; savedir is the same path in
	        // absolute form and is the parent of every lock file checked below.
	        File savedirs  = new File(fpath);
	        savedirs.mkdirs();   
	        File savedir = new File(savedirs.getAbsolutePath());   	//path dove è contenuto il salvataggio                 	
	        // il file lockN.txt indica che gli occhiali sono già stati comprati
	        File file1 = new File(savedir, "lock1.txt");
	        Button comprareggae = (Button)findViewById(R.id.buttoncomprareggae);     
	        // Only the file's existence is checked, never its content. If lock1.txt exists, the
	        // reggae wear button is shown and its buy button hidden; otherwise it is the other way
	        // round.
	        if (file1.exists()){
	  							indossareggae.setVisibility(View.VISIBLE); 
	  							comprareggae.setVisibility(View.GONE);  					
					}
	        	
	        else
	       					{
	      						comprareggae.setVisibility(View.VISIBLE);
	       						indossareggae.setVisibility(View.GONE);
					}
		
	// Wearing reggae saves 2 and leaves every other wear button clickable, mirroring the black
	// listener above.
	indossareggae.setOnClickListener(new View.OnClickListener() {
	    public void onClick(View arg0) {

	        sung = 2;
	        scrivoocchiali();
	        indossareggae.setClickable(false);
			indossablack.setClickable(true);
			indossaclassic.setClickable(true);
			indossamrc.setClickable(true);	
			indossamrcred.setClickable(true);	
        }
	});
	 
	 
	        
	        
	        File file2 = new File(savedir, "lock2.txt");
	        Button compraclassic = (Button)findViewById(R.id.buttoncompraclassic);  
	        
	        // Same existence test for the classic pair, using lock2.txt.
	        if (file2.exists()){
	        	indossaclassic.setVisibility(View.VISIBLE);
	        	compraclassic.setVisibility(View.GONE);  					
					}
	        	
	        else
	       					{
	      						compraclassic.setVisibility(View.VISIBLE);
	      						indossaclassic.setVisibility(View.GONE);
	       						
					}
	 		
	indossaclassic.setOnClickListener(new View.OnClickListener() {
	    public void onClick(View arg0) {

	        sung = 3;
	        scrivoocchiali();
	        indossareggae.setClickable(true);
			indossablack.setClickable(true);
			indossaclassic.setClickable(false);
			indossamrc.setClickable(true);
			indossamrcred.setClickable(true);
			
			
        }
	});	
	
	
	      
	        
	        
	        File file3 = new File(savedir, "lock3.txt");
	        Button compramrc = (Button)findViewById(R.id.buttoncompramrc); 
	        // Same existence test for the mrc pair, using lock3.txt.
	        if (file3.exists()){
				indossamrc.setVisibility(View.VISIBLE);
				compramrc.setVisibility(View.GONE);  					
					}
	        	
	        else
	       					{
	      						compramrc.setVisibility(View.VISIBLE);
	       						indossamrc.setVisibility(View.GONE);
					}
	 		
	indossamrc.setOnClickListener(new View.OnClickListener() {
	    public void onClick(View arg0) {

	        sung = 4;
	        scrivoocchiali();
	        indossareggae.setClickable(true);
			indossablack.setClickable(true);
			indossaclassic.setClickable(true);
			indossamrc.setClickable(false);
			indossamrcred.setClickable(true);
			
        }
	});	
	
          
	        
	        
	        File file4 = new File(savedir, "lock4.txt");
	        Button compramrcred = (Button)findViewById(R.id.buttoncompramrcred); 
	        // Same existence test for the mrcred pair, using lock4.txt.
	        if (file4.exists()){
				indossamrcred.setVisibility(View.VISIBLE);
				compramrcred.setVisibility(View.GONE);  					
					}
	        	
	        else
	       					{
	      						compramrcred.setVisibility(View.VISIBLE);
	       						indossamrcred.setVisibility(View.GONE);
					}
	 		
	indossamrcred.setOnClickListener(new View.OnClickListener() {
	    public void onClick(View arg0) {

	        sung = 5;
	        scrivoocchiali();
	        indossareggae.setClickable(true);
			indossablack.setClickable(true);
			indossaclassic.setClickable(true);
			indossamrc.setClickable(true);
			indossamrcred.setClickable(false);
			
			
        }
	});	

	        
	  
		
		}
		
		
		/**
		 * Saves the worn pair number as text in sung.txt. caricoOcchiali reads that file directly
		 * from fpath, so both rely on dataHandler writing into that same directory.
		 */
		public void scrivoocchiali(){
			
		dataHandler.writeValue(String.valueOf(sung), "sung.txt");
			
		}
		
		/**
		 * Restores the worn pair on start by reading the first line of sung.txt and making that
		 * pair's wear button unclickable. An empty file makes readLine return null, and
		 * Integer.parseInt(null) throws NumberFormatException, so sung falls back to 1, as does
		 * any non-numeric text. An IOException is only printed and sung keeps its field value.
		 */
		public void caricoOcchiali(){
			File savedirs  = new File(fpath);
	        savedirs.mkdirs();   
	        File savedir = new File(savedirs.getAbsolutePath());   	//path dove è contenuto il salvataggio                 	
	        File file5 = new File(savedir, "sung.txt");
	        
	        
	        if (file5.exists()){
	        	
	        	FileReader reader;
				try {
					reader = new FileReader(file5.getAbsoluteFile());
					String line = (new BufferedReader(reader)).readLine();
					reader.close();
				
					
					try
					{
					sung = Integer.parseInt(line);
					}
					catch (NumberFormatException nfe)
					{
					sung = 1;
					}
					 				 		 
					} catch (IOException e) {
					e.printStackTrace();
					}
	        			
	        
	    		Button indossareggae,indossaclassic,indossamrc,indossamrcred,indossablack;
				
	    		indossareggae = (Button)findViewById(R.id.buttonindosreggae);									
	    		indossablack = (Button)findViewById(R.id.button10);						
	    		indossaclassic = (Button)findViewById(R.id.buttonindosclassic);	
	    		indossamrc = (Button)findViewById(R.id.buttonindosmrc);			
	    		indossamrcred = (Button)findViewById(R.id.buttonindosmrcred);
	    		
	       			// Values outside 1 to 5 match none of these blocks, so every button keeps the
	       			// clickable state it already had.
	       			if (sung == 1){
	    				
	    				indossareggae.setClickable(true);
	        			indossablack.setClickable(false);
	        			indossaclassic.setClickable(true);
	        			indossamrc.setClickable(true);
	        			indossamrcred.setClickable(true);
	       			}
	    			
		
	       			if ( sung==2){
   			
	       			indossareggae.setClickable(false);						
	       			indossablack.setClickable(true);
	       			indossaclassic.setClickable(true);
	       			indossamrc.setClickable(true);	
	       			indossamrcred.setClickable(true);	
				
	       			}
	       			if ( sung==3){
	       		   			
	       			indossareggae.setClickable(true);						
	       			indossablack.setClickable(true);
	       			indossaclassic.setClickable(false);
	       			indossamrc.setClickable(true);	
	       			indossamrcred.setClickable(true);
	       			}
	       			if ( sung==4){
		       		   			
	       			indossareggae.setClickable(true);						
	       			indossablack.setClickable(true);
	       			indossaclassic.setClickable(true);
	       			indossamrc.setClickable(false);
	       			indossamrcred.setClickable(true);
	       				}
	       			
	       			if ( sung==5){
	       		   			
	       			indossareggae.setClickable(true);						
	       			indossablack.setClickable(true);
	       			indossaclassic.setClickable(true);
	       			indossamrc.setClickable(true);
	       			indossamrcred.setClickable(false);
	       			}
	       			
	       			
	        }
	        else{
	        	
	    		Button indossareggae,indossaclassic,indossablack;
	    		
	    		indossareggae = (Button)findViewById(R.id.buttonindosreggae);						
	    		indossablack = (Button)findViewById(R.id.button10);						
	    		indossaclassic = (Button)findViewById(R.id.buttonindosclassic);	
	    		
	    		indossareggae.setClickable(true);
				indossablack.setClickable(false);
				indossaclassic.setClickable(true);
	    			
	    			}			
			
			
		}
	
		/**
		 * Attaches the four buy listeners, priced 15 (reggae), 17 (classic), 25 (mrc) and 30
		 * (mrcred). Each one checks the balance, deducts the price, saves it, applies the
		 * completion bonus, bumps and saves the counter, swaps the buy button for the wear button
		 * and finally writes that pair's lock file. Example: with 99, buying reggae leaves 84,
		 * which is saved and shown at once.
		 */
		public void comproocchiali(){
			
			File savedirs  = new File(fpath);
            savedirs.mkdirs();   
            File savedir = new File(savedirs.getAbsolutePath());   	//path dove è contenuto il salvataggio        
            
            Button comprareggae = (Button)findViewById(R.id.buttoncomprareggae); 
            Button indossareggae = (Button)findViewById(R.id.buttonindosreggae);
             
            comprareggae.setOnClickListener(new Button.OnClickListener(){         
            public void onClick(View v) {       
           
                  	
        			// The test is >= so an exact balance is enough: 15 spent from 15 leaves 0.
        			if (money >= 15 ){         		
                		money = money - 15;
                	comprato();
                	
                	// The counter is checked before it is incremented. Starting from 1, it is 4 on
                	// the fourth purchase, which shows the congratulation toast and adds 50;
                	// comprato runs again so the bonus is saved and displayed too. Example: 30
                	// left, buy reggae: 15, then 65.
                	if (numocchiali==4){
            			Toast.makeText(context, R.string.cngtuttiocchiali, Toast.LENGTH_LONG).show();
                		money = money + 50;		
                		comprato();
            			}
                	
                	// Saved right away so leggonumocchiali restores the same count on the next
                	// launch.
                	numocchiali++;
                	scrivonumocchiali();
                				
                				indossareggae.setVisibility(View.VISIBLE);  
                      		      comprareggae.setVisibility(View.GONE);  
                      		      
                      	            // The lock file is written last. If the write throws, the
                      	            // exception is only printed: money and counter are already
                      	            // saved, and because indossaOcchiali tests only whether this
                      	            // file exists, the buy button shows again next time.
                      	            File file1 = new File(savedir, "lock1.txt");         
                      	        try {
                      	            FileWriter writer = new FileWriter(file1.getAbsoluteFile());
                      	            BufferedWriter bufferedWriter = new BufferedWriter(writer);
                      	            bufferedWriter.write("111");  
                      	            bufferedWriter.flush();
                      	            bufferedWriter.close();
                      	            
                      	        } 
                      	        catch (IOException e) {
                      	            e.printStackTrace();
                      	        }            
                		
                	}
                		else
									{	
									// Not enough money: nothing is changed or saved, only the
									// toast is shown.
									Toast.makeText(context, R.string.nomoney, Toast.LENGTH_LONG).show();}
        }}); 
			
			Button compraclassic = (Button)findViewById(R.id.buttoncompraclassic);  
            Button indossaclassic = (Button)findViewById(R.id.buttonindosclassic);
             
            // Same flow as reggae with price 17 and lock2.txt.
            compraclassic.setOnClickListener(new Button.OnClickListener(){         
            public void onClick(View v) {       
           
                  	
        			if (money >= 17 ){         		
                		money = money - 17;
                	comprato();
                	
                	if (numocchiali==4){
            			Toast.makeText(context, R.string.cngtuttiocchiali, Toast.LENGTH_LONG).show();
                		money = money + 50;		
                		comprato();
            			}
                	
                	numocchiali++;
                	scrivonumocchiali();
                				
                				indossaclassic.setVisibility(View.VISIBLE);  
                      		      compraclassic.setVisibility(View.GONE);  
                      		      
                      	            File file1 = new File(savedir, "lock2.txt");         
                      	        try {
                      	            FileWriter writer = new FileWriter(file1.getAbsoluteFile());
                      	            BufferedWriter bufferedWriter = new BufferedWriter(writer);
                      	            bufferedWriter.write("112");  
                      	            bufferedWriter.flush();
                      	            bufferedWriter.close();
                      	            
                      	        } 
                      	        catch (IOException e) {
                      	            e.printStackTrace();
                      	        }            
                		
                	}
                		else
									{	
									Toast.makeText(context, R.string.nomoney, Toast.LENGTH_LONG).show();}
        }}); 
			
			
            
            Button compramrc = (Button)findViewById(R.id.buttoncompramrc);  
              Button indossamrc = (Button)findViewById(R.id.buttonindosmrc);
            
              // Same flow with price 25 and lock3.txt.
              compramrc.setOnClickListener(new Button.OnClickListener(){         
              public void onClick(View v) {       
             
                    	
          			if (money >= 25 ){         		
                  		money = money - 25;
                  	comprato();
                  	
                  	if (numocchiali==4){
              			Toast.makeText(context, R.string.cngtuttiocchiali, Toast.LENGTH_LONG).show();
                  		money = money + 50;		
                  		comprato();
              			}
                  	
                  	numocchiali++;
                  	scrivonumocchiali();
                  				
                  				indossamrc.setVisibility(View.VISIBLE);  
                        		      compramrc.setVisibility(View.GONE);  
                        		      
                        	            File file1 = new File(savedir, "lock3.txt");         
                        	        try {
                        	            FileWriter writer = new FileWriter(file1.getAbsoluteFile());
                        	            BufferedWriter bufferedWriter = new BufferedWriter(writer);
                        	            bufferedWriter.write("113");  
                        	            bufferedWriter.flush();
                        	            bufferedWriter.close();
                        	            
                        	        } 
                        	        catch (IOException e) {
                        	            e.printStackTrace();
                        	        }            
                  		
                  	}
                  		else
  									{	
  									Toast.makeText(context, R.string.nomoney, Toast.LENGTH_LONG).show();}
          }}); 
              
              
              
              
              Button compramrcred = (Button)findViewById(R.id.buttoncompramrcred);  
              Button indossamrcred = (Button)findViewById(R.id.buttonindosmrcred);
                
                // Same flow with price 30 and lock4.txt.
                compramrcred.setOnClickListener(new Button.OnClickListener(){         
                public void onClick(View v) {       
               
                      	
            			if (money >= 30 ){         		
                    		money = money - 30;
                    	comprato();
                    	
                    	if (numocchiali==4){
                			Toast.makeText(context, R.string.cngtuttiocchiali, Toast.LENGTH_LONG).show();
                    		money = money + 50;		
                    		comprato();
                			}
                    	
                    	numocchiali++;
                    	scrivonumocchiali();
                    				
                    				indossamrcred.setVisibility(View.VISIBLE);  
                          		      compramrcred.setVisibility(View.GONE);  
                          		      
                          	            File file1 = new File(savedir, "lock4.txt");         
                          	        try {
                          	            FileWriter writer = new FileWriter(file1.getAbsoluteFile());
                          	            BufferedWriter bufferedWriter = new BufferedWriter(writer);
                          	            bufferedWriter.write("114");  
                          	            bufferedWriter.flush();
                          	            bufferedWriter.close();
                          	            
                          	        } 
                          	        catch (IOException e) {
                          	            e.printStackTrace();
                          	        }            
                    		
                    	}
                    		else
  									{	
  									Toast.makeText(context, R.string.nomoney, Toast.LENGTH_LONG).show();}
            }}); 
              
						}
		
			
		/**
		 * Loads the purchase counter from numocchiali.txt. A missing file leaves the field at its
		 * start value of 1, and an empty or non-numeric first line sets it to 1.
		 * FileNotFoundException is logged and any other IOException shows a toast through context,
		 * which is set before this runs.
		 */
		public void leggonumocchiali(){
  
			//*********************LEGGO NUMERO OCCHIALI***************************************
			            try
			            {
			            	// Apri il file:
			            	
			            	File savedirs  = new File(fpath);
				            savedirs.mkdirs();   
				            File savedir = new File(savedirs.getAbsolutePath());   //path dove è contenuto il salvataggio        
				            File file1 = new File(savedir, "numocchiali.txt");
				            
			            	if (file1.exists())
			            	{
				            	// fpath plus "/numocchiali.txt" names the same file as file1
				            	// above, because savedir is built from fpath.
				            	FileReader reader = new FileReader(fpath+"/numocchiali.txt");
				            	// Leggi la prima linea:
				            	String line = (new BufferedReader(reader)).readLine();
				            	
				            	try
				            	{
				            	numocchiali = Integer.parseInt(line);
				            	} catch (NumberFormatException nfe)
				            	{
				            		numocchiali = 1;
				            	}
				            	
				            	// Assicurati di chiudere il reader!
				            	reader.close();
			            	}
			            }
			            catch(FileNotFoundException fnf) { Log.e("fnf",""+fnf.getMessage()); }
			            catch (IOException ioe) {  Toast.makeText(context , "Error IO Exception", Toast.LENGTH_LONG).show(); }
			

			
			
	}
	
	/**
	 * Saves the counter as decimal text, replacing any earlier file; an IOException is only
	 * printed, so the counter in memory and on disk can then differ.
	 */
	public void scrivonumocchiali(){
		try {
            
           File savedirs  = new File(fpath);
           savedirs.mkdirs();       
           File savedir = new File(savedirs.getAbsolutePath());   //path dove è contenuto il salvataggio       
           File file = new File(savedir, "numocchiali.txt");
           
           if( file.exists() )
          {
          file.delete();
          }
           
       FileWriter writer = new FileWriter(file.getAbsoluteFile());
       BufferedWriter bufferedWriter = new BufferedWriter(writer);
       bufferedWriter.write(String.valueOf(numocchiali));
       bufferedWriter.flush();
       bufferedWriter.close();
       
   } 
   catch (IOException e) {
       e.printStackTrace();
   }
		
	}
			
	
	    /**
	     * Saves the current balance to money.txt and refreshes the label. The buy listeners call
	     * it after each change so that the screen and the file agree.
	     */
	    public void comprato(){  
			
			dataHandler.writeValue(String.valueOf(money), "money.txt");
			
			TextView textsoldishop 	= (TextView) findViewById(R.id.textViewmoneyocchiali);
			textsoldishop.setText(String.valueOf(money)+"$");
				
	}
	
	  /**
	   * Re-reads the background and balance on every return to this screen, so a balance written
	   * elsewhere through money.txt (the potions shop writes it too) is shown here.
	   */
	  public void onResume() 
		    {
		            super.onResume();	
		            
		            //*****************LEGGO SFONDO E SOLDI********************	
		            leggoSfondo();
		            
		            			money = dataHandler.readValue("money.txt", 99);
		    			
						TextView textsoldishop 	= (TextView) findViewById(R.id.textViewmoneyocchiali);
						textsoldishop.setText(String.valueOf(money)+"$");
						}
						
	    /**
	     * Maps the stored background number 1 to 16 to a drawable on zero; any other value, such
	     * as 0 or 17, uses reggae1. zero must already be set before this is called.
	     */
	    public void leggoSfondo(){
	    	
	              //*********************LEGGO SFONDO***************************************
	    	    numSfondo = dataHandler.readValue("sfondo.txt", 1);
	    	    switch(numSfondo){
				case 1: zero.setBackgroundResource(R.drawable.reggae1);break;
				case 2: zero.setBackgroundResource(R.drawable.reggae2);break;
				case 3: zero.setBackgroundResource(R.drawable.reggae3);break;
				case 4: zero.setBackgroundResource(R.drawable.snooplion);break;
				case 5: zero.setBackgroundResource(R.drawable.trip1);break;
				case 6: zero.setBackgroundResource(R.drawable.trip2);break;
				case 7: zero.setBackgroundResource(R.drawable.trip3);break;
				case 8: zero.setBackgroundResource(R.drawable.trip4);break;
				case 9: zero.setBackgroundResource(R.drawable.trip5);break;
				case 10:zero.setBackgroundResource(R.drawable.trip6);break;
				case 11:zero.setBackgroundResource(R.drawable.trip7);break;
				case 12:zero.setBackgroundResource(R.drawable.trip8);break;
				case 13:zero.setBackgroundResource(R.drawable.trip9);break;
				case 14:zero.setBackgroundResource(R.drawable.trip10);break;
				case 15:zero.setBackgroundResource(R.drawable.yinyang);break;
				case 16:zero.setBackgroundResource(R.drawable.yingyang);break;

				default: zero.setBackgroundResource(R.drawable.reggae1);break;}      	               		    	    

	    
	    }
	
}
