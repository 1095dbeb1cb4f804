/*
 * Exposes one SQLite table through a content provider, with a directory URI for the whole table
 * and an item URI ending in a row id. The constructor derives the table name, MIME types and URI
 * matches from the URI it is given. onCreate then calls createHelper, which subclasses override to
 * open their own table. query, delete and update narrow item URIs to one _id, while insert accepts
 * only the directory URI. Each write notifies observers of the URI it was called with.
 */
package com.fennolor.carguidedirectory;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

/**
 * The saved cars: OwnCar_SQLHelper_car_table_1's table, as a directory URI and an item URI (/#).
 * The maintenance and expense providers serve their own tables the same way.
 */
public class OwnCarContentProvider extends ContentProvider {
	private static final String AUTHORITY = "com.fennolor.carguidedirectory.OwnCarContentProvider";
	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + OwnCar_SQLHelper_car_table_1.TABLE);

	private static final int ROWS = 1;
	private static final int ROW_ID = 2;

	private final String table;
	private final String contentType;
	private final String contentItemType;
	private final UriMatcher mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	private SQLiteOpenHelper helper;

	public OwnCarContentProvider() {
		this(CONTENT_URI);
	}

	/** contentUri: content://authority/table of the subclass. */
	protected OwnCarContentProvider(Uri contentUri) {
		table = contentUri.getLastPathSegment();
		contentType = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.creative.search." + table;
		contentItemType = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.creative.search." + table;
		mUriMatcher.addURI(contentUri.getAuthority(), table, ROWS);
		mUriMatcher.addURI(contentUri.getAuthority(), table + "/#", ROW_ID);
	}

	/** The helper that opens the provider's table. */
	protected SQLiteOpenHelper createHelper() {
		return new OwnCar_SQLHelper_car_table_1(getContext());
	}

	@Override
	public boolean onCreate() {
		// The helper is made here, not in the constructor, because the provider's context is
		// attached only before onCreate; a subclass's override of createHelper runs here.
		helper = createHelper();
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
		builder.setTables(table);
		switch (mUriMatcher.match(uri)) {
		case ROWS:
			break;
		case ROW_ID:
			// For an item URI the caller's selection and arguments are replaced by the row id, so
			// any extra filter passed with it is ignored.
			selection = ITEM;
			selectionArgs = itemArgs(uri);
			break;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		Cursor cursor = builder.query(helper.getReadableDatabase(), projection, selection, selectionArgs, null, null, sortOrder);
		// With this URI registered, the cursor's observers hear the notifyChange calls that
		// insert, delete and update make.
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		switch (mUriMatcher.match(uri)) {
		case ROWS:
			return contentType;
		case ROW_ID:
			return contentItemType;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		if (mUriMatcher.match(uri) != ROWS)
			throw new IllegalArgumentException("Unknown URI " + uri);
		// SQLiteDatabase.insert yields the new row id, or -1 if no row is inserted, and that value
		// is appended to the directory URI that is returned.
		long id = helper.getWritableDatabase().insert(table, null, values);
		getContext().getContentResolver().notifyChange(uri, null);
		return ContentUris.withAppendedId(uri, id);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		SQLiteDatabase db = helper.getWritableDatabase();
		int count;
		switch (mUriMatcher.match(uri)) {
		case ROWS:
			// A null selection deletes every row of the table.
			count = db.delete(table, selection, selectionArgs);
			break;
		case ROW_ID:
			count = db.delete(table, ITEM, itemArgs(uri));
			break;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		SQLiteDatabase db = helper.getWritableDatabase();
		int count;
		switch (mUriMatcher.match(uri)) {
		case ROWS:
			count = db.update(table, values, selection, selectionArgs);
			break;
		case ROW_ID:
			count = db.update(table, values, ITEM, itemArgs(uri));
			break;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	// an item URI's row, its id given as a parameter
	private static final String ITEM = "_id = ?";

	/**
	 * The id comes from the path, e.g. .../table/7 gives {"7"}, which is bound to ITEM's
	 * placeholder rather than written into the SQL.
	 */
	private static String[] itemArgs(Uri uri) {
		return new String[] { uri.getLastPathSegment() };
	}
}
