/*
 * Shows the newest maintenance record for one owner and one maintenance type, and adds new records
 * through a pop-up form. Picking a type in the spinner sets the shared current_type, and
 * load_most_recent_data_user then queries the OwnCarContentProvider_TrackMaintainance content
 * provider for that owner and type. The screen switches between a populated layout and an
 * empty-state layout. Saving the pop-up calls save_data_to_sql to insert one row, reloads the
 * screen and closes the dialog. The two nested date pickers write the chosen dates back into the
 * Year/Month/Day fields, which the save step reads.
 */
package com.fennolor.carguidedirectory;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

/**
 * Reads and writes state from the UI thread only: every method here runs from lifecycle callbacks
 * or click, selection and date-set listeners.
 */
public class OwnCar_TrackMaintainanceActivity extends Activity{
	
	 /**
	  * These labels fill the type spinner and become the TYPE value stored and queried, so
	  * renaming one leaves older rows under the old label out of the lookup.
	  */
	 public String Engine_Oil ="Engine Oil";
	 public String Brake_Oil =	"Brake Oil";
	 public String Brake_Pad =	"Brake Pad";
	 public String Wheel_Alignment =	"Wheel Alignment";
	 public String Battery =	"Battery";
	 public String Timing_Belt =	"Timing Belt";
	 public String Engine_Air_Filter =	"Engine Air Filter";
	 public String Cabin_Air_Filter =	"Cabin Air Filter";
	 public String Transmission_Fluid =	"Transmission Fluid";
	 public String Radiator_Coolant =	"Radiator Coolant";
	 public String Spark_Plug =	"Spark Plug";
	 
	 ListView listview1;
	 /**
	  * Static copy of the owner name; it is stored as EXTRA1 on insert and used as the first
	  * filter argument of the query.
	  */
	 public static String User_Name;
	 
	/**
	 * Static, so it outlives this instance, but onCreate resets it to Engine_Oil, matching the
	 * spinner's first entry.
	 */
	public static String current_type;
	public TextView type_tile ;
	public TextView recommend_textview ;
	public TextView last_maintainance_date_textview ;
	public TextView last_recorded_mileage_textview ;
	public TextView last_incurred_cost_textview ;
	public TextView next_maintainance_date_textview ;
	public TextView next_mileage_textview ;
	public TextView note_textview ;
	public TextView no_record_textview ;
	/**
	 * Despite the _btn names these are TextViews that only display the loaded record's values.
	 */
	public TextView recommend_btn ;
	public TextView last_maintainance_date_btn ;
	public TextView last_recorded_mileage_btn ;
	public TextView last_incurred_cost_btn ;
	public TextView next_maintainance_date_btn ;
	public TextView next_mileage_btn ;
	public TextView note_btn ;
	public TextView Recommended_Maintainance_textview ;
	public TextView Latest_Maintainance_Status_textview ;
	public TextView Extra_Memo_textview ;
	public TextView Next_Maintainance_Event_textview ;
	/**
	 * Declared as TextView but assigned a Button from the layout; only click and visibility calls
	 * are made on it.
	 */
	public TextView add_oil_btn ;
	public Button history_btn ;
	public Button ok_btn ;
	public Button first_add_new_record_btn;
	public Button first_done_btn;
	
