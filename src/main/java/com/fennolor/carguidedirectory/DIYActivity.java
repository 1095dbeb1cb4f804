package com.fennolor.carguidedirectory;

import android.app.ListActivity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;

import java.util.List;

/**
 * Lists the videos from VideoProvider by name. Tapping a row opens that video's content URI.
 */
public class DIYActivity extends ListActivity {

	public List<Video> videos = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_troubleshoot);

		// load data
		new LoadDIYsTask().execute();

	}

	// The list's cursor stays open while the list shows it, and closes with the screen.
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (getListAdapter() != null)
			((SimpleCursorAdapter) getListAdapter()).changeCursor(null);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// id is the row's "_id" value, appended to the provider URI as its last path segment.
		Uri details = Uri.withAppendedPath(VideoProvider.CONTENT_URI, "" + id);
		Intent detailsIntent = new Intent(Intent.ACTION_VIEW, details);
		startActivity(detailsIntent);
	}

	// A picked search suggestion comes back here as a VIEW of its video; hand it on to the player.
	@Override
	protected void onNewIntent(Intent intent) {
		if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null)
			startActivity(new Intent(Intent.ACTION_VIEW, intent.getData()));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
		// Requires R.menu.main to define menu_search with a SearchView as its action view.
		SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
		searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
		searchView.setIconifiedByDefault(false);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean result = false;

		switch (item.getItemId()) {
		case R.id.menu_search:
			onSearchRequested();
			result = true;
			break;
		default:
			break;
		}

		return result;
	}

	private class LoadDIYsTask extends AsyncTask<String, Void, Cursor> {

		/**
		 * Runs the provider query off the main thread. onPostExecute then hands the cursor to the
		 * list on the UI thread.
		 */
		@Override
		protected Cursor doInBackground(String... params) {
			Uri videos = VideoProvider.CONTENT_URI; // Provider to load videos
			String[] columns = new String[] { "_id", "name", "videoid" }; // Columns to display
			String where = null; // Filter condition
			String[] whereArgs = null; // Filter arguments
			// LOCALIZED collation sorts names by the device's current locale.
			String sortOrder = "name COLLATE LOCALIZED ASC"; // Display name in ascending order
			// Load videos from provider
			return getContentResolver().query(videos, columns, where, whereArgs, sortOrder);
		}

		@Override
		protected void onPostExecute(Cursor result) {

			String[] displayFields = new String[] { "name", "videoid" };
			int[] displayViews = new int[] { R.id.list_items_name, R.id.list_items_videoid };
			// SimpleCursorAdapter needs an "_id" column, which the projection includes. Flag 0
			// registers no content observer.
			SimpleCursorAdapter records = new SimpleCursorAdapter(DIYActivity.this.getBaseContext(), R.layout.list_items, result,
					displayFields, displayViews, 0);
			setListAdapter(records);
		}
	}
}
