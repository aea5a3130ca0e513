/*
 * Shows a detail screen for one item chosen by name. onCreate sets up a full-screen window with no
 * title, finds the app's private data directory and builds a dataHandler on it. It then applies
 * the saved background and fills the views. The background number comes from sfondo.txt, which
 * sfondiActivity writes, and leggoSfondo maps it to a drawable with the same 1 to 16 table that
 * screen uses. The item name arrives as the "type" extra of the launching intent, and setInfo
 * picks a photo and two text resources for it; a text view opens a fixed web address.
 */
package com.welrinia.myweedfree;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WeedViewActivity extends Activity {
	
	/**
	 * Created in onCreate before leggoSfondo, which reads through it; calling leggoSfondo before
	 * that would dereference a null field.
	 */
	private dataHandler dataHandler;
	/**
	 * Background number from sfondo.txt; it is 1 until leggoSfondo overwrites it.
	 */
	private int numSfondo = 1;
	private LinearLayout zero;
	/**
	 * Fallback directory under the system data directory. onCreate replaces it with the package's
	 * own data directory and keeps this value only when the package lookup fails.
	 */
	String fpath = Environment.getDataDirectory() +"/data/"; 
	String titolo;
	
	private ImageView weedphoto;
	private TextView nomeweed;
	private TextView infoweed;
	private TextView weedtext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			 
			// Both window requests come before setContentView, because requestWindowFeature throws
			// at runtime once content has been set.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Keeps the display on while this screen is in front, and FULLSCREEN hides the status
			// bar.
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
			// Hardware volume keys adjust the media stream here rather than the ringer.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			
			PackageManager m = getPackageManager();
			String s = getPackageName();
			try {
			 	// Looking up the app's own package with flags 0 is enough to read
			 	// applicationInfo.dataDir, the private directory where sfondo.txt is kept.
			 	PackageInfo p = m.getPackageInfo(s, 0);
			 	fpath = p.applicationInfo.dataDir;
		    } catch (NameNotFoundException e) {
			 	// On failure fpath keeps its field default, so files are read from that path
			 	// instead.
			 	Log.w("yourtag", "Error Package name not found ", e);
		    }
			// The handler stores the path at construction, so it must be built after fpath is
			// settled.
			dataHandler = new dataHandler(fpath);
			
			setContentView(R.layout.activity_weedview);
			
			// zero is the root whose background leggoSfondo sets, so it has to be found before
			// that call.
			zero = (LinearLayout) findViewById(R.id.zero);
			
			leggoSfondo();
			
			// The launching intent must carry a "type" string extra: getExtras returns null when
			// there are no extras, and setInfo calls equals on the value.
			Bundle extras = getIntent().getExtras();
			String type = extras.getString("type");
			System.out.println(type);
			
			// All four views must be looked up before setInfo writes to them.
			weedphoto = (ImageView) findViewById(R.id.imageView14);
			nomeweed = (TextView) findViewById(R.id.textView42);
			
			infoweed = (TextView) findViewById(R.id.textView43);
			weedtext = (TextView) findViewById(R.id.textView44);
			
			setInfo(type);
			
			// Tapping this text view sends an ACTION_VIEW intent for a fixed web address, which
			// the system hands to a browser.
			final TextView varlink = (TextView) findViewById(R.id.textViewlink);
			varlink.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://sensiseeds.com"));
						startActivity(browserIntent);
					}
			});	
	}
	
	/**
	 * Always shows the given name, then chooses the image and texts by an exact, case-sensitive
	 * match against a fixed list. The names are distinct, so at most one block runs; for example
	 * "Skunk #1" sets the skunk1 drawable and the infskunk1 and skunk1 strings. A name outside the
	 * list still appears in nomeweed, while the photo and both texts keep what the layout gave
	 * them.
	 */
	public void setInfo(String statoAttuale){
		nomeweed.setText(statoAttuale);
		
		if (statoAttuale.equals("Amnesia White")) {
			// Each block sets the same three targets: the photo background, a short string with
			// the inf prefix, and the longer body text.
			weedphoto.setBackgroundResource(R.drawable.amnesiawhite); infoweed.setText(R.string.infamnesiawhite); weedtext.setText(R.string.amnesiawhite);}
		if (statoAttuale.equals("White-Haze")) {
			weedphoto.setBackgroundResource(R.drawable.whitehaze);	infoweed.setText(R.string.infwhitehaze); weedtext.setText(R.string.whitehaze);}
		if (statoAttuale.equals("White Gold")) {
			weedphoto.setBackgroundResource(R.drawable.whitegold); infoweed.setText(R.string.infwhitegold); weedtext.setText(R.string.whitegold);}
		if (statoAttuale.equals("Hollands-Hope")) {
			weedphoto.setBackgroundResource(R.drawable.hollandshope);	infoweed.setText(R.string.infhollandshope); weedtext.setText(R.string.hollandshope);}
		if (statoAttuale.equals("Master-kush")) {
			weedphoto.setBackgroundResource(R.drawable.masterkush);	infoweed.setText(R.string.infmasterkush); weedtext.setText(R.string.masterkush);}
		if (statoAttuale.equals("White Skunk")) {
			weedphoto.setBackgroundResource(R.drawable.whiteskunk);	infoweed.setText(R.string.infwhiteskunk); weedtext.setText(R.string.whiteskunk);}
		if (statoAttuale.equals("Jack Herer")) {
			weedphoto.setBackgroundResource(R.drawable.jackherer);	infoweed.setText(R.string.infjackherrer); weedtext.setText(R.string.jackherrer);}
		if (statoAttuale.equals("Hash Plant")) {
			weedphoto.setBackgroundResource(R.drawable.hashplant);	infoweed.setText(R.string.infhashplant); weedtext.setText(R.string.hashplant);}
		if (statoAttuale.equals("Jack Flash")) {
			weedphoto.setBackgroundResource(R.drawable.jackflash); infoweed.setText(R.string.infjackflash); weedtext.setText(R.string.jackflash);}
		if (statoAttuale.equals("Silver Haze")) {
			weedphoto.setBackgroundResource(R.drawable.silverhaze);	infoweed.setText(R.string.infsilverhaze); weedtext.setText(R.string.silverhaze);}
		if (statoAttuale.equals("Four-Way")) {
			weedphoto.setBackgroundResource(R.drawable.fourway);	infoweed.setText(R.string.inffourway); weedtext.setText(R.string.fourway);}
		if (statoAttuale.equals("Hindu Kush")) {
			weedphoto.setBackgroundResource(R.drawable.hindukush);	infoweed.setText(R.string.infhindukush); weedtext.setText(R.string.hindukush);}
		if (statoAttuale.equals("Black Domina")) {
			weedphoto.setBackgroundResource(R.drawable.blackdomina); infoweed.setText(R.string.infblackdomina); weedtext.setText(R.string.blackdomina);}
		if (statoAttuale.equals("Afghani #1")) {
			weedphoto.setBackgroundResource(R.drawable.afghani1);	infoweed.setText(R.string.infafghani1); weedtext.setText(R.string.afghani1);}
		if (statoAttuale.equals("Shiva Shanti")) {
			weedphoto.setBackgroundResource(R.drawable.shivashanti); infoweed.setText(R.string.infshivashanti); weedtext.setText(R.string.shivashanti);}
		if (statoAttuale.equals("Marlei's Collie")) {
			weedphoto.setBackgroundResource(R.drawable.marleyscollie); infoweed.setText(R.string.infmarleiscollie); weedtext.setText(R.string.marleiscollie);}
		if (statoAttuale.equals("Skunk kush")) {
			weedphoto.setBackgroundResource(R.drawable.skunkkush); infoweed.setText(R.string.infskunkkush); weedtext.setText(R.string.skunkkush);}
		if (statoAttuale.equals("Shiva Skunk")) {
			weedphoto.setBackgroundResource(R.drawable.shivaskunk); infoweed.setText(R.string.infshivaskunk); weedtext.setText(R.string.shivaskunk);}
		if (statoAttuale.equals("Super Skunk")) {
			weedphoto.setBackgroundResource(R.drawable.superskunk);	infoweed.setText(R.string.infsuperskunk); weedtext.setText(R.string.superskunk);}
		if (statoAttuale.equals("Fruity Juice")) {
			weedphoto.setBackgroundResource(R.drawable.fruityjuice); infoweed.setText(R.string.inffruityjuice); weedtext.setText(R.string.fruityjuice);}
		if (statoAttuale.equals("American Dream")) {
			weedphoto.setBackgroundResource(R.drawable.americandream); infoweed.setText(R.string.infamericandream); weedtext.setText(R.string.americandream);}
		if (statoAttuale.equals("California Indica")) {
			weedphoto.setBackgroundResource(R.drawable.californiaindica); infoweed.setText(R.string.infcaliforniaindica); weedtext.setText(R.string.californiaindica);}
		if (statoAttuale.equals("Early Girl")) {
			weedphoto.setBackgroundResource(R.drawable.earlygirl); infoweed.setText(R.string.infearlygirl); weedtext.setText(R.string.earlygirl);}
		if (statoAttuale.equals("Early Pearl")) {
			weedphoto.setBackgroundResource(R.drawable.earlypearl);	infoweed.setText(R.string.infearlypearl); weedtext.setText(R.string.earlypearl);}
		if (statoAttuale.equals("First Lady")) {
			weedphoto.setBackgroundResource(R.drawable.firstlady); infoweed.setText(R.string.inffirstlady); weedtext.setText(R.string.firstlady);}
		if (statoAttuale.equals("Guerrilla's Gusto")) {
			weedphoto.setBackgroundResource(R.drawable.guerrillasgusto); infoweed.setText(R.string.infguerillasgusto); weedtext.setText(R.string.guerillasgusto);}
		if (statoAttuale.equals("Jamaican Pearl")) {
			weedphoto.setBackgroundResource(R.drawable.jamaicanpearl); infoweed.setText(R.string.infjamaicanpearl); weedtext.setText(R.string.jamaicanpearl);}
		if (statoAttuale.equals("Mexican Sativa")) {
			weedphoto.setBackgroundResource(R.drawable.mexicansativa); infoweed.setText(R.string.infmexicansativa); weedtext.setText(R.string.mexicansativa);}
		if (statoAttuale.equals("Skunk #1")) {
			weedphoto.setBackgroundResource(R.drawable.skunk1);	infoweed.setText(R.string.infskunk1); weedtext.setText(R.string.skunk1);}
		if (statoAttuale.equals("Sensi Skunk")) {
			weedphoto.setBackgroundResource(R.drawable.sensiskunk); infoweed.setText(R.string.infsensiskunk); weedtext.setText(R.string.sensiskunk);}
		if (statoAttuale.equals("Double Gum")) {
			weedphoto.setBackgroundResource(R.drawable.doublegum); infoweed.setText(R.string.infdoublegum); weedtext.setText(R.string.doublegum);}
		if (statoAttuale.equals("Kali Orange Bud")) {
			weedphoto.setBackgroundResource(R.drawable.caliorangebud); infoweed.setText(R.string.infkaliorangebud); weedtext.setText(R.string.kaliorangebud);}
		if (statoAttuale.equals("Kali Haze")) {
			weedphoto.setBackgroundResource(R.drawable.kalihaze); infoweed.setText(R.string.infkalihaze); weedtext.setText(R.string.kalihaze);}
		// This name reuses the drawable and both strings of "Skunk #1", so the two entries differ
		// only in the name shown.
		if (statoAttuale.equals("Early Skunk")) {
			weedphoto.setBackgroundResource(R.drawable.skunk1);	infoweed.setText(R.string.infskunk1); weedtext.setText(R.string.skunk1);}
		if (statoAttuale.equals("White widow")) {
			weedphoto.setBackgroundResource(R.drawable.whitewidow);	infoweed.setText(R.string.infwhitewidow); weedtext.setText(R.string.whitewidow);}
		
	}
	
	/**
	 * Reads the stored number with default 1, so a missing, empty or non-numeric sfondo.txt gives
	 * the first background. Values 1 to 16 each pick a drawable; any other value, such as 0 or 17,
	 * falls to default and also shows reggae1. The table must match sfondiActivity, because a
	 * number saved there is shown here.
	 */
	public void leggoSfondo() {
		numSfondo = dataHandler.readValue("sfondo.txt", 1);
		
		switch (numSfondo){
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

	

}
