/*
 * Shows a form for adding or editing a car profile stored through OwnCarContentProvider. onCreate
 * reads the "ACTION" extra; for "EDIT" it loads the row named by the "ID" extra into the fields
 * and keeps its URI in details. On save, onOptionsItemSelected builds ContentValues, putting "Not
 * Available" for blank fields. It then updates that row in EDIT mode. In any other mode it first
 * checks that the owner name is non-empty and matches no existing row, and inserts only if it
 * passes.
 */
package com.fennolor.carguidedirectory;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

public class OwnCarAddCar extends Activity {
	EditText yearED;
	EditText vendorED;
	EditText modelED;
	EditText extra1ED;
	/**
	 * Extras from the launching intent; onCreate expects an "ACTION" string and, in EDIT mode, an
	 * "ID" string.
	 */
	public Bundle bundle;
	/**
	 * Mode string read once in onCreate; save treats "EDIT" as update and any other value, not
	 * just "ADD", as insert.
	 */
	public String Action;
	EditText ownerED;
	/**
	 * Validation result for an insert: 0 lets it proceed, 1 blocks it. Each save press resets it
	 * to 0.
	 */
	public static int skip_insert_flag;
	/**
	 * Row URI built only in EDIT mode; the update at save time writes to it.
	 */
	public Uri details;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.own_car_add_car);
		getActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
		setTitle("Add Car Profile");
		yearED = (EditText) findViewById(R.id.Year_EditText);
		vendorED = (EditText) findViewById(R.id.Vendor_EditText);
		modelED = (EditText) findViewById(R.id.Model_EditText);
		extra1ED = (EditText) findViewById(R.id.Extra1_EditText);
		ownerED = (EditText) findViewById(R.id.Owner_Name_EditText);
		
		Intent intent = getIntent();
		bundle = intent.getExtras();
		Action = bundle.getString("ACTION");
		// "ADD" leaves the fields empty; only "EDIT" prefills them, and any other action also
		// leaves them empty.
		if (!Action.equals("ADD")) {
			if (Action.equals("EDIT")) {
				String string_sql_id = bundle.getString("ID");
				// Row URI is CONTENT_URI with the ID appended as a path segment, e.g. ID "5" gives
				// CONTENT_URI/5.
				details = Uri.withAppendedPath(OwnCarContentProvider.CONTENT_URI, "" + string_sql_id);
				Cursor cursor = getContentResolver().query(details, null, null, null, null);
				// Only the first row is read, since the URI names a single ID.
				cursor.moveToFirst();
				yearED.setText(cursor.getString(cursor.getColumnIndex("year")));
				vendorED.setText(cursor.getString(cursor.getColumnIndex("vendor")));
				modelED.setText(cursor.getString(cursor.getColumnIndex("model")));
				extra1ED.setText(cursor.getString(cursor.getColumnIndex("EXTRA1")));
				ownerED.setText(cursor.getString(cursor.getColumnIndex("owner_name")));
				cursor.close();
			}
		}
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.save_cancel_menu, menu);
		return(true);
 }
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        case R.id.menu_cancel: {
	            Toast.makeText(getBaseContext(), "Cancel", Toast.LENGTH_SHORT).show();
	            finish();
	            return true;
	        }
	        case R.id.menu_save: {
	            ContentValues values = new ContentValues();
	            skip_insert_flag = 0;
	            int count = 0;
	            // Each of year, vendor, model and EXTRA1 is stored as typed, or "Not Available"
	            // when empty; e.g. a blank model field stores "Not Available".
	            String temp = yearED.getText().toString();
	            if (temp.length() > 0) {
	                values.put("year", yearED.getText().toString());
	                count = count + 1;
	            } else {
	                values.put("year", "Not Available");
	                count = count + 1;
	            }
	            if (vendorED.getText().toString().length() > 0) {
	                values.put("vendor", vendorED.getText().toString());
	                count = count + 1;
	            } else {
	                values.put("vendor", "Not Available");
	                count = count + 1;
	            }
	            if (modelED.getText().toString().length() > 0) {
	                values.put("model", modelED.getText().toString());
	                count = count + 1;
	            } else {
	                values.put("model", "Not Available");
	                count = count + 1;
	            }
	            if (extra1ED.getText().toString().length() > 0) {
	                values.put("EXTRA1", extra1ED.getText().toString());
	                count = count + 1;
	            } else {
	                values.put("EXTRA1", "Not Available");
	                count = count + 1;
	            }
	            // EXTRA2 to EXTRA5 have no input fields and are always written as "Not Available",
	            // so an edit overwrites whatever they held.
	            values.put("EXTRA2", "Not Available");
	            values.put("EXTRA3", "Not Available");
	            values.put("EXTRA4", "Not Available");
	            values.put("EXTRA5", "Not Available");
	            // Edit skips the duplicate-name check, so a profile can be renamed to a name
	            // another row already uses.
	            if (Action.equals("EDIT")) {
	                if (ownerED.getText().toString().length() > 0) {
	                    values.put("owner_name", ownerED.getText().toString());
	                    count = count + 1;
	                } else {
	                    values.put("owner_name", "Not Available");
	                    count = count + 1;
	                }
	                getContentResolver().update(details, values, null, null);
	                setResult(RESULT_OK);
	                finish();
	            } else {
	                /****Validate duplicate name****/
	                temp = ownerED.getText().toString();
	                Uri uries = OwnCarContentProvider.CONTENT_URI;
	                // Loads every row to compare owner names in memory.
	                Cursor cursor = getContentResolver().query(uries, null, null, null, null);
	                cursor.moveToFirst();
	                if (cursor != null && cursor.getCount() > 0) {
	                    while (!cursor.isAfterLast()) {
	                        String compare_value;
	                        compare_value = cursor.getString(cursor.getColumnIndex("owner_name"));
	                        // Exact, case-sensitive match: "Anna" and "anna" count as different
	                        // names.
	                        boolean result = temp.equals(compare_value);
	                        // The loop does not stop at a match, so several matching rows each
	                        // show the toast.
	                        if (result) {
	                            Toast.makeText(getBaseContext(), "Profile Name Exist. Please Try Different Name.",
	                                    Toast.LENGTH_SHORT).show();
	                            skip_insert_flag = 1;
	                        }
	                        cursor.moveToNext();
	                    }
		            }
		            cursor.close();
		            // Empty name is rejected after the duplicate scan, so an empty name can
		            // trigger both toasts.
		            if (ownerED.getText().toString().equals("")) {
		                skip_insert_flag = 1;
		                Toast.makeText(getBaseContext(), "Profile Name Cannot be Empty. Please Key In a Name.",
		                        Toast.LENGTH_SHORT).show();
		            }
		            // On a blocked insert the activity stays open with the entered values, letting
		            // the user change the name and save again.
		            if (skip_insert_flag == 0) {
		                if (ownerED.getText().toString().length() > 0) {
		                    values.put("owner_name", ownerED.getText().toString());
		                    count = count + 1;
		                } else {
		                    values.put("owner_name", "Not Available");
		                    count = count + 1;
		                }
		                getContentResolver().insert(OwnCarContentProvider.CONTENT_URI, values);
		                Toast.makeText(getBaseContext(), "Save Successfully", Toast.LENGTH_SHORT).show();
		                setResult(RESULT_OK);
		                finish();
		            } else if (skip_insert_flag == 1) {
		            }

	            }
	            // Save is always reported handled, whether it saved or only showed a validation
	            // toast.
	            return true;
	        }

	        default:
	            Toast.makeText(getBaseContext(), "Menu Item Not In List", Toast.LENGTH_SHORT).show();
	            return super.onOptionsItemSelected(item);
	    }
	}

}
