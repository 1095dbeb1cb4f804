/*
 * Serves service-center rows from an SQLite database through content URIs, with SC_SQLHelper
 * supplying the database. A static UriMatcher sends each request to the full list, a single row by
 * numeric id, or search suggestions that rename columns to the SearchManager suggestion names. The
 * helper is held in a static field that both query and update read, so once switchDatabases
 * replaces it, every later request goes to the new database. onCreate, or a successful
 * switchDatabases call, has to run before the first query or update, because both methods
 * dereference that helper.
 */
package com.fennolor.carguidedirectory;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

public class ServiceCenterProvider extends ContentProvider {
	public static String BASE_DATA_NAME = "servicecenter";

	private static final String AUTHORITY = "com.fennolor.carguidedirectory";
	public static final String CONTENT_TYPE =
			"vnd.android.cursor.dir/vnd.creative.search." + BASE_DATA_NAME;
	public static final String CONTENT_ITEM_TYPE =
			"vnd.android.cursor.item/vnd.creative.search." + BASE_DATA_NAME;
	public static final Uri CONTENT_URI =
			Uri.parse("content://" + AUTHORITY + "/" + BASE_DATA_NAME);

	public static final Uri SEARCH_SUGGEST_URI =
			Uri.parse("content://" + AUTHORITY + "/search_suggest_query");

	private static final int SERVICECENTERS = 1;
	private static final int SERVICECENTER_ID = 2;
	private static final int SEARCH_SUGGEST = 3;

	/**
	 * Maps incoming URIs to the three request codes. It is static, so every instance of the
	 * provider shares it.
	 */
	private static final UriMatcher mUriMatcher;
	private static final HashMap<String, String> SEARCH_SUGGEST_PROJECTION_MAP;
	static {
		mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		mUriMatcher.addURI(AUTHORITY, SC_SQLHelper.TABLE_SERVICECENTERS, SERVICECENTERS);
		mUriMatcher.addURI(AUTHORITY, SC_SQLHelper.TABLE_SERVICECENTERS + "/#", SERVICECENTER_ID);
		// Both the bare suggestion path and the path with a trailing query segment map to the same
		// code, so either form reaches the suggestion branch in query.
		mUriMatcher.addURI(AUTHORITY, "search_suggest_query", SEARCH_SUGGEST);
		mUriMatcher.addURI(AUTHORITY, "search_suggest_query/*", SEARCH_SUGGEST);

		// Rewrites the requested suggestion columns into the names the search UI reads. For
		// example, scname is returned as SUGGEST_COLUMN_TEXT_1 and _id is returned a second time
		// as SUGGEST_COLUMN_INTENT_DATA_ID, so a picked suggestion can carry its row id.
		SEARCH_SUGGEST_PROJECTION_MAP = new HashMap<String, String>();
		SEARCH_SUGGEST_PROJECTION_MAP.put("_id", "_id");
		SEARCH_SUGGEST_PROJECTION_MAP.put(
				SearchManager.SUGGEST_COLUMN_TEXT_1, "scname AS " + SearchManager.SUGGEST_COLUMN_TEXT_1);
		SEARCH_SUGGEST_PROJECTION_MAP.put(
				SearchManager.SUGGEST_COLUMN_TEXT_2, "address AS " + SearchManager.SUGGEST_COLUMN_TEXT_2);
		SEARCH_SUGGEST_PROJECTION_MAP.put(
				SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID, "_id AS " +
						SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID);
	}

	// Database
	private static SC_SQLHelper SC_Helper;
	private static Context app_context; 
	
	@Override
	public boolean onCreate() {
		// This overwrites the shared static helper, so the most recent onCreate or switchDatabases
		// call decides which database query and update use.
		SC_Helper = new SC_SQLHelper(getContext());
		return true;
	}
	
	/**
	 * Closes the current helper and points SC_SQLHelper at the database named here. If no file of
	 * that name exists under the app's database path yet, it seeds one from the asset with the
	 * same name. It returns false when the copy fails, after deleting the partly written file, and
	 * also when no writable database comes back. newTableName is not read.
	 */
	public static boolean switchDatabases(Context context, String newDatabaseName, String newTableName) {
		if (SC_Helper != null)
			SC_Helper.close();
		
		// This static name is shared by every helper built later, not only by the one built on the
		// next line.
		SC_SQLHelper.DATABASE_NAME = newDatabaseName;
		SC_Helper = new SC_SQLHelper(context);
		
		try {
	      	// The asset is copied only when the target file is missing, so an existing database,
	      	// including one already changed through update, is never overwritten.
	      	String destPath = context.getDatabasePath(SC_SQLHelper.DATABASE_NAME).getPath();
	      	File f = new File(destPath);
	      	if (!f.exists()) {
	      		f.getParentFile().mkdirs();
	      		f.createNewFile(); 
	      		CopyDB(context.getAssets().open(SC_SQLHelper.DATABASE_NAME), new FileOutputStream(destPath));
	      	}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// no file of that name: leave no empty database behind, and report the failure
			context.getDatabasePath(SC_SQLHelper.DATABASE_NAME).delete();
			return false;
		} catch (IOException e){
		      	e.printStackTrace();
		      	context.getDatabasePath(SC_SQLHelper.DATABASE_NAME).delete();
		      	return false;
		  }
		
		// SQLiteOpenHelper does not open the file when it is constructed, so the database is
		// opened here, after the asset copy has finished.
		SC_LiteDataBase = SC_Helper.getWritableDatabase();
		
		if(SC_LiteDataBase == null)
			return false;
		else 
			return true;
	}
	
