/*
 * Lists the user's saved cars from OwnCarContentProvider and lets the user add, view, edit or
 * delete them. LoadCarsTask runs the provider query on a background thread. Back on the UI thread
 * it switches the two hint texts and replaces the list adapter. Every change path reloads the list
 * with a fresh LoadCarsTask: an add or edit that returns RESULT_OK, and a delete. A row's provider
 * id is read back from the sql_id TextView in that row's view. That id is appended to CONTENT_URI
 * to address one car for viewing, editing or deletion.
 */
package com.fennolor.carguidedirectory;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Tab1_OwnCar extends Fragment {

	/**
	 * Used for both the add and the edit launches, so onActivityResult reloads the list after
	 * either one returns RESULT_OK.
	 */
	public static final int REQUEST_CODE_GET_CAR = 1;
	public Button add_car_btn;
	public TextView Tab1_TouchLonger, Tab1_NoRecord;
	
	/**
	 * Opens OwnCarAddCar in ADD mode with no ID extra. The fragment itself starts the activity, so
	 * the result comes back to this fragment's onActivityResult.
	 */
	View.OnClickListener add_car_listener = new View.OnClickListener()
	{			
		public void onClick (View arg0)
		{
			Intent intent = new Intent (getActivity().getBaseContext(), OwnCarAddCar.class);
			intent.putExtra("ACTION","ADD");
	        startActivityForResult(intent, REQUEST_CODE_GET_CAR);
	        
		}
		
	};
	
	ListView listview1;
	
	public Tab1_OwnCar(){}
	
	@Override
	public View onCreateView(
		LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			
		View rootView = inflater.inflate(R.layout.tab1_own_car, container, false);
		listview1 = (ListView) rootView.findViewById(R.id.tab1_listview);
		add_car_btn = (Button) rootView.findViewById(R.id.add_car);
		add_car_btn.setOnClickListener(add_car_listener);
		Tab1_TouchLonger = (TextView) rootView.findViewById(R.id.Tab1_TouchLonger);
		Tab1_NoRecord = (TextView) rootView.findViewById(R.id.Tab1_NoRecord);		
		
		listview1.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// The car id is read from the row view's sql_id TextView, not from the id
				// parameter, so this works only if the adapter fills sql_id with the row's _id.
				TextView textview_id = (TextView) view.findViewById(R.id.sql_id);
				String temp_string = textview_id.getText().toString();
				
				// For example, a row whose sql_id shows 7 gives CONTENT_URI/7, and the ACTION_VIEW
				// intent goes to whichever activity handles that URI.
				Uri details = Uri.withAppendedPath(OwnCarContentProvider.CONTENT_URI, ""+temp_string);
				
				// The custom enter and exit animations are passed to startActivity as launch
				// options.
				Bundle bndlanimation =
						ActivityOptions.makeCustomAnimation(getActivity().getApplicationContext(), R.anim.activity_anim1, R.anim.activity_anim2).toBundle();
				Intent detailsIntent = new Intent (Intent.ACTION_VIEW, details);
				getActivity().startActivity(detailsIntent, bndlanimation);
				
			}
			
		});
		
		listview1.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){
			
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
			{
				TextView textview_id = (TextView) view.findViewById(R.id.sql_id);
				String sql_id = textview_id.getText().toString();
				PopUp (sql_id);
				// Returning true consumes the long press, so the plain click listener does not
				// also fire for it.
				return true;
			}
		});		
		
		new LoadCarsTask().execute();
		return rootView;
	}
	
	protected void PopUp(String tempo)
	{
		// Copied into a final local so the two anonymous dialog listeners can capture it.
		final String sql_id = tempo;
		AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
		alert.setTitle("Edit/Delete");
		alert.setMessage("Edit or Delete You Car in the List?");
		
		alert.setNegativeButton("Edit", new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int which)
			{				
				// Edit passes the ID so OwnCarAddCar can work on the existing row; the list is
				// reloaded later in onActivityResult, not here.
				Intent intent = new Intent (getActivity().getBaseContext(), OwnCarAddCar.class);
				intent.putExtra("ACTION","EDIT");
				intent.putExtra("ID", sql_id);
		        startActivityForResult(intent, REQUEST_CODE_GET_CAR);
					
			}
			
		});
		
		alert.setPositiveButton("Delete", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				// With null selection arguments, the id at the end of the URI alone picks the row
				// to delete. The delete runs on the UI thread before the reload is queued.
				Uri details = Uri.withAppendedPath(OwnCarContentProvider.CONTENT_URI, ""+sql_id);
				getActivity().getContentResolver().delete(details,null, null);
				new LoadCarsTask().execute();
				dialog.dismiss();
			}
		});
		
		alert.show();
	}  	  
    
    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        // Other request codes go to super. A cancelled add or edit leaves the list unchanged.
        if (Tab1_OwnCar.REQUEST_CODE_GET_CAR == requestCode) {
            if (Activity.RESULT_OK == resultCode) 
            {
            	new LoadCarsTask().execute();
            }
        }
        else {
        	super.onActivityResult(requestCode, resultCode, data);
        }
    }

	/**
	 * A new task is created for each reload because an AsyncTask instance can execute only once.
	 */
	private class LoadCarsTask extends AsyncTask<String,Void,Cursor>{
			
		@Override
	    protected Cursor doInBackground(String... args) {
		
			Uri uri = OwnCarContentProvider.CONTENT_URI;
	    	String[] projection = new String[] {
	    	"_id",
	    	"owner_name",
	    	"model",
	    	"EXTRA1",	    			
	    	"vendor",
	    	"year"};
	    	
	    	String selection = null;
	    	String[] selectionArgs = null;
	    	// COLLATE LOCALIZED orders owner names by the device locale rather than by raw byte
	    	// order.
	    	String sortOrder = "owner_name COLLATE LOCALIZED ASC";
	    	
	    	// ContentResolver.query can return null, and onPostExecute treats null like an empty
	    	// result.
	    	return getActivity().getApplicationContext().getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
		}
    
    	@Override
    	protected void onPostExecute(Cursor cursor)
    	{
    		// With zero rows the no-record text shows and the long-press hint hides; with one or
    		// more rows it is the other way round.
    		if (cursor != null && cursor.getCount()>0)
			{
				VIEW_VISIBLE();
			}
    		
    		else 
    		{
    			VIEW_GONE();
    		}
    		List<car_table_1> arr_car_table_1 = new ArrayList<car_table_1>();
    	    // On an empty or null cursor the loop body never runs, and an empty adapter still
    	    // replaces the old rows.
    	    if (cursor != null)
    	    	cursor.moveToFirst();
    	    
    	    while (cursor != null && cursor.isAfterLast() == false)
    	    {    	    	
    	    	Integer id = cursor.getInt(cursor.getColumnIndex("_id"));
    	    	String year = cursor.getString(cursor.getColumnIndex("year"));
    	    	String vendor = cursor.getString(cursor.getColumnIndex("vendor"));
    	    	String model = cursor.getString(cursor.getColumnIndex("model"));
    	    	String extra1 = cursor.getString(cursor.getColumnIndex("EXTRA1"));
    	    	String owner_name = cursor.getString(cursor.getColumnIndex("owner_name"));
				
    	    	// The last four car_table_1 fields get this placeholder. The constructor arguments
    	    	// are positional and put owner_name before year, an order that differs from the
    	    	// projection.
    	    	String temp_na = "Not Available";    	    	
    	    	car_table_1 temp_car = new car_table_1(id, owner_name, year,vendor,model,extra1, temp_na, temp_na, temp_na, temp_na);
    	    	arr_car_table_1.add(temp_car);	
    	    	
    	    	cursor.moveToNext();
    	    } 
    	    // Closed only after every value has been copied into car_table_1 objects, so the
    	    // adapter never holds the cursor.
    	    if (cursor != null)
    	    	cursor.close();
    	    
    	    // A new adapter on each run replaces the whole list, so deleted rows disappear.
    	    OwnCar_MySimpleArrayAdapter array_adapter = new OwnCar_MySimpleArrayAdapter(getActivity().getBaseContext(), arr_car_table_1);
    	    listview1.setAdapter(array_adapter);
    	    
    	}
	}

	public void VIEW_GONE()
	{
		Tab1_TouchLonger.setVisibility(View.GONE);
		Tab1_NoRecord.setVisibility(View.VISIBLE);
	}
		
	public void VIEW_VISIBLE()
	{
		Tab1_TouchLonger.setVisibility(View.VISIBLE);
		Tab1_NoRecord.setVisibility(View.GONE);
	}
}
