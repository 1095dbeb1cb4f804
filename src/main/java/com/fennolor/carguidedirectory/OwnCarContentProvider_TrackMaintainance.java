/*
 * Serves the maintenance table with the shared provider logic. CONTENT_URI, passed to the base
 * constructor, sets up its table, MIME types and URI matches, and createHelper opens this table
 * when onCreate runs.
 */
package com.fennolor.carguidedirectory;

import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The maintenance records: OwnCar_SQLHelper_TrackMaintainance's table, as a directory URI and an
 * item URI (/#).
 */
public class OwnCarContentProvider_TrackMaintainance extends OwnCarContentProvider {
	private static final String AUTHORITY = "com.fennolor.carguidedirectory.OwnCarContentProvider_TrackMaintainance";
	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + OwnCar_SQLHelper_TrackMaintainance.TABLE);

	public OwnCarContentProvider_TrackMaintainance() {
		super(CONTENT_URI);
	}

	@Override
	protected SQLiteOpenHelper createHelper() {
		return new OwnCar_SQLHelper_TrackMaintainance(getContext());
	}
}
