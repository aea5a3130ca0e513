/*
 * Runs an extras screen whose switches and background are stored as small files under the app's
 * data directory, read and written through a dataHandler built on that path. onCreate resolves the
 * path and builds the handler. It then inflates the layout, and only after that reads the vibrate
 * and notification values into the boolean fields that mirror the on/off images. Each click flips
 * a field, swaps its image and writes the new value back. leggoSfondo applies the stored
 * background in onCreate and again in onResume. The other buttons open further screens, a dialog,
 * the store, a share chooser or a web page.
 */
package com.welrinia.myweedfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

public class ExtraActivity extends Activity {

	private dataHandler dataHandler;
	private ImageView vibrateon;
	private ImageView notificon;
	private ImageView soundSwitch;
	/**
	 * Each flag tracks whether its switch shows onbtn or offbtn; the click handlers invert it, so
	 * the flag and the image must always change together.
	 */
	private boolean vibrateonoff = true;
	private boolean notificonoff = true;
	private boolean soundonoff = true;
	private LinearLayout zero;
	private int numSfondo = 1;
	/**
	 * Fallback path, kept only if the package lookup in onCreate throws; otherwise it is replaced
	 * by the package's own data directory.
	 */
	String fpath = Environment.getDataDirectory() + "/data/";



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because the platform rejects window features requested
		// after content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(
	             WindowManager.LayoutParams.FLAG_FULLSCREEN,
	             WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Makes the hardware volume keys adjust the music stream, which is the stream the sound
		// switch sets.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		PackageManager packageManager = getPackageManager();
		  String packageName = getPackageName();
		  // If the lookup throws NameNotFoundException, the warning is logged and fpath keeps its
		  // fallback value.
		  try {
		    PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
		    fpath = packageInfo.applicationInfo.dataDir;
		  } catch (NameNotFoundException e) {
		    Log.w("yourtag", "Error Package name not found ", e);}
		
		// Built before any read below, since leggoSfondo and both flag reads go through it; zero
		// can only be found after the layout is set.
		dataHandler = new dataHandler(fpath);
		setContentView(R.layout.activity_extra);
		
		zero = (LinearLayout)findViewById(R.id.zero);
		
		//----------Sfondo----------------//
		leggoSfondo();

		///////// IMAGE VIBRATE//////
		
		vibrateon = (ImageView) findViewById(R.id.buttonVibrate);
		// Any stored content other than exactly "true" shows the switch as off.
		if(dataHandler.readString("vibrate.txt").equals("true")){
			vibrateonoff = true;
			vibrateon.setImageResource(R.drawable.onbtn);
		} else{
			vibrateonoff = false;
			vibrateon.setImageResource(R.drawable.offbtn);
		}
		
		////////NOTIFICHE///////////////
	
		notificon = (ImageView) findViewById(R.id.buttonNotific);
		// Reads through a second handler built on the same path; the click listener writes through
		// the field handler.
		if(new dataHandler(fpath).readString("notific.txt").equals("true")){
			notificonoff = true;
			notificon.setImageResource(R.drawable.onbtn);
		} else{
			notificonoff = false;
			notificon.setImageResource(R.drawable.offbtn);
		}
		////////SOUND//////////////////
		
		soundSwitch= (ImageView) findViewById(R.id.buttonsound);

		/////////////BUTTON ACHIEVEMEMTS//////////////////////
		Button achievementsbutton = (Button) findViewById(R.id.buttonAchievements);
		
		achievementsbutton.setOnClickListener(new OnClickListener() {
	        @Override
	        public void onClick(View v) {

	        	Intent intent = new Intent(v.getContext(), AchievementsActivity.class);
	            
	            // All three screens started from this activity use request code 0.
	            startActivityForResult(intent, 0);

	        }
		});
		
		/////INFO/////
		Button infoBtn = (Button) findViewById(R.id.button8);
		
