/*
 * Acts as the management hub for one car. onCreate takes the car's row URI from the intent data,
 * parses its last path segment as the numeric ID, and reads the owner name from that row for the
 * title. Its buttons share one click listener that opens the maintenance, expense or calculator
 * screen.
 */
package com.fennolor.carguidedirectory;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

public class OwnCar_Activity extends Activity {

	/**
	 * Numeric row ID of the car being managed, set in onCreate from the URI's last segment.
	 */
	public static int car_table_1_id;
	public static Uri previous_uri;
	/**
	 * Owner name read from the car row in onCreate.
	 */
	public static String owner_name;
	public ImageButton maintainance, costs, reports_btn, insur_btn;
	/**
	 * One listener shared by three buttons, picking the screen to open by view ID; any other ID
	 * does nothing.
	 */
	View.OnClickListener listener1 = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.track_maintainance_btn:
				Intent intent = new Intent(getBaseContext(), OwnCar_TrackMaintainanceActivity.class);
				startActivity(intent);
				break;
			case R.id.costs_btn:
				Intent intent2 = new Intent(getBaseContext(), OwnCar1_Expense_Activity.class);
               	startActivity(intent2);
				break;
			case R.id.insurancecalculator_btn:
                Intent intie1 = new Intent(OwnCar_Activity.this, CarCalculator.class);
                startActivity(intie1);
				break;
			}
		}
	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.owncar_activity);
		getActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));

		// The action bar up arrow is only enabled on API 15 and above.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}

		Intent intent = getIntent();
		Uri previous_uri = intent.getData();
		/* The car ID is the last path segment of the incoming URI. */
		car_table_1_id = Integer.parseInt(previous_uri.getLastPathSegment());
		Cursor cursor1 = getContentResolver().query(previous_uri, null, null, null, null);
		cursor1.moveToFirst();
		owner_name = cursor1.getString(cursor1.getColumnIndex("owner_name"));
		cursor1.close();

		// An empty owner name falls back to a generic title, e.g. "Sam" gives "Sam Management
		// Center".
		if (owner_name.length() > 0) {
			setTitle(owner_name + " Management Center");
		} else {
			setTitle("Your Car Management Center");
		}

		maintainance = (ImageButton) findViewById(R.id.track_maintainance_btn);
		costs = (ImageButton) findViewById(R.id.costs_btn);
		insur_btn = (ImageButton) findViewById(R.id.insurancecalculator_btn);

		maintainance.setOnClickListener(listener1);
		costs.setOnClickListener(listener1);
		insur_btn.setOnClickListener(listener1);
		
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Up arrow just finishes, returning to whichever activity started this one.
		case android.R.id.home:

			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);

		}
	}

}
