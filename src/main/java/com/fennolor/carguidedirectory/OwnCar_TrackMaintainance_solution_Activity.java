package com.fennolor.carguidedirectory;

import android.app.ActivityOptions;
import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the current owner's records of the maintenance type chosen on the status screen, newest
 * first. A tap opens the record's details.
 */
public class OwnCar_TrackMaintainance_solution_Activity extends ListActivity {

	public static final int REQUEST_CODE_GET_RECORD = 1;
	/**
	 * The owner whose records are listed; OwnCar_TrackMaintainance_solution1_Activity reads it.
	 */
	public static String User_name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.own_car_track_maintainance_solution);
		getActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}

		// the owner and type of the status screen this list was opened from
		User_name = OwnCar_TrackMaintainanceActivity.User_Name;
		setTitle(OwnCar_TrackMaintainanceActivity.current_type + " History");
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		TextView textview_id = (TextView) v.findViewById(R.id.sql_id);
		String temp_string = textview_id.getText().toString();
		Bundle bndlanimation =
				ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.activity_anim1, R.anim.activity_anim2).toBundle();
		Intent detailsIntent = new Intent(this, OwnCar_TrackMaintainance_solution1_Activity.class);
		detailsIntent.putExtra("List_ID", temp_string);
		// the details screen finishes with RESULT_OK after a delete or done
		startActivityForResult(detailsIntent, REQUEST_CODE_GET_RECORD, bndlanimation);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (REQUEST_CODE_GET_RECORD == requestCode) {
			if (RESULT_OK == resultCode) {
				new LoadRecordsTask().execute();
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// also shows an edit made before leaving the details screen with back
		new LoadRecordsTask().execute();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	/**
	 * Queries the owner's records of the current type off the main thread, then installs a fresh
	 * adapter on the main thread.
	 */
	private class LoadRecordsTask extends AsyncTask<String, Void, Cursor> {

		@Override
		protected Cursor doInBackground(String... args) {
			Uri uri = OwnCarContentProvider_TrackMaintainance.CONTENT_URI;
			String selection = "EXTRA1=? and TYPE=?";
			String[] selectionArgs = new String[] { User_name, OwnCar_TrackMaintainanceActivity.current_type };
			// same order as the status screen, so its record comes first
			String sortOrder = "YEAR_L DESC, MONTH_L DESC, DAY_L DESC, _id DESC";
			return getContentResolver().query(uri, null, selection, selectionArgs, sortOrder);
		}

		@Override
		protected void onPostExecute(Cursor cursor) {
			List<track_maintainance> arr_track = new ArrayList<track_maintainance>();
			for (cursor.moveToFirst(); !(cursor.isAfterLast()); cursor.moveToNext()) {
				track_maintainance temp_track = new track_maintainance(
						cursor.getInt(cursor.getColumnIndex("_id")),
						cursor.getString(cursor.getColumnIndex("TYPE")),
						cursor.getString(cursor.getColumnIndex("SETTING")),
						cursor.getInt(cursor.getColumnIndex("DAY_L")),
						cursor.getInt(cursor.getColumnIndex("MONTH_L")),
						cursor.getInt(cursor.getColumnIndex("YEAR_L")),
						cursor.getString(cursor.getColumnIndex("MILEAGE_L")),
						cursor.getString(cursor.getColumnIndex("COST_L")),
						cursor.getString(cursor.getColumnIndex("unit_distance")),
						cursor.getString(cursor.getColumnIndex("EXTRA1")));
				arr_track.add(temp_track);
			}
			cursor.close();
			setListAdapter(new OwnCar_MySimpleArrayAdapter_Track(getBaseContext(), arr_track));
		}
	}
}
