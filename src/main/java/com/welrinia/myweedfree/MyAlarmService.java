/*
 * Each start of this service runs one tick of a plant simulation whose state lives in one-line
 * text files under the app's data directory. onStart reads the notification switch and the five
 * counters into fields. It advances the half-hour counter only when water, health and light all
 * exceed 200. If first.txt exists, it then posts reminders between 8 and 22 o'clock, decays or
 * grows the counters, and writes every counter back. Reads must come before changes and writes
 * after, because the fields are the only shared state between the read and write helpers.
 */
package com.welrinia.myweedfree;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;

public class MyAlarmService extends Service {
	/**
	 * Growth stage; it rises by one per tick while conditions hold, and the fase < 200 guard caps
	 * it at 200.
	 */
	int fase;
	/**
	 * Whole days, derived from mezzore by integer division when time.txt is read.
	 */
	int giorno;
	/**
	 * Elapsed-time counter persisted in time.txt; each qualifying tick adds 3 to it.
	 */
	int mezzore=0;
	/**
	 * Water, light and health levels; a tick lowers water by 30, light by 30 when off, and health
	 * by 20.
	 */
	int acqua;
	int luce;
	int salute;		
	/**
	 * Ticks since the last play reminder; it is reset to 1 when that reminder fires.
	 */
	int gioca;
	/**
	 * Master switch for every reminder; it is true only when the first line of notific.txt is
	 * exactly "true".
	 */
	boolean notificonoff;
	/**
	 * Lamp state read from acceso.txt; it selects which light reminder can fire.
	 */
	boolean acceso;

	/**
	 * If notific.txt is absent, notificonoff keeps its current value, which is false in a fresh
	 * instance.
	 */
	public void leggonotific () {
		try {
		    File path=new File("/data/data/com.welrinia.myweedfree/");
		    path.mkdirs();
		    File pathf=new File(path.getAbsolutePath());
		    File arquivo=new File(pathf,"notific.txt");
			  if(arquivo.exists()){
				  FileReader reader = new FileReader("/data/data/com.welrinia.myweedfree/notific.txt");
			String stringhe = new BufferedReader(reader).readLine();
			  if (stringhe.equals("true")){
				  notificonoff=true;
			  } else {notificonoff=false;}
			  reader.close();
			  }

		} catch (FileNotFoundException e)
		{
		    Log.e("fnf", "" + e.getMessage());
		}
		catch (IOException e)
		{
		    Toast.makeText(getBaseContext(), "Error IO Exception", Toast.LENGTH_LONG).show();
		} 
	}
	
	
	
