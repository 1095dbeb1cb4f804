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
 * A read-only provider over the videos table. insert, update and delete change nothing.
 */
public class VideoProvider extends ContentProvider {

	/**Video properties */
	private VideoDatabase mVideoDatabase;
	private final UriMatcher mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	private static final String AUTHORITY = "com.fennolor.carguidedirectory.VideoProvider";
	public static final String BASE_DATA_NAME = VideoDatabase.TABLE_VIDEOS;
	private static final int VIDEOS = 1;
	private static final int VIDEO_ID = 2;
	private static final int SEARCH_SUGGEST = 3;

	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + BASE_DATA_NAME);

	public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.creative.search." + BASE_DATA_NAME;
	public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.creative.search." + BASE_DATA_NAME;

	/**
	 * Suggestions show the video name; _id goes out as the intent data id, so picking a
	 * suggestion opens CONTENT_URI/<id>.
	 */
	private static final HashMap<String,String> SEARCH_SUGGEST_PROJECTION_MAP;
	static {
		SEARCH_SUGGEST_PROJECTION_MAP = new HashMap<String,String>();
		SEARCH_SUGGEST_PROJECTION_MAP.put(BaseColumns._ID, BaseColumns._ID);
		SEARCH_SUGGEST_PROJECTION_MAP.put(SearchManager.SUGGEST_COLUMN_TEXT_1, VideoDatabase.COLUMN_NAME + " AS " + SearchManager.SUGGEST_COLUMN_TEXT_1);
		SEARCH_SUGGEST_PROJECTION_MAP.put(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID, BaseColumns._ID + " AS " + SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID);
	}

	public VideoProvider() {
		//Directory: /videos
		mUriMatcher.addURI(AUTHORITY, BASE_DATA_NAME, VIDEOS);
		//Item: /videos/#
		mUriMatcher.addURI(AUTHORITY, BASE_DATA_NAME + "/#", VIDEO_ID);
		//Search suggestions, with or without the query text appended.
		mUriMatcher.addURI(AUTHORITY, SearchManager.SUGGEST_URI_PATH_QUERY, SEARCH_SUGGEST);
		mUriMatcher.addURI(AUTHORITY, SearchManager.SUGGEST_URI_PATH_QUERY + "/*", SEARCH_SUGGEST);
	}

	@Override
	public boolean onCreate() {
		// The database is opened (and created and seeded) at the first query.
		this.mVideoDatabase = new VideoDatabase(getContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
		builder.setTables(BASE_DATA_NAME);

		switch (mUriMatcher.match(uri))
		{
		case VIDEOS:
			break;
		case VIDEO_ID:
			// "/#" matches digits only, so the last segment is a number.
			builder.appendWhere(VideoDatabase.COLUMN_ID + "=" + uri.getLastPathSegment());
			break;
		case SEARCH_SUGGEST:
			// The searchable's selection ("name LIKE ?") gets the query text as a wildcard.
			selectionArgs = new String[] { "%" + selectionArgs[0] + "%" };
			builder.setProjectionMap(SEARCH_SUGGEST_PROJECTION_MAP);
			break;
		default:
			throw new IllegalArgumentException("Unknown URI");
		}

		Cursor cursor = builder.query(this.mVideoDatabase.getReadableDatabase(),
				projection,
				selection,
				selectionArgs,
				null,
				null,
				sortOrder);

		cursor.setNotificationUri(getContext().getContentResolver(), uri);

		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		switch (mUriMatcher.match(uri))
		{
			case VIDEOS:
				return CONTENT_TYPE;
			case VIDEO_ID:
				return CONTENT_ITEM_TYPE;
			case SEARCH_SUGGEST:
				return null;
			default:
				throw new IllegalArgumentException("Unknown URI " + uri);
		}
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String where, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
