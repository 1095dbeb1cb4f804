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

	// Table field
	public static final String COLUMN_ID = "_id";
	public static final String COLUMN_SCNAME = "scname";
	public static final String COLUMN_ADDRESS = "address";
	public static final String COLUMN_FAXNO = "faxno";
	public static final String COLUMN_SMANAGER = "smanager";
	public static final String COLUMN_HOURS = "hours";
	public static final String COLUMN_OFFICE_PHONE = "office_phone";
	public static final String COLUMN_MOBILE_PHONE = "mobile_phone";
	public static final String COLUMN_EMAIL = "email";
	public static final String COLUMN_PICTURE = "picture";

	// Create table; the brand files already hold it, so only a name without an asset gets an
	// empty one
	private static final String CREATE_TABLE_SERVICECENTERS =
			"create table if not exists " + TABLE_SERVICECENTERS +
			" (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
			COLUMN_SCNAME + " TEXT, " +
			COLUMN_ADDRESS + " TEXT, " +
			COLUMN_FAXNO + " TEXT, " +
			COLUMN_SMANAGER + " TEXT, " +
			COLUMN_HOURS + " TEXT, " +
			COLUMN_OFFICE_PHONE + " TEXT, " +
			COLUMN_MOBILE_PHONE + " TEXT, " +
			COLUMN_EMAIL + " TEXT, " +
			COLUMN_PICTURE + " TEXT);";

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