	public void scrivomezzora () {
		try {
			File path=new File("/data/data/com.welrinia.myweedfree/");
		    path.mkdirs();
		    File pathf=new File(path.getAbsolutePath());
		    File arquivo=new File(pathf,"time.txt");
		      
		    if(arquivo.exists()){
		       arquivo.delete();
		    }
		   
		    FileWriter fw = new FileWriter(arquivo.getAbsoluteFile());
            BufferedWriter bw = new BufferedWriter(fw);
            bw.write(String.valueOf(mezzore));
            bw.flush();
            bw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Text that does not parse falls back to 1. The day count is computed from the value as read,
	 * so 75 gives giorno 75/24 = 3.
	 */
	public void leggomezzora () {
		try {
		    File path=new File("/data/data/com.welrinia.myweedfree/");
		    path.mkdirs();
		    File pathf=new File(path.getAbsolutePath());
		    File arquivo=new File(pathf,"time.txt");
			  if(arquivo.exists()){
				  FileReader reader = new FileReader("/data/data/com.welrinia.myweedfree/time.txt");
			String stringhe = new BufferedReader(reader).readLine();		
			try {
				mezzore=Integer.parseInt(stringhe);
			} catch (NumberFormatException e) {
				mezzore=1;
			}		     
			giorno=mezzore/24;
			 reader.close();
			  }

		} catch (FileNotFoundException e)
		{
		    Log.e("fnf", "" + e.getMessage());
		}
		catch (IOException e)
		{
		    Toast.makeText(getBaseContext(), "Error IO Exception", Toast.LENGTH_LONG).show();
		} 
	}
	
	
	/**
	 * Reads acqua, luce, salute, fase and gioca in that order. Unparseable text falls back to 5
	 * for the first three and to 1 for the last two. A missing file throws and ends the method
	 * there, so later fields keep their earlier values, which is zero in a fresh instance.
	 */
	public void leggofilestatus () {
		try {
				
				//leggere acqua
				  FileReader reader = new FileReader("/data/data/com.welrinia.myweedfree/acqua.txt");
					String stringhea = new BufferedReader(reader).readLine();
                    reader.close();
					
					try {
				     acqua=Integer.parseInt(stringhea);
                    } catch (NumberFormatException e) {
                        acqua=5;
                    }  				  
				
				//leggere luce
				FileReader readerz = new FileReader("/data/data/com.welrinia.myweedfree/luce.txt");
				String stringheb = new BufferedReader(readerz).readLine();
			    readerz.close();
				
				try {
			     luce=Integer.parseInt(stringheb);
			} catch (NumberFormatException e) {
									luce=5;
			}
				
			//leggere salute
			FileReader readery = new FileReader("/data/data/com.welrinia.myweedfree/salute.txt");
			String stringhec = new BufferedReader(readery).readLine();
		    readery.close();
			
			try {
		     salute=Integer.parseInt(stringhec);
		} catch (NumberFormatException e) {
								salute=5;
			}
			
			//leggere fase
			FileReader readerx = new FileReader("/data/data/com.welrinia.myweedfree/fase.txt");
			String stringhed = new BufferedReader(readerx).readLine();
		    readerx.close();
			
			try {
		     fase=Integer.parseInt(stringhed);
		} catch (NumberFormatException e) {
								fase=1;
			}
									
			FileReader readerw = new FileReader("/data/data/com.welrinia.myweedfree/gioca.txt");
			String stringhee = new BufferedReader(readerw).readLine();
		    readerw.close();
			
			try {
		     gioca=Integer.parseInt(stringhee);
		} catch (NumberFormatException e) {
								gioca=1;
			}
			   	
		} catch (FileNotFoundException e)
		{
		    Log.e("fnf", "" + e.getMessage());
		}
		catch (IOException e)
		{
		    Toast.makeText(getBaseContext(), "Error IO Exception", Toast.LENGTH_LONG).show();
		} 
	}


	/**
	 * Each scrivo method rewrites one file with its field as decimal text; FileWriter truncates
	 * any previous content.
	 */
	public void scrivogioca () {                      
		try {
			File path=new File("/data/data/com.welrinia.myweedfree/");
		    path.mkdirs();
		    File pathf=new File(path.getAbsolutePath());
		    File arquivo=new File(pathf,"gioca.txt");
		      
		    FileWriter fw = new FileWriter(arquivo.getAbsoluteFile());
            BufferedWriter bw = new BufferedWriter(fw);
            bw.write(String.valueOf(gioca));
            bw.flush();
            bw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	public void scrivoacqua () {                      
		try {
			File path=new File("/data/data/com.welrinia.myweedfree/");
		    path.mkdirs();
		    File pathf=new File(path.getAbsolutePath());
		    File arquivo=new File(pathf,"acqua.txt");
		      
		    FileWriter fw = new FileWriter(arquivo.getAbsoluteFile());
            BufferedWriter bw = new BufferedWriter(fw);
            bw.write(String.valueOf(acqua));
            bw.flush();
            bw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void scrivoluce () {                      
		try {
			File path=new File("/data/data/com.welrinia.myweedfree/");
		    path.mkdirs();
		    File pathf=new File(path.getAbsolutePath());
		    File arquivo=new File(pathf,"luce.txt");
		      
		    FileWriter fw = new FileWriter(arquivo.getAbsoluteFile());
            BufferedWriter bw = new BufferedWriter(fw);
            bw.write(String.valueOf(luce));
            bw.flush();
            bw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public void scrivosalute () {                      
		try {
			File path=new File("/data/data/com.welrinia.myweedfree/");
		    path.mkdirs();
		    File pathf=new File(path.getAbsolutePath());
		    File arquivo=new File(pathf,"salute.txt");
		      
		    FileWriter fw = new FileWriter(arquivo.getAbsoluteFile());
            BufferedWriter bw = new BufferedWriter(fw);
            bw.write(String.valueOf(salute));
            bw.flush();
            bw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void scrivofase () {                      
		try {
			File path=new File("/data/data/com.welrinia.myweedfree/");
		    path.mkdirs();
		    File pathf=new File(path.getAbsolutePath());
		    File arquivo=new File(pathf,"fase.txt");
		      
		    FileWriter fw = new FileWriter(arquivo.getAbsoluteFile());
            BufferedWriter bw = new BufferedWriter(fw);
            bw.write(String.valueOf(fase));
            bw.flush();
            bw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	

	@Override
	public void onCreate() {
	}

	/**
	 * Returning null means clients cannot bind, so the service only runs through start requests
	 * such as the alarm.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		Toast.makeText(this, "MyAlarmService.onBind()", Toast.LENGTH_LONG).show();
		return null;
	}

	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Toast.makeText(this, "MyAlarmService.onDestroy()", Toast.LENGTH_LONG).show();
	}

	
	/**
	 * One full simulation tick per start request; it keeps no state between starts other than the
	 * files.
	 */
	@Override
	public void onStart(Intent intent, int startid) {
		super.onStart(intent, startid);

		leggonotific();

		Calendar ora = Calendar.getInstance();
		// Hour of day from 0 to 23; the checks orac>=8 && orac<=22 allow reminders from 08:00
		// through 22:59.
		int orac=ora.get(Calendar.HOUR_OF_DAY);

		//prendo acqua, luce, salute, fase e gioca.
		leggofilestatus();

		//timer
		if (( acqua > 200 ) && (salute > 200 ) && (luce > 200 ) ) {
			leggomezzora();
			// For example, 40 in time.txt becomes 43; giorno was already computed from 40 before
			// the increment.
			mezzore=mezzore+3;                                          
			scrivomezzora();
		}
		File path=new File("/data/data/com.welrinia.myweedfree/");
		path.mkdirs();
		File pathf=new File(path.getAbsolutePath());
		File arquivo=new File(pathf,"first.txt");

		// Without first.txt the tick stops here, leaving the counters unchanged on disk.
		if(arquivo.exists()){            //utente ha creato pianta.

			int pianco=5;
			int notific=6;
			int subitoacq=8;

			NotificationManager wattnotific = (NotificationManager)
					getSystemService(Context.NOTIFICATION_SERVICE);
			// Clearing IDs 5 and 8 first means those reminders disappear on any tick where their
			// condition no longer holds, since they are only reposted below.
			wattnotific.cancel(pianco);


			NotificationManager fertnotific = (NotificationManager)
					getSystemService(Context.NOTIFICATION_SERVICE);
			fertnotific.cancel(subitoacq);





			//modificare quantità acqua e luce
			//modificare stato se acqua e luce sono presenti.
			if (acqua > 0)  {
				// Values from 1 to 29 go negative here, for example 20 becomes -10. A negative
				// value is reset to 0 on a later tick, and 0 stays 0.
				acqua-=30;
			} else if (acqua < 0) {acqua=0;}


			// Uses water after this tick's decrement but light and health before theirs.
			if (( acqua > 250 ) && (salute > 250 ) && (luce > 250) && (fase < 200) ) {
				fase=fase+1;
			}

			//notifica acqua
			if ((acqua<200  )&& (notificonoff == true))               { //notifica che si possono prendere solo in ore decenti
				if (orac>=8 && orac<=22){
					NotificationCompat.Builder wattnotifSR = new NotificationCompat.Builder(this)
							.setSmallIcon(R.drawable.annaffiatoio)
							.setContentTitle(getResources().getString(R.string.wattitle))
							.setContentText(getResources().getString(R.string.wattext));
					wattnotifSR.setSound(Uri.parse("android.resource://" + getPackageName() + "/2131427378"));
					wattnotifSR.setTicker(getResources().getString(R.string.watticker));
					// Tapping opens splashScreen with its declared parent stack. Request code 0
					// with FLAG_UPDATE_CURRENT yields one shared PendingIntent for all reminders.
					Intent backgroundIntent = new Intent(this, splashScreen.class);
					TaskStackBuilder background = TaskStackBuilder.create(this);
					background.addParentStack(splashScreen.class);
					background.addNextIntent(backgroundIntent);
					PendingIntent notifIntent = background.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
					wattnotifSR.setContentIntent(notifIntent);
					NotificationManager wattnotifica = (NotificationManager)
							getSystemService(Context.NOTIFICATION_SERVICE);
					wattnotifica.notify(pianco, wattnotifSR.build());
				}
			}


			//notifica luce
			try
			{
				// If acceso.txt is missing, acceso keeps its previous value rather than being
				// reset.
				FileReader reader = new FileReader("/data/data/com.welrinia.myweedfree/acceso.txt");
				String stringhe = new BufferedReader(reader).readLine();
				if (stringhe.equals("true") ) {
					acceso=true;
				} else {acceso=false;}
				reader.close();
			}
			catch (FileNotFoundException e)
			{
				Log.e("fnf", "" + e.getMessage());
			}
			catch (IOException e)
			{
				Toast.makeText(getBaseContext(), "Error IO Exception", Toast.LENGTH_LONG).show();
			} 

			// Light is adjusted only later in the tick, so these checks see last tick's light.
			// Dark with lamp off posts ID 6; 600 or more with lamp on posts ID 7.
			if ((luce <= 100) && (notificonoff == true) && (acceso == false)){
	if (orac>=8 && orac<=22){
				NotificationCompat.Builder luctnotifSR = new NotificationCompat.Builder(this)
						.setSmallIcon(R.drawable.luceoff)
						.setContentTitle(getResources().getString(R.string.ligtitle))
						.setContentText(getResources().getString(R.string.ligtext));
				luctnotifSR.setSound(Uri.parse("android.resource://" + getPackageName() + "/2131427378"));
				luctnotifSR.setTicker(getResources().getString(R.string.ligticker));

				Intent lucbackgroundIntent = new Intent(this, splashScreen.class);
				TaskStackBuilder lucbackground = TaskStackBuilder.create(this);
				lucbackground.addParentStack(splashScreen.class);
				lucbackground.addNextIntent(lucbackgroundIntent);
				PendingIntent lucnotifIntent = lucbackground.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
				luctnotifSR.setContentIntent(lucnotifIntent); //fine caricamento notifica.
				NotificationManager lucwattnotific = (NotificationManager)
						getSystemService(Context.NOTIFICATION_SERVICE);
				lucwattnotific.notify(notific, luctnotifSR.build());
	}
			} else if ((luce >= 600)  && (acceso == true) && (orac>=8 && orac<=22)  && (notificonoff == true)){
				NotificationCompat.Builder lucnoon = new NotificationCompat.Builder(this)
						.setSmallIcon(R.drawable.luceon)
						.setContentTitle(getResources().getString(R.string.noligtitle))
						.setContentText(getResources().getString(R.string.noligtext));
				lucnoon.setSound(Uri.parse("android.resource://" + getPackageName() + "/2131427378"));
				lucnoon.setTicker(getResources().getString(R.string.noligticker));
				Intent backgroundIntent = new Intent(this, splashScreen.class);
				TaskStackBuilder background = TaskStackBuilder.create(this);
				background.addParentStack(splashScreen.class);
				background.addNextIntent(backgroundIntent);
				PendingIntent notifIntent = background.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
				lucnoon.setContentIntent(notifIntent);
				NotificationManager wattnotific7 = (NotificationManager)
						getSystemService(Context.NOTIFICATION_SERVICE);
				wattnotific7.notify(notific+1, lucnoon.build());
			}




			// Health uses ID 8, the same ID as the play reminder, so a play reminder fired on the
			// same tick replaces it.
			if ((salute < 200) && (notificonoff == true) && (orac>=8 && orac<=22)){
				NotificationCompat.Builder saltnotifSR = new NotificationCompat.Builder(this)
						.setSmallIcon(R.drawable.boccettaanim)
						.setContentTitle(getResources().getString(R.string.fertitle))
						.setContentText(getResources().getString(R.string.fertext));
				saltnotifSR.setSound(Uri.parse("android.resource://" + getPackageName() + "/2131427378"));
				saltnotifSR.setTicker(getResources().getString(R.string.ferticker));
				Intent backgroundIntent2 = new Intent(this, splashScreen.class);
				TaskStackBuilder background2 = TaskStackBuilder.create(this);
				background2.addParentStack(splashScreen.class);
				background2.addNextIntent(backgroundIntent2);
				PendingIntent notifIntent2 = background2.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
				saltnotifSR.setContentIntent(notifIntent2);
				NotificationManager saltwattnotific = (NotificationManager)
						getSystemService(Context.NOTIFICATION_SERVICE);
				saltwattnotific.notify(subitoacq,saltnotifSR.build());
			}

			try
			{
				// The file is read again rather than using acceso. With the lamp on, light below
				// 600 gains 30, so 590 becomes 620, which is clamped to 600 next tick. With the
				// lamp off, light loses 30 and is clamped like water. If the file is missing,
				// light is unchanged.
				FileReader reader = new FileReader("/data/data/com.welrinia.myweedfree/acceso.txt");
				String stringhe = new BufferedReader(reader).readLine();
				if (stringhe.equals("true") ) {
					if (luce<600){
						luce=luce+30; } else if(luce > 600) {
							luce=600;
						}
				} else {
					if (luce > 0)  {
						luce-=30;
					} else if (luce < 0) {luce=0;}
				}
				reader.close();
			}
			catch (FileNotFoundException e)
			{
				Log.e("fnf", "" + e.getMessage());
			}
			catch (IOException e)
			{
				Toast.makeText(getBaseContext(), "Error IO Exception", Toast.LENGTH_LONG).show();
			} 





			// Health is clamped at 0 only on the following tick, so 10 becomes -10 and then 0.
			if (salute > 0) {
				salute-=20;
			} else if (salute <= 0) {salute=0;}



			// Starting from 1, gioca is incremented on each tick until it reads 21, so the
			// reminder fires on the 21st tick after a reset.
			if ((gioca > 20) && (notificonoff == true) && (orac>=8 && orac<=22)){ //notifica che si possono prendere solo in ore decenti

				NotificationCompat.Builder wattnotifSRa = new NotificationCompat.Builder(this)
						.setSmallIcon(R.drawable.ic_launcher)
						.setContentTitle(getResources().getString(R.string.playtitle))
						.setContentText(getResources().getString(R.string.playtext));
				wattnotifSRa.setSound(Uri.parse("android.resource://" + getPackageName() + "/2131427378"));
				wattnotifSRa.setTicker(getResources().getString(R.string.playticker));
				Intent backgroundIntent = new Intent(this, splashScreen.class);
				TaskStackBuilder background = TaskStackBuilder.create(this);
				background.addParentStack(splashScreen.class);
				background.addNextIntent(backgroundIntent);
				PendingIntent notifIntent = background.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
				wattnotifSRa.setContentIntent(notifIntent);
				NotificationManager wattnotificb = (NotificationManager)
						getSystemService(Context.NOTIFICATION_SERVICE);
				wattnotificb.notify(subitoacq, wattnotifSRa.build());
				gioca=1;
				scrivogioca();
			} else {gioca++;
			scrivogioca();
			}

			// Persisting every field lets the next start, which begins with fresh field values,
			// continue from this tick.
			scrivoacqua();
			scrivoluce();
			scrivosalute();
			scrivofase();
			scrivogioca();
		}
	}

	@Override
	public boolean onUnbind(Intent intent) {
		Toast.makeText(this, "MyAlarmService.onUnbind()", Toast.LENGTH_LONG).show();
		return super.onUnbind(intent);
	}
}
