/*
 * Potions shop screen. It sells fertilizer for 10 (only when the stock is used up), full light for
 * 100, and full light, water and health together for 149. The three listener classes are inner
 * classes that change the outer fields money, qntfert, luce, acqua and salute directly, and each
 * purchase calls comprato to play the cash sound, save money.txt and refresh the label. onCreate
 * resolves the data directory, builds dataHandler, registers the sound, loads the background and
 * stored values, then attaches the listeners; onResume reloads only the background and balance.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class PotionsActivity extends Activity {
    
    
    /**
     * Full-light purchase: needs at least 100. Example: 120 becomes 20, then luce is set to 600
     * and saved as "600" in luce.txt.
     */
    public class MaxLuceListener implements OnClickListener{

	        public void onClick(View arg0) {
	        	
	        	
	            if (money >= 100){
	            
	            	money = money - 100;
	                
	            comprato();
	            
	            luce = 600;
	            
	            dataHandler.writeValue("600", "luce.txt");
	            
	            }
	            
	            
	            else{Toast.makeText(context, R.string.nomoney, Toast.LENGTH_LONG).show();}
	            
	        }
		}
    /**
     * Full refill: needs at least 149. Example: 150 leaves 1; light, water and health are each set
     * to 600 and written to their own files.
     */
    public class MaxTuttoListener implements OnClickListener{

	        public void onClick(View arg0) {
	        	
	        	
	            if (money >= 149){
	            
	            	money = money - 149;
	                
	            comprato();
	            
	            luce = 600;
	            acqua= 600;
	            salute=600;
	            
	            dataHandler.writeValue(String.valueOf(luce), "luce.txt");
	            dataHandler.writeValue(String.valueOf(acqua), "acqua.txt");
	            dataHandler.writeValue(String.valueOf(salute), "salute.txt");
	            
	            }
	            
	            
	            else{Toast.makeText(context, R.string.nomoney, Toast.LENGTH_LONG).show();}
	            
	        }
        }
    /**
     * The money check comes first: with 5 money and 30 fertilizer, the player sees the no-money
     * toast, not the not-empty toast. A purchase sets qntfert to 100 and saves it to fert.txt.
     */
    public class FertiListener implements OnClickListener{

	        public void onClick(View arg0) {
	        	
	        	
	            // il fertilizzante si compra solo quando è finito
	        	if (money >= 10 && qntfert <= 0){
	            
	            	money = money - 10;
	                
	            comprato();
	            
	            qntfert = 100;
	            
	            dataHandler.writeValue(String.valueOf(qntfert), "fert.txt");
	            
	            }
	            
	            
	            else if (money < 10){Toast.makeText(context, R.string.nomoney, Toast.LENGTH_LONG).show();}
	            
	            else if (qntfert > 0){Toast.makeText(context, R.string.fertnovuoto, Toast.LENGTH_LONG).show();}
	        
	        	
	        }
        }
    
    
    
	  	
					
					
					
					
					private int numSfondo = 1;
					/**
					 * Runtime copies of values that dataHandler stores in files; the 600 start
					 * values are replaced by the reads in onCreate.
					 */
					int money = 99,qntfert,luce=600,acqua=600,salute=600;
				    private dataHandler dataHandler;
					 
					 private TextView     textsoldishop;
					   private LinearLayout zero;
					   public static Context context;
					   
					   String fpath = Environment.getDataDirectory()+"/data/";
					   
					   
					   
					   protected void onCreate(Bundle savedInstanceState) {
					        super.onCreate(savedInstanceState);
					        
					        
					        requestWindowFeature(Window.FEATURE_NO_TITLE);
					        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
					        getWindow().setFlags(
					                WindowManager.LayoutParams.FLAG_FULLSCREEN,
					                WindowManager.LayoutParams.FLAG_FULLSCREEN);
					        
					        
					        setVolumeControlStream(AudioManager.STREAM_MUSIC);
					   	
					        PackageManager m = getPackageManager();
					        String s = getPackageName();
					        try {
					             PackageInfo p = m.getPackageInfo(s, 0);
					             s = p.applicationInfo.dataDir;
					             fpath = s;
					        } catch (NameNotFoundException e) {
					            Log.w("yourtag", "Error Package name not found ", e);
					        }
					        
					        // Created after fpath is resolved so that every read and write below
					        // uses the package's data directory.
					        dataHandler = new dataHandler(fpath);        
					        setContentView(R.layout.activity_potions);

					        
					        
					        
					        
					        
					        context = getApplicationContext();
					        // Registers the cash sound under id 1, the same id as mSoundID_cash
					        // that comprato plays; soundManager already exists because its field
					        // initializer runs when the activity is constructed.
					        soundManager.initSound( context );
							soundManager.addSound( 1, R.raw.cash);
					        zero = (LinearLayout) findViewById(R.id.zero);
					        leggoSfondo();
					        
					       
									
									
									//****************************** TESTO SOLDI ***********************************************
									
									money = dataHandler.readValue("money.txt", 99);
									textsoldishop 	= (TextView) findViewById(R.id.textViewmoneyPotions);
									textsoldishop.setText(String.valueOf(money)+"$");
									
									
									// Fertilizer stock is read here with 50 passed as the second
									// argument; FertiListener allows a refill only once this
									// reaches 0 or below.
									qntfert = dataHandler.readValue("fert.txt", 50);
									
									
									
									comproferti();
									
									compromaxluce();
									
									
									// Loaded after the light listener is attached; no click can
									// run before onCreate returns, so the listeners always see
									// these values.
									luce = dataHandler.readValue("luce.txt", 600);
									acqua = dataHandler.readValue("acqua.txt", 600);
									salute = dataHandler.readValue("salute.txt", 600);
									
									
									compromaxtutto();

 

											
					        
					        
				}
					  
		        /**
		         * Must match the id given to addSound in onCreate.
		         */
		        private int mSoundID_cash = 1; 
			    private SoundManager soundManager = new SoundManager();
			    
					  public void compromaxluce(){     
							
					    
					    	Button maxluce = (Button)findViewById(R.id.buttoncompralucemax); 
					    		
								maxluce.setOnClickListener(new MaxLuceListener());
					          
						}
					  
					  public void compromaxtutto(){     
							
					    
					    	Button maxluce = (Button)findViewById(R.id.buttoncompraallmax); 
					    		
								maxluce.setOnClickListener(new MaxTuttoListener());
					          
						}
					  
					  
					  
					  public void comproferti(){     
							
					    
					    	Button maxluce = (Button)findViewById(R.id.buttoncompraferti); 
					    		
								maxluce.setOnClickListener(new FertiListener());
					          
						}
					  
					  
			
					  
					           
				/**
				 * Plays the cash sound, saves the balance to money.txt and updates the label, so
				 * the other shop screen reads the new balance when it resumes.
				 */
				public void comprato(){	
				 
				 soundManager.playSound( mSoundID_cash );
				dataHandler.writeValue(String.valueOf(money), "money.txt");
	 			
	 			TextView textsoldishop 	= (TextView) findViewById(R.id.textViewmoneyPotions);
				textsoldishop.setText(String.valueOf(money)+"$");
					
		}
  
		  /**
		   * Reloads only the background and money; fertilizer, light, water and health keep the
		   * values loaded in onCreate or set by purchases.
		   */
		  public void onResume() 
			    {
			            super.onResume();	
			            
			            //*****************LEGGO SFONDO E SOLDI********************	
			            leggoSfondo();
			            
	
						
						money = dataHandler.readValue("money.txt", 99);
						
						TextView textsoldishop 	= (TextView) findViewById(R.id.textViewmoneyPotions);
						textsoldishop.setText(String.valueOf(money)+"$");
						
						
						}
						
		    /**
		     * Same mapping as the sunglasses shop: 1 to 16 select a drawable and anything else
		     * falls back to reggae1.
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
