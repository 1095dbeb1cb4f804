/*
 * Defines the SQLite schema for tracked maintenance records and opens the database through
 * SQLiteOpenHelper. Each row holds a type and setting, and the last service's day, month, year,
 * mileage and cost. It also holds the next target's day, month, year and mileage, a note, three
 * distance-unit columns and three extra text columns. The public constants name the table and its
 * columns for code that queries or inserts rows. onCreate runs the create statement when the
 * database is first made, and onUpgrade replaces the table when DATABASE_VERSION rises.
 */
package com.fennolor.carguidedirectory;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class OwnCar_SQLHelper_TrackMaintainance extends SQLiteOpenHelper 
{
	public static final String NA = "N/A"; // not available
	// table name
	public static final String TABLE = "maintainance";
    // Table columns
    public static final String COLUMN_ID 	= "_id";
    public static final String TYPE 		= "TYPE" ;
    public static final String SETTING 		= "SETTING" ;
    
	public static final String unit_distance= "unit_distance";
	public static final String unit_distance_L= "unit_distance_L";
	public static final String unit_distance_N= "unit_distance_N";
	
	public static final String DAY_L 		= "DAY_L" ; // last 
	public static final String MONTH_L 		= "MONTH_L" ;
	public static final String YEAR_L 		= "YEAR_L" ;
	public static final String MILEAGE_L 		= "MILEAGE_L" ;
	public static final String COST_L 		= "COST_L" ;
	public static final String DAY_N 		= "DAY_N" ; // want to track the event
	public static final String MONTH_N 		= "MONTH_N" ;
	public static final String YEAR_N 		= "YEAR_N" ;
	public static final String MILEAGE_N 		= "MILEAGE_N" ;
	
	
	public static final String NOTE 		= "NOTE" ; // other info
	// dummy input 
	public static final String EXTRA1= "EXTRA1";
	public static final String EXTRA2= "EXTRA2";
	public static final String EXTRA3= "EXTRA3";
	
	public static final String COL_DATE ="tut_date";
	
    // Database information
    public static final String DATABASE_NAME = "jordanexample"  ;
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, which here
     * erases all maintenance rows.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * Date parts are nullable INTEGER columns, but every TEXT column is NOT NULL, so SQLite
     * rejects an insert that leaves any of them out. _id is AUTOINCREMENT, so ids of deleted rows
     * are not reused, and "if not exists" makes this a no-op on a table that already exists.
     */
    private static final String CREATE_TABLE_MAINTAINANCE = 	"create table if not exists " + TABLE + " (" +
    															COLUMN_ID 	+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + 
    															TYPE 		+ " TEXT NOT NULL, " + 
    															SETTING 	+ " TEXT NOT NULL, " + 
    															DAY_L 		+ " INTEGER, " + 
    															MONTH_L 	+ " INTEGER, " + 
    															YEAR_L 		+ " INTEGER, "+ //5
    															MILEAGE_L 	+ " TEXT NOT NULL, " +
    															COST_L 		+ " TEXT NOT NULL, " + 
    															DAY_N 		+ " INTEGER, " + 
    															MONTH_N 	+ " INTEGER, " +
    															YEAR_N 		+ " INTEGER, " + //10
    															MILEAGE_N 	+ " TEXT NOT NULL, " +
    															NOTE 		+ " TEXT NOT NULL, " +
    															unit_distance 	+ " TEXT NOT NULL, " +
    															unit_distance_L + " TEXT NOT NULL, " +
    															unit_distance_N + " TEXT NOT NULL, " + //15
    															EXTRA1 		+ " TEXT NOT NULL, " +
    															EXTRA2 		+ " TEXT NOT NULL, " + 
    															EXTRA3 		+ " TEXT NOT NULL" + 
    															");";

    private Context context;

    // constructor
    public OwnCar_SQLHelper_TrackMaintainance( Context context ) {
      // A null CursorFactory means default cursors are used, and the database is opened or created
      // only on the first getReadableDatabase or getWritableDatabase call.
      super(context, DATABASE_NAME, null, DATABASE_VERSION);
      this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
      // Runs when the database has no schema yet, and again from onUpgrade after the drop.
      database.execSQL(CREATE_TABLE_MAINTAINANCE);
    }

    
    // should not be called. delete all data
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      // Drops the table with all its rows, then creates it again, empty.
      db.execSQL("DROP TABLE IF EXISTS " + TABLE);
      onCreate(db);
    }
    
}// end class
