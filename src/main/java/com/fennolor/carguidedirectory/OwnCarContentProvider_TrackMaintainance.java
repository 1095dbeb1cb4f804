package com.fennolor.carguidedirectory;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

/**
 * The maintenance records: OwnCar_SQLHelper_TrackMaintainance's table, as a directory URI and an
 * item URI (/#).
 */
public class OwnCarContentProvider_TrackMaintainance extends ContentProvider {
	public static final String BASE_DATA_NAME = OwnCar_SQLHelper_TrackMaintainance.TABLE;

	private static final String AUTHORITY = "com.fennolor.carguidedirectory.OwnCarContentProvider_TrackMaintainance";
	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + BASE_DATA_NAME);

	public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.creative.search." + BASE_DATA_NAME;
	public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.creative.search." + BASE_DATA_NAME;

	private static final int RECORDS = 1;
	private static final int RECORD_ID = 2;

	private static final UriMatcher mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	static {
		mUriMatcher.addURI(AUTHORITY, BASE_DATA_NAME, RECORDS);
		mUriMatcher.addURI(AUTHORITY, BASE_DATA_NAME + "/#", RECORD_ID);
	}

	private OwnCar_SQLHelper_TrackMaintainance track_helper;

	@Override
	public boolean onCreate() {
		track_helper = new OwnCar_SQLHelper_TrackMaintainance(getContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
		builder.setTables(OwnCar_SQLHelper_TrackMaintainance.TABLE);
		switch (mUriMatcher.match(uri)) {
		case RECORDS:
			break;
		case RECORD_ID:
			builder.appendWhere(OwnCar_SQLHelper_TrackMaintainance.COLUMN_ID + "=" + ContentUris.parseId(uri));
			break;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		Cursor cursor = builder.query(track_helper.getReadableDatabase(), projection, selection, selectionArgs, null, null, sortOrder);
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		switch (mUriMatcher.match(uri)) {
		case RECORDS:
			return CONTENT_TYPE;
		case RECORD_ID:
			return CONTENT_ITEM_TYPE;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		if (mUriMatcher.match(uri) != RECORDS)
			throw new IllegalArgumentException("Unknown URI " + uri);
		long id = track_helper.getWritableDatabase().insert(OwnCar_SQLHelper_TrackMaintainance.TABLE, null, values);
		getContext().getContentResolver().notifyChange(uri, null);
		return ContentUris.withAppendedId(CONTENT_URI, id);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		SQLiteDatabase db = track_helper.getWritableDatabase();
		int count;
		switch (mUriMatcher.match(uri)) {
		case RECORDS:
			count = db.delete(OwnCar_SQLHelper_TrackMaintainance.TABLE, selection, selectionArgs);
			break;
		case RECORD_ID:
			count = db.delete(OwnCar_SQLHelper_TrackMaintainance.TABLE, itemSelection(selection), itemArgs(uri, selectionArgs));
			break;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		SQLiteDatabase db = track_helper.getWritableDatabase();
		int count;
		switch (mUriMatcher.match(uri)) {
		case RECORDS:
			count = db.update(OwnCar_SQLHelper_TrackMaintainance.TABLE, values, selection, selectionArgs);
			break;
		case RECORD_ID:
			count = db.update(OwnCar_SQLHelper_TrackMaintainance.TABLE, values, itemSelection(selection), itemArgs(uri, selectionArgs));
			break;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	// the item's row, and the caller's selection with it
	private static String itemSelection(String selection) {
		return OwnCar_SQLHelper_TrackMaintainance.COLUMN_ID + " = ?" + (!TextUtils.isEmpty(selection) ? " AND (" + selection + ")" : "");
	}

	private static String[] itemArgs(Uri uri, String[] selectionArgs) {
		int extra = selectionArgs == null ? 0 : selectionArgs.length;
		String[] args = new String[1 + extra];
		args[0] = uri.getLastPathSegment();
		if (extra > 0)
			System.arraycopy(selectionArgs, 0, args, 1, extra);
		return args;
	}
}
