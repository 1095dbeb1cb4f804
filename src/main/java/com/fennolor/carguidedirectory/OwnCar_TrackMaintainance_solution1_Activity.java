package com.fennolor.carguidedirectory;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class OwnCar_TrackMaintainance_solution1_Activity extends Activity{

	public static  String[] message = new String[3];
	public static String User_name;
	public static String current_type;
	public Integer Year_L;
	public Integer Month_L;
	public Integer Day_L;
	
	public Integer Year_N;
	public Integer Month_N;
	public Integer Day_N;
	public Dialog dialog_pop_up;
	public Uri mUri;
	public String string_ID;
	public List<ServiceCenter> servicecenters = null;
	
	DatePicker LastMaintainDate;
	DatePicker NextMaintainDate;
	
	public TextView recommend_btn;
	public TextView last_maintainance_date_btn;
	public TextView last_recorded_mileage_btn;
	public TextView last_incurred_cost_btn;
	public TextView next_maintainance_date_btn;
	public TextView next_mileage_btn;
	public TextView note_btn;
	public Button History_Edit_btn;
	public Button History_Delete_btn;
	public Button ok_btn;
	public TextView add_oil_btn;

	
	public TextView pop_up_recommend;
	public EditText pop_up_recommend_et;
	
	public TextView pop_up_last_maintainance__date;
	public EditText pop_up_last_maintainance__date_et;
	public TextView pop_up_last_maintainance_mileage;
	public EditText pop_up_last_maintainance_mileage_et;
	public TextView pop_up_last_maintainance_cost;
	public EditText pop_up_last_maintainance_cost_et;

	public TextView pop_up_next_maintainance_date;
	public EditText pop_up_next_maintainance_date_et;
	public TextView pop_up_next_maintainance_mileage;
	public EditText pop_up_next_maintainance_mileage_et;
	
	public TextView pop_up_note;
	public EditText pop_up_note_et;
	
	public Button pop_up_save_btn;
	public Button pop_up_cancel_btn;
	public Spinner setting_unit_distance;
	public Button pop_up_next_maintainance_date_btn;
	public Button pop_up_last_maintainance_date_btn;
	
	/**
	 * Runs the single-row query off the main thread. onPostExecute runs on the UI thread, where
	 * the labels can be set.
	 */
	private class LoadRecordTask
	extends AsyncTask<String, Void, Cursor> {
	@Override
	protected Cursor doInBackground(String... arg0) {
	Cursor c = getContentResolver().query(mUri,
	null, /* all columns, not selecting */
	null, /* all rows, not selecting */
	null, /* no selection arguments */
	null); /* sort order is irrelevant because
	              there is just one sample */
	return c;
	}
	@Override
	protected void onPostExecute(Cursor result) {
	load_most_recent_data_user(result);
	result.close();
	}
	}

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.own_car_track_maintainance_solution1);
		// The up arrow is enabled only on API 15 and above, but the action bar background is set
		// on every level.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}	
		ColorDrawable cd = new ColorDrawable(getResources().getColor(android.R.color.transparent));
		getActionBar().setBackgroundDrawable(cd);
		
		// Copied from static fields of the other activities, so those must already be set when
		// this screen opens.
		User_name = OwnCar_TrackMaintainance_solution_Activity.User_name;
		current_type = OwnCar_TrackMaintainanceActivity.current_type;

		setTitle(current_type + " Record");
		
		recommend_btn = (TextView) findViewById(R.id.recommend_btn);
		last_maintainance_date_btn = (TextView) findViewById(R.id.last_maintainance_date_btn);
		last_recorded_mileage_btn = (TextView) findViewById(R.id.last_recorded_mileage_btn);
		last_incurred_cost_btn = (TextView) findViewById(R.id.last_incurred_cost_btn);
		next_maintainance_date_btn = (TextView) findViewById(R.id.next_maintainance_date_btn);
		next_mileage_btn = (TextView) findViewById(R.id.next_mileage_btn);
		note_btn = (TextView) findViewById(R.id.note_btn);
		
		History_Edit_btn = (Button) findViewById(R.id.History_Edit_btn);
		History_Delete_btn = (Button) findViewById(R.id.History_Delete_btn);
		
		
		//the set on click listener to both edit btn and remove btn
		History_Edit_btn.setOnClickListener(history_edit_listener);
		History_Delete_btn.setOnClickListener(history_delete_listener);
		
		//add on click listener for done btn
		ok_btn = (Button) findViewById(R.id.Done_btn);
		ok_btn.setOnClickListener(ok_listener);
		
		
		Intent intent = getIntent();
		 // The starting intent must carry the "List_ID" extra. Without any extras getExtras()
		 // returns null and this line throws.
		 string_ID = intent.getExtras().getString("List_ID");
		
		// Targets the single record whose ID is appended to the provider's CONTENT_URI. Loading,
		// editing and deleting all go through this URI.
		mUri = Uri.withAppendedPath(
				OwnCarContentProvider_TrackMaintainance.CONTENT_URI, "" +  string_ID);
		new LoadRecordTask().execute();
	}

	
	public void showCustomDialog() {
		
		   dialog_pop_up = new Dialog(this);
		   dialog_pop_up.setTitle("Edit Record");
		   dialog_pop_up.setCancelable(true);
		   dialog_pop_up.setContentView(R.layout.pop_up_recommend_setting);
		   
		   //initialize all the UI elements
		   pop_up_recommend = (TextView) dialog_pop_up.findViewById(R.id.pop_up_recommend);
		   pop_up_recommend_et = (EditText) dialog_pop_up.findViewById(R.id.pop_up_recommend_et);
		   //load the data from sql into the set the text into dialog
		   

		   setting_unit_distance = (Spinner) dialog_pop_up.findViewById(R.id.pop_up_recommend_spinner);
		   
	       
		   pop_up_last_maintainance_date_btn=(Button) dialog_pop_up.findViewById(R.id.pop_up_last_maintainance_date_btn);
		   pop_up_last_maintainance_mileage_et=(EditText) dialog_pop_up.findViewById(R.id.pop_up_last_maintainance_mileage_et);
		   pop_up_last_maintainance_cost_et=(EditText) dialog_pop_up.findViewById(R.id.pop_up_last_maintainance_cost_et);
		   pop_up_next_maintainance_date_btn = (Button) dialog_pop_up.findViewById(R.id.pop_up_next_maintainance_date_btn);
		   pop_up_next_maintainance_mileage_et=(EditText) dialog_pop_up.findViewById(R.id.pop_up_next_maintainance_mileage_et);
		   pop_up_note_et=(EditText) dialog_pop_up.findViewById(R.id.pop_up_note_et);
		   pop_up_save_btn=(Button) dialog_pop_up.findViewById(R.id.pop_up_save_btn);
		   pop_up_cancel_btn=(Button) dialog_pop_up.findViewById(R.id.pop_up_cancel_btn);

		   // Like LoadRecordTask, this assumes mUri returns one row. moveToFirst's result is
		   // ignored, so an empty cursor makes the first getString throw.
		   Cursor c = getContentResolver().query(mUri,
				   null, /* all columns, not selecting */
				   null, /* all rows, not selecting */
				   null, /* no selection arguments */
				   null); /* sort order is irrelevant because
				   there is just one sample */
		   //load the most recent records
		   c.moveToFirst();
			String recommend_string = c.getString(c.
					getColumnIndex("SETTING"));//e.g. Recommend 5000Km at interval (displayed in the top) 
			pop_up_recommend_et.setText(recommend_string);
			String temp_unit = c.getString(c.
					getColumnIndex("unit_distance"));
			// The spinner is taken to hold exactly two units. Any stored value other than item 0,
			// including "N/A", selects item 1.
			if(	setting_unit_distance.getItemAtPosition(0).toString().equals(temp_unit))
			{
				setting_unit_distance.setSelection(0);
			}
			else
			{
				setting_unit_distance.setSelection(1);
			}
			
			Integer Day = c.getInt(c.
					getColumnIndex("DAY_L"));
			Integer Month = c.getInt(c.
					getColumnIndex("MONTH_L"));
			Integer Year = c.getInt(c.
					getColumnIndex("YEAR_L"));

			String last_string = Day.toString() + "/" + Month.toString() + "/" + Year.toString();
			pop_up_last_maintainance_date_btn.setText(last_string);
						
			String last_maintainance_mileage = c.getString(c.
					getColumnIndex("MILEAGE_L"));
			pop_up_last_maintainance_mileage_et.setText(last_maintainance_mileage);
			
			String last_maintainance_cost = c.getString(c.
					getColumnIndex("COST_L"));
			pop_up_last_maintainance_cost_et.setText(last_maintainance_cost);
			
			 Day = c.getInt(c.
					getColumnIndex("DAY_N"));
			 Month = c.getInt(c.
					getColumnIndex("MONTH_N"));
			 Year = c.getInt(c.
					getColumnIndex("YEAR_N"));
			

			String next_string = Day.toString() + "/" + Month.toString() + "/" + Year.toString();
			pop_up_next_maintainance_date_btn.setText(next_string);
			
			String next_maintainance_mileage = c.getString(c.
					getColumnIndex("MILEAGE_N"));
			pop_up_next_maintainance_mileage_et.setText(next_maintainance_mileage);
			
			String note = c.getString(c.
					getColumnIndex("NOTE"));
			pop_up_note_et.setText(note);
			
		   
	       // listeners for the date pickers, save and cancel
			pop_up_next_maintainance_date_btn.setOnClickListener(next_maintain_date_btn_listener);
			pop_up_last_maintainance_date_btn.setOnClickListener(last_maintain_date_btn_listener);
			
			pop_up_save_btn.setOnClickListener(pop_up_save_listener);
			pop_up_cancel_btn.setOnClickListener(pop_up_cancel_listener);
			
			Year_L = c.getInt(c.
					getColumnIndex("YEAR_L"));
			Month_L = c.getInt(c.
					getColumnIndex("MONTH_L"));
			Day_L = c.getInt(c.
					getColumnIndex("DAY_L"));
		
			Year_N = c.getInt(c.
					getColumnIndex("YEAR_N"));
			Month_N = c.getInt(c.
					getColumnIndex("MONTH_N"));
			Day_N = c.getInt(c.
					getColumnIndex("DAY_N"));
			// The stored month is 1-based while DatePicker months are 0-based, so one is
			// subtracted here and added back in updateStartDateDisplay; stored month 9 reaches the
			// picker as 8 and is saved again as 9. These calls also replace the labels set above
			// with the same day/month/year text and a trailing space.
			updateStartDateDisplay(Year_L,Month_L - 1,Day_L);//last maintenance date.
			updateStartDateDisplay1(Year_N,Month_N - 1,Day_N);//next maintenance date.		
		   dialog_pop_up.show();
		   c.close();
		 
			}
	
	//function to update fields
		public void load_most_recent_data_user(Cursor c){
			// Expects at least one row. Only the first row is read.
			c.moveToFirst();
			String recommend_string = c.getString(c.
					getColumnIndex("SETTING"));//e.g. Recommend 5000Km at interval (displayed in the top) 
			String temp_unit = c.getString(c.
					getColumnIndex("unit_distance"));
				//there are only two possible kind of unit
			if(temp_unit.equals("Miles"))
			{
				recommend_btn.setText(recommend_string + " Miles");
				temp_unit = "Miles";
			}
			else
			{
				recommend_btn.setText(recommend_string + " Km");
				temp_unit = "Km";
			}
				

			
			
			Integer Day = c.getInt(c.
					getColumnIndex("DAY_L"));
			Integer Month = c.getInt(c.
					getColumnIndex("MONTH_L"));
			Integer Year = c.getInt(c.
					getColumnIndex("YEAR_L"));

			String last_string = Day.toString() + "/" + Month.toString() + "/" + Year.toString();
			last_maintainance_date_btn.setText(last_string);
			
			String last_maintainance_mileage = c.getString(c.
					getColumnIndex("MILEAGE_L"));
			last_recorded_mileage_btn.setText(last_maintainance_mileage + " " + temp_unit);
			
			String last_maintainance_cost = c.getString(c.
					getColumnIndex("COST_L"));
			last_incurred_cost_btn.setText("RM " + last_maintainance_cost);
			
			 Day = c.getInt(c.
					getColumnIndex("DAY_N"));
			 Month = c.getInt(c.
					getColumnIndex("MONTH_N"));
			 Year = c.getInt(c.
					getColumnIndex("YEAR_N"));
			

			String next_string = Day.toString() + "/" + Month.toString() + "/" + Year.toString();
			next_maintainance_date_btn.setText(next_string);
			
			String next_maintainance_mileage = c.getString(c.
					getColumnIndex("MILEAGE_N"));
			next_mileage_btn.setText(next_maintainance_mileage + " " + temp_unit);
			
			String note = c.getString(c.
					getColumnIndex("NOTE"));
			note_btn.setText(note);
			
			}
			
		/*------conclude function load most recent data--*/
		
		
		
	View.OnClickListener history_edit_listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			OwnCar_TrackMaintainance_solution1_Activity.this.showCustomDialog();
		}
	};

		View.OnClickListener history_delete_listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Removes the row behind mUri, then returns RESULT_OK so the caller can refresh its
			// list.
			getContentResolver().delete(mUri, null, null);
			setResult(RESULT_OK);
			finish();
		}
	};
		View.OnClickListener ok_listener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				setResult(RESULT_OK);
				finish();
				
			}
		};
		
		
		
		//pop_up_save_btn
		View.OnClickListener pop_up_save_listener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				Toast.makeText(getBaseContext(), "Save",
						Toast.LENGTH_SHORT).show();
						// The update must finish before the re-query, or the labels would show the
						// old row.
						update_data_to_sql();
						Cursor c = getContentResolver().query(mUri,
								   null, /* all columns, not selecting */
								   null, /* all rows, not selecting */
								   null, /* no selection arguments */
								   null); /* sort order is irrelevant because
							          there is just one sample */
						OwnCar_TrackMaintainance_solution1_Activity.this.load_most_recent_data_user(c);
						c.close();
						
						
						dialog_pop_up.dismiss();
				
			}
		};
		
		View.OnClickListener pop_up_cancel_listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				Toast.makeText(getBaseContext(), "Cancel",
						Toast.LENGTH_SHORT).show();
				dialog_pop_up.dismiss();
				
			}
		};
		
		
		View.OnClickListener last_maintain_date_btn_listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				// Month_L is stored 1-based, and DatePickerDialog expects 0-based.
				StartDatePicker dateFragment = new StartDatePicker(Year_L,Month_L-1,Day_L);
				dateFragment.show(getFragmentManager(),"start_date_picker");
			}
		};
		
		
		View.OnClickListener next_maintain_date_btn_listener = new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				
				StartDatePicker1 dateFragment = new StartDatePicker1(Year_N,Month_N-1,Day_N);
				dateFragment.show(getFragmentManager(),"start_date_picker");
			}
		};
		

		
	/**
	 * Holds the last-maintenance date with a 0-based month and passes the chosen date to
	 * updateStartDateDisplay. The system recreates it after a rotation through the empty
	 * constructor; the edit dialog is not recreated, so neither is the picker that fills it.
	 */
	public static class StartDatePicker extends DialogFragment
	implements DatePickerDialog.OnDateSetListener {
		private int lyear;
		private int lmonth;
		private int ldate;

		/**
		 * Constructor for date picker.
		 * 
		 * @param year
		 * @param month
		 *                from internal representation! i.e. September is 8
		 * @param date
		 */
		public StartDatePicker(int year, int month, int date) {
			this.lyear = year;
			this.lmonth = month;
			this.ldate = date;
		}

		public StartDatePicker() {
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			if (savedInstanceState != null)
				dismiss();
		}

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			return new DatePickerDialog(getActivity(), this, lyear,
					lmonth, ldate);
		}

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			// Do something with the date chosen by the user
			((OwnCar_TrackMaintainance_solution1_Activity) getActivity()).updateStartDateDisplay(year, monthOfYear,dayOfMonth);
		}

	}
	
	/**
	 * Same as StartDatePicker, but it passes the chosen date to updateStartDateDisplay1 for the
	 * next-maintenance date.
	 */
	public static class StartDatePicker1 extends DialogFragment
	implements DatePickerDialog.OnDateSetListener {
		private int lyear;
		private int lmonth;
		private int ldate;

		/**
		 * Constructor for date picker.
		 * 
		 * @param year
		 * @param month
		 *                from internal representation! i.e. September is 8
		 * @param date
		 */
		public StartDatePicker1(int year, int month, int date) {
			this.lyear = year;
			this.lmonth = month;
			this.ldate = date;
		}

		public StartDatePicker1() {
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			if (savedInstanceState != null)
				dismiss();
		}

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			return new DatePickerDialog(getActivity(), this, lyear,
					lmonth, ldate);
		}

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			// Do something with the date chosen by the user
			((OwnCar_TrackMaintainance_solution1_Activity) getActivity()).updateStartDateDisplay1(year, monthOfYear,dayOfMonth);
		}

	}
	
	/**
	 * Takes a 0-based month from the picker and keeps Year_L, Month_L and Day_L in stored 1-based
	 * form, which update_data_to_sql writes out. Picker month 0 becomes Month_L 1 and the label
	 * "d/1/y " with a trailing space.
	 */
	public void updateStartDateDisplay(int y, int m, int d) {
		// Day 5 of month index 8 shows as "5/9/" followed by the year, as on the record screen.
		pop_up_last_maintainance_date_btn.setText((d + "/" + (m + 1) + "/" + y+ " "));
		Year_L=y;
		Month_L=m+1;
		Day_L=d;

	}
	

	/**
	 * Same as updateStartDateDisplay, but for the next-maintenance fields Year_N, Month_N and
	 * Day_N.
	 */
	public void updateStartDateDisplay1(int y, int m, int d) {
		pop_up_next_maintainance_date_btn.setText((d + "/" + (m + 1) + "/" + y+ " "));
		Year_N=y;
		Month_N=m+1;
		Day_N=d;

	}
	
	
	/**
	 * Requires showCustomDialog to have run first, because the date fields and dialog views are
	 * only set there. Unboxing a null Year_L, Month_L, Day_L, Year_N, Month_N or Day_N would
	 * throw. Every column is written, so the update replaces the whole row.
	 */
	public void update_data_to_sql()
	{
		ContentValues values = new ContentValues();
		String temp_string = pop_up_recommend_et.getText().toString();
		// An empty text field is stored as "N/A", so the labels later read, e.g., "N/A Km".
		if(temp_string.length()>0)
		{
			
			values.put("SETTING", pop_up_recommend_et.getText()
					.toString());
		}
		else
		{
			values.put("SETTING", "N/A");
		}
		
		temp_string = setting_unit_distance.getSelectedItem().toString();
		if(temp_string.length()>0)
		{
			
			values.put("unit_distance", temp_string);
		}
		else
		{
			values.put("unit_distance", "N/A");
		}
		
		
		//YEAR_L
		if(Integer.toString(Year_L).length()>0)
		{
			
			values.put("YEAR_L", Year_L);
		}
		else
		{
			values.put("YEAR_L", "N/A");
		}
		
		if(Integer.toString(Month_L).length()>0)
		{
			
			values.put("MONTH_L", Month_L);
		}
		else
		{
			values.put("MONTH_L", "N/A");
		}
		
		
		if(Integer.toString(Day_L).length()>0)
		{
			
			values.put("DAY_L", Day_L);
		}
		else
		{
			values.put("DAY_L", "N/A");
		}
		
		temp_string = pop_up_last_maintainance_mileage_et.getText().toString();
		if(temp_string.length()>0)
		{
			
			values.put("MILEAGE_L", temp_string);
		}
		else
		{
			values.put("MILEAGE_L", "N/A");
		}
		
		temp_string = pop_up_last_maintainance_cost_et.getText().toString();
		if(temp_string.length()>0)
		{
			
			values.put("COST_L", temp_string);
		}
		else
		{
			values.put("COST_L", "N/A");
		}
		
		//YEAR_N
		if(Integer.toString(Year_N).length()>0)
		{
			
			values.put("YEAR_N", Year_N);
		}
		else
		{
			values.put("YEAR_N", "N/A");
		}
		
		if(Integer.toString(Month_N).length()>0)
		{
			
			values.put("MONTH_N", Month_N);
		}
		else
		{
			values.put("MONTH_N", "N/A");
		}
		
		
		if(Integer.toString(Day_N).length()>0)
		{
			
			values.put("DAY_N", Day_N);
		}
		else
		{
			values.put("DAY_N", "N/A");
		}
		
		//MILEAGE_N
		temp_string = pop_up_next_maintainance_mileage_et.getText().toString();
		if(temp_string.length()>0)
		{
			
			values.put("MILEAGE_N", temp_string);
		}
		else
		{
			values.put("MILEAGE_N", "N/A");
		}
		
		//NOTE
		temp_string = pop_up_note_et.getText().toString();
		if(temp_string.length()>0)
		{
			
			values.put("NOTE", temp_string);
		}
		else
		{
			values.put("NOTE", "N/A");
		}
		
		// The save listener queries mUri right after this and relies on the row already holding
		// the new values.
		getContentResolver().update(mUri,values, null, null);
	
		}

	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
	boolean result = true;
	int itemId = item.getItemId();
	
	 // CLEAR_TOP reuses the parent activity if it is already in the task and clears what sits
	 // above it. finish() also removes this screen.
	 if (itemId == android.R.id.home) {
			Intent intent = new Intent(this,
					OwnCar_TrackMaintainance_solution_Activity.class); 
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
					Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			finish();
			result = true;
		
	 } 
	 else {
	 result = super.onOptionsItemSelected(item);
	 }
	return result;
	}

}
