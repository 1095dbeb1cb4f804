/*
 * Lists the service centres of one car brand and opens the detail screen for a tapped entry.
 * onCreate reads a brand array from the launching intent, points ServiceCenterProvider at that
 * brand's data, and starts LoadSamplesTask. That task queries the provider off the main thread and
 * fills the list in onPostExecute. Taps and picked search suggestions both leave as ACTION_VIEW
 * intents on a provider row URI. The static message array is also read by the detail screen for
 * its title and picture, so it has to be set here first.
 */
package com.fennolor.carguidedirectory;

import android.app.ActivityOptions;
import android.app.ListActivity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SampleActivity extends ListActivity {
	/**
	 * onCreate replaces this with the intent's array, which must hold at least two entries. Index
	 * 1 names the brand in titles here and in SampleSolutionActivity.
	 */
	public static String[] message = new String[3];
	public List<ServiceCenter> servicecenters = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sample);
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
	    	getActionBar().setDisplayHomeAsUpEnabled(true);
	    getActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
		
	    //Getting the car vendor details
	    message = getIntent().getStringArrayExtra(Tab2_ServiceCenter.SC_VENDOR_BRAND);
	    //Switching content provider to the retrieved brand of car name
		ServiceCenterProvider.switchDatabases(getBaseContext(), "Alex", message[1]);
		// Runs before LoadSamplesTask is started, so the query below reads the data chosen by
		// these calls.
		ServiceCenterProvider.switchDatabases(getBaseContext(), message[0], message[1]);
		//Use the car's brand as the title
	    String title = message[1] + " Service Centre";
		setTitle(title);

		new LoadSamplesTask().execute();
	}
	
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {

		// Each row view carries the provider row id as text in sql_id. parseInt throws
		// NumberFormatException if that text is not a whole number.
		TextView textview_id = (TextView) v.findViewById(R.id.sql_id);
		String temp_string = textview_id.getText().toString();
		
		int sql_id = Integer.parseInt(temp_string);
		
		// For id 7 this is CONTENT_URI with /7 appended, which SampleSolutionActivity reads back
		// with getLastPathSegment.
		Uri details = Uri.withAppendedPath(ServiceCenterProvider.CONTENT_URI, ""+sql_id);

		
		//Viewer View From Right
		Bundle bndlanimation = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.activity_anim1, R.anim.activity_anim2).toBundle();
		Intent detailsIntent = new Intent(Intent.ACTION_VIEW, details); 		
		startActivity(detailsIntent, bndlanimation);
	}

	// A picked search suggestion comes back here as a VIEW of its centre; hand it on to the detail.
	@Override
	protected void onNewIntent(Intent intent) {
		if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null)
			startActivity(new Intent(Intent.ACTION_VIEW, intent.getData()));
	}
	//Setup the search button for the action bars
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    getMenuInflater().inflate(R.menu.main, menu);
	    SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
	    SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
	    // Binds the action-bar search view to this activity's searchable configuration, so queries
	    // typed there go through the search manager.
	    searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
	    searchView.setIconifiedByDefault(false);
	    return true;
	}

	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items not handled here return false so the framework can pass them on.
        boolean retVal = true;
        switch (item.getItemId()) {
        case android.R.id.home:
            finish();
            break;
        case R.id.menu_search:
            onSearchRequested();
            break;
        default:
            retVal = false;
            break;
        }
        return retVal;
}

	private class LoadSamplesTask extends AsyncTask<String, Void, Cursor> {
		

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Cursor doInBackground(String... params) {
			Uri samplesUri = ServiceCenterProvider.CONTENT_URI;
			String[] projection = new String[] { 
			    "_id",
			    "scname",
			    "address",
			    "faxno",
			    "smanager",
			    "hours", 
			    "office_phone",
			    "mobile_phone",
		        "email",
		        "picture"
			};
			String selection = null;
			String[] selectionArgs = null;
			// COLLATE LOCALIZED orders addresses by the device locale's rules rather than by raw
			// character codes.
			String sortOrder = "address COLLATE LOCALIZED ASC";
			Cursor cursor = getContentResolver().query(samplesUri, projection, selection, selectionArgs, sortOrder);
			return cursor;
		}

		@Override
		protected void onPostExecute(Cursor cursor) {
			// Only id, name, address and office phone are copied into each ServiceCenter; the
			// other six fields stay null.
			List<ServiceCenter> arr_ServiceCenter = new ArrayList<ServiceCenter>();
			
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
			    int temp_id = cursor.getInt(cursor.getColumnIndex("_id"));
			    String temp_scname = cursor.getString(cursor.getColumnIndex("scname"));
			    String temp_address = cursor.getString(cursor.getColumnIndex("address"));
			    String temp_office_phone = cursor.getString(cursor.getColumnIndex("office_phone"));
			    ServiceCenter temp_ServiceCenter = new ServiceCenter(temp_id, temp_scname, temp_address, null, null, null, temp_office_phone, null, null, null);
			    arr_ServiceCenter.add(temp_ServiceCenter);
			    cursor.moveToNext();
			}
			// Closed once every row has been copied, so the adapter holds only the list objects
			// and no open cursor.
			cursor.close();
			
	         MySimpleArrayAdapter array_adapter = new MySimpleArrayAdapter(getBaseContext(), arr_ServiceCenter);
			 setListAdapter(array_adapter);

		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
}
