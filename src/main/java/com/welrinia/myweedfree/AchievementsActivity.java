/*
 * Shows a full-screen screen of progress toward achievement goals, using counters saved in files
 * under the app's data directory. onCreate finds that directory, builds a dataHandler on it and
 * inflates the layout. It then calls leggoSfondo to pick the root background from a stored number
 * and leggoAchievements to load the counters into fields. Last, achievements() turns those fields
 * into percentage labels and on/off check images. The order matters: `zero` must be found before
 * leggoSfondo uses it, and the counters must be read before achievements() formats them.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AchievementsActivity extends Activity {
	
	/**
	 * Background selector; it keeps 1 only until leggoSfondo overwrites it with the stored value.
	 */
	private int numSfondo=1;
	/**
	 * Action counts compared by achievements() against the goals 5, 10, 25, 50, 75 and 100.
	 */
	private int volteacqua=0;
	private int voltefert=0;
	/**
	 * Item counts, each checked against a single goal of 5, except numvasi, which needs 6.
	 */
	private int numocchiali=0;
	private int numtavoli=0;
	private int numneon=0;
	private int numvasi=0;
	private int numinter=0;
	private int numannaf=0;
	
    /**
     * Root layout of activity_achievements; leggoSfondo sets its background, so it must be
     * assigned first.
     */
    private LinearLayout zero;
    
	/**
	 * Fallback path; onCreate replaces it with the package's dataDir and keeps this value only if
	 * that lookup throws.
	 */
	String fpath = Environment.getDataDirectory() +"/data/";
	
	
	/**
	 * Null until onCreate builds it, so the read methods work only after that point in onCreate.
	 */
	private dataHandler dataHandler; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires this before setContentView; calling it after content is added throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// Makes the hardware volume keys adjust the music stream while this screen is shown.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		PackageManager m = getPackageManager();
		 String s = getPackageName();
		     try {
		         // Looks up this app's own package to get its private data directory.
		         PackageInfo p = m.getPackageInfo(s, 0);
		         fpath = p.applicationInfo.dataDir;
		     } catch (NameNotFoundException e) {
		         // On failure the code only logs, and fpath keeps the Environment-based default
		         // from the field initializer.
		         Log.w("yourtag", "Error Package name not found ", e);
		         }

		 // Created after fpath is settled, so every later read uses the resolved directory.
		 dataHandler=new dataHandler(fpath);
		 setContentView(R.layout.activity_achievements);
		 // Must come after setContentView, or findViewById returns null and leggoSfondo fails.
		 zero = (LinearLayout) findViewById(R.id.zero);
		    
		 leggoSfondo();
		 // Fills the counter fields that achievements() reads next; without it every goal would
		 // show 0%.
		 leggoAchievements();

		 achievements();
	}
	
	
	
	/**
	 * Each goal row gets a label and a check image. The label shows count*100/goal, using integer
	 * division, so the value is truncated and is not capped at 100. The image is chekon when count
	 * >= goal and chekoff otherwise.
	 */
	public void achievements (){
		TextView perannaf5=(TextView) findViewById(R.id.perannaf5);
		TextView perannaf10=(TextView) findViewById(R.id.perannaf10);
		TextView perannaf25=(TextView) findViewById(R.id.perannaf25);
		TextView perannaf50=(TextView) findViewById(R.id.perannaf50);
		TextView perannaf75=(TextView) findViewById(R.id.perannaf75);
		TextView perannaf100=(TextView) findViewById(R.id.perannaf100);
		
		// Example: volteacqua=7 gives 7*100/5=140% here, 7*100/25=28% for the 25 goal and 7 for
		// the 100 goal. The text after the percentage is fixed and does not depend on the count.
		perannaf5.setText(String.valueOf(volteacqua*100/5)+"%   +5$");
		perannaf10.setText(String.valueOf(volteacqua*100/10)+"%   +10$");
		perannaf25.setText(String.valueOf(volteacqua*100/25)+"%   +25$");
		perannaf50.setText(String.valueOf(volteacqua*100/50)+"%   +50$");
		perannaf75.setText(String.valueOf(volteacqua*100/75)+"%   +75$");
		perannaf100.setText(String.valueOf(volteacqua*100/100)+"%   +100$");
		
		ImageView checkannaf5 = (ImageView) findViewById (R.id.checkannaf5);
		ImageView checkannaf10 = (ImageView) findViewById (R.id.checkannaf10);
		ImageView checkannaf25 = (ImageView) findViewById (R.id.checkannaf25);
		ImageView checkannaf50 = (ImageView) findViewById (R.id.checkannaf50);
		ImageView checkannaf75 = (ImageView) findViewById (R.id.checkannaf75);
		ImageView checkannaf100 = (ImageView) findViewById (R.id.checkannaf100);
		
		// Both branches are set explicitly, so each image's state always matches the current
		// count.
		if (volteacqua>=5){checkannaf5.setBackgroundResource(R.drawable.chekon);}
		else {checkannaf5.setBackgroundResource(R.drawable.chekoff);}
		if (volteacqua>=10){checkannaf10.setBackgroundResource(R.drawable.chekon);}
		else{checkannaf10.setBackgroundResource(R.drawable.chekoff);}
		if (volteacqua>=25){checkannaf25.setBackgroundResource(R.drawable.chekon);}
		else{checkannaf25.setBackgroundResource(R.drawable.chekoff);}
		if (volteacqua>=50){checkannaf50.setBackgroundResource(R.drawable.chekon);}
		else{checkannaf50.setBackgroundResource(R.drawable.chekoff);}
		if (volteacqua>=75){checkannaf75.setBackgroundResource(R.drawable.chekon);}
		else{checkannaf75.setBackgroundResource(R.drawable.chekoff);}
		if (volteacqua>=100){checkannaf100.setBackgroundResource(R.drawable.chekon);}
		else{checkannaf100.setBackgroundResource(R.drawable.chekoff);}
			
		
		// Same six thresholds and label format as above, driven by voltefert instead of
		// volteacqua.
		TextView perfert5=(TextView) findViewById(R.id.perfert5);
		TextView perfert10=(TextView) findViewById(R.id.perfert10);
		TextView perfert25=(TextView) findViewById(R.id.perfert25);
		TextView perfert50=(TextView) findViewById(R.id.perfert50);
		TextView perfert75=(TextView) findViewById(R.id.perfert75);
		TextView perfert100=(TextView) findViewById(R.id.perfert100);
		
		perfert5.setText(String.valueOf(voltefert*100/5)+"%   +5$");
		perfert10.setText(String.valueOf(voltefert*100/10)+"%   +10$");
		perfert25.setText(String.valueOf(voltefert*100/25)+"%   +25$");
		perfert50.setText(String.valueOf(voltefert*100/50)+"%   +50$");
		perfert75.setText(String.valueOf(voltefert*100/75)+"%   +75$");
		perfert100.setText(String.valueOf(voltefert*100/100)+"%   +100$");
		
		ImageView checkfert5 = (ImageView) findViewById (R.id.checkfert5);
		ImageView checkfert10 = (ImageView) findViewById (R.id.checkfert10);
		ImageView checkfert25 = (ImageView) findViewById (R.id.checkfert25);
		ImageView checkfert50 = (ImageView) findViewById (R.id.checkfert50);
		ImageView checkfert75 = (ImageView) findViewById (R.id.checkfert75);
		ImageView checkfert100 = (ImageView) findViewById (R.id.checkfert100);
		
		
		// chekon only when voltefert reaches each threshold; equality counts, so 25 lights the 25
		// goal.
		if (voltefert>=5){checkfert5.setBackgroundResource(R.drawable.chekon);}
		else{checkfert5.setBackgroundResource(R.drawable.chekoff);}
		if (voltefert>=10){checkfert10.setBackgroundResource(R.drawable.chekon);}
		else{checkfert10.setBackgroundResource(R.drawable.chekoff);}
		if (voltefert>=25){checkfert25.setBackgroundResource(R.drawable.chekon);}
		else{checkfert25.setBackgroundResource(R.drawable.chekoff);}
		if (voltefert>=50){checkfert50.setBackgroundResource(R.drawable.chekon);}
		else{checkfert50.setBackgroundResource(R.drawable.chekoff);}
		if (voltefert>=75){checkfert75.setBackgroundResource(R.drawable.chekon);}
		else{checkfert75.setBackgroundResource(R.drawable.chekoff);}
		if (voltefert>=100){checkfert100.setBackgroundResource(R.drawable.chekon);}
		else{checkfert100.setBackgroundResource(R.drawable.chekoff);}
		
		// Single-goal rows follow, each worth the same fixed +50$ text, with a goal of 5 except
		// allvasi.
		TextView allocchiali=(TextView) findViewById(R.id.allocchiali);
		allocchiali.setText(String.valueOf(numocchiali*100/5)+"%   +50$");
		ImageView checkallocchiali= (ImageView) findViewById (R.id.checkallocchiali);
		if (numocchiali>=5){checkallocchiali.setBackgroundResource(R.drawable.chekon);}
		else{checkallocchiali.setBackgroundResource(R.drawable.chekoff);}
		
		TextView allneon=(TextView) findViewById(R.id.allneon);
		allneon.setText(String.valueOf(numneon*100/5)+"%   +50$");
		ImageView checkallneon = (ImageView) findViewById (R.id.checkallneon);
		if (numneon>=5){checkallneon.setBackgroundResource(R.drawable.chekon);}
		else{checkallneon.setBackgroundResource(R.drawable.chekoff);}	
		
		TextView alltavoli=(TextView) findViewById(R.id.alltavoli);
		alltavoli.setText(String.valueOf(numtavoli*100/5)+"%   +50$");
		ImageView checkalltavoli=(ImageView) findViewById (R.id.checkalltavoli);
		if (numtavoli>=5){checkalltavoli.setBackgroundResource(R.drawable.chekon);}
		else{checkalltavoli.setBackgroundResource(R.drawable.chekoff);}
		
		TextView allvasi=(TextView) findViewById(R.id.allvasi);
		// Goal here is 6 for both the percentage and the check. Example: numvasi=3 gives
		// 3*100/6=50%; numvasi=6 gives 100% and chekon.
		allvasi.setText(String.valueOf(numvasi*100/6)+"%   +50$");
		ImageView checkallvasi = (ImageView) findViewById (R.id.checkallvasi);
		if (numvasi>=6){checkallvasi.setBackgroundResource(R.drawable.chekon);}
		else{checkallvasi.setBackgroundResource(R.drawable.chekoff);}
		
		TextView allinter=(TextView) findViewById(R.id.allinter);
		allinter.setText(String.valueOf(numinter*100/5)+"%   +50$");
		ImageView checkallinter = (ImageView) findViewById (R.id.checkallinter);
		if (numinter>=5){checkallinter.setBackgroundResource(R.drawable.chekon);}
		else{checkallinter.setBackgroundResource(R.drawable.chekoff);}
		
		// numannaf uses the goal 5, like the other single-goal rows.
		TextView allannaffia=(TextView) findViewById(R.id.allannaffia);
		allannaffia.setText(String.valueOf(numannaf*100/5)+"%   +50$");
		ImageView checkallannaffia = (ImageView) findViewById (R.id.checkallannaffia);
		if (numannaf>=5){checkallannaffia.setBackgroundResource(R.drawable.chekon);}
		else{checkallannaffia.setBackgroundResource(R.drawable.chekoff);}

	}
	
	/**
	 * Reads each counter from its own file through dataHandler. The six item counts pass 1 as the
	 * second argument, and the two action counts pass 0.
	 */
	public void leggoAchievements(){
		String filename="numvasi.txt";
		numvasi=dataHandler.readValue(filename,1);
		filename="numtavoli.txt";
		numtavoli=dataHandler.readValue(filename,1);
		filename="numneon.txt";
		numneon= dataHandler.readValue(filename,1);
		filename="numinter.txt";
		numinter=dataHandler.readValue(filename,1);
		filename="numannaf.txt";
		numannaf=dataHandler.readValue(filename,1);
		filename="numocchiali.txt";
		numocchiali=dataHandler.readValue(filename,1);
		
		// These two counts feed the multi-threshold rows in achievements().
		filename="volteacqua.txt";
		volteacqua=dataHandler.readValue(filename,0);
		filename="voltefert.txt";	
		voltefert= dataHandler.readValue(filename,0);
	}
	
	
	
	/**
	 * Reads the stored selector and maps it to one of the background drawables on `zero`; it needs
	 * `zero` and dataHandler already set.
	 */
	public void leggoSfondo(){
		String filename="sfondo.txt";
		numSfondo=dataHandler.readValue(filename,1);
		
		// Values 1 to 16 each select a drawable. Any other value, such as 0 or 17, falls to
		// default, which shows the same image as 1.
		switch(numSfondo){
        case 1: zero.setBackgroundResource(R.drawable.reggae1);  break;
        case 2: zero.setBackgroundResource(R.drawable.reggae2); break;
        case 3: zero.setBackgroundResource(R.drawable.reggae3); break;
        case 4: zero.setBackgroundResource(R.drawable.snooplion); break;
        case 5: zero.setBackgroundResource(R.drawable.trip1);  break;
        case 6: zero.setBackgroundResource(R.drawable.trip2); break;
        case 7: zero.setBackgroundResource(R.drawable.trip3); break;
        case 8: zero.setBackgroundResource(R.drawable.trip4); break;
        case 9: zero.setBackgroundResource(R.drawable.trip5); break;
        case 10: zero.setBackgroundResource(R.drawable.trip6); break;
        case 11: zero.setBackgroundResource(R.drawable.trip7); break; 
        case 12: zero.setBackgroundResource(R.drawable.trip8); break; 
        case 13: zero.setBackgroundResource(R.drawable.trip9); break;
        case 14: zero.setBackgroundResource(R.drawable.trip10);break;
        case 15: zero.setBackgroundResource(R.drawable.yinyang);break; 
        case 16: zero.setBackgroundResource(R.drawable.yingyang);break; 
        default: zero.setBackgroundResource(R.drawable.reggae1); 
		
		}
	}
}