	//new components
	DatePicker LastMaintainDate,NextMaintainDate;
	/**
	 * setting_unit_distance belongs to the pop-up and is reassigned each time showCustomDialog
	 * builds a new dialog.
	 */
	public Spinner maintain_type_spinner,setting_unit_distance;
	public Dialog dialog_pop_up;
	public TextView pop_up_recommend;
	public EditText pop_up_recommend_et;
	public TextView pop_up_next_maintainance_date;
	public EditText pop_up_next_maintainance_date_et;
	public TextView pop_up_next_maintainance_mileage;
	public EditText pop_up_next_maintainance_mileage_et;
	public TextView pop_up_last_maintainance__date;
	public EditText pop_up_last_maintainance__date_et;
	public TextView pop_up_last_maintainance_mileage;
	public EditText pop_up_last_maintainance_mileage_et;
	public TextView pop_up_last_maintainance_cost;
	public EditText pop_up_last_maintainance_cost_et;
	public TextView pop_up_note;
	public EditText pop_up_note_et;
	public Button pop_up_save_btn;
	public Button pop_up_cancel_btn;
	public Button pop_up_last_maintainance_date_btn;
	public Button pop_up_next_maintainance_date_btn;
	/**
	 * Hold the last-maintenance date. After updateStartDateDisplay runs, the month is 1-based,
	 * which is the form save_data_to_sql stores.
	 */
	public  Integer Year_L,Month_L,Day_L;
	/**
	 * Same layout as the _L fields for the next-maintenance date, set by updateStartDateDisplay1.
	 */
	public  Integer Year_N,Month_N,Day_N;
	
	
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
			setContentView(R.layout.own_car__track_maintainance);
			
