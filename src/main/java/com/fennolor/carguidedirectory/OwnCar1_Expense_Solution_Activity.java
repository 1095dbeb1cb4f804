/*
 * Shows one expense row, found by the List_ID extra appended to the expense content URI, and lets
 * the user edit or delete it. LoadExpenseTask queries the row off the main thread and
 * load_current_data_user fills the read-only TextViews. Edit builds a dialog that
 * load_current_data_pop_up fills from the same URI. StartDatePicker writes the chosen date back
 * through updateStartDateDisplay into the shared Year, Month and Day fields, with Month kept
 * 1-based. Save writes every field through update_data_to_sql and then reloads the screen. Delete
 * and Done finish with RESULT_OK.
 */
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public class OwnCar1_Expense_Solution_Activity extends Activity {
	public static final int REQUEST_CODE_GET_CAR = 1;
	public String User_Name;
	
	public TextView expense_note_TextView;
	public TextView expense_mileage_TextView;
	public TextView expense_cost_TextView;
	public TextView expense_title_TextView;
	public TextView expense_quantity_TextView;
	public TextView expense_category_TextView;
	public TextView expense_date_TextView;
	
	// POP UP
	public Dialog dialog_pop_up;
	public EditText pop_up_expense_note_et;
	public EditText pop_up_expense_mileage_et;
	public EditText pop_up_expense_cost_et;
	public EditText pop_up_expense_title_et;
	public EditText pop_up_expense_quantity_et;
	public Button pop_up_expense_date_btn;
	public Spinner pop_up_expense_category_spinner;
	
	/**
	 * Date being edited, with Month 1-based as stored. These stay null until
	 * load_current_data_pop_up runs, and the date button listener and update_data_to_sql unbox
	 * them.
	 */
	public Integer Year;
	public Integer Month;
	public Integer Day;
	
	public Button pop_up_save_btn;
	public Button pop_up_cancel_btn;

	// END POP UP
	public Button Edit_btn;
	public Button Delete_btn;
	public Button Done_btn;
	/**
	 * Row URI built once in onCreate. Every query, update and delete in this activity targets it,
	 * so each acts on this single expense.
	 */
	public Uri mUri;
	public String string_ID;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.own_car_expense_solution);
		getActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
			getActionBar().setDisplayHomeAsUpEnabled(true);
		this.setTitle("Car Expense Detail");

		Intent intent = getIntent();
		// getExtras() must be non-null and should carry List_ID. The empty-string concatenation
		// turns the id into path text, so "7" gives CONTENT_URI/7.
		string_ID = intent.getExtras().getString("List_ID");
		mUri = Uri.withAppendedPath(OwnCar1ContentProvider_Expense.CONTENT_URI, "" + string_ID);
		
		expense_note_TextView = (TextView) findViewById(R.id.expense_note_TextView);
		expense_mileage_TextView = (TextView) findViewById(R.id.expense_mileage_TextView);
		expense_cost_TextView = (TextView) findViewById(R.id.expense_cost_TextView);
		expense_title_TextView = (TextView) findViewById(R.id.expense_title_TextView);
		expense_quantity_TextView = (TextView) findViewById(R.id.expense_quantity_TextView);
		expense_category_TextView = (TextView) findViewById(R.id.expense_category_TextView);
		expense_date_TextView = (TextView) findViewById(R.id.expense_date_TextView);
		
		Edit_btn = (Button) findViewById(R.id.Edit_btn);
		Delete_btn = (Button) findViewById(R.id.Delete_btn);
		Done_btn = (Button) findViewById(R.id.Done_btn);
		
		Edit_btn.setOnClickListener(edit_listener);
		Delete_btn.setOnClickListener(delete_listener);
		Done_btn.setOnClickListener(done_listener);
		
		// The views and listeners above must be bound first, because onPostExecute writes straight
		// into these TextViews.
		new LoadExpenseTask().execute();
		
	}// Done onCreate method

	View.OnClickListener edit_listener = new View.OnClickListener() {// pop up a custom dialog
		@Override
		public void onClick(View v) {
			showCustomDialog();
		}
	};
	View.OnClickListener delete_listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Removes the row and then reports RESULT_OK to the caller before closing.
			getContentResolver().delete(mUri, null, null);
			setResult(RESULT_OK);
            finish();
		}
	};
	View.OnClickListener done_listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Closes without writing anything but still reports RESULT_OK.
			setResult(RESULT_OK);
            finish();
		}
	};
	
	public void showCustomDialog() {
		// A fresh Dialog is built on each Edit tap, so every pop_up_ field is rebound to that
		// dialog's views.
		dialog_pop_up = new Dialog(this);
		dialog_pop_up.setTitle("Edit Expense");
		dialog_pop_up.setCancelable(true);
		dialog_pop_up.setContentView(R.layout.pop_up_expense);
		pop_up_expense_title_et = (EditText) dialog_pop_up.findViewById(R.id.pop_up_expense_title_et);
		pop_up_expense_category_spinner = (Spinner) dialog_pop_up.findViewById(R.id.pop_up_expense_category_spinner);
		pop_up_expense_date_btn = (Button) dialog_pop_up.findViewById(R.id.pop_up_expense_date_btn);
		pop_up_expense_note_et = (EditText) dialog_pop_up.findViewById(R.id.pop_up_expense_note_et);
		pop_up_expense_mileage_et = (EditText) dialog_pop_up.findViewById(R.id.pop_up_expense_mileage_et);
		pop_up_expense_cost_et = (EditText) dialog_pop_up.findViewById(R.id.pop_up_expense_cost_et);
		pop_up_save_btn = (Button) dialog_pop_up.findViewById(R.id.pop_up_save_btn);
		pop_up_cancel_btn = (Button) dialog_pop_up.findViewById(R.id.pop_up_cancel_btn);
		
		pop_up_expense_quantity_et = (EditText) dialog_pop_up.findViewById(R.id.pop_up_expense_quantity_et);
					
		pop_up_expense_date_btn.setOnClickListener(pop_up_expense_date_btn_listener);
		pop_up_save_btn.setOnClickListener(pop_up_save_listener);
		pop_up_cancel_btn.setOnClickListener(pop_up_cancel_listener);
		// Must follow the findViewById calls, because it writes into those views. It must also
		// precede updateStartDateDisplay, which reads the Year, Month and Day it sets.
		load_current_data_pop_up(); 
		// Month is stored 1-based, but updateStartDateDisplay expects 0-based and adds 1 back. A
		// stored MONTH of 3 is passed as 2, the button shows "day/3/year " and Month stays 3. This
		// replaces the day/month/year text set by load_current_data_pop_up.
		updateStartDateDisplay(Year, Month-1, Day);
		dialog_pop_up.show();
	}// done showCustomDialog

	View.OnClickListener pop_up_save_listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Toast.makeText(getBaseContext(), "Save", Toast.LENGTH_SHORT).show();
			// The update runs before the reload task, so the query in LoadExpenseTask sees the
			// saved values.
			update_data_to_sql();
			new LoadExpenseTask().execute();
			dialog_pop_up.dismiss();
			return;
		}
	};
	View.OnClickListener pop_up_cancel_listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Toast.makeText(getBaseContext(), "Cancel", Toast.LENGTH_SHORT).show();
			dialog_pop_up.dismiss();
			return;
		}
	};
	
	View.OnClickListener pop_up_expense_date_btn_listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Converts the stored 1-based Month to the 0-based month DatePickerDialog expects. A
			// stored 3 opens the picker on index 2.
			DialogFragment newFragment = new StartDatePicker(Year, Month-1, Day);
		    newFragment.show(getFragmentManager(), "start_date_picker");
		}
	};
	
	/**
	 * Hands the chosen date back to updateStartDateDisplay. monthOfYear arrives 0-based. The
	 * system recreates it after a rotation through the empty constructor; the edit dialog is not
	 * recreated, so neither is the picker that fills it.
	 */
	public static class StartDatePicker extends DialogFragment implements DatePickerDialog.OnDateSetListener {
		/**
		 * Initial date handed to DatePickerDialog. These stay zero when the system builds the
		 * fragment through the empty constructor.
		 */
		private int lyear; private int lmonth; private int ldate;
		public StartDatePicker() {
		}
		public StartDatePicker(int year, int month, int date) {
			lyear=year; lmonth=month; ldate=date;
		}
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// A non-null saved state means a recreated instance. It has no date and no live edit
			// dialog, so it closes itself.
			if (savedInstanceState != null)
				dismiss();
		}
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
		    // Create a new instance of DatePickerDialog and return it
		    DatePickerDialog start_dateDialog = new DatePickerDialog(getActivity(), this, lyear, lmonth, ldate);
		    return start_dateDialog;
		}
		
	    @Override
	    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
	    	((OwnCar1_Expense_Solution_Activity) getActivity()).updateStartDateDisplay(year, monthOfYear, dayOfMonth);
	    }
	}
	
	/**
	 * month is 0-based, as DatePicker reports it. The button shows day/month/year, and Month is
	 * kept 1-based for the database. Month 0 is shown as 1 and saved as 1.
	 */
	public void updateStartDateDisplay(int year, int month, int day) {
		pop_up_expense_date_btn.setText(new StringBuilder().append(day) 
				.append("/").append(month + 1).append("/").append(year).append(" "));
		Year = year;
		Month = month + 1;
		Day = day;
	}// done update start date display method

	public void load_current_data_pop_up() {
		// moveToFirst assumes the URI matches a row. Columns are looked up by name, so they must
		// match the schema's column constants.
		Cursor cursor = getContentResolver().query(mUri, null, null, null, null);
		cursor.moveToFirst();
		// Getting date
		Integer day = cursor.getInt(cursor.getColumnIndex("DAY"));
		Integer month = cursor.getInt(cursor.getColumnIndex("MONTH"));
		Integer year = cursor.getInt(cursor.getColumnIndex("YEAR"));
		// **********Remember calling set text only if have get the text correct*************
		String last_string = day.toString() + "/" + month.toString() + "/" + year.toString();
		pop_up_expense_date_btn.setText(last_string);
		Day = day;
		Month = month;
		Year = year;
		pop_up_expense_note_et.setText(cursor.getString(cursor.getColumnIndex("NOTE")));
		pop_up_expense_mileage_et.setText(cursor.getString(cursor.getColumnIndex("MILEAGE")));
		pop_up_expense_cost_et.setText(cursor.getString(cursor.getColumnIndex("COST")));
		pop_up_expense_title_et.setText(cursor.getString(cursor.getColumnIndex("TITLE")));
		pop_up_expense_quantity_et.setText(cursor.getString(cursor.getColumnIndex("QUANTITY")));
		String myString = cursor.getString(cursor.getColumnIndex("TYPE"));
		// The cast assumes the spinner's adapter is an ArrayAdapter. getPosition looks up the
		// stored TYPE among its entries, so the spinner opens on the saved category.
		ArrayAdapter myAdap = (ArrayAdapter) pop_up_expense_category_spinner.getAdapter(); //cast to an ArrayAdapter
		int spinnerPosition = myAdap.getPosition(myString);
		pop_up_expense_category_spinner.setSelection(spinnerPosition);
		// This method owns and closes its own cursor. load_current_data_user, by contrast, leaves
		// closing to LoadExpenseTask.
		cursor.close();
	}// done load_current_data_pop_up method

	/**
	 * Only the first row of the cursor is read. It comes from LoadExpenseTask.
	 */
	public void load_current_data_user(Cursor cursor) {
		// Does not close the cursor, since onPostExecute closes it after this returns.
		cursor.moveToFirst();
		// Getting date
		Integer day = cursor.getInt(cursor.getColumnIndex("DAY"));
		Integer month = cursor.getInt(cursor.getColumnIndex("MONTH"));
		Integer year = cursor.getInt(cursor.getColumnIndex("YEAR"));
		// **********Remember calling set text only if have get the text correct*************
		String last_string = day.toString() + "/" + month.toString() + "/" + year.toString();
		expense_date_TextView.setText(last_string);
		expense_note_TextView.setText(cursor.getString(cursor.getColumnIndex("NOTE")));
		expense_mileage_TextView.setText(cursor.getString(cursor.getColumnIndex("MILEAGE")));
		expense_cost_TextView.setText(cursor.getString(cursor.getColumnIndex("COST")));
		expense_title_TextView.setText(cursor.getString(cursor.getColumnIndex("TITLE")));
		expense_quantity_TextView.setText(cursor.getString(cursor.getColumnIndex("QUANTITY")));
		expense_category_TextView.setText(cursor.getString(cursor.getColumnIndex("TYPE")));
	}// done load_current_data_user method

	/**
	 * doInBackground runs the query off the UI thread. onPostExecute runs on the UI thread, where
	 * the TextViews may be touched.
	 */
	private class LoadExpenseTask extends AsyncTask<String, Void, Cursor> {
		@Override
		protected Cursor doInBackground(String... params) {
			// The params are not read. The row always comes from mUri.
			Cursor cursor = getContentResolver().query(mUri, null, null, null, null);
			return cursor;
		}

		@Override
		protected void onPostExecute(Cursor cursor) {
			load_current_data_user(cursor);
			// Closed only after load_current_data_user has copied every column into the views.
			cursor.close();
		}
	}// end LoadExpenseTask
	
	// -------UPDATE---------
	public void update_data_to_sql() {
		// Every text column gets NA when its field is empty, because the schema declares those
		// columns NOT NULL.
		ContentValues updatevalues = new ContentValues();
		String temp_string;
		// Add category
		temp_string = pop_up_expense_category_spinner.getSelectedItem().toString();
		if (temp_string.length() > 0)
			updatevalues.put(OwnCar1_SQLHelper_Expense.TYPE, temp_string);
		else
			updatevalues.put(OwnCar1_SQLHelper_Expense.TYPE, OwnCar1_SQLHelper_Expense.NA);
		// Add title
		temp_string = pop_up_expense_title_et.getText().toString();
		if (temp_string.length() > 0)
			updatevalues.put(OwnCar1_SQLHelper_Expense.TITLE, temp_string);
		else
			updatevalues.put(OwnCar1_SQLHelper_Expense.TITLE, OwnCar1_SQLHelper_Expense.NA);
		// Add year
		if (Integer.toString(Year).length() > 0)
			updatevalues.put(OwnCar1_SQLHelper_Expense.YEAR, Year);
		else
			updatevalues.put(OwnCar1_SQLHelper_Expense.YEAR, OwnCar1_SQLHelper_Expense.NA);
		// Add Month
		if (Integer.toString(Month).length() > 0)
			updatevalues.put(OwnCar1_SQLHelper_Expense.MONTH, Month);
		else
			updatevalues.put(OwnCar1_SQLHelper_Expense.MONTH, OwnCar1_SQLHelper_Expense.NA);
		// Add day
		if (Integer.toString(Day).length() > 0)
			updatevalues.put(OwnCar1_SQLHelper_Expense.DAY, Day);
		else
			updatevalues.put(OwnCar1_SQLHelper_Expense.DAY, OwnCar1_SQLHelper_Expense.NA);
		// Add mileage
		temp_string = pop_up_expense_mileage_et.getText().toString();
		if (temp_string.length() > 0)
			updatevalues.put(OwnCar1_SQLHelper_Expense.MILEAGE, temp_string);
		else
			updatevalues.put(OwnCar1_SQLHelper_Expense.MILEAGE, OwnCar1_SQLHelper_Expense.NA);
		// Add cost
		temp_string = pop_up_expense_cost_et.getText().toString();
		if (temp_string.length() > 0)
			updatevalues.put(OwnCar1_SQLHelper_Expense.COST, temp_string);
		else
			updatevalues.put(OwnCar1_SQLHelper_Expense.COST, OwnCar1_SQLHelper_Expense.NA);
		// Add quantity
		temp_string = pop_up_expense_quantity_et.getText().toString();
		if (temp_string.length() > 0)
			updatevalues.put(OwnCar1_SQLHelper_Expense.QUANTITY, temp_string);
		else
			updatevalues.put(OwnCar1_SQLHelper_Expense.QUANTITY, OwnCar1_SQLHelper_Expense.NA);
		// Add note
		temp_string = pop_up_expense_note_et.getText().toString();
		if (temp_string.length() > 0)
			updatevalues.put(OwnCar1_SQLHelper_Expense.NOTE, temp_string);
		else
			updatevalues.put(OwnCar1_SQLHelper_Expense.NOTE, OwnCar1_SQLHelper_Expense.NA);

		// Updates by row URI with no selection, rewriting the nine edited columns of this one
		// expense.
		getContentResolver().update(mUri, updatevalues, null, null);
	}// done update data to sql function

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		// Home finishes without setResult, so the caller gets the default RESULT_CANCELED instead
		// of the RESULT_OK that Done gives.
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

}
