/*
 * Shows the video list: a background task queries VideoProvider for each row's _id, name and
 * videoid sorted by name. onPostExecute then copies the rows into Video objects on the UI thread
 * and hands them to Video_MySimpleArrayAdapter. Tapping a row reads that row's id from its sql_id
 * TextView and starts an ACTION_VIEW intent for the matching provider URI.
 */
package com.fennolor.carguidedirectory;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Tab5_Video_Guide extends Fragment {

	ListView listview1;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.tab5_video_guide, container,
				false);
		
		listview1 = (ListView) rootView.findViewById(R.id.tab5_listview);
		listview1.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View listview1,
					int position, long id) {
				
				// The view parameter shadows the field: it is the tapped row, so the lookup finds
				// that row's own sql_id text.
				TextView textview_id = (TextView) listview1.findViewById(R.id.sql_id);
				
				String temp_string = textview_id.getText().toString();

				// The row id becomes the last path segment, e.g. id 7 gives CONTENT_URI/7.
				Uri details = Uri.withAppendedPath(VideoProvider.CONTENT_URI, ""	+ temp_string); 
		        Intent detailsIntent = new Intent(Intent.ACTION_VIEW, details); 
		        startActivity(detailsIntent); 
			}
		});
		new LoadDIYsTask().execute();
		return rootView;
	}
	
	private class LoadDIYsTask extends AsyncTask<String, Void, Cursor> {

		@Override
		protected Cursor doInBackground(String... args) {
			Uri uri = VideoProvider.CONTENT_URI;
			String[] projection = new String[] {"_id", "name", "videoid"};
			String selection = null;
			String[] selectionArgs = null;
			// LOCALIZED collation orders names by the device locale's rules.
			String sortOrder = "name COLLATE LOCALIZED ASC";
			
			Cursor cursor = getActivity().getContentResolver().query(uri,	projection, selection,selectionArgs,sortOrder);
			return cursor;
		}

		@Override
		protected void onPostExecute(Cursor cursor) {
			List<Video> arr_Video = new ArrayList<Video>();
			// On an empty result moveToFirst leaves the cursor after the last row, so the loop is
			// skipped and the adapter gets an empty list.
			cursor.moveToFirst();
		
			while (!cursor.isAfterLast()) {
				
				Integer temp_ID = cursor.getInt(cursor.getColumnIndex("_id"));
				String temp_video_name = cursor.getString(cursor.getColumnIndex("name"));
				String temp_video_id = cursor.getString(cursor.getColumnIndex("videoid"));
				
				Video temp_Video = new Video (temp_ID, temp_video_name, temp_video_id);
				arr_Video.add(temp_Video);
				cursor.moveToNext();
			}
			cursor.close();
			
			Video_MySimpleArrayAdapter array_adapter = new Video_MySimpleArrayAdapter(getActivity().getBaseContext(), arr_Video);
			listview1.setAdapter(array_adapter);
		}
	}
}
