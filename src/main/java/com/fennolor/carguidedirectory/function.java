/*
 * Holds a database file name and folder path, plus a month string whose setter logs each value at
 * error level before storing it.
 */
package com.fennolor.carguidedirectory;

import android.util.Log;

public class function {
	public String DB_NAME = "carinsuran.db";
	public String DB_PATH = "/data/data/com.fennolor.carguidedirectory/databases/";
	
	String ITEM_INFORMATION="";

	private  String month_string;	
	// getters
	public  String getmonht() { return month_string;}
	// setters
	public  void setmonth( String month ) throws Exception {
		Log.e("SIOW", month);
	    month_string = month;
	}
}
