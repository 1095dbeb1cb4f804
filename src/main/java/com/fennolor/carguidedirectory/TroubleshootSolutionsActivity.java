package com.fennolor.carguidedirectory;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

/**Handles Intent data from Troubleshoot fragment
 * This class displays information the a single item selected in the fragment */
public class TroubleshootSolutionsActivity extends Activity {

	private ImageView mPicture;
	public TextView mHowTo; 
	public TextView mSubCategory; 
	public TextView mDifficulty;
	public TextView mCategory;
	public TextView mTips;
	private TextView mParts;
	private TextView mTools;
	private TextView mSteps;

	private int mID;

	/**
	 * Built in onCreate before the task starts. The task then reads it on the background thread.
	 */
	public Uri uri;

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below.
		setContentView(R.layout.activity_tbs_troubleshoot_solutions_v2);

		//Show the Up button in the Action Bar.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) 
		{
			// The Up button is only enabled from API 15 on.
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		//Change Action Bar colour; 
		getActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));     	        

		// The intent data must end in a numeric row id. A non-numeric last segment makes parseInt
		// throw.
		Intent intent = getIntent();   	//Retrieve intent that was used to launch activity.
		// For example, a URI ending in /7 gives mID 7. It is rebuilt as CONTENT_URI/7 so the query
		// reaches the provider's single-item case.
		Uri data = intent.getData();    //This URI should contain the Troubleshoot ID
		
		//Wrap the SQLite row id number into an int.
		mID = Integer.parseInt(data.getLastPathSegment());
		
		//Make a URI from which the provider will understand, it takes in an ID so the projection can be made simple. 
		uri = ContentUris.withAppendedId(TroubleshootProvider.CONTENT_URI, mID);

		//Initialize textviews to make content if it's available.
		mHowTo = (TextView)findViewById(R.id.activity_troubleshoot_solutions_howto);
		mSubCategory = (TextView)findViewById(R.id.activity_troubleshoot_solutions_subcategory);
		mDifficulty = (TextView)findViewById(R.id.activity_troubleshoot_solutions_difficulty);
		mTips =(TextView)findViewById(R.id.activity_troubleshoot_solutions_tips);
		mParts = (TextView)findViewById(R.id.activity_troubleshoot_solutions_parts);
		mTools = (TextView)findViewById(R.id.activity_troubleshoot_solutions_tools);
		mSteps = (TextView)findViewById(R.id.activity_troubleshoot_solutions_steps);

		//Query the database.
		new LoadTroubleshootsTask().execute();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		// Up simply finishes this activity and returns to whatever launched it.
		if (item.getItemId() == android.R.id.home) 
		{
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	private class LoadTroubleshootsTask extends AsyncTask<String, Void, Cursor> 
	{
		@Override
		protected Cursor doInBackground(String... args) 
		{
			String[] projection = new String[] { TroubleshootDatabase.COLUMN_ID,
					TroubleshootDatabase.COLUMN_HOWTO,
					TroubleshootDatabase.COLUMN_SUBCATEGORY,
					TroubleshootDatabase.COLUMN_DIFFICULTY,
					TroubleshootDatabase.COLUMN_CATEGORY,
					TroubleshootDatabase.COLUMN_TIPS,
					TroubleshootDatabase.COLUMN_PARTS,
					TroubleshootDatabase.COLUMN_TOOLS,
					TroubleshootDatabase.COLUMN_STEPS,
					TroubleshootDatabase.COLUMN_PICTURE };

			//Load everything without delimitting any information
			String selection = null;
			String[] selectionArgs = null;

			//Don't sort the result. 
			String sortOrder = null;
			// The item URI adds _id = mID to the WHERE clause, so at most one row comes back.
			Cursor cursor = getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);

			return cursor;
		}

		@Override
		protected void onPostExecute(Cursor cursor) {
			// For a null or empty result, the views keep their layout text. Only the first row is
			// shown.
			if (cursor != null && cursor.getCount() > 0) {
				// A new cursor sits before its first row, so it must be moved before reading.
				cursor.moveToFirst();	
				
				/**Set values in designated places on the screen. */
				mHowTo.setText(cursor.getString(cursor.getColumnIndex(
						TroubleshootDatabase.COLUMN_HOWTO)));
				mSubCategory.setText(cursor.getString(cursor.getColumnIndex(
						TroubleshootDatabase.COLUMN_SUBCATEGORY)));	
				mDifficulty.setText(cursor.getString(cursor.getColumnIndex(
						TroubleshootDatabase.COLUMN_DIFFICULTY)));	
				mTips.setText(cursor.getString(cursor.getColumnIndex(
						TroubleshootDatabase.COLUMN_TIPS)));	
				mParts.setText(cursor.getString(cursor.getColumnIndex(
						TroubleshootDatabase.COLUMN_PARTS)));	
				mTools.setText(cursor.getString(cursor.getColumnIndex(
						TroubleshootDatabase.COLUMN_TOOLS)));
				mSteps.setText(cursor.getString(cursor.getColumnIndex(
						TroubleshootDatabase.COLUMN_STEPS)));
			}
			if (cursor != null)
				cursor.close();
		}
	}
}
