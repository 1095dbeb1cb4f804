/*
 * Lists the troubleshooting guides for a single category. onCreate reads the category name from
 * the launching intent, uses it as the title, and starts LoadTroubleshootsTask. That task queries
 * TroubleshootProvider in the background for rows whose category contains the name. Back on the UI
 * thread, it sets the header text, turns each row into a Troubleshoot, and hands the list to
 * TBS_MySimpleArrayAdapter. Tapping a row reads the hidden id from that row and opens the guide's
 * content URI with ACTION_VIEW, and the action-bar search view uses this activity's searchable
 * configuration.
 */
package com.fennolor.carguidedirectory;

import android.annotation.TargetApi;
import android.app.ActivityOptions;
import android.app.ListActivity;
import android.app.SearchManager;
import android.content.ContentResolver;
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

public class TBS_TroubleshootActivity extends ListActivity {

	/**
	 * The category name received from the launching intent. It drives the title, the query filter
	 * and the header text, so it must be set before the task runs.
	 */
	public String message;
	
	public TextView textview,textview1;

	/**
	 * Nothing here assigns this field; the loaded list goes straight into the adapter instead.
	 */
	public List<Troubleshoot> troubleshoots = null;
	 
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    setContentView(R.layout.activity_tbs_troubleshoot);
    
    // Setting transparent background
    getActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
    
  	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
  		getActionBar().setDisplayHomeAsUpEnabled(true);
  	
  	textview = (TextView)findViewById(R.id.tbs_ListView_Header);
  	textview1 = (TextView)findViewById(R.id.tbs_ListView_Header1);
  	  	
  	// getExtras is dereferenced without a check, so this activity expects to be started with
  	// extras. A missing category entry falls back to "NotExist".
  	Intent intent1 = getIntent();
    Bundle bundle1 = intent1.getExtras();
    message = bundle1.getString(Tab3_HowToGuide.CATEGORY_MSG, "NotExist");
    this.setTitle(message + " Guide");
    
