package com.fennolor.carguidedirectory;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens one brand's service-centre directory. ServiceCenterProvider.switchDatabases sets
 * DATABASE_NAME to the brand's file (copied from the assets) before it makes a new helper.
 */
public class SC_SQLHelper extends SQLiteOpenHelper {
	// Database name (not final: switchDatabases assigns it) and version
	public static String DATABASE_NAME = "hondacs_directory";
	private static final int DATABASE_VERSION = 1;

	// Table name, also the path of ServiceCenterProvider.CONTENT_URI
	public static final String TABLE_SERVICECENTERS = "servicecenter";

	// Create table; the brand files already hold it, so only a name without an asset gets an
	// empty one
	private static final String CREATE_TABLE_SERVICECENTERS = "create table if not exists " + TABLE_SERVICECENTERS
			+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, scname TEXT, address TEXT, faxno TEXT, smanager TEXT,"
			+ " hours TEXT, office_phone TEXT, mobile_phone TEXT, email TEXT, picture TEXT);";

	public SC_SQLHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE_SERVICECENTERS);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The brand files ship at version 1; there is nothing to upgrade yet.
	}
}
