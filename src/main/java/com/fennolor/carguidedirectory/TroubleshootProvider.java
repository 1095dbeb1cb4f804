package com.fennolor.carguidedirectory;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashMap;

/**
 * A read-only provider over the troubleshoots table. insert, update and delete change nothing.
 */
public class TroubleshootProvider extends ContentProvider {

	/**Troubleshoot properties */
	private TroubleshootDatabase mTroubleshootDatabase;
	private final UriMatcher mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	private static final String AUTHORITY = "com.fennolor.carguidedirectory.TroubleshootProvider";
	public static final String BASE_DATA_NAME = TroubleshootDatabase.TABLE_TROUBLESHOOTS;
	private static final int TROUBLESHOOTS = 1;
	private static final int TROUBLESHOOT_ID = 2;
	private static final int SEARCH_SUGGEST = 3;

	public static final Uri CONTENT_URI = Uri.parse("content://"+AUTHORITY + "/" + BASE_DATA_NAME );
	public static final Uri SEARCH_SUGGEST_URI = Uri.parse("content://"+AUTHORITY + "/" + SearchManager.SUGGEST_URI_PATH_QUERY );

	public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.creative.search." + BASE_DATA_NAME;
	public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.creative.search." + BASE_DATA_NAME;
	
	/**
	 * Maps each suggestion column to the table expression that supplies it. _id is also returned
	 * as the intent data id, so picking a suggestion carries the row id.
	 */
	private static final HashMap<String,String> SEARCH_SUGGEST_PROJECTION_MAP;
	static {
		SEARCH_SUGGEST_PROJECTION_MAP = new HashMap<String,String>();
		SEARCH_SUGGEST_PROJECTION_MAP.put( BaseColumns._ID, BaseColumns._ID);
		SEARCH_SUGGEST_PROJECTION_MAP.put( SearchManager.SUGGEST_COLUMN_TEXT_1,TroubleshootDatabase.COLUMN_HOWTO + " AS " + SearchManager.SUGGEST_COLUMN_TEXT_1);
		SEARCH_SUGGEST_PROJECTION_MAP.put( SearchManager.SUGGEST_COLUMN_TEXT_2,TroubleshootDatabase.COLUMN_SUBCATEGORY + " AS " + SearchManager.SUGGEST_COLUMN_TEXT_2);
		SEARCH_SUGGEST_PROJECTION_MAP.put( SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID,BaseColumns._ID + " AS " + SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID);
	}

	/** Define the different result types that will come back from this provider. */
	public TroubleshootProvider() {

		//If something is being queried with content URI /troubleshoots then it is a directory query type. 
		mUriMatcher.addURI(AUTHORITY, BASE_DATA_NAME, TROUBLESHOOTS);

		/*If something is being queried with an ID troubleshoots/# content URI then it is an item query type. 
		 * # is a wildcard so we can't match it up in a query in this state.
		 */
		mUriMatcher.addURI(AUTHORITY, BASE_DATA_NAME+ "/#", TROUBLESHOOT_ID);

		//If SUGGEST_URI_PATH_QUERY appears in the URI then it is is the search suggest type. 
		mUriMatcher.addURI(AUTHORITY, SearchManager.SUGGEST_URI_PATH_QUERY, SEARCH_SUGGEST);

		//Search suggest with the query text appended.
		mUriMatcher.addURI(AUTHORITY, SearchManager.SUGGEST_URI_PATH_QUERY + "/*", SEARCH_SUGGEST);
	}

	@Override
	public boolean onCreate() {
		// Only the helper is built here. The database is opened, and created and seeded if needed,
		// at the first getReadableDatabase call in query.
		this.mTroubleshootDatabase = new TroubleshootDatabase(getContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		//Perform an SQL query, it selects all of the elements. 

		/**Build an SQL query */
		SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
		builder.setTables(BASE_DATA_NAME);

		/**Retrieve what would have appeared in the SQL query from the mUriMatcher */
		switch (mUriMatcher.match(uri)) 
		{
		case TROUBLESHOOTS:
			break;
		case TROUBLESHOOT_ID:
			// The id is appended unquoted. This is acceptable only because the "/#" pattern
			// matches numeric segments alone, so the last segment is digits.
			builder.appendWhere(TroubleshootDatabase.COLUMN_ID+"="+uri.getLastPathSegment());
			break;
		//The search suggest uses the query as a wildcard.
		case SEARCH_SUGGEST:
			// Requires at least one selection argument, and the caller's selection must hold two
			// placeholders. For example, "brake" becomes "%brake%" for both.
			selectionArgs = new String[] { "%" + selectionArgs[0] +"%", "%" + selectionArgs[0] +"%"};
			// With the projection map set, suggestion columns resolve to howto, subcategory and
			// _id through the aliases.
			builder.setProjectionMap(SEARCH_SUGGEST_PROJECTION_MAP);
			break;
		default:
			// Any URI not registered in the constructor is rejected before the database is
			// touched.
			throw new IllegalArgumentException("Unknown URI");
		}

		//Form a query to send off to the database.
		Cursor cursor = builder.query(this.mTroubleshootDatabase.getReadableDatabase(),
				projection, 
				selection, 
				selectionArgs,
				null, 
				null, 
				sortOrder );

		//Send a change notification to the URI.
		cursor.setNotificationUri(getContext().getContentResolver(), uri);

		return cursor;
	}

	@Override
	public int delete(Uri uri, String where, String[] selectionArgs) {
		//No uri modifiers here.
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		switch (mUriMatcher.match(uri)) 
		{
			case TROUBLESHOOTS:
				return CONTENT_TYPE;
			case TROUBLESHOOT_ID:
				return CONTENT_ITEM_TYPE;
			case SEARCH_SUGGEST:
				// Suggestion results have no MIME type here.
				return null;
			default:
				throw new IllegalArgumentException("Unknown URI " + uri);
		}
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		/**We will not need this function. */
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		/**We will not need this function.*/
		return 0;
	}
}