    // The query runs off the UI thread. The header text and the list are filled in onPostExecute
    // once it finishes.
    LoadTroubleshootsTask task = new LoadTroubleshootsTask();
    task.execute();
  }
    
  @Override
  protected void onListItemClick(ListView l, View view, int position, long id) {
	// The adapter writes each row's database id into this hidden view, and parsing it back gives
	// the id for the details URI. For example, a row showing 12 opens the provider's content URI
	// with /12 appended.
	TextView textview_id = (TextView)view.findViewById(R.id.sql_id);
	String temp_string = textview_id.getText().toString();
	int sql_id = Integer.parseInt(temp_string);
	Uri details = Uri.withAppendedPath(TroubleshootProvider.CONTENT_URI, ""+sql_id);
	Bundle bndlanimation = 	ActivityOptions.makeCustomAnimation(getApplicationContext(),
			R.anim.activity_anim1, R.anim.activity_anim2).toBundle();
				
	final Intent detailsIntent = new Intent(Intent.ACTION_VIEW, details);
	startActivity(detailsIntent, bndlanimation);
  }

  // A picked search suggestion comes back here as a VIEW of its guide; hand it on to the guide.
  @Override
  protected void onNewIntent(Intent intent) {
	if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null)
		startActivity(new Intent(Intent.ACTION_VIEW, intent.getData()));
  }
  
  /**
   * Loads the guides for the current category. doInBackground returns the cursor, and
   * onPostExecute builds the list from it and then closes it.
   */
  private class LoadTroubleshootsTask extends AsyncTask<String, Void, Cursor>
  {
	  
	@Override
	protected Cursor doInBackground(String... args) {
		  Cursor tsb_cursor = null;
		  Uri uri = TroubleshootProvider.CONTENT_URI;
		  String[] projection = new String[]{
				  TBS_SQLHelper.COLUMN_ID,
				  TBS_SQLHelper.COLUMN_HOWTO,
				  TBS_SQLHelper.COLUMN_SUBCATEGORY,
				  TBS_SQLHelper.COLUMN_DIFFICULTY,
				  TBS_SQLHelper.COLUMN_CATEGORY,
				  TBS_SQLHelper.COLUMN_TIPS,
				  TBS_SQLHelper.COLUMN_PARTS,
				  TBS_SQLHelper.COLUMN_TOOLS,
				  TBS_SQLHelper.COLUMN_STEPS,
				  TBS_SQLHelper.COLUMN_PICTURE
		  };
		  // LIKE with % on both sides matches the category anywhere in the column. For example,
		  // "Engine" also matches "Engine Cooling", so a category can pick up rows from a longer
		  // category name.
		  String selection_Troubleshoot = TBS_SQLHelper.COLUMN_CATEGORY + " LIKE ?";
		  String[] selectionArgs_Troubleshoot = {"%" + message + "%"};
		  // Difficulty is stored as text, so the localized collation sorts it alphabetically.
		  // Easy, Hard and Moderate therefore come out in that order rather than by level.
		  String sortOrder_Troubleshoot = TBS_SQLHelper.COLUMN_DIFFICULTY + " COLLATE LOCALIZED ASC";
		  
		  ContentResolver cr = getContentResolver();
		  tsb_cursor = cr.query(uri, projection, selection_Troubleshoot
                                      , selectionArgs_Troubleshoot, sortOrder_Troubleshoot);
		  
		  return tsb_cursor;
	}

	@Override
	protected void onPostExecute(Cursor cursor) {
		// Setting TextView
		
		if (message.equals("Brakes")) {
			// Only these six category names get a description. Any other name leaves this header
			// with whatever text the layout gives it.
			String temp_String = "This section guide you how to check, replace and lubricate brake's related car part.";
			textview.setText(temp_String);
		}
	    
	    if (message.equals("Engine")) {
			String temp_String = "This section guide you how to check, fuel, and replace engine's related car part.";
			textview.setText(temp_String);
	    }

	    if (message.equals("Transmissions and Drivetrains")) {
			String temp_String = "This section guide you how to check and replace transmission's related car part.";
			textview.setText(temp_String);
	    }    

	    if (message.equals("Body and Interior")) {
			String temp_String = "This section guide you how to check and replace car body part.";
			textview.setText(temp_String);
	    }
	    
	    if (message.equals("Preventive Maintenance")) {
			String temp_String = "This section guide you how to perform routine maintainance on car.";
			textview.setText(temp_String);
	    }

	    if (message.equals("Steering and Suspension")) {
			String temp_String = "This section guide you how to check and replace steering and suspension's related car part.";
			textview.setText(temp_String);
	    }
		
	    
	    String temp_String = "3 level of difficulty available: Easy, Moderate and Hard";
	    textview1.setText(temp_String);
	    
		 // Return custom list view
		List<Troubleshoot> arr_Troubleshoot = new ArrayList<Troubleshoot>();
		 
		 // For an empty cursor, moveToFirst leaves the cursor after the last row, so the loop is
		 // skipped and the list shows no items.
		 cursor.moveToFirst();
		 while(!cursor.isAfterLast()) {
			 // Column indexes are looked up by name, so the order of the projection array does not
			 // matter here.
			 Integer _empID = cursor.getInt(cursor.getColumnIndex(TBS_SQLHelper.COLUMN_ID));
			 String _howto = cursor.getString(cursor.getColumnIndex(TBS_SQLHelper.COLUMN_HOWTO));
			 String _subcategory = cursor.getString(cursor.getColumnIndex(TBS_SQLHelper.COLUMN_SUBCATEGORY));
			 String _difficulty = cursor.getString(cursor.getColumnIndex(TBS_SQLHelper.COLUMN_DIFFICULTY));
			 String _category = cursor.getString(cursor.getColumnIndex(TBS_SQLHelper.COLUMN_CATEGORY));
			 String _tips = cursor.getString(cursor.getColumnIndex(TBS_SQLHelper.COLUMN_TIPS));
			 String _parts = cursor.getString(cursor.getColumnIndex(TBS_SQLHelper.COLUMN_PARTS));
			 String _tools = cursor.getString(cursor.getColumnIndex(TBS_SQLHelper.COLUMN_TOOLS));
			 String _steps = cursor.getString(cursor.getColumnIndex(TBS_SQLHelper.COLUMN_STEPS));
			 String _picture = cursor.getString(cursor.getColumnIndex(TBS_SQLHelper.COLUMN_PICTURE));
			 
			 Troubleshoot temp_TroubleShoot = new Troubleshoot(_empID, _howto,
					 _subcategory,_difficulty,_category,_tips,_parts,_tools,_steps,_picture);
		 
			 arr_Troubleshoot.add(temp_TroubleShoot);
			 cursor.moveToNext();
		 }
		 // Every value is copied into Troubleshoot objects first, so the cursor can be closed
		 // before the adapter is built.
		 cursor.close();
		 
		 TBS_MySimpleArrayAdapter array_adapter = new TBS_MySimpleArrayAdapter(getBaseContext(), arr_Troubleshoot);
		 setListAdapter(array_adapter);
  }
  }
    
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		
		SearchManager searchManager = 
		  	(SearchManager) getSystemService(Context.SEARCH_SERVICE);
		SearchView searchView = 
		  	(SearchView) menu.findItem(R.id.menu_search).getActionView();
		// Ties the search view to this activity's searchable configuration, so typed queries and
		// suggestions go through the search framework.
		searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
		// If set to true, the search icon is shown 
		// on the opposite side of the action bar. If it is false, 
		// the text box expands in the same place as the icon. 
		searchView.setIconifiedByDefault(false);
		return true;
    }
	
    
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		boolean result = true;
		
		switch (item.getItemId())
		{
			// Up navigation just finishes this activity, and it returns false even though the item
			// was handled.
			case android.R.id.home:
				finish();
				result = false;
				break;
				
			// Handled as a search request and reported as consumed, because result keeps its
			// initial value of true.
			case R.id.menu_search:
				onSearchRequested();
				break;
				
			default:
				result = false;
		}
		
		return result;
	}

    
}