		infoBtn.setOnClickListener(new OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        	Intent intent = new Intent(v.getContext(), weedInfoActivity.class);
	        	startActivityForResult(intent, 0);
	        }
		});
		
		/////SFONDI/////
		
		Button sfondoBtn = (Button) findViewById(R.id.button7);
		
		sfondoBtn.setOnClickListener(new OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        	Intent intent = new Intent(v.getContext(), sfondiActivity.class);
	        	startActivityForResult(intent, 0);
	        }
		});
		
		/////HOW TO PLAY/////
		
				Button howBtn = (Button) findViewById(R.id.buttonhow);
				
				howBtn.setOnClickListener(new OnClickListener() {
			        @Override
			        public void onClick(View v) {
			        	// The OKay button only closes the dialog; setCancelable(true) also lets
			        	// the back key close it.
			        	AlertDialog.Builder builder = new AlertDialog.Builder(
								ExtraActivity.this);
						builder.setTitle(R.string.titlehow);
						builder.setMessage(R.string.dialoghow);
						builder.setCancelable(true);
						builder.setPositiveButton("OKay",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
									}
								});
						AlertDialog dialog = builder.create();
						dialog.show();
			        }
				});
		
		/////Rate/////
		
		Button rateBtn = (Button) findViewById(R.id.buttonrate);
		
		rateBtn.setOnClickListener(new OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        	
	        	launchMarket();
	        }
		});
		
		/////Share/////
		
		ImageView shareBtn = (ImageView) findViewById(R.id.buttonshare);
		
		shareBtn.setOnClickListener(new OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        	// A plain-text send shown through a chooser, so the user picks the target app each
	        	// time.
	        	Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Play this cool game...");
				sharingIntent.putExtra(
						Intent.EXTRA_TEXT,
						"Play this cool game... https://play.google.com/store/apps/details?id=com.welrinia.myweedfree");
				startActivity(Intent.createChooser(sharingIntent, "Share..."));
				
	        }
		});
		
		/////NewApps/////
		
		ImageView moreBtn = (ImageView) findViewById(R.id.buttonmore);
		
		moreBtn.setOnClickListener(new OnClickListener() {
	        @Override
	        public void onClick(View v) { 
	        	launchaskdevelop();
	        }
		});
		
		/////Facebook page/////
		
		ImageView facebook = (ImageView) findViewById(R.id.buttonface);
		
		facebook.setOnClickListener(new OnClickListener() {
	        @Override
	        public void onClick(View v) { 
	        	Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExampleGamePage")); 
	        	startActivity(i);
	        }
		});
		
		//////////SOUND/////////////////
		
		soundSwitch.setOnClickListener(new OnClickListener() {
	        @Override
	        public void onClick(View v) {

	            // Perform action on clicks
	            if (soundonoff){
	            	soundSwitch.setImageResource(R.drawable.offbtn);
	            	soundonoff = false;
	             AudioManager audio = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
	             audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
	            
	            }else{
	            	soundSwitch.setImageResource(R.drawable.onbtn);
	            	soundonoff = true;
	             AudioManager audio = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
	             audio.setStreamVolume(AudioManager.STREAM_MUSIC, 10, 10);
	            }

	        }
		});


        ///////////NOTIFICATION//////////////////
		
		notificon.setOnClickListener(new OnClickListener() {
	        @Override
	        public void onClick(View v) {


	            // Perform action on clicks

	            if (notificonoff){
	             notificon.setImageResource(R.drawable.offbtn);
	             notificonoff = false;

	            }else{
	            	notificon.setImageResource(R.drawable.onbtn);
	             notificonoff = true;
	            }
	            // Written after the flip, so the file holds the value the switch now shows.
	            dataHandler.writeValue(String.valueOf(notificonoff),"notific.txt");
	        }
		});
		
		
		
		/////////////VIBRATE///////////////
		vibrateon.setOnClickListener(new OnClickListener() {
			 
			  public void onClick(View v) {
			 
			   // Perform action on clicks
			 
			   if (vibrateonoff){
				   vibrateon.setImageResource(R.drawable.offbtn);
			    vibrateonoff = false;
			   }else{
				   vibrateon.setImageResource(R.drawable.onbtn);
			    vibrateonoff = true;
			    
			    
			   // Vibrates for 100 ms only when vibration is turned on, as a sample of it; turning
			   // it off gives no feedback.
			   int time=100;
			   
			   if(vibrateonoff){
				   
			 	   Vibrator v1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			 	   v1.vibrate(time);} 
			   }

			   // Written on both branches, after the flag has been updated.
			   dataHandler.writeValue(String.valueOf(vibrateonoff),"vibrate.txt");
			  }
			 });
	}
		
	

	
	
	
	/**
	 * Opens a store search for the publisher's apps. If no app handles market: URIs, startActivity
	 * throws and a long toast is shown instead.
	 */
	private void launchaskdevelop() {
	    Uri uri = Uri.parse("market://search?q=pub:ExampleDeveloper");
	    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
	    try {
	        startActivity(goToMarket);
	    } catch (ActivityNotFoundException e) {
	        Toast.makeText(this,
	                " unable to find market app", Toast.LENGTH_LONG).show();
	    }
		

		
	    	
	    }
	private void launchMarket() {
	    Uri uri = Uri.parse("market://details?id=" + getPackageName());
	    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
	    try {
	        startActivity(goToMarket);
	    } catch (ActivityNotFoundException e) {
	        Toast.makeText(this,
	                " unable to find market app", Toast.LENGTH_LONG).show();
	    }
	}
	


	
	@Override
	public void onResume() {
	 // Rereads the background on every return to this screen, so a value stored while another
	 // screen was on top is shown; on first start this repeats the call made in onCreate.
	 super.onResume();
	 
	//--------------SFONDHI-----------------
	
		leggoSfondo();
	}
	
	////////////SFONDO//////////////////
	
		
	public void leggoSfondo(){
		// readValue is given 1 as its second argument. A stored 4 selects snooplion and a stored
		// 16 selects yingyang.
		numSfondo=dataHandler.readValue("sfondo.txt", 1);

		switch(numSfondo){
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
		// Any number outside 1 to 16, for example 0 or 17, gets the same image as 1.
		default:
			zero.setBackgroundResource(R.drawable.reggae1);
			break;
		}
		
		
	}
	
}
