/*
 * Creates and fills the troubleshoots SQLite table. The first time the database is opened,
 * onCreate runs the CREATE TABLE statement, and seedData parses the bundled XML through
 * TroubleshootXmlParser and inserts one row per entry. onUpgrade drops the table and repeats the
 * same steps, so raising DATABASE_VERSION reloads all rows from the XML. The public column
 * constants are shared with the provider and the detail screen, which select columns by these
 * names.
 */
package com.fennolor.carguidedirectory;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class TroubleshootDatabase extends SQLiteOpenHelper {

	//Database details
	private static final String DATABASE_NAME = "troubleshoot_directory"; 
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade, which discards existing rows and
	 * reseeds.
	 */
	private static final int DATABASE_VERSION = 1; 
	
	//Table and column names
	public static final String TABLE_TROUBLESHOOTS = "troubleshoots";
	public static final String COLUMN_ID = "_id"; 
	public static final String COLUMN_HOWTO = "howto"; 
	public static final String COLUMN_SUBCATEGORY = "subcategory"; 
	public static final String COLUMN_DIFFICULTY = "difficulty"; 
	public static final String COLUMN_CATEGORY = "category"; 
	public static final String COLUMN_TIPS = "tips"; 
	public static final String COLUMN_PARTS = "parts"; 
	public static final String COLUMN_TOOLS = "tools"; 
	public static final String COLUMN_STEPS = "steps"; 
	public static final String COLUMN_PICTURE = "picture"; 
	
	//Statement to create the table. 
	private static final String CREATE_TABLE_TROUBLESHOOTS = "CREATE TABLE " + TABLE_TROUBLESHOOTS + " (" + 
			COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + COLUMN_HOWTO + " TEXT NOT NULL, " + 
			COLUMN_SUBCATEGORY+ " TEXT NOT NULL, " + COLUMN_DIFFICULTY + " TEXT NOT NULL, " + 
			COLUMN_CATEGORY + " TEXT NOT NULL, " + COLUMN_TIPS + " TEXT NOT NULL, " + 
			COLUMN_PARTS + " TEXT NOT NULL, " + COLUMN_TOOLS + " TEXT NOT NULL, " + 
			COLUMN_STEPS + " TEXT NOT NULL, " + COLUMN_PICTURE + " TEXT NOT NULL" + ");";
	
	/**
	 * Replaced by the parsed list in seedData; it only holds data after onCreate has run.
	 */
	ArrayList<Troubleshoot> troubleshootList = new ArrayList<Troubleshoot>();
	/**
	 * Kept because seedData needs it to read the XML resource, and onCreate runs later, when a
	 * database is first requested.
	 */
	private Context context;

	public TroubleshootDatabase(Context context) 
	{
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}
		
	@Override
	public void onCreate(SQLiteDatabase db) 
	{
		db.execSQL(CREATE_TABLE_TROUBLESHOOTS);
		// Seeding here runs inside the helper's creation transaction, so the table and its rows
		// appear together.
		seedData(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_TROUBLESHOOTS);
		onCreate(db);
	}
	
	/** Retrieves troubleshoot entries from the Troubleshoot XML Parser and 
	 * inserts them into the database table.
     * @param db - SQLite database
     */
	private void seedData(SQLiteDatabase db) 
	{
	    TroubleshootXmlParser troubleshootXmlParser = new TroubleshootXmlParser();
	    troubleshootList = troubleshootXmlParser.parse(context);
	
	    // Null fields become the text "null" through String.valueOf, which passes the NOT NULL
	    // constraints.
	    for (Troubleshoot troubleshoot : troubleshootList) 
	    {
	      //Values are bound so that quotes in the text can't break the statement.
	      db.execSQL("INSERT INTO " + 
	        TABLE_TROUBLESHOOTS + " (" + 
	        COLUMN_HOWTO + ", " + 
	        COLUMN_SUBCATEGORY + ", " + 
	        COLUMN_DIFFICULTY + ", " + 
	        COLUMN_CATEGORY + ", " + 
	        COLUMN_TIPS + ", " + 
	        COLUMN_PARTS + ", " + 
	        COLUMN_TOOLS + ", " +
	        COLUMN_STEPS + ", " +
	        COLUMN_PICTURE + 
	        ") values (?, ?, ?, ?, ?, ?, ?, ?, ?);",
	        new Object[] {
	          String.valueOf(troubleshoot._howto), 
	          String.valueOf(troubleshoot._subcategory), 
	          String.valueOf(troubleshoot._difficulty), 
	          String.valueOf(troubleshoot._category), 
	          String.valueOf(troubleshoot._tips), 
	          String.valueOf(troubleshoot._parts),
    		  String.valueOf(troubleshoot._tools),
    		  String.valueOf(troubleshoot._steps),
	          String.valueOf(troubleshoot._picture) });
	    }
  }
}
