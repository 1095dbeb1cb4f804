/*
 * Opens the TRACK_EXPENSE SQLite database and creates its single expense table. The public column
 * constants are the names the activity uses for ContentValues keys and cursor lookups. NA is the
 * placeholder written into text columns left empty.
 */
package com.fennolor.carguidedirectory;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class OwnCar1_SQLHelper_Expense extends SQLiteOpenHelper {
	private Context context;
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs.
	 */
	private static final int DATABASE_VERSION = 1;
	public static final String DATABASE_NAME = "TRACK_EXPENSE";
	public static final String TABLE = "expense";

	// Columns
	public static final String COLUMN_ID = "_id";
	public static final String TYPE = "TYPE"; // Category
	public static final String TITLE = "TITLE";
	public static final String DAY = "DAY";
	public static final String MONTH = "MONTH";
	public static final String YEAR = "YEAR";
	public static final String MILEAGE = "MILEAGE";
	public static final String COST = "COST";
	public static final String NOTE = "NOTE";
	public static final String QUANTITY = "QUANTITY";
	public static final String EXTRA1 = "EXTRA1";// extra
	/**
	 * Stored in NOT NULL text columns whose input field was empty.
	 */
	public static final String NA = "N/A";

	public OwnCar1_SQLHelper_Expense(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE_EXPENSE);
	}// completed onCreate() method

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drops the table and rebuilds it, so every stored expense is lost on any version change.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE);
		onCreate(db);
	}

	// Table create statement
	private static final String CREATE_TABLE_EXPENSE = "create table if not exists " + TABLE + " ("
			// Columns
			+ COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " 
			+ TYPE + " TEXT NOT NULL, " 
			+ TITLE + " TEXT NOT NULL, " 
			+ DAY + " INTEGER, " 
			+ MONTH + " INTEGER, " 
			+ YEAR	+ " INTEGER, " 
			+ MILEAGE + " TEXT NOT NULL, " 
			+ COST + " TEXT NOT NULL, " 
			+ NOTE	+ " TEXT NOT NULL, " 
			+ QUANTITY + " TEXT NOT NULL, " 
			+ EXTRA1 + " TEXT NOT NULL" 
			+ ");";

}// end OwnCar1_SQLHelper_Expense class
