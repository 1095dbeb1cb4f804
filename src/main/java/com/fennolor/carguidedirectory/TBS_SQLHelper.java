/*
 * Sets up the SQLite schema for troubleshooting guides. onCreate creates one table, if it does not
 * already exist, in which every column except the autoincrement _id is non-null text. onUpgrade
 * drops that table and rebuilds it empty. The column constants are the names
 * TBS_TroubleshootActivity projects, filters and sorts on when it queries guides.
 */
package com.fennolor.carguidedirectory;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class TBS_SQLHelper extends SQLiteOpenHelper {
	// Database name and version
	public static final String DATABASE_NAME = "tbs_troubleshoot_directory";
	/**
	 * If this number is raised, onUpgrade runs on existing installs and discards every stored
	 * guide row.
	 */
	private static final int DATABASE_VERSION = 1;
	
	// Table name
	public static final String TABLE_TROUBLESHOOTS = "tbs_troubleshoots";
	
	// Table field
	public static final String COLUMN_ID = "_id";
	/**
	 * Every text column is declared NOT NULL, so inserts must supply all nine values, even when
	 * one of them is empty.
	 */
	public static final String COLUMN_HOWTO = "howto";
	public static final String COLUMN_SUBCATEGORY = "subcategory";
	public static final String COLUMN_DIFFICULTY = "difficulty";
	public static final String COLUMN_CATEGORY = "category";
	public static final String COLUMN_TIPS = "tips";
	public static final String COLUMN_PARTS = "parts";
	public static final String COLUMN_TOOLS = "tools";
	public static final String COLUMN_STEPS = "steps";
	public static final String COLUMN_PICTURE = "picture";
	
	// Create table
	private static final String CREATE_TABLE_TROUBLESHOOTS =
			"create table if not exists " + TABLE_TROUBLESHOOTS +
			" (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
			COLUMN_HOWTO + " TEXT NOT NULL, " +
			COLUMN_SUBCATEGORY + " TEXT NOT NULL, " +
			COLUMN_DIFFICULTY + " TEXT NOT NULL, " +
			COLUMN_CATEGORY + " TEXT NOT NULL, " +
			COLUMN_TIPS + " TEXT NOT NULL, " +
			COLUMN_PARTS + " TEXT NOT NULL, " +
			COLUMN_TOOLS + " TEXT NOT NULL, " +
			COLUMN_STEPS + " TEXT NOT NULL, " +
			COLUMN_PICTURE + " TEXT NOT NULL);";
	
	private Context context;
	
	public TBS_SQLHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	    this.context=context;
	}

	ArrayList<Troubleshoot> troubleshootList = new ArrayList<Troubleshoot>();
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE_TROUBLESHOOTS);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The table is dropped before it is recreated, so the upgrade keeps no old rows and no old
		// columns.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_TROUBLESHOOTS);
		onCreate(db);
	}
}
