/*
 * Defines and opens the SQLite table of cars: owner name, year, vendor, model and five extra text
 * columns. Its database name differs from the maintenance helper's, so it is a separate database
 * whose version is tracked on its own. onCreate builds the table on first open, and onUpgrade
 * rebuilds it empty.
 */
package com.fennolor.carguidedirectory;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class OwnCar_SQLHelper_car_table_1 extends SQLiteOpenHelper 
{
	public static final String NA = "Not Available";
	// table name
	public static final String TABLE = "car_table_1";
    // Table columns
    public static final String COLUMN_ID = "_id";
    public static final String Owner_Name		= "owner_name";
    public static final String Year 			= "year" ;
    public static final String Vendor 			= "vendor" ;

    public static final String Model 			= "model" ;
    
    //other 
    public static final String EXTRA1= "EXTRA1";
    public static final String EXTRA2= "EXTRA2";
    public static final String EXTRA3= "EXTRA3";
    public static final String EXTRA4= "EXTRA4";
    public static final String EXTRA5= "EXTRA5";

	
    // Database information
    public static final String DATABASE_NAME = "Car_List"  ;

    /**
     * Raising it triggers onUpgrade, which drops every stored car.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * Year is stored as TEXT, not INTEGER, so it keeps whatever text is given. Every column except
     * _id is NOT NULL, so an insert must supply all nine of them.
     */
    private static final String CREATE_TABLE_CARS = "create table if not exists " + TABLE + " (" +
    														  COLUMN_ID 	+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + 
    														  Owner_Name	+ " TEXT NOT NULL, " + 
    														  Year 			+ " TEXT NOT NULL, " + 
    														  Vendor		+ " TEXT NOT NULL, " + 
    														  Model 		+ " TEXT NOT NULL, " + 
    														  EXTRA1 		+ " TEXT NOT NULL, " + 
    														  EXTRA2 		+ " TEXT NOT NULL, " + 
    														  EXTRA3 		+ " TEXT NOT NULL, " + 
    														  EXTRA4 		+ " TEXT NOT NULL, " + 
    														  EXTRA5 		+ " TEXT NOT NULL" + 
																			");";

    private Context context;

    // constructor
    public OwnCar_SQLHelper_car_table_1( Context context ) {
      // Null CursorFactory selects the default cursors, and the Car_List database is only created
      // or opened when it is first requested.
      super(context, DATABASE_NAME, null, DATABASE_VERSION);
      this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
      // "if not exists" means this statement does nothing if the table is already there.
      database.execSQL(CREATE_TABLE_CARS);
    }

    
    // should not be called. delete all data
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      // Drops car_table_1 and all its rows, then creates it again, empty.
      db.execSQL("DROP TABLE IF EXISTS " + TABLE);
      onCreate(db);
    }
    
}// end class
