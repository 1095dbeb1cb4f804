package com.fennolor.carguidedirectory;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

/**
 * The expenses: OwnCar1_SQLHelper_Expense's table, as a directory URI and an item URI (/#). Rows
 * are added on the directory, and changed or deleted one at a time on the item.
 */
public class OwnCar1ContentProvider_Expense extends ContentProvider {
	public static final String BASE_DATA_NAME = OwnCar1_SQLHelper_Expense.TABLE;

	private static final String AUTHORITY = "com.fennolor.carguidedirectory.OwnCar1ContentProvider_Expense";
	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + BASE_DATA_NAME);

	public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/vnd.creative.search." + BASE_DATA_NAME;
	public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE + "/vnd.creative.search." + BASE_DATA_NAME;

	private static final int EXPENSES = 1;
	private static final int EXPENSE_ID = 2;

	private static final UriMatcher mUriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	static {
		mUriMatcher.addURI(AUTHORITY, BASE_DATA_NAME, EXPENSES);
		mUriMatcher.addURI(AUTHORITY, BASE_DATA_NAME + "/#", EXPENSE_ID);
	}

	private OwnCar1_SQLHelper_Expense expense_helper;

	@Override
	public boolean onCreate() {
		expense_helper = new OwnCar1_SQLHelper_Expense(getContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
		builder.setTables(OwnCar1_SQLHelper_Expense.TABLE);
		switch (mUriMatcher.match(uri)) {
		case EXPENSES:
			break;
		case EXPENSE_ID:
			builder.appendWhere(OwnCar1_SQLHelper_Expense.COLUMN_ID + "=" + ContentUris.parseId(uri));
			break;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		Cursor cursor = builder.query(expense_helper.getReadableDatabase(), projection, selection, selectionArgs, null, null, sortOrder);
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		switch (mUriMatcher.match(uri)) {
		case EXPENSES:
			return CONTENT_TYPE;
		case EXPENSE_ID:
			return CONTENT_ITEM_TYPE;
		default:
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		if (mUriMatcher.match(uri) != EXPENSES)
			throw new IllegalArgumentException("Unknown URI " + uri);
		long id = expense_helper.getWritableDatabase().insert(OwnCar1_SQLHelper_Expense.TABLE, null, values);
		getContext().getContentResolver().notifyChange(uri, null);
		return ContentUris.withAppendedId(CONTENT_URI, id);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int count = expense_helper.getWritableDatabase().delete(OwnCar1_SQLHelper_Expense.TABLE, OwnCar1_SQLHelper_Expense.COLUMN_ID + " = ?", itemArgs(uri));
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int count = expense_helper.getWritableDatabase().update(OwnCar1_SQLHelper_Expense.TABLE, values, OwnCar1_SQLHelper_Expense.COLUMN_ID + " = ?", itemArgs(uri));
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	// the item's id: its callers change and delete one row at a time, without a selection
	private static String[] itemArgs(Uri uri) {
		if (mUriMatcher.match(uri) != EXPENSE_ID)
			throw new IllegalArgumentException("Unknown URI " + uri);
		return new String[] { uri.getLastPathSegment() };
	}
}
