/*
 * Lists the car expenses stored for the current owner and lets the user add, open and delete them.
 * LoadExpensesTask queries the expense content provider off the main thread for rows whose EXTRA1
 * equals the static User_Name, newest date first. On the main thread it turns the cursor into
 * OwnCar_Expense_Class objects behind a new list adapter. The add button opens a dialog whose save
 * button inserts a row through save_data_to_sql and reloads; a long press asks before deleting by
 * the row's sql_id, and a tap opens the details activity, reloading when it returns RESULT_OK. The
 * dialog's date moves between the Year, Month and Day fields and the nested StartDatePicker.
 */
package com.fennolor.carguidedirectory;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ListActivity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OwnCar1_Expense_Activity extends ListActivity {
    public Button add_cost_btn;
    public Dialog dialog_pop_up;
    /**
     * Hold the dialog's current expense date; after updateStartDateDisplay has run, Month is
     * 1-based, and save_data_to_sql writes the three values as YEAR, MONTH and DAY.
     */
    public Integer Year;
    public Integer Month;
    public Integer Day;

    /**
     * Rebound each time showCustomDialog builds a dialog, so they point at the views of the most
     * recently opened dialog; save_data_to_sql reads them and needs that dialog to exist.
     */
    public EditText pop_up_expense_title_et;
    public Spinner pop_up_expense_category_spinner;
    public Button pop_up_expense_date_btn;
    public EditText pop_up_expense_note_et;
    public EditText pop_up_expense_mileage_et;
    public EditText pop_up_expense_cost_et;
    public Button pop_up_save_btn;
    public Button pop_up_cancel_btn;
    public EditText pop_up_expense_quantity_et;

    /**
     * Request code for the details activity; onActivityResult reloads the list only when this code
     * comes back with RESULT_OK.
     */
    public static final int REQUEST_CODE_GET_CAR = 1;
    public static String mUri;
    /**
     * Static, so every instance shares it; LoadExpensesTask uses it as the EXTRA1 filter and
     * save_data_to_sql writes it as the EXTRA1 value.
     */
    public static String User_Name;

    View.OnClickListener add_cost_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showCustomDialog();
        }
    };
    View.OnClickListener pop_up_save_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Toast.makeText(getBaseContext(),"Save",Toast.LENGTH_SHORT).show();
            // The insert completes before the reload starts, so the new task's query already sees
            // the new row; the dialog is dismissed last.
            save_data_to_sql();
            new LoadExpensesTask().execute();
            dialog_pop_up.dismiss();
        }
    };
    View.OnClickListener pop_up_cancel_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Toast.makeText(getBaseContext(),"Cancel",Toast.LENGTH_SHORT).show();
            dialog_pop_up.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.own_car_1_track_expense);
        getActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        // let's go up
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle("Car Expense");

        // Must be set before the first LoadExpensesTask runs, because it becomes the query's
        // selection argument.
        User_Name = OwnCar_Activity.owner_name;

        add_cost_btn = (Button)findViewById(R.id.add_cost_btn);
        add_cost_btn.setOnClickListener(add_cost_listener);

        getListView().setLongClickable(true);
        // Takes the record id from the row's sql_id TextView rather than from pos or id. Returning
        // true consumes the long press, so no item click follows it.
        getListView().setOnItemLongClickListener( new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
                                           int pos, long id) {

                TextView textview_id = (TextView) arg1
                        .findViewById(R.id.sql_id);
                String sql_id = textview_id.getText().toString();
                PopUp (sql_id);
                return true;
            }
        });

        // First load of the list; onResume starts another load each time the activity comes to the
        // front.
        new LoadExpensesTask().execute();

    }
    /**
     * Confirms before deleting one expense. The button labeled "Yes" is registered as the negative
     * button and is the one that deletes; "No" sits on the positive button and only closes the
     * dialog.
     */
    protected void PopUp (final String getSqlID)
    {
        AlertDialog.Builder alert = new AlertDialog.Builder(getListView().getContext());
        alert.setTitle("Delete");
        alert.setMessage("Are you sure to delete this record?");
        alert.setPositiveButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });

        alert.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                // The id is appended as a path segment, so id "12" gives CONTENT_URI/12 and the
                // provider deletes that single row before the list is reloaded.
                Uri details = Uri.withAppendedPath(OwnCar1ContentProvider_Expense.CONTENT_URI,"" + getSqlID);
                getContentResolver().delete(details, null, null);
                new LoadExpensesTask().execute();
                dialog.dismiss();
            }
        });
        alert.show();
    }

    public void showCustomDialog()
    {
        // A new Dialog is built on each call, and every pop_up_* field is rebound to its views
        // before the listeners are attached.
        dialog_pop_up = new Dialog(OwnCar1_Expense_Activity.this);
        dialog_pop_up.setTitle("Add New Expense");
        dialog_pop_up.setCancelable(true);
        dialog_pop_up.setContentView(R.layout.pop_up_expense);

        pop_up_expense_title_et = (EditText) dialog_pop_up.findViewById(R.id.pop_up_expense_title_et);
        pop_up_expense_category_spinner = (Spinner)dialog_pop_up.findViewById(R.id.pop_up_expense_category_spinner);
        pop_up_expense_date_btn = (Button) dialog_pop_up.findViewById(R.id.pop_up_expense_date_btn);
        pop_up_expense_note_et = (EditText)dialog_pop_up.findViewById(R.id.pop_up_expense_note_et);
        pop_up_expense_mileage_et = (EditText)dialog_pop_up.findViewById(R.id.pop_up_expense_mileage_et);
        pop_up_expense_cost_et = (EditText)dialog_pop_up.findViewById(R.id.pop_up_expense_cost_et);
        pop_up_save_btn = (Button)dialog_pop_up.findViewById(R.id.pop_up_save_btn);
        pop_up_cancel_btn = (Button)dialog_pop_up.findViewById(R.id.pop_up_cancel_btn);
        pop_up_expense_quantity_et = (EditText)dialog_pop_up.findViewById(R.id.pop_up_expense_quantity_et);

        pop_up_expense_date_btn.setOnClickListener(pop_up_expense_date_btn_listener);
        pop_up_save_btn.setOnClickListener(pop_up_save_listener);
        pop_up_cancel_btn.setOnClickListener(pop_up_cancel_listener);

        // sets the default values of the date pickers to the current date
        Calendar c = Calendar.getInstance();
        // Calendar months are 0-based. updateStartDateDisplay converts to 1-based, so in March it
        // receives 2, shows "…/3/…" and stores Month = 3.
        Year=c.get(Calendar.YEAR);
        Month=c.get(Calendar.MONTH);
        Day=c.get(Calendar.DAY_OF_MONTH);
        // Must run before the dialog shows: it turns the raw Calendar month into the 1-based Month
        // that the date listener's Month-1 and save_data_to_sql both rely on.
        updateStartDateDisplay(Year,Month,Day);
        dialog_pop_up.show();

    }
    // opens the date picker on the currently stored expense date
    View.OnClickListener pop_up_expense_date_btn_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Month is stored 1-based but the picker expects 0-based, hence Month-1: a stored 3
            // opens the picker on March, index 2.
            DialogFragment newFragment = new StartDatePicker(Year,Month-1,Day);
            newFragment.show(getFragmentManager(), "start_date_picker");
        }
    };
    // changes the date button text to the new selected date and stores the date
    public void updateStartDateDisplay(int year, int month, int day) {
        // Always receives a 0-based month, from showCustomDialog and from
        // StartDatePicker.onDateSet. Month 0 is shown as 1 and stored as Month=1, and the text
        // ends with a trailing space.
        pop_up_expense_date_btn.setText(new StringBuilder()
                .append(day)
                .append("/")
                // Month is 0 based so add 1
                .append(month + 1)
                .append("/")
                .append(year)
                .append(" "));
        Year=year;
        Month=month+1;
        Day=day;
    }
    /**
     * Builds one row from the dialog's fields and inserts it. Each text field left empty is stored
     * as "N/A", and quantity, mileage and cost are stored as the strings typed.
     */
    public void save_data_to_sql()
    {
        ContentValues contentvalues = new ContentValues();

        String temp_string;

        temp_string = User_Name;
        // Calling length() needs User_Name to be set; onCreate copies it from
        // OwnCar_Activity.owner_name.
        if (temp_string.length()>0)
        {
            contentvalues.put("EXTRA1", temp_string);
        }else{
            contentvalues.put("EXTRA1", "N/A");
        }

        // getSelectedItem needs the spinner to have an item selected; that item's toString becomes
        // TYPE.
        temp_string = pop_up_expense_category_spinner.getSelectedItem().toString();
        if (temp_string.length()>0)
        {
            contentvalues.put("TYPE", temp_string);
        }else{
            contentvalues.put("TYPE", "N/A");
        }

        temp_string = pop_up_expense_title_et.getText().toString();
        if (temp_string.length()>0)
        {
            String temp_a = temp_string.toUpperCase();
            // Upper-cases only the first character, so "oil change" becomes "Oil change" and the
            // rest of the title stays as typed.
            temp_string = temp_a.charAt(0) + temp_string.substring(1, temp_string.length());
            contentvalues.put("TITLE", temp_string);
        }else{
            contentvalues.put("TITLE", "N/A");
        }
        temp_string = pop_up_expense_quantity_et.getText().toString();
        if (temp_string.length()>0)
        {
            contentvalues.put("QUANTITY", temp_string);
        }else{
            contentvalues.put("QUANTITY", "N/A");
        }

        // The "N/A" branch applies only to a null field; showCustomDialog sets all three before
        // the dialog appears, so these are normally stored as numbers.
        if (Year!=null)
            contentvalues.put("YEAR", Year);
        else
            contentvalues.put("YEAR", "N/A");

        if (Month!=null)
            contentvalues.put("MONTH", Month);
        else
            contentvalues.put("MONTH", "N/A");

        if (Day!=null)
            contentvalues.put("DAY", Day);
        else
            contentvalues.put("DAY", "N/A");

        temp_string = pop_up_expense_mileage_et.getText().toString();
        if (temp_string.length()>0)
        {
            contentvalues.put("MILEAGE", temp_string);
        }else{
            contentvalues.put("MILEAGE", "N/A");
        }

        temp_string = pop_up_expense_cost_et.getText().toString();
        if (temp_string.length()>0)
        {
            contentvalues.put("COST", temp_string);
        }else{
            contentvalues.put("COST", "N/A");
        }

        temp_string = pop_up_expense_note_et.getText().toString();
        if (temp_string.length()>0)
        {
            contentvalues.put("NOTE", temp_string);
        }else{
            contentvalues.put("NOTE", "N/A");
        }


        // A synchronous insert through the content resolver; the save listener starts the reload
        // after it returns.
        getContentResolver().insert(OwnCar1ContentProvider_Expense.CONTENT_URI, contentvalues);
    }


    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {

        // Reads the id shown in the tapped row and passes it as "List_ID". The activity is started
        // for a result so that onActivityResult can reload the list.
        TextView textview_id = (TextView) v
                .findViewById(R.id.sql_id);
        String temp_string = textview_id.getText().toString();
        // We start the details activity and will get results once
        // this activity finishes;
        Bundle bndlanimation =
                ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.activity_anim1,R.anim.activity_anim2).toBundle();
        Intent detailsIntent = new Intent(this, OwnCar1_Expense_Solution_Activity.class);
        detailsIntent.putExtra("List_ID", temp_string);
        startActivityForResult(detailsIntent, REQUEST_CODE_GET_CAR,bndlanimation);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only REQUEST_CODE_GET_CAR with RESULT_OK reloads here; other request codes go to the
        // superclass.
        if (REQUEST_CODE_GET_CAR == requestCode) {

            if (RESULT_OK == resultCode) {
                new LoadExpensesTask().execute();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // Reloads whenever the activity returns to the foreground, including the first start right
        // after onCreate.
        new LoadExpensesTask().execute();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        // The action bar's up arrow, android.R.id.home, finishes this activity; every other item
        // is left to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }


    /**
     * Each execute needs a new task. The query runs on a background thread, while building the
     * list and calling setListAdapter happen on the main thread in onPostExecute.
     */
    private class LoadExpensesTask extends AsyncTask<String, Void, Cursor> {


        @Override
        protected Cursor doInBackground(String... args) {

            Uri uri = OwnCar1ContentProvider_Expense.CONTENT_URI;
            String selection = "EXTRA1=?";
            String[] selectionArgs = new String[]{User_Name};
            // Newest date first, with _id DESC breaking ties so that the latest-inserted of
            // several same-day expenses comes first.
            String sortOrder = "YEAR DESC, MONTH DESC, DAY DESC, _id DESC";

            // A null projection returns all columns; onPostExecute then looks each one up by name.
            Cursor cursor = getContentResolver().query(uri, null, selection, selectionArgs, sortOrder);

            return cursor;
        }

        @Override
        protected void onPostExecute(Cursor cursor) {
            List<OwnCar_Expense_Class> arr_OwnCar_Expense = new ArrayList<OwnCar_Expense_Class>();
            // Walks the rows from first to last; an empty result leaves the list empty and the new
            // adapter shows no rows.
            for(cursor.moveToFirst(); !(cursor.isAfterLast()); cursor.moveToNext() ) {

                // getColumnIndex returns -1 for a missing column and the getter then fails, so the
                // provider must supply each of these names.
                Integer COLUMN_ID= cursor.getInt(cursor.getColumnIndex("_id"));
                String  TYPE=cursor.getString(cursor.getColumnIndex("TYPE"));
                String  TITLE=cursor.getString(cursor.getColumnIndex("TITLE"));
                Integer  DAY=cursor.getInt(cursor.getColumnIndex("DAY"));
                Integer  MONTH=cursor.getInt(cursor.getColumnIndex("MONTH"));
                Integer  YEAR=cursor.getInt(cursor.getColumnIndex("YEAR"));
                String MILEAGE=cursor.getString(cursor.getColumnIndex("MILEAGE"));
                String COST=cursor.getString(cursor.getColumnIndex("COST"));
                String NOTE=cursor.getString(cursor.getColumnIndex("NOTE"));
                String    QUANTITY=cursor.getString(cursor.getColumnIndex("QUANTITY"));
                String EXTRA1=cursor.getString(cursor.getColumnIndex("EXTRA1"));



                OwnCar_Expense_Class temp_car = new OwnCar_Expense_Class(COLUMN_ID,
                        TYPE,
                        TITLE,
                        DAY,
                        MONTH,
                        YEAR,
                        MILEAGE,
                        COST,
                        NOTE,
                        QUANTITY,
                        "N/A");
                arr_OwnCar_Expense.add(temp_car);
            }
            // Closed once every row has been copied into objects, so the adapter never holds the
            // cursor.
            cursor.close();
            // A fresh adapter replaces the previous one on every load instead of updating it.
            OwnCar1_MySimpleArrayAdapter_Expense array_adapter =new OwnCar1_MySimpleArrayAdapter_Expense(getBaseContext(),arr_OwnCar_Expense);

            setListAdapter(array_adapter);


        }

    }
    /**
     * Date picker for the entry dialog. It takes a 0-based month and reports a 0-based month back.
     * The system recreates it after a rotation through the empty constructor; the entry dialog is
     * not recreated, so neither is the picker that fills it.
     */
    public static class StartDatePicker extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        /**
         * Hold the date the picker opens on, with a 0-based month as passed by the date button
         * listener.
         */
        private int lyear;
        private int lmonth;
        private int ldate;
        /**
         * Leaves all three fields at 0; only the system's recreation path uses this constructor.
         */
        public StartDatePicker() {
        }
        public StartDatePicker (int year,int month, int date)
        {
            this.lyear = year;
            this.lmonth = month;
            this.ldate = date;
        }
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null)
                dismiss();
        }
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState)
        {
            // opens the picker on the date given to the constructor
            DatePickerDialog dialog = new DatePickerDialog(getActivity(), this, lyear, lmonth, ldate);
            return dialog;
        }

        /**
         * Passes the chosen 0-based month on unchanged, so updateStartDateDisplay adds the 1. The
         * cast requires the host activity to be OwnCar1_Expense_Activity.
         */
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
            ((OwnCar1_Expense_Activity) getActivity()).updateStartDateDisplay(year,monthOfYear,dayOfMonth);
        }
    }

}
