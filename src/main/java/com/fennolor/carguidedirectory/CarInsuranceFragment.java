/*
 * Estimates a yearly car insurance payment from four spinners (coverage, location, engine band,
 * no-claim level) and a market-value field, shows the base premium, no-claim discount and total,
 * and offers the result through a Share menu item. The Calculate button saves the typed value
 * through SQLiteAdapter and reloads the field's auto-complete suggestions, then runs cal(). cal()
 * sets isINSFinalized and calls invalidateOptionsMenu, so onPrepareOptionsMenu enables or disables
 * Share to match. The database is closed in onPause and reopened in onResume.
 */
package com.fennolor.carguidedirectory;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class CarInsuranceFragment extends Fragment {

	private Spinner insurance_coverage, insurance_location, insurance_engine, insurance_ncd;
	private TextView textresult,txtpremium , txtncbpercent, txtncddiscount;
	private AutoCompleteTextView txtsuminsurance;
	private Button btninsurancesend;
	private SQLiteAdapter mySQLiteAdapter;
	private DecimalFormat formatter;
	private SQLiteDatabase myDataBase;
	public View rootView;
	/**
	 * Starts false, so Share stays disabled until cal() has produced a result.
	 */
	private boolean isINSFinalized = false;
	public AlertDialog alertDialog;
	public Activity mactivity;
	/**
	 * In this fragment it is used only for its checkingtext, checkingnumeric and checkingInt
	 * checks on the market-value field.
	 */
	public CarLoanCalculatorFragment clc;
	private ArrayAdapter adapter;
	public ArrayAdapter adapter3;
	public ArrayList sqlresults3 = new  ArrayList();
	
	
	/**
	 * onAttach runs before onCreateView, so mySQLiteAdapter and mactivity are already set when the
	 * view code uses them.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		mySQLiteAdapter = new SQLiteAdapter(activity);
		mactivity = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this call, onCreateOptionsMenu and onPrepareOptionsMenu are never called and the
		// Share item does not appear.
		setHasOptionsMenu(true);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mactivity.getActionBar().setDisplayHomeAsUpEnabled(true);
		
		rootView = inflater.inflate(R.layout.insurance, container, false);
		
		String[] navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
		mactivity.setTitle(navMenuTitles[3]);
		
		clc = new CarLoanCalculatorFragment();
		formatter = new DecimalFormat("0.00");
		
		insurance_coverage = (Spinner)rootView.findViewById(R.id.spncoverage);
		insurance_location = (Spinner)rootView.findViewById(R.id.spinlocation);
		insurance_engine = (Spinner)rootView.findViewById(R.id.spinengine);
		insurance_ncd = (Spinner)rootView.findViewById(R.id.spinclaims);
		txtsuminsurance = (AutoCompleteTextView)rootView.findViewById(R.id.txtsuminsurance);
		btninsurancesend = (Button)rootView.findViewById(R.id.btninsurancesend);
		
		textresult = (TextView)rootView.findViewById(R.id.textresult);
		txtpremium = (TextView)rootView.findViewById(R.id.txtpremium);
		txtncbpercent = (TextView)rootView.findViewById(R.id.txtncbpercent);
		txtncddiscount = (TextView)rootView.findViewById(R.id.txtncddiscount);
		
		adapter = ArrayAdapter.createFromResource(mactivity,R.array.insurance_coverage, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		insurance_coverage.setAdapter(adapter);
		
		adapter = ArrayAdapter.createFromResource(mactivity, R.array.insurance_location, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		insurance_location.setAdapter(adapter);
		
		adapter = ArrayAdapter.createFromResource(mactivity, R.array.insurance_engine, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		insurance_engine.setAdapter(adapter);
		
		adapter = ArrayAdapter.createFromResource(mactivity, R.array.insurance_ncd, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		insurance_ncd.setAdapter(adapter);
		
		// Suggestions come from queueAll with argument 4, filtered by the field's current text,
		// which is usually empty at this point.
		mySQLiteAdapter.openToRead();
        sqlresults3 = mySQLiteAdapter.queueAll(4,txtsuminsurance.getText().toString());
        adapter3 = new ArrayAdapter(mactivity, R.layout.my_list_item, sqlresults3);
        txtsuminsurance.setAdapter(adapter3);
        
		

        
        btninsurancesend.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager)mactivity.getSystemService(Context.INPUT_METHOD_SERVICE);
			    imm.hideSoftInputFromWindow(txtsuminsurance.getWindowToken(), 0);
			    // The value is stored with the same argument 4 that queueAll reads, and onResume
			    // then reopens the database and rebuilds the adapter so the new value shows up as
			    // a suggestion.
			    mySQLiteAdapter.add_new_record(txtsuminsurance.getText().toString(),4);
				onResume();
				cal();
			}
		});
		
        txtsuminsurance.setOnEditorActionListener(new TextView.OnEditorActionListener() {
	        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	        
	        
	        // Only the keyboard's Send action runs the calculation; returning true consumes every
	        // editor action, including the ones that are ignored.
	        if(actionId == EditorInfo.IME_ACTION_SEND)
	        {
	            btninsurancesend.performClick();
	        }
	        return true;
	        }

	
	        
	});
		
		return rootView;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		alertDialog = new AlertDialog.Builder(mactivity).create();
        alertDialog.setTitle("Car Loan Calculator");
        
        // Id 0 is the Share item added in onCreateOptionsMenu; any other id returns false so other
        // handlers may take it.
        switch (item.getItemId()) {
        case 0: 
        	share();
        	return true;
    	
            
        default:
            return false;
        }
	}
	

	

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
	    // Item 0 is the "Share" item added in onCreateOptionsMenu; it stays disabled until cal()
	    // has produced a result, and is disabled again when cal() refuses the market value.
	    MenuItem item = menu.getItem(0);
	    item.setEnabled(isINSFinalized);
	    
	    if(isINSFinalized)
	    	menu.getItem(0).setIcon(R.drawable.share);
	    else
	    	menu.getItem(0).setIcon(R.drawable.share2);
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// The item gets group, id and order 0, which is why onPrepareOptionsMenu can reach it with
		// getItem(0).
		menu.add(0, 0, 0, "Share").setIcon(R.drawable.share);
	}
	
	
	@Override
    public void onResume() {
		super.onResume();
    	// Closing before openToRead keeps a single open handle, because the button handler also
    	// calls onResume while the fragment is already resumed.
    	mySQLiteAdapter.close();
    	mySQLiteAdapter.openToRead();
        sqlresults3 = mySQLiteAdapter.queueAll(4,txtsuminsurance.getText().toString());
        adapter3 = new ArrayAdapter(mactivity, R.layout.my_list_item, sqlresults3);
        txtsuminsurance.setAdapter(adapter3);
    }

	// onResume opens the database again
	@Override
	public void onPause() {
		super.onPause();
		mySQLiteAdapter.close();
	}
	
	public void share()
	{
			String appName = getString(R.string.app_name);

		    // The text is read from the views on screen, so it reflects the last cal() result.
		    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		    shareIntent.setType("text/plain");
		    shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"[" + appName + " ]  ");
		    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Market Price : " +
		    txtsuminsurance.getText().toString() + "\n\r\n\rType of Coverage : " + insurance_coverage.getSelectedItem().toString() 
		    + "\n\r\n\rLocation : " + insurance_location.getSelectedItem().toString() + "\n\r\n\rEngine Capacity : " + insurance_engine.getSelectedItem().toString() 
		    + "\n\r\n\rPremium Amount : " + txtpremium.getText().toString() + "\n\r\n\rNCD : " + txtncddiscount.getText().toString() + "(" + txtncbpercent.getText().toString()
		    + ")\n\r\n\rYearly Insurance Payment (Include RM10 stamp duty) : \n\r\n\r" + textresult.getText().toString() + " \n\r\n\r");

		    startActivity(Intent.createChooser(shareIntent, appName));
		
		
	}
	
	public void cal()
	{
		textresult.setText("");
		
		double ncb = 0.0;
		double premium = 0.0;
		
		// Coverage and location become 1-based codes, with 1 meaning the first spinner entry. The
		// engine position stays 0-based because it indexes the eight-entry rate arrays.
		int coverage = (int)insurance_coverage.getSelectedItemId() + 1;
		int location = (int)insurance_location.getSelectedItemId() + 1;
		int engine = (int)insurance_engine.getSelectedItemId();

		int ncd_type = (int)insurance_ncd.getSelectedItemId();
		double ncd = 1.0;
			// ncd_type is the no-claim spinner position: 0 leaves the premium unchanged, and
			// positions 1 to 5 multiply it by 0.75, 0.7, 0.6167, 0.55 or 0.45. ncb holds the
			// matching percentage shown to the user.
			if(ncd_type == 5)
			{
				ncd =0.45; 
				ncb = 55;
			}
			else if(ncd_type == 4)
			{
				ncd = 0.55;
				ncb = 45;
			}
			else if(ncd_type == 3)
			{
				ncd = 0.6167;
				ncb = 38.33;
			}
			else if(ncd_type == 2)
			{
				ncd = 0.7;
				ncb = 30;
			}
			else if(ncd_type == 1)
			{
				ncd = 0.75;
				ncb = 25;
			}
			else
			{
				ncd = 1;
				ncb = 0;
			}
		
		
		
		// Each array has eight base premiums in engine-band order: comprehensive or third-party,
		// for location 1 (the kl arrays) or any other location.
		double[] comkl1 = new double[]{261.65,292,323.8,355.5,385.85,416.2,448,478.35};
		double[] tpkl1 = new double[]{108.45,121.5,135.9,150.3,163.35,176.4,190.8,203.85};
		double[] comother1 = new double[]{190.2,213.1,236.1,258.1,281.1,303.1,326.1,348.1};
		double[] tpother1 = new double[]{61.5,68.7,77.4,85.2,92.4,100.2,107.4,115.2};
		double a;
		double b;
		// rate per RM1000 of market value above the first RM1000
		double rate;
		if( coverage == 1)
		 {
			// Only the comprehensive path needs the market value, so only this path runs the field
			// checks; the third-party path ignores the field.
			if(clc.checkingtext(txtsuminsurance) && clc.checkingnumeric(txtsuminsurance) && clc.checkingInt(txtsuminsurance) )
				{
				
					
				if(location == 1)
				{
					a = comkl1[engine];
					// b counts thousands above the first 1000, so a value of 50000 gives b = 49.
					b = (Double.parseDouble(txtsuminsurance.getText().toString()) - 1000)/1000;
					rate = 26;
				}
				else
				{
					a = comother1[engine];
					b = (Double.parseDouble(txtsuminsurance.getText().toString()) - 1000)/1000;
					rate = 20.3;
				}
				// Example with location 1, engine 0, value 50000 and no-claim position 4: base =
				// 261.65 + 49 × 26 = 1535.65, and 1535.65 × 0.55 = 844.6075, so the total shown is
				// RM 854.61 with the 10 added.
				premium = (a + (b * rate)) * ncd + 10;
				textresult.setText("RM " + formatter.format(premium));
				txtpremium.setText("RM " + formatter.format((a + (b * rate))));
				txtncbpercent.setText(ncb + " %");
				// The discount is the discounted premium minus the base, so it appears as a
				// negative amount, for example RM -691.04 in the case above, or zero with no claim
				// discount.
				txtncddiscount.setText("RM " + formatter.format(((a + (b * rate)) * ncd) - (a + (b * rate))));
				isINSFinalized = true;
				}
			else
			{
				
			      // the result is cleared, so Share waits for the next one
			      isINSFinalized = false;
			      alertDialog = new AlertDialog.Builder(mactivity).create();
			      alertDialog.setTitle("Car Insurance Calculator");
			      alertDialog.setMessage("Please enter the request numbers, numeric value or Cubic Capacity!");
			      alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			       
						public void onClick(DialogInterface dialog, int which) {
			    	   
					}
			      });
			      alertDialog.show();
			}
		 
		 }
		
		else
		{
			
			// Third-party example with a location other than 1, engine 0 and no-claim position 2:
			// a = 61.5 and premium = 43.05, so the total is RM 53.05 and the discount is RM
			// -18.45.
			if(location == 1)
			{
				a = tpkl1[engine];
			}
			else
			{
				a = tpother1[engine];
			}
			txtpremium.setText("RM " + formatter.format(a));
			txtncbpercent.setText(ncb + " %");
			premium = a * ncd;
			textresult.setText("RM " + formatter.format(premium + 10));
			txtncddiscount.setText("RM " + formatter.format(premium - a));
			isINSFinalized = true;
		}
		// invalidateOptionsMenu makes the framework call onPrepareOptionsMenu again, so the Share
		// item picks up the new isINSFinalized value.
		mactivity.invalidateOptionsMenu();
		
	}

}
