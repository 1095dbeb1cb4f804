/*
 * Keeps a local SQLite table of video names and ids, seeded from the bundled XML list.
 * SQLiteOpenHelper calls onCreate when the database file does not yet exist; onCreate creates the
 * table and passes the same open database to seedData. onUpgrade drops the table and reruns
 * onCreate, so every stored row is replaced by a fresh seed. getAllVideosCursor returns a cursor
 * over all rows, already moved to its first row.
 */
package com.fennolor.carguidedirectory;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class VideoDatabase extends SQLiteOpenHelper {
	private static final String DATABASE_NAME="video_directory";
	private static final int DATABASE_VERSION=1;
	public static final String TABLE_VIDEOS="videos";
	public static final String COLUMN_ID="_id";	
	public static final String COLUMN_NAME="name";
	public static final String COLUMN_VIDEOID="videoid";
	
	private static final String CREATE_TABLE_VIDEOS=
	"CREATE TABLE " + TABLE_VIDEOS + " (" + COLUMN_ID +" INTEGER PRIMARY KEY AUTOINCREMENT, "
	+ COLUMN_NAME + " TEXT NOT NULL, " + COLUMN_VIDEOID + " TEXT NOT NULL);";
	
	private Context context;
	/**
	 * Holds the list parsed during the last seed; it stays empty until onCreate has run on this
	 * instance.
	 */
	ArrayList<Video> videoList= new ArrayList<Video>();
	
  public VideoDatabase(Context context) {
	 super(context,DATABASE_NAME,null,DATABASE_VERSION);
	 this.context=context;
  }
	
  @Override
  public void onCreate(SQLiteDatabase db) {
	 db.execSQL(CREATE_TABLE_VIDEOS);
	 seedData(db);
  }

@Override
public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {	 
	 db.execSQL("DROP TABLE IF EXISTS " + TABLE_VIDEOS);
	 onCreate(db);
}

public Cursor getAllVideosCursor() {
	 String[]columns= new String[] {
							 COLUMN_ID,
							 COLUMN_NAME,
							 COLUMN_VIDEOID};
	 SQLiteDatabase db=getReadableDatabase();
     Cursor cursor=db.query(TABLE_VIDEOS,columns,null,null,null,null,null);
     
    if (cursor != null)
		cursor.moveToFirst();
    
	db.close();	
	return cursor;    
	 
 }

private void seedData(SQLiteDatabase db) {
	VideoXmlParser parser= new VideoXmlParser();
	
	// A null result from the parser would make the loop below throw NullPointerException.
	videoList = parser.parse(context);
	
	for (Video vid:videoList) {
		db.execSQL("INSERT INTO " + TABLE_VIDEOS 
				+ " (" + COLUMN_NAME
				+ ", " + COLUMN_VIDEOID 
				+ ") values (?, ?);",
				new Object[] {vid._name, vid._videoID});
	}
}

 }
