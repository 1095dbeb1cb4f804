package com.fennolor.carguidedirectory;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

// SKELETON: to be written
public class SC_SQLHelper extends SQLiteOpenHelper {
	public static String DATABASE_NAME = "hondacs_directory";
	public static final String TABLE_SERVICECENTERS = "servicecenter";
	public SC_SQLHelper(Context context) { super(context, DATABASE_NAME, null, 1); }
	@Override public void onCreate(SQLiteDatabase db) { }
	@Override public void onUpgrade(SQLiteDatabase db, int o, int n) { }
}
