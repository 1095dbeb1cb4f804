package com.fennolor.carguidedirectory;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

// SKELETON: to be written
public class OwnCar1ContentProvider_Expense extends ContentProvider {
	public static final Uri CONTENT_URI = Uri.parse("content://com.fennolor.carguidedirectory.OwnCar1ContentProvider_Expense/x");
	@Override public boolean onCreate() { return true; }
	@Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
	@Override public String getType(Uri u) { return null; }
	@Override public Uri insert(Uri u, ContentValues v) { return null; }
	@Override public int delete(Uri u, String s, String[] a) { return 0; }
	@Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
}