			// The up arrow lets onOptionsItemSelected close the screen through android.R.id.home.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
				getActionBar().setDisplayHomeAsUpEnabled(true);
			}
			
			//change ActionBar color
			getActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
			
			// Copied once per creation; a later change to OwnCar_Activity.owner_name is not picked
			// up until this screen is created again.
			User_Name = OwnCar_Activity.owner_name;
			this.setTitle(User_Name+" Car Maintenance Status");
			
			//find all id for each componets
			first_add_new_record_btn = (Button) findViewById(R.id.first_add_new_record_btn);
			// Both add buttons share one listener, and so do both done buttons (below). Only one
			// pair is visible at a time, depending on VIEW_GONE or VIEW_VISIBLE. The listener
			// fields are already set by their initializers before onCreate runs, so they are
			// non-null here.
			first_add_new_record_btn.setOnClickListener(add_oil_listener);
			
			first_done_btn = (Button) findViewById(R.id.first_done_btn);
			first_done_btn.setOnClickListener(ok_listener);
			
			ok_btn = (Button) findViewById(R.id.Done_btn);
			ok_btn.setOnClickListener(ok_listener);
			
			add_oil_btn = (Button) findViewById(R.id.add_oil);
			add_oil_btn.setOnClickListener(add_oil_listener);
			
			history_btn = (Button) findViewById(R.id.history);
			history_btn.setOnClickListener(history_listener);
	        
	        Recommended_Maintainance_textview=(TextView) findViewById(R.id.Recommended_Maintainance_textview);
	        Latest_Maintainance_Status_textview=(TextView) findViewById(R.id.Latest_Maintainance_Status_textview);
	        Extra_Memo_textview=(TextView) findViewById(R.id.Extra_Memo_textview);
	        Next_Maintainance_Event_textview=(TextView) findViewById(R.id.Next_Maintainance_Event_textview);
	        
	        recommend_textview=(TextView) findViewById(R.id.recommend_textview);
	        last_maintainance_date_textview=(TextView) findViewById(R.id.last_maintainance_date_textview);
	        last_recorded_mileage_textview=(TextView) findViewById(R.id.last_recorded_mileage_textview);
	        last_incurred_cost_textview=(TextView) findViewById(R.id.last_incurred_cost_textview);
	        next_maintainance_date_textview=(TextView) findViewById(R.id.next_maintainance_date_textview);
	        next_mileage_textview=(TextView) findViewById(R.id.next_mileage_textview);
	        note_textview=(TextView) findViewById(R.id.note_textview);
	        no_record_textview=(TextView) findViewById(R.id.no_record_textview);
	        
	        type_tile=(TextView) findViewById(R.id.type_tile);
	        recommend_btn=(TextView) findViewById(R.id.recommend_btn);
	        last_maintainance_date_btn=(TextView) findViewById(R.id.last_maintainance_date_btn);
	        last_recorded_mileage_btn=(TextView) findViewById(R.id.last_recorded_mileage_btn);
	        last_incurred_cost_btn=(TextView) findViewById(R.id.last_incurred_cost_btn);
	        next_maintainance_date_btn=(TextView) findViewById(R.id.next_maintainance_date_btn);
	        next_mileage_btn=(TextView) findViewById(R.id.next_mileage_btn);
	        note_btn=(TextView) findViewById(R.id.note_btn);
			
			// The order here is the spinner order; index 0 must stay Engine_Oil to agree with the
			// current_type default set below.
			String[] Maintainance_Type = {Engine_Oil,Brake_Oil,Brake_Pad,Wheel_Alignment,Battery,Timing_Belt,Engine_Air_Filter,Cabin_Air_Filter,Transmission_Fluid,Radiator_Coolant,Spark_Plug};
			
			ArrayAdapter<String> myAdapter = new ArrayAdapter<String>(this, R.layout.custom_spinner, Maintainance_Type);
			
			//declare components
			maintain_type_spinner=(Spinner) findViewById(R.id.maintain_type_spinner);
			maintain_type_spinner.setAdapter(myAdapter);
			
			// Set before the listener is attached so the first load has a type even if no
			// selection event has fired yet.
			current_type=Engine_Oil;
			maintain_type_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parentView, View selectedItemView, 
						int position, long id) {
					
					// Reads the selection from the spinner instead of using position, then reloads
					// the record for the new type.
					current_type=maintain_type_spinner.getSelectedItem().toString();
					load_most_recent_data_user();
				}

				@Override
				public void onNothingSelected(AdapterView<?> parentView) {
					
				}
			});
			
			
			// onResume runs right after onCreate and calls the same load, so the screen is filled
			// at least twice on start.
			load_most_recent_data_user();
	    }
	 

	 /*
	  * 
	  * each action for every buttons
	  */
	 
	 View.OnClickListener add_oil_listener = new View.OnClickListener() {

		// Opens a fresh pop-up; showCustomDialog builds a new Dialog on every click.
		@Override
		public void onClick(View v) {
			showCustomDialog();
			
		}
		 
		
	 };
	 
	 /**
	  * Opens the history screen; the owner and type are not passed in the Intent.
	  */
	 View.OnClickListener history_listener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getBaseContext(),OwnCar_TrackMaintainance_solution_Activity.class);
				startActivity(i);
			}
		};
	View.OnClickListener  ok_listener = new View.OnClickListener() {

			// Closes the screen with no further action.
			@Override
			public void onClick(View v) {
				finish();
			}
			
		};
		
		View.OnClickListener pop_up_save_listener= new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The toast shows before the insert, so it appears even if the insert fails.
				Toast.makeText(getBaseContext(), "Save", Toast.LENGTH_SHORT).show();
				save_data_to_sql();
				
				// Reloading after the insert shows the new row at once if its last-maintenance
				// date sorts first; the dialog is dismissed only after both steps.
				load_most_recent_data_user();
				
				dialog_pop_up.dismiss();
			}
			
		};
		
		
		View.OnClickListener pop_up_cancel_listener= new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Drops the form contents with no insert.
				Toast.makeText(getBaseContext(), "Cancel", Toast.LENGTH_SHORT).show();
				dialog_pop_up.dismiss();
			}
			
		};
		
		View.OnClickListener next_maintain_date_btn_listener= new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Month_N holds a 1-based month, and DatePickerDialog wants 0-based, hence the
				// minus one. For example, 15 March is stored as Month_N 3 and opens the picker at
				// month 2.
				DialogFragment newFragment = new StartDatePicker1(Year_N, Month_N-1,Day_N);
				newFragment.show(getFragmentManager(), "start_date_picker");
			}
			
		};
	
		View.OnClickListener last_maintain_date_btn_listener= new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same conversion as the next-date picker: a stored Month_L of 1 (January) opens
				// the picker at month 0.
				DialogFragment newFragment = new StartDatePicker(Year_L, Month_L-1,Day_L);
				newFragment.show(getFragmentManager(), "start_date_picker");
			}
			
		};
	
		/*
		 * 
		 * End of each component action.
		 * 
		 */
	
		@Override
		public void onResume() {
			// Refreshes when coming back from another screen, such as the history screen, so any
			// changed rows show.
			super.onResume();
			
			load_most_recent_data_user();
			
		}
	/**
	 * Builds the record form and resets both dates to today. The fields it assigns are the ones
	 * save_data_to_sql and the date pickers use later, so it must run before either.
	 */
	public void showCustomDialog() {
		dialog_pop_up = new Dialog(OwnCar_TrackMaintainanceActivity.this);
		dialog_pop_up.setTitle("Add New Record");

		dialog_pop_up.setCancelable(true);
		
		// The pop-up views are found inside the dialog's own layout, not the activity's, so they
		// must be looked up after setContentView on the dialog.
		dialog_pop_up.setContentView(R.layout.pop_up_recommend_setting);

		pop_up_recommend = (TextView) dialog_pop_up.findViewById(R.id.pop_up_recommend);
		pop_up_recommend_et = (EditText) dialog_pop_up.findViewById(R.id.pop_up_recommend_et);
		setting_unit_distance = (Spinner) dialog_pop_up.findViewById(R.id.pop_up_recommend_spinner);
		pop_up_last_maintainance_date_btn = (Button) dialog_pop_up.findViewById(R.id.pop_up_last_maintainance_date_btn);
		pop_up_last_maintainance_mileage_et = (EditText) dialog_pop_up.findViewById(R.id.pop_up_last_maintainance_mileage_et);
		pop_up_last_maintainance_cost_et = (EditText) dialog_pop_up.findViewById(R.id.pop_up_last_maintainance_cost_et);
		pop_up_next_maintainance_date_btn = (Button) dialog_pop_up.findViewById(R.id.pop_up_next_maintainance_date_btn);
		pop_up_next_maintainance_mileage_et = (EditText) dialog_pop_up.findViewById(R.id.pop_up_next_maintainance_mileage_et);
		pop_up_note_et = (EditText) dialog_pop_up.findViewById(R.id.pop_up_note_et);
		pop_up_save_btn = (Button) dialog_pop_up.findViewById(R.id.pop_up_save_btn);
		pop_up_cancel_btn = (Button) dialog_pop_up.findViewById(R.id.pop_up_cancel_btn);
		
		
		pop_up_next_maintainance_date_btn.setOnClickListener(next_maintain_date_btn_listener);
		pop_up_last_maintainance_date_btn.setOnClickListener(last_maintain_date_btn_listener);
		pop_up_save_btn.setOnClickListener(pop_up_save_listener);
		pop_up_cancel_btn.setOnClickListener(pop_up_cancel_listener);

		// Calendar.MONTH is 0-based, so for a moment these fields hold a 0-based month. The update
		// calls below convert it to 1-based.
		final Calendar c = Calendar.getInstance();
		Year_L =  c.get(Calendar.YEAR);
		Month_L = c.get(Calendar.MONTH);
		Day_L =  c.get(Calendar.DAY_OF_MONTH);

		Year_N =  c.get(Calendar.YEAR);
		Month_N = c.get(Calendar.MONTH);
		Day_N =   c.get(Calendar.DAY_OF_MONTH);
		
		// Sets the button labels and overwrites the date fields. For example, 5 January gives
		// month 0 from the calendar, a label of "5/1/<year> " and Month_L 1.
		updateStartDateDisplay(Year_L,Month_L,Day_L);
		updateStartDateDisplay1(Year_N,Month_N,Day_N);
		
		

		dialog_pop_up.show();
	}
	
	
	//save data to database from pop_up
	public void save_data_to_sql(){
		
		// Builds one row; each text field falls back to "N/A" when empty, so every column gets a
		// value.
		ContentValues values = new ContentValues();
		
		//save user name
		String temp_string = User_Name;
		// An empty owner name is stored as "N/A". The query in load_most_recent_data_user would
		// then filter by the empty name and not find this row.
		if (temp_string.length() > 0) {
			values.put("EXTRA1", temp_string);
		} else {
			values.put("EXTRA1", "N/A");
		}
		//save name of maintenance
		temp_string = current_type;
		if (temp_string.length() > 0) {
			values.put("TYPE", temp_string);
		} else {
			Toast.makeText(getBaseContext(), "TYPE is N/A", Toast.LENGTH_SHORT).show();
			values.put("TYPE", "N/A");
		}
		
		// save setting of recommendation
		if(pop_up_recommend_et.getText().toString().length()>0){
			// The recommended interval is stored as typed text; no numeric check is made.
			values.put("SETTING", pop_up_recommend_et.getText().toString());
		}else{
			values.put("SETTING", "N/A");
		}
		
		//save setting of distance unit (recommendation)
		temp_string = setting_unit_distance.getSelectedItem().toString();
		// Stores the spinner's label for the unit; when loading, only the exact text "Miles" is
		// treated as miles.
		if (temp_string.length() > 0) {
			values.put("unit_distance", temp_string);
		} else {
			values.put("unit_distance", "N/A");
		}
		
		//save last maintenance day, month, year
		if(Integer.toString(Year_L).length()>0){
			// The date fields are stored as integers, with a 1-based month, which the load query
			// sorts on.
			values.put("YEAR_L", Year_L);
		}else{
			values.put("YEAR_L", "N/A");
		}
		if(Integer.toString(Month_L).length()>0){
			values.put("MONTH_L", Month_L);
		}else{
			values.put("MONTH_L", "N/A");
		}
		if(Integer.toString(Day_L).length()>0){
			values.put("DAY_L", Day_L);
		}else{
			values.put("DAY_L", "N/A");
		}
		
		//save data of last mileage
		temp_string = pop_up_last_maintainance_mileage_et.getText().toString();
		// Mileage and cost are stored as the raw typed strings, so a row may hold text that is not
		// a number.
		if (temp_string.length() > 0) {
			values.put("MILEAGE_L", temp_string);
		} else {
			values.put("MILEAGE_L", "N/A");
		}
		
		//save data of last cost
		temp_string = pop_up_last_maintainance_cost_et.getText().toString();
		if (temp_string.length() > 0) {
			values.put("COST_L", temp_string);
		} else {
			values.put("COST_L", "N/A");
		}
		
		//save next maintenance day, month, year
		if(Integer.toString(Year_N).length()>0){
			values.put("YEAR_N", Year_N);
		}else{
			values.put("YEAR_N", "N/A");
		}
		if(Integer.toString(Month_N).length()>0){
			values.put("MONTH_N", Month_N);
		}else{
			values.put("MONTH_N", "N/A");
		}
		if(Integer.toString(Day_N).length()>0){
			values.put("DAY_N", Day_N);
		}else{
			values.put("DAY_N", "N/A");
		}
		
		// The next mileage is the target reading typed for the next maintenance.
		temp_string = pop_up_next_maintainance_mileage_et.getText().toString();
		if (temp_string.length() > 0) {
			values.put("MILEAGE_N", temp_string);
		} else {
			values.put("MILEAGE_N", "N/A");
		}
		
		//save note
		temp_string = pop_up_note_et.getText().toString();
		if (temp_string.length() > 0) {
			values.put("NOTE", temp_string);
		} else {
			values.put("NOTE", "N/A");
		}
		
		//dummy data as placeholder
		
		
		values.put("unit_distance_L", "N/A");
		// These columns always receive "N/A" from this form, so the insert supplies a value for
		// every column it writes.
		values.put("unit_distance_N", "N/A");
		values.put("EXTRA2", "N/A");
		values.put("EXTRA3", "N/A");
		
		 // One insert per save; if Save is tapped again on a new dialog, a separate row is added.
		 getContentResolver().insert(OwnCarContentProvider_TrackMaintainance.CONTENT_URI, values);
		 
		 
		
	}
	
	//read the latest record of the current user and type and show it
	public void load_most_recent_data_user(){
		
		// Filters by owner name and type as bound arguments, so a label containing quotes cannot
		// break the selection.
		String select="EXTRA1=? and TYPE=?";
		String[] selection = {User_Name,current_type};
		
		// Newest last-maintenance date first, and for the same date the row with the highest _id,
		// meaning the latest insert. For example, two rows both dated 3/4/<year> with _id 7 and 9
		// show row 9.
		String orderby="YEAR_L DESC, MONTH_L DESC, DAY_L DESC, _id DESC";
		
		// A null projection returns all columns, which the getColumnIndex lookups below rely on.
		Cursor c = getContentResolver().query(OwnCarContentProvider_TrackMaintainance.CONTENT_URI, null,select, selection, orderby);
		
		// A null cursor and an empty result both fall through to the empty-state branch.
		if((c!=null) && (c.getCount()>0)){
			// Only the first row after sorting is read; older rows stay in the cursor unused.
			c.moveToFirst();
			String temp_unit="";
			type_tile.setText(current_type+ " Maintenance Status");
			
			//recommmend mileage and unit
			String recommend_string=c.getString(c.getColumnIndex("SETTING"));
			String unit_string = c.getString(c.getColumnIndex("unit_distance"));
			
			// Any stored unit other than the exact text "Miles", including "N/A", is shown as Km.
			// The same unit is appended to both mileage labels.
			if(unit_string.equals("Miles")){
				recommend_btn.setText(recommend_string +" Miles");
				temp_unit="Miles";
			}else{
				recommend_btn.setText(recommend_string +" Km");
				temp_unit="Km";
			}
			
			//last maintenance date, mileage and cost
			Integer day_last = c.getInt(c.getColumnIndex("DAY_L"));
			Integer month_last = c.getInt(c.getColumnIndex("MONTH_L"));
			Integer year_last = c.getInt(c.getColumnIndex("YEAR_L"));
			// Shown as day/month/year, so day 5 of month 3 gives "5/3/" followed by the year, as
			// on the pop-up buttons.
			String last_string=day_last.toString()+"/"+month_last.toString()+"/"+year_last.toString();
			last_maintainance_date_btn.setText(last_string);
			// A mileage saved empty shows as "N/A" followed by the unit.
			last_recorded_mileage_btn.setText(c.getString(c.getColumnIndex("MILEAGE_L"))+" "+temp_unit);
			// The stored cost string is shown after an "RM" prefix, with no formatting.
			last_incurred_cost_btn.setText("RM "+c.getString(c.getColumnIndex("COST_L")));
			
			//next maintenance date, mileage ,and notes
			Integer day_next = c.getInt(c.getColumnIndex("DAY_N"));
			Integer month_next = c.getInt(c.getColumnIndex("MONTH_N"));
			Integer year_next = c.getInt(c.getColumnIndex("YEAR_N"));
			// The stored month is already 1-based, so it is shown as-is; the same date format is
			// used for the last-maintenance line above.
			String next_string=day_next.toString()+"/"+month_next.toString()+"/"+year_next.toString();
			next_maintainance_date_btn.setText(next_string);
			next_mileage_btn.setText(c.getString(c.getColumnIndex("MILEAGE_N"))+" "+temp_unit);
			note_btn.setText(c.getString(c.getColumnIndex("NOTE")));
			
			VIEW_VISIBLE();
		}else{
				// Shows placeholder text for the current type; the cost placeholder is "0.00"
				// while the other placeholders are "N/A".
				type_tile.setText(current_type+ " Maintenance Status");
				recommend_btn.setText("N/A");
				last_maintainance_date_btn.setText("N/A");
				last_recorded_mileage_btn.setText("N/A");
				// VIEW_GONE then hides these labels anyway, so the placeholders only matter if the
				// views are made visible some other way.
				last_incurred_cost_btn.setText("0.00");
				next_maintainance_date_btn.setText("N/A");
				next_mileage_btn.setText("N/A");
				note_btn.setText("N/A");
				
				VIEW_GONE();
		}
		// Closed on both branches once all reads are done.
		if (c != null)
			c.close();
	}
	
	
	 /**
	  * Receives a 0-based month from the calendar or the picker, shows it as day/month/year, and
	  * stores it 1-based (month 0 becomes 1).
	  */
	 public void updateStartDateDisplay(int year, int month, int day) {
			// Writes to a pop-up button, so it may only be called while a dialog from
			// showCustomDialog exists.
			pop_up_last_maintainance_date_btn.setText(day + "/" + (month + 1) + "/" + year + " ");
			Year_L = year;
			Month_L = month + 1; // because January=0;
			Day_L = day;
		}
	 
	 
	 
	 /**
	  * Works like updateStartDateDisplay, but for the next-maintenance date. For example, picker
	  * month 11 becomes Month_N 12 and a "d/12/<year> " label.
	  */
	 public void updateStartDateDisplay1(int year, int month, int day) {
		 	pop_up_next_maintainance_date_btn.setText(day + "/" + (month + 1) + "/" + year + " ");
			Year_N = year;
			Month_N = month + 1; // because January=0;
			Day_N = day;
		}
	 
	 
	 
	 // for app icon in action bar clickable

			@Override
			public boolean onOptionsItemSelected(MenuItem item) {
				// The home item finishes the screen; all other items go to the default handling.
				boolean result;
				switch (item.getItemId()) {
				case android.R.id.home:
					finish();
					result = true;
					break;
				default:

					result = super.onOptionsItemSelected(item);
					break;
				
				}
				return result;
			}
			
			//view gone components when there are no data
			public void VIEW_GONE(){
				// Hides the record labels, values and the populated-state buttons, and shows the
				// "no record" text with the first-add and first-done buttons. VIEW_VISIBLE
				// switches each of these views the other way.
				recommend_textview.setVisibility(View.GONE);
				last_maintainance_date_textview.setVisibility(View.GONE);
				last_recorded_mileage_textview.setVisibility(View.GONE);
				last_incurred_cost_textview.setVisibility(View.GONE);
				next_maintainance_date_textview.setVisibility(View.GONE);
				next_mileage_textview.setVisibility(View.GONE);
				note_textview.setVisibility(View.GONE);
				
				recommend_btn.setVisibility(View.GONE);
				last_maintainance_date_btn.setVisibility(View.GONE);
				last_recorded_mileage_btn.setVisibility(View.GONE);
				last_incurred_cost_btn.setVisibility(View.GONE);
				next_maintainance_date_btn.setVisibility(View.GONE);
				next_mileage_btn.setVisibility(View.GONE);
				note_btn.setVisibility(View.GONE);
				
				
				Recommended_Maintainance_textview.setVisibility(View.GONE);
				Latest_Maintainance_Status_textview.setVisibility(View.GONE);
				Extra_Memo_textview.setVisibility(View.GONE);
				Next_Maintainance_Event_textview.setVisibility(View.GONE);
				
				history_btn.setVisibility(View.GONE);
				ok_btn.setVisibility(View.GONE);
				add_oil_btn.setVisibility(View.GONE);
				
				no_record_textview.setVisibility(View.VISIBLE);
				first_add_new_record_btn.setVisibility(View.VISIBLE);
				first_done_btn.setVisibility(View.VISIBLE);
			}
		
			//view visible components when there are data
			public void VIEW_VISIBLE(){
				// Switches to the populated state, changing the same set of views as VIEW_GONE so
				// that one call is enough to undo the other.
				recommend_textview.setVisibility(View.VISIBLE);
				last_maintainance_date_textview.setVisibility(View.VISIBLE);
				last_recorded_mileage_textview.setVisibility(View.VISIBLE);
				last_incurred_cost_textview.setVisibility(View.VISIBLE);
				next_maintainance_date_textview.setVisibility(View.VISIBLE);
				next_mileage_textview.setVisibility(View.VISIBLE);
				note_textview.setVisibility(View.VISIBLE);
				
				recommend_btn.setVisibility(View.VISIBLE);
				last_maintainance_date_btn.setVisibility(View.VISIBLE);
				last_recorded_mileage_btn.setVisibility(View.VISIBLE);
				last_incurred_cost_btn.setVisibility(View.VISIBLE);
				next_maintainance_date_btn.setVisibility(View.VISIBLE);
				next_mileage_btn.setVisibility(View.VISIBLE);
				note_btn.setVisibility(View.VISIBLE);
				
				
				Recommended_Maintainance_textview.setVisibility(View.VISIBLE);
				Latest_Maintainance_Status_textview.setVisibility(View.VISIBLE);
				Extra_Memo_textview.setVisibility(View.VISIBLE);
				Next_Maintainance_Event_textview.setVisibility(View.VISIBLE);
				
				history_btn.setVisibility(View.VISIBLE);
				ok_btn.setVisibility(View.VISIBLE);
				add_oil_btn.setVisibility(View.VISIBLE);
				
				no_record_textview.setVisibility(View.GONE);
				first_add_new_record_btn.setVisibility(View.GONE);
				first_done_btn.setVisibility(View.GONE);
			}
		
			 // For the dates. The system recreates a picker after a rotation through its empty
			 // constructor; the record dialog is not recreated, so neither is the picker that fills it.
			@SuppressLint("ValidFragment")
			public static class StartDatePicker extends DialogFragment implements
			DatePickerDialog.OnDateSetListener {// default date for date picker

			/**
			 * The initial date shown by the picker, with a 0-based month as DatePickerDialog
			 * expects.
			 */
			private int lyear;
			private int lmonth;
			private int ldate;

				/**
				 * Used when the system recreates the fragment. The fields then stay zero, which is
				 * why onCreate dismisses a restored picker.
				 */
				public StartDatePicker() {
				}

				/**
				 * Takes the starting date with a 0-based month; the caller subtracts one from
				 * Month_L.
				 */
				public StartDatePicker(int year, int month, int date) {
					lyear = year;
					lmonth = month;
					ldate = date;
				}

				@Override
				public void onCreate(Bundle savedInstanceState) {
					super.onCreate(savedInstanceState);
					// A non-null savedInstanceState means the fragment was restored, so it closes
					// itself without ever showing a zeroed date.
					if (savedInstanceState != null)
						dismiss();
				}

				@Override
				public Dialog onCreateDialog(Bundle savedInstanceState) {

					// The fragment is its own listener, so onDateSet receives the user's choice.
					DatePickerDialog dialog = new DatePickerDialog(
							getActivity(), this, lyear, lmonth, ldate);

					return dialog;
				}

				/**
				 * The month arrives 0-based and is passed on unchanged; updateStartDateDisplay
				 * adds one. The cast needs the host activity to be this class.
				 */
				@Override
				public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {
					
					((OwnCar_TrackMaintainanceActivity) getActivity()).updateStartDateDisplay(year, monthOfYear, dayOfMonth);
				}

			}

			/**
			 * Same as StartDatePicker, except that it sets the next-maintenance date via
			 * updateStartDateDisplay1.
			 */
			@SuppressLint("ValidFragment")
			public static class StartDatePicker1 extends DialogFragment implements
			DatePickerDialog.OnDateSetListener {// default date for date picker

			private int lyear;
			private int lmonth;
			private int ldate;

				public StartDatePicker1() {
				}

				/**
				 * Receives Month_N minus one, so the picker opens on the stored next date.
				 */
				public StartDatePicker1(int year, int month, int date) {
					lyear = year;
					lmonth = month;
					ldate = date;
				}

				@Override
				public void onCreate(Bundle savedInstanceState) {
					super.onCreate(savedInstanceState);
					if (savedInstanceState != null)
						dismiss();
				}

				@Override
				public Dialog onCreateDialog(Bundle savedInstanceState) {

					DatePickerDialog dialog = new DatePickerDialog(
							getActivity(), this, lyear, lmonth, ldate);

					return dialog;
				}

				/**
				 * Sends the 0-based month to updateStartDateDisplay1, which stores it 1-based in
				 * Month_N.
				 */
				@Override
				public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {
					
					((OwnCar_TrackMaintainanceActivity) getActivity()).updateStartDateDisplay1(year, monthOfYear, dayOfMonth);
				}

			}

	
}
