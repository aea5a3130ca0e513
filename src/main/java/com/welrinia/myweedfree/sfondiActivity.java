/*
 * Lets the user pick one of sixteen backgrounds and saves the choice. onCreate sets up the window
 * and a dataHandler on the package data directory, applies the saved background through
 * leggoSfondo, and wires every thumbnail to this activity's onClick. A tap on a thumbnail opens a
 * preview panel through visualSfondo, which remembers the number in nomesfd. The apply button then
 * sets the root background, writes the number to sfondo.txt and hides the panel. WeedViewActivity
 * reads the same file with the same number table.
 */
package com.welrinia.myweedfree;

import android.app.Activity;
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
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class sfondiActivity extends Activity implements OnClickListener {

	/**
	 * zero is the root layout that receives the applied background; sfondo is the preview panel
	 * and img is the image inside it.
	 */
	LinearLayout zero;
	LinearLayout sfondo;
	ImageView img;
	Button apply;
	/**
	 * Tracks whether the preview panel is shown; onBackPressed uses it to choose between hiding
	 * the panel and finishing.
	 */
	boolean visible = false;
	/**
	 * Number of the current background. leggoSfondo loads it from the file, each thumbnail tap
	 * replaces it, and both settoSfondo and applicosfd read it.
	 */
	int nomesfd = 1;
	
	private dataHandler dataHandler;
	String fpath = Environment.getDataDirectory() +"/data/"; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// As on the detail screen, the window requests come before setContentView, which
		// requestWindowFeature requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
				
		PackageManager m = getPackageManager();
		String s = getPackageName();
		try {
		 	PackageInfo p = m.getPackageInfo(s, 0);
		 	// Same directory lookup as WeedViewActivity, so both screens read and write the same
		 	// sfondo.txt.
		 	fpath = p.applicationInfo.dataDir;
	    } catch (NameNotFoundException e) {
		 	Log.w("yourtag", "Error Package name not found ", e);
	    }
		dataHandler = new dataHandler(fpath);

		
		setContentView(R.layout.activity_sfondi);
		
		zero = (LinearLayout) findViewById(R.id.zero);
		
		// Runs before the thumbnails are wired, so the saved background shows at once; it needs
		// only zero and dataHandler.
		leggoSfondo();
		
		sfondo = (LinearLayout) findViewById(R.id.sfondo);
		
		// The preview panel starts hidden, matching visible = false.
		sfondo.setVisibility(View.GONE);

		img = (ImageView) findViewById(R.id.imageView16);
		apply = (Button) findViewById(R.id.button9); 
		
		// Each of the sixteen thumbnails routes to onClick, which maps its id to a number.
		ImageView sfd1 = (ImageView) findViewById(R.id.sfondo1);
		sfd1.setOnClickListener(this);
		ImageView sfd2 = (ImageView) findViewById(R.id.sfondo2);
		sfd2.setOnClickListener(this);
		ImageView sfd3 = (ImageView) findViewById(R.id.sfondo3);
		sfd3.setOnClickListener(this);
		ImageView sfd4 = (ImageView) findViewById(R.id.sfondo4);
		sfd4.setOnClickListener(this);
		ImageView sfd5 = (ImageView) findViewById(R.id.sfondo5);
		sfd5.setOnClickListener(this);
		ImageView sfd6 = (ImageView) findViewById(R.id.sfondo6);
		sfd6.setOnClickListener(this);
		ImageView sfd7 = (ImageView) findViewById(R.id.sfondo7);
		sfd7.setOnClickListener(this);
		ImageView sfd8 = (ImageView) findViewById(R.id.sfondo8);
		sfd8.setOnClickListener(this);
		ImageView sfd9 = (ImageView) findViewById(R.id.sfondo9);
		sfd9.setOnClickListener(this);
		ImageView sfd10 = (ImageView) findViewById(R.id.sfondo10);
		sfd10.setOnClickListener(this);
		ImageView sfd11 = (ImageView) findViewById(R.id.sfondo11);
		sfd11.setOnClickListener(this);
		ImageView sfd12 = (ImageView) findViewById(R.id.sfondo12);
		sfd12.setOnClickListener(this);
		ImageView sfd13 = (ImageView) findViewById(R.id.sfondo13);
		sfd13.setOnClickListener(this);
		ImageView sfd14 = (ImageView) findViewById(R.id.sfondo14);
		sfd14.setOnClickListener(this);
		ImageView sfd15 = (ImageView) findViewById(R.id.sfondo15);
		sfd15.setOnClickListener(this);
		ImageView sfd16 = (ImageView) findViewById(R.id.sfondo16);
		sfd16.setOnClickListener(this);
	}
	
	/**
	 * Writes nomesfd as decimal text to sfondo.txt in fpath. FileWriter without append replaces
	 * earlier content, so choosing 12 leaves the file holding "12", which dataHandler.readValue
	 * parses back. Failures are only printed, and the previous choice stays on disk.
	 */
	public void applicosfd() {
		try{

			File myDir = new File(fpath); myDir.mkdirs();
			
			File file = new File(myDir.getAbsolutePath());
			
			File nomearg = new File(file,"sfondo.txt" );
 
			FileWriter fileWritter = new FileWriter(nomearg.getAbsoluteFile());
			BufferedWriter bufferWritter = new BufferedWriter(fileWritter);
			bufferWritter.write(String.valueOf(nomesfd));
			bufferWritter.flush();
			bufferWritter.close();
		 
		} catch (IOException e) {e.printStackTrace(); }
	}
	
	/**
	 * Shows the panel and preview for the tapped number and stores that number in the field. The
	 * apply listener is replaced on every call and reads nomesfd only when pressed, so tapping 3,
	 * then 7, then apply saves 7.
	 */
	public void visualSfondo(int nomesfd) {
		sfondo.setVisibility(View.VISIBLE);
		visible = true;
		mostraSfondo(nomesfd);
		
		this.nomesfd = nomesfd;
		apply.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Applies the background to the root first, then saves it, then hides the panel.
				// Clearing the preview drawable leaves only the chosen background loaded, and
				// System.gc only asks for memory to be reclaimed.
				settoSfondo();
				applicosfd();
				sfondo.setVisibility(View.GONE);
				visible = false;
				img.setBackgroundResource(0);
				System.gc();
			}
		});
	}
	
	/**
	 * Same 1 to 16 table as settoSfondo, but drawn into the preview image instead of the root;
	 * values outside the range show reggae1.
	 */
	public void mostraSfondo(int nomesfd) {
		switch (nomesfd){
			case 1: img.setBackgroundResource(R.drawable.reggae1);
				 	break;
			case 2: img.setBackgroundResource(R.drawable.reggae2);		
		  		 	break;
			case 3: img.setBackgroundResource(R.drawable.reggae3);
				 	break;
			case 4: img.setBackgroundResource(R.drawable.snooplion);
				 	break;
			case 5: img.setBackgroundResource(R.drawable.trip1);
				 	break;
			case 6: img.setBackgroundResource(R.drawable.trip2);
				 	break;
			case 7: img.setBackgroundResource(R.drawable.trip3);
				 	break;
			case 8: img.setBackgroundResource(R.drawable.trip4);
					break;	 
			case 9: img.setBackgroundResource(R.drawable.trip5);
					break;
			case 10: img.setBackgroundResource(R.drawable.trip6);
					break;
			case 11: img.setBackgroundResource(R.drawable.trip7);
					break;
			case 12: img.setBackgroundResource(R.drawable.trip8);
					break;
			case 13: img.setBackgroundResource(R.drawable.trip9);
					break;
			case 14: img.setBackgroundResource(R.drawable.trip10);
					break;
			case 15: img.setBackgroundResource(R.drawable.yinyang);
					 break;
			case 16: img.setBackgroundResource(R.drawable.yingyang);
					 break;
			default: img.setBackgroundResource(R.drawable.reggae1);
					 break;
		}
	}
	
	/**
	 * Applies nomesfd to the root layout. This table must stay in step with mostraSfondo and
	 * WeedViewActivity.leggoSfondo, or one saved number would show different images on different
	 * screens.
	 */
	public void settoSfondo() {
		switch (nomesfd){
			case 1:  zero.setBackgroundResource(R.drawable.reggae1);
					 break;
			case 2: zero.setBackgroundResource(R.drawable.reggae2);		
					 break;
			case 3: zero.setBackgroundResource(R.drawable.reggae3);
					 break;
			case 4: zero.setBackgroundResource(R.drawable.snooplion);
					 break;
			case 5: zero.setBackgroundResource(R.drawable.trip1);
					 break;
			case 6: zero.setBackgroundResource(R.drawable.trip2);
					 break;
			case 7: zero.setBackgroundResource(R.drawable.trip3);
					 break;
			case 8: zero.setBackgroundResource(R.drawable.trip4);
					 break;	 
			case 9: zero.setBackgroundResource(R.drawable.trip5);
					 break;
			case 10: zero.setBackgroundResource(R.drawable.trip6);
					 break;
			case 11: zero.setBackgroundResource(R.drawable.trip7);
					 break;
			 case 12: zero.setBackgroundResource(R.drawable.trip8);
					 break;
			case 13: zero.setBackgroundResource(R.drawable.trip9);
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

	
	/**
	 * Loads the stored number (default 1) into nomesfd before applying it, so until a thumbnail is
	 * tapped nomesfd holds the saved value.
	 */
	public void leggoSfondo() {
		nomesfd = dataHandler.readValue("sfondo.txt", 1);
		settoSfondo();
	}
	
	@Override
	public void onClick(View v) {
		
			// Maps thumbnail ids to the numbers 1 to 16; any other view that uses this listener
			// gets background 1.
			switch (v.getId()) {
			
			case R.id.sfondo1: 
				visualSfondo(1);
				break;
			case R.id.sfondo2:
				visualSfondo(2);
				break;
			case R.id.sfondo3:
				visualSfondo(3);
				break;
			case R.id.sfondo4:
				visualSfondo(4);
				break;
			case R.id.sfondo5:
				visualSfondo(5);
				break;
			case R.id.sfondo6:
				visualSfondo(6);
				break;	
			case R.id.sfondo7:
				visualSfondo(7);
				break;
			case R.id.sfondo8:
				visualSfondo(8);
				break;
			case R.id.sfondo9:
				visualSfondo(9);
				break;
			case R.id.sfondo10:
				visualSfondo(10);
				break;
			case R.id.sfondo11:
				visualSfondo(11);
				break;
			case R.id.sfondo12:
				visualSfondo(12);
				break;
			case R.id.sfondo13:
				visualSfondo(13);
				break;
			case R.id.sfondo14:
				visualSfondo(14);
				break;
			case R.id.sfondo15:
				visualSfondo(15);
				break;
			case R.id.sfondo16:
				visualSfondo(16);
				break;
			default: visualSfondo(1);
				 break;

	    	}
	    }
	
	@Override
    public void onBackPressed() {
		// With the preview open, back only hides it and the saved background stays unchanged;
		// otherwise back closes the activity.
		if (visible) {
			sfondo.setVisibility(View.GONE);
			visible = false;
		}
		else { finish();}
	}
	
}
