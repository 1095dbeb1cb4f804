/*
 * Checks, adds and lists history strings in the loanhistory table of a fixed-path SQLite file,
 * each stored with an integer type. openToRead must run first, because it creates the helper and
 * the database handle that every other method uses, and close releases both. add_new_record asks
 * getRowResult first, so a given value and type pair is stored once. queueAll returns the distinct
 * values of one type, sorted by value text in descending order.
 */
package com.fennolor.carguidedirectory;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class SQLiteAdapter
{
	public static final String MYDATABASE_TABLE = "loanhistory";
	/**
	 * An absolute path, so the helper opens this exact file. onCreate and onUpgrade do nothing, so
	 * the table has to exist in the file already.
	 */
	public static final String MYDATABASE_NAME = "/data/data/com.fennolor.carguidedirectory/databases/carinsuran.db";
	public static final String KEY_ID = "id";
	public static final String KEY_CONTENT = "historyvalue";
	public static final String KEY_CONTENT2 = "historytype";
	public static final int MYDATABASE_VERSION = 1;
	function func = new function();

	private SQLiteHelper sqLiteHelper;
	private SQLiteDatabase sqLiteDatabase;
	private Context context;

	public class SQLiteHelper extends SQLiteOpenHelper{

	public SQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}

	public SQLiteAdapter(Context c){
		context = c;
	}

	/**
	 * Skips the insert when getRowResult already counts a row with this value and type, so
	 * repeated calls leave a single row.
	 */
	public void add_new_record(String sVal, int sType){
		boolean in_db = false;
		in_db = getRowResult(sType, sVal);
		if (!in_db){
			sqLiteDatabase.execSQL("INSERT INTO " + MYDATABASE_TABLE
					+ " (" + KEY_CONTENT + ", " + KEY_CONTENT2 + ") VALUES (?, ?);",
					new Object[] { String.valueOf(sVal), String.valueOf(sType) });
		}
	}

	public void close() 
	{
			sqLiteDatabase.close();
			sqLiteHelper.close();
	}

	/**
	 * Returns true when at least one row matches both type and value. A count query returns one
	 * row even when nothing matches, so moveToFirst always has a row for getInt(0) to read.
	 */
	public boolean getRowResult(int sType, String content)
	{
		String sql = "";
		sql = "select count(" + KEY_ID + ") as icount from " + MYDATABASE_TABLE + 
				" where  " + KEY_CONTENT2 + " = ? and " + KEY_CONTENT + " = ?";
		Cursor cursor = sqLiteDatabase.rawQuery(sql, new String[] { String.valueOf(sType), String.valueOf(content) });
		cursor.moveToFirst();
		if (cursor.getInt(0) > 0)
		{
			cursor.close();
			return true;
		}
		else
		{
			cursor.close();
      return false;
		}
	}

	public SQLiteAdapter openToRead() throws android.database.SQLException {
			sqLiteHelper = new SQLiteHelper(context, MYDATABASE_NAME, null, MYDATABASE_VERSION);
			sqLiteDatabase = sqLiteHelper.getReadableDatabase();
			return this;
	} 

	/**
	 * The int type is written straight into the SQL text. Rows with an empty value are dropped,
	 * and group by folds equal values into one entry.
	 */
	public ArrayList queueAll(int stype, String content) {
		ArrayList p_qry_arrayv1 = new ArrayList();
		String sql = "";
		int tmp = 0;

    sql = "select * from " + MYDATABASE_TABLE + " where " +
    KEY_CONTENT2 + " = '" + stype + "' and " + KEY_CONTENT + " <> ''  group by " + KEY_CONTENT + 
    " order by " + KEY_CONTENT + " desc";

    Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
    // Locate column index for the history values
    int indexRow = cursor.getColumnIndex(KEY_CONTENT);
    cursor.moveToFirst();
    while (!cursor.isAfterLast())
    {
    	p_qry_arrayv1.add(cursor.getString(indexRow));
    	//set limit to query
    	tmp = tmp + 1;
    	// tmp goes up after each add and is tested before moving on, so the list stops at 21
    	// values: the 21st add makes tmp 21, which is over 20.
    	if (tmp > 20) break;

    	cursor.moveToNext();
    }

    cursor.close();
    return p_qry_arrayv1;
    
}

}
