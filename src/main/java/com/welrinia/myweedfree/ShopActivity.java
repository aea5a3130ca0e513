/*
 * Shows the shop hub: a fullscreen screen with a saved background and the stored money balance,
 * plus seven buttons that each open a separate shop activity. Both values are read through
 * dataHandler from files in the app's data directory. onResume rereads them, so values changed
 * while another screen was in front appear on return. leggoSfondo turns the stored background
 * number into a drawable.
 */
package com.welrinia.myweedfree;

import android.app.Activity;
import android.content.Intent;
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

public class ShopActivity extends Activity {

	//variabili 
	private TextView textsoldishop;
	/**
	 * Background number; leggoSfondo overwrites it from sfondo.txt.
	 */
	private int numSfondo = 1;
	/**
	 * Shown balance; 99 matches the fallback passed to readValue for money.txt.
	 */
	private int money = 99;
    private LinearLayout zero;
    private dataHandler dataHandler;
    /**
     * Fallback base path, kept only if the package lookup in onCreate fails.
     */
    String fpath = Environment.getDataDirectory() + "/data/";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Volume keys control the music stream, the one SoundManager plays on.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        PackageManager m = getPackageManager();
        String s = getPackageName();
        // Replaces fpath with the app's private dataDir; on NameNotFoundException the
        // Environment-based default stays and the error is only logged.
        try {
            PackageInfo p = m.getPackageInfo(s, 0);
            s = p.applicationInfo.dataDir;
            fpath = s;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("yourtag", "Error Package name not found ", e);
        }
        // Must exist before leggoSfondo and the readValue calls below, which read through it.
        dataHandler = new dataHandler(fpath);
		setContentView(R.layout.activity_shop);

        // zero must be found after setContentView and before leggoSfondo, which sets its
        // background.
        zero = (LinearLayout) findViewById(R.id.zero);
        leggoSfondo();


		//variabili
		money = dataHandler.readValue("money.txt", 99);
		textsoldishop = (TextView) findViewById(R.id.textViewmoneyshop);
		textsoldishop.setText(String.valueOf(money) + "$");
		
	//variabile button	
        Button btnOcchiali = (Button) findViewById(R.id.buttonocchiali); 
        // Each shop button starts its own activity with request code 0; the balance and background
        // are refreshed on return by onResume, not by a result callback.
        btnOcchiali.setOnClickListener(new View.OnClickListener() { 
             public void onClick(View v) { 
            
                  Intent myIntent = new Intent(v.getContext(), OcchialiActivity.class);
                  startActivityForResult(myIntent, 0);  
              }           
        });   
        
        Button btnLight = (Button) findViewById(R.id.buttonluce); 
        btnLight.setOnClickListener(new View.OnClickListener() { 
             public void onClick(View v) { 
                  Intent myIntent = new Intent(v.getContext(), NeonActivity.class);
                  startActivityForResult(myIntent, 0);  
              }           
        });
        
        Button btnPot = (Button) findViewById(R.id.buttonpotions); 
        btnPot.setOnClickListener(new View.OnClickListener() { 
             public void onClick(View v) { 
                  Intent myIntent = new Intent(v.getContext(), PotionsActivity.class);
                  startActivityForResult(myIntent, 0);  
              }           
        });
         
        Button btnVasi = (Button) findViewById(R.id.buttonvasi); 
        btnVasi.setOnClickListener(new View.OnClickListener() { 
             public void onClick(View v) { 
                  Intent myIntent = new Intent(v.getContext(), VasiActivity.class);
                  startActivityForResult(myIntent, 0);  
                }
        
        });
        
        Button btnInt = (Button) findViewById(R.id.buttoninterruttore); 
        btnInt.setOnClickListener(new View.OnClickListener() { 
             public void onClick(View v) { 
                  Intent myIntent = new Intent(v.getContext(), InterActivity.class);
                  startActivityForResult(myIntent, 0);  
              }           
        });
        
        Button btnAcc = (Button) findViewById(R.id.buttontavolo); 
        btnAcc.setOnClickListener(new View.OnClickListener() { 
             public void onClick(View v) { 
                  Intent myIntent = new Intent(v.getContext(), TavoliActivity.class);
                  startActivityForResult(myIntent, 0);  
              }           
        });
        
        Button btnAnn = (Button) findViewById(R.id.buttonannaffiatoio); 
        btnAnn.setOnClickListener(new View.OnClickListener() { 
             public void onClick(View v) { 
                  Intent myIntent = new Intent(v.getContext(), AnnafActivity.class);
                  startActivityForResult(myIntent, 0);  
              }           
        });

	}

    /**
     * Android calls onResume after onCreate too, so on first display both values are read twice;
     * afterwards this reread picks up money or background changed by other screens.
     */
    @Override
    public void onResume(){
        super.onResume();
        leggoSfondo();
        //aggiorno la quantità di soldi
        money = dataHandler.readValue("money.txt", 99);
        textsoldishop.setText(String.valueOf(money)+"$");
    }


    // leggo lo sfondo salvato
    public void leggoSfondo (){

        // Fallback 1 selects reggae1, the same drawable as the default branch.
        numSfondo = dataHandler.readValue("sfondo.txt", 1);

        // Maps values 1 to 16 to drawables, e.g. 4 gives snooplion and 15 gives yinyang; any other
        // value, such as 0, 17 or a negative, falls to default and shows reggae1 like 1.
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
