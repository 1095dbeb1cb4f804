/*
 * Serves the expense table with the shared provider logic. Passing CONTENT_URI to the base
 * constructor sets up the table name, MIME types and URI matches, and createHelper supplies the
 * helper that opens this table.
 */
package com.fennolor.carguidedirectory;

import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The expenses: OwnCar1_SQLHelper_Expense's table, as a directory URI and an item URI (/#).
 */
public class OwnCar1ContentProvider_Expense extends OwnCarContentProvider {
	private static final String AUTHORITY = "com.fennolor.carguidedirectory.OwnCar1ContentProvider_Expense";
	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + OwnCar1_SQLHelper_Expense.TABLE);

	public OwnCar1ContentProvider_Expense() {
		super(CONTENT_URI);
	}

	@Override
	protected SQLiteOpenHelper createHelper() {
		return new OwnCar1_SQLHelper_Expense(getContext());
	}
}