	// This method read and copy local data into system.
	public static void CopyDB(InputStream inputStream, OutputStream outputStream) 
        	throws IOException { 
        		// copy 1K bytes at a time
        		byte[] buffer = new byte[1024]; 
        		// The loop stops at the first read that returns 0 or less. Each chunk writes only
        		// length bytes, so a final partial chunk, for example 300 of the 1024 bytes, does
        		// not write stale buffer contents.
        		int length; 
        		while ((length=inputStream.read(buffer))>0){ 
        		outputStream.write(buffer, 0, length); 
        		} 
        		// Both streams are closed here, so callers must not reuse them after the copy.
        		inputStream.close();
        		outputStream.close();
        	}

	// This is database for query or search
	static SQLiteDatabase SC_LiteDataBase;
	
	/**
	 * Builds the query against the service-center table and narrows it according to the matched
	 * URI. A URI that matches no pattern throws IllegalArgumentException.
	 */
	@Override
	public Cursor query(Uri uri, String[] projections, String selections, String[] selectionArgs, 
				String sortOrder) {		
		SQLiteQueryBuilder sc_sqlbuilder = new SQLiteQueryBuilder();
		sc_sqlbuilder.setTables(SC_SQLHelper.TABLE_SERVICECENTERS);

		switch (mUriMatcher.match(uri)) {
		case SERVICECENTERS:
			break;
		case SERVICECENTER_ID:
			// The "/#" pattern only matches digits, so the last segment is always a number. For
			// example, a URI ending in /42 adds WHERE _id=42 in front of any selection the caller
			// passes.
			sc_sqlbuilder.appendWhere("_id=" + uri.getLastPathSegment());
			break;
		case SEARCH_SUGGEST:
			// The first selection argument is expanded into two identical %term% patterns. The
			// selection passed with a suggestion URI must therefore contain exactly two
			// placeholders; for example, "brake" becomes %brake% and %brake%.
			selectionArgs = new String[] { "%" + selectionArgs[0] + "%",
					"%" + selectionArgs[0] + "%" };
			sc_sqlbuilder.setProjectionMap(SEARCH_SUGGEST_PROJECTION_MAP);
			break;
		default:
			throw new IllegalArgumentException("Unknown URI");
		}

		Cursor sc_cursor = sc_sqlbuilder.query(SC_Helper.getReadableDatabase(), 
				projections, selections, selectionArgs, null, null, sortOrder);

		// Registering the URI lets the notifyChange call in update re-trigger any loader or
		// observer that holds this cursor.
		sc_cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return sc_cursor;
	}

	@Override
	public String getType(Uri uri) {
		String cp_type;
		
		switch(mUriMatcher.match(uri)) {
		case SERVICECENTERS:
			cp_type = CONTENT_TYPE;
			break;
		case SERVICECENTER_ID:
			cp_type = CONTENT_ITEM_TYPE;
			break;
		// Suggestion URIs report no MIME type.
		case SEARCH_SUGGEST:
			cp_type = null;
			break;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		
		return cp_type;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		int count;
		
		// Writes go through a writable database from the shared helper, so switchDatabases decides
		// which file is changed.
		switch(mUriMatcher.match(uri)) {
		case SERVICECENTERS:
			count = SC_Helper.getWritableDatabase().update(SC_SQLHelper.TABLE_SERVICECENTERS,
							values, selection, selectionArgs);
			break;
		case SERVICECENTER_ID:
			// Segment 1 is the row id that follows the table segment. For example, /<table>/7 with
			// the selection "scname=?" becomes "_id = 7 AND (scname=?)". An empty selection
			// instead appends a lone space.
			count = SC_Helper.getWritableDatabase().update(SC_SQLHelper.TABLE_SERVICECENTERS, values,
							"_id = " + uri.getPathSegments().get(1) + 
							(!TextUtils.isEmpty(selection) ? 
											" AND (" + selection + ')' : " "), 
							selectionArgs);
			break;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		
		// This fires after any matched update, even when count is 0, so every observer registered
		// on this URI refreshes.
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}
}
