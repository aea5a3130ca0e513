/*
 * Reads and writes small one-line text files in a directory fixed at construction; the activities
 * use it to keep the chosen background number between launches.
 */
package com.welrinia.myweedfree;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class dataHandler{
	
	/**
	 * These are instance fields, not locals. When an IOException is swallowed, readValue returns
	 * the value left by the previous call (1 on a fresh object), and readString returns the
	 * previous string ("" at first).
	 */
	int returnValue = 1;
	String returnString = "";
	String fpath = Environment.getDataDirectory() +"/data/";
	
	public dataHandler(String fpath){
		this.fpath = fpath;
	}
	
	/**
	 * Creates the directory if it is absent, then parses the first line as an int. A file holding
	 * "7" gives 7; a missing file, an empty one (readLine gives null) or text such as "abc" gives
	 * standardvalue.
	 */
	public int readValue(String filename, int standardvalue){
		   
		try {
			File myDir = new File(fpath); myDir.mkdirs();
			
			File file = new File(myDir.getAbsolutePath());
		 
		 if (new File(file,filename).exists()){ 	
		 FileReader myReader =  new FileReader(fpath + "/" + filename);
		 BufferedReader buffer1 = new BufferedReader(myReader);
		 String zeile;
		 // Closing the FileReader in finally releases the file even when readLine throws.
		 try{zeile = buffer1.readLine();}finally{myReader.close();}
		 try{returnValue = Integer.parseInt(zeile);}catch(NumberFormatException e){returnValue = standardvalue;}
		 }
		 else{returnValue=standardvalue;}
		}
		 
		catch (FileNotFoundException e) { Log.e("fnf", e.getMessage()+""); }
	    catch (IOException e) {	} 
	 
		return returnValue;
		
	}
	
	/**
	 * Returns the first line as read, which is null for an empty file. When the file is missing
	 * nothing is assigned, so the previous returnString comes back.
	 */
	public String readString(String filename){
		   
		try {
			File myDir = new File(fpath); myDir.mkdirs();
			
			File file = new File(myDir.getAbsolutePath());
		 
		 if (new File(file,filename).exists()){ 	
		 FileReader myReader =  new FileReader(fpath + "/" + filename);
		 BufferedReader buffer1 = new BufferedReader(myReader);
		 String zeile;
		 try{zeile = buffer1.readLine();}finally{myReader.close();}
		 try{returnString = zeile;}catch(NumberFormatException e){returnString = "true";}
		 }
		}
		 
		catch (FileNotFoundException e) { Log.e("fnf", e.getMessage()+""); }
	    catch (IOException e) {	} 
	 
		return returnString;
		
	}
	
	/**
	 * Deletes any old file and writes wert with no newline, so the file holds only that text.
	 * Errors are printed, not thrown, so the caller cannot tell that a write failed.
	 */
	public void writeValue(String wert, String filename){
		   
		try {

			File myDir = new File(fpath); myDir.mkdirs();
			
			File file = new File(myDir.getAbsolutePath());
			
			File file2 = new File(file,filename);
 
			// remove any previous file before writing the new value
			if (file2.exists()) {file2.delete();}
 
			FileWriter fileWritter = new FileWriter(file2.getAbsoluteFile());
			BufferedWriter bufferWritter = new BufferedWriter(fileWritter);
			bufferWritter.write(wert);
			bufferWritter.flush();
			bufferWritter.close();
		 
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


}
