/*
 * Works out a flat-rate car loan from a typed amount, a yearly rate and a period picked in a
 * spinner. The send button, or the keyboard's send action on the rate field, first stores both
 * typed values through SQLiteAdapter and then runs calculate(). calculate() fills the shared
 * result fields, which share() and the Comparison dialog read later, and sets isFinalized, which
 * onPrepareOptionsMenu uses to enable or grey out both menu items. onAttach must run before
 * onCreateView, since it creates the adapter and sets mactivity. onResume and onPause close and
 * reopen the database and rebuild the autocomplete lists from stored entries.
 */
package com.fennolor.carguidedirectory;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class CarLoanCalculatorFragment  extends Fragment { 
	static final int DIALOG_GAMEOVER_ID = 1;
	static final int DIALOG_PAUSED_ID = 0;

	public View rootView;	
	public DecimalFormat money; 
	
	private Button btsend ;	
	private Spinner periodmonth;
	private AutoCompleteTextView loadamount;
	private AutoCompleteTextView interestrate ; 	
	private TextView monthlyint;
	
	private SQLiteDatabase myDataBase; 
	private SQLiteAdapter mySQLiteAdapter;
	public ArrayAdapter adapter ; 
	public ArrayAdapter adapter2 ;
	
	public Activity  mactivity;
		
	/**
	 * Principal plus total interest; monthlyInstallment is this divided by the month count.
	 */
	public double Totalamount = 0 ;
	public double Totalinterest = 0;
	private static ProgressDialog dialog;
	
	/**
	 * Inputs of the last calculate() run, with the period in years, e.g. 60 months gives 5.0.
	 */
	double installperiod_d = 0 ;
	double interestrate_d = 0 ;
	double loadamount_d = 0 ;
	private TextView yearlyinterstpaid ;
	private AlertDialog alertDialog;
	/**
	 * True only after calculate() ends without an exception, and false again after one fails.
	 */
	private boolean isFinalized = false;
	


    /** Called when the user selects the Send Warning button */  
	public void share() { 
		 // The text reports the figures of the last calculate() run; the menu keeps Share disabled
		 // until one succeeds.
		 String title = getString(R.string.app_name);
		 
		 Intent sharei = new Intent(android.content.Intent.ACTION_SEND); 
		 sharei.setType("text/plain"); 
        
		 sharei.putExtra(Intent.EXTRA_SUBJECT, "["+title+" ]  ");  
	         
		 sharei.putExtra(Intent.EXTRA_TEXT, 
	        		 
	        		 "Loan Amount : "+money.format(loadamount_d)+ "\n\r\n\r"+ 
	                 "Interest Rate : "+interestrate_d+ "\n\r\n\r"+ 
	                 "Installment Period : "+installperiod_d+" Year(s)"+"\n\r\n\r"+ 
	                 "Monthly installment : "+ money.format(monthlyInstallment)+  "\n\r\n\r"+ 
	                 "Total Interest Paid : "+ money.format(Totalinterest) + "\n\r\n\r"+ 
	                 "Yearly Interest Paid : "+ money.format(yearInstallment) + "\n\r\n\r");
	         
		 
		 startActivity(Intent.createChooser(sharei, title)); 
	    }   

	public boolean appInstalledOrNot(String uri) {
		// Any package name the manager rejects with NameNotFoundException gives false; every other
		// case gives true.
		PackageManager pm = mactivity.getPackageManager();
		boolean app_installed = true;
		try {
			pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
		}
		catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed;
	}
	    
	    //GENERAL
		public boolean checkingtext(EditText edittext) { 
	        // Only an empty field fails, so a field holding just spaces still counts as filled.
	        String str = edittext.getText().toString();  
	        
	        if ( str.length()== 0 ) { 
	            return false; 
	        } 
	        else 
	            return true; 
	    }  
		 
		public boolean checkingnumeric(EditText edittext) { 
	        int i = 0; 
	        String str = edittext.getText().toString();  
	        
	        // An int parse is tried first and a float parse is the fallback, so "12" passes
	        // directly, "3.5" passes through checkingFloat and "abc" fails both.
	        try { 
	            i = Integer.parseInt(str);     
	        } 
	        catch(NumberFormatException nfe) { 
	            if (checkingFloat(edittext)==false) 
	               return false; 
	              else
	            	  return true; 
	          }  
	          return true; 
	    }
		public double yearInstallment = 0 ;

		public boolean checkingInt(EditText edittext) { 
	        int i = 0; 
	        boolean isAnInt = false; 
	        String str = edittext.getText().toString(); 
	        
	        try { 
	            i = Integer.parseInt(str); 
	            // A negative number differs from its absolute value, so "-5" gives false while "0"
	            // and "7" give true.
	            isAnInt = (i == Math.abs(i));     
	        } 
	        catch(NumberFormatException nfe) { 
	               return false; 
	          }  
	          return isAnInt; 
	    }      
		public boolean checkingFloat(EditText edittext) { 
	        float i = 0;        
	        String str = edittext.getText().toString();         
	        
	        try { 
	            // Passes for any text Float.parseFloat accepts, including decimals such as "4.25".
	            i = Float.parseFloat(str); 
	            return true; 
	        } 
	        catch(NumberFormatException nfe) { 
	               return false; 
	          }         
	    }         
	
	
    public void onAttach (Activity activity){ 
    	super.onAttach(activity);
    	// onCreateView opens this adapter right away, so it has to exist by then.
    	mySQLiteAdapter = new SQLiteAdapter(activity);
    	mactivity =   activity   ;
    } 

	@Override 
    public void onCreate(Bundle savedInstanceState) {     
        super.onCreate(savedInstanceState);    
        // Without this the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are not called.
        setHasOptionsMenu(true);
	}
	 @Override
	 public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
	   super.onCreateOptionsMenu(menu, inflater);
	   // Ids 0 and 1 are the cases in onOptionsItemSelected, while onPrepareOptionsMenu finds the
	   // same items by position 0 and 1.
	   menu.add(0, 0, 0, "Comparison").setIcon(R.drawable.ct1);
	   menu.add(0, 1, 0, "Share").setIcon(R.drawable.share);
	 }
	 
	@Override 
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { 

		 mactivity.getActionBar().setDisplayHomeAsUpEnabled(true);
	        setHasOptionsMenu(true);
		rootView = inflater.inflate(R.layout.carloancal, container, false);   
					  
	    String[] array =  		getResources().getStringArray( R.array.nav_drawer_items);
		// The screen title is the first entry of the navigation drawer array.
		mactivity.setTitle(array[0]);
	    
        // Two fixed decimals, e.g. 1234.5 is shown as "1234.50".
        money = new DecimalFormat("0.00");
        periodmonth = (Spinner) rootView.findViewById(R.id.periodmonth); 
    	
    	loadamount = (AutoCompleteTextView) rootView.findViewById(R.id.loadamount); 
    	interestrate = (AutoCompleteTextView) rootView.findViewById(R.id.interestrate); 
    	monthlyint = (TextView) rootView.findViewById(R.id.monthlyint);  
    	
    	 btsend = (Button) rootView.findViewById(R.id.btsend); 
    	 yearlyinterstpaid = (TextView) rootView.findViewById(R.id.yearlyinterstpaid);  
    	 

    		 
     	  mySQLiteAdapter.openToRead(); 
          // Type code 1 holds stored loan amounts and 2 holds stored rates, the same codes
          // add_new_record writes with.
          sqlresults =   mySQLiteAdapter.queueAll(1,loadamount.getText().toString());   
  		  adapter = new ArrayAdapter(mactivity, R.layout.my_list_item,sqlresults);
  		  loadamount.setAdapter(adapter); 
			  
     	                                                                          
    	 sqlresults2  =   mySQLiteAdapter.queueAll(2,interestrate.getText().toString());    
    	 adapter2 = new ArrayAdapter(mactivity,  R.layout.my_list_item, sqlresults2); 
    	 interestrate.setAdapter(adapter2);

    	 interestrate.setOnEditorActionListener(new TextView.OnEditorActionListener() {
    	    @Override
    	    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    	        // Only the send action presses the button, but true is returned for every action,
    	        // so the field consumes them all.
    	        if (actionId == EditorInfo.IME_ACTION_SEND  ) { 
    	        	btsend.performClick(); 
    	        	
    	         }
    	        return true;
    	    }
    	 });  
    	  
    	
          // Create an ArrayAdapter using the string array and a default spinner layout 
          ArrayAdapter<CharSequence> adapter1 =
          ArrayAdapter.createFromResource(this.mactivity,
        		  R.array.planets, android.R.layout.simple_spinner_item); 
          
          // Specify the layout to use when the list of choices appears 
          adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); 
          // Apply the adapter to the spinner 
          periodmonth.setAdapter(adapter1);
          // Position 4 maps in calculate() to valueArray[4], which is 60 months.
          periodmonth.setSelection(4); 
      	  
      	                              
    	 btsend.setOnClickListener(new View.OnClickListener() { 
     	     	
 	        @Override 
 	        public void onClick(View v) { 
 	        	
    		 		    // The keyboard is hidden before the values are stored and the figures
    		 		    // shown.
    		 		    InputMethodManager imm =   (InputMethodManager) mactivity.getSystemService(Context.INPUT_METHOD_SERVICE);							
 						imm.hideSoftInputFromWindow(interestrate.getWindowToken(), 0);
 						
 	        			// Recording comes before the calculation, so a value is stored even when
 	        			// calculate() then fails on it.
 	        			add_new_record();
					
 						
 							calculate();
 	        	        
 	        		 
 	        } 
 	    }); 
        
  		
		return rootView; 
    }
	
	public void add_new_record(){ 
	    
		// Amounts shorter than 3 characters are not stored, e.g. "500" is kept but "50" is not;
		// rates need 2 characters, so "3.5" is kept but "5" is not.
		if (this.loadamount.getText().toString().length()>=3) 
		mySQLiteAdapter.add_new_record(loadamount.getText().toString(),1); 
		
		if (this.interestrate.getText().toString().length()>=2) 
		mySQLiteAdapter.add_new_record(interestrate.getText().toString(),2); 
	   
	} 

	/**
	 * Receives the Comparison dialog's callback and ignores the text it passes.
	 */
	private class OnReadyListener2  implements MyCustomDialogCamparison.ReadyListener  {
		@Override
		public void ready(String text) {
			
		}
		
	}
	
	
	
	/**
	 * Month count of the last calculation as text, passed to the Comparison dialog.
	 */
	public String monthcount = "0";
	public double monthlyInstallment = 0 ; 
	 /**
	  * Stored suggestions for the amount and rate fields, loaded again on each onResume.
	  */
	 public ArrayList sqlresults = new ArrayList();  
     public ArrayList sqlresults2 = new ArrayList();  
    
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
 		 
			alertDialog = new AlertDialog.Builder(this.mactivity).create();
			alertDialog.setTitle("Car Loan Calculator"); 
			
			// Id 0 opens Comparison and id 1 shares; any other id returns false, which leaves the
			// item to other handlers.
			switch (item.getItemId()) {
	        case 0: { 
	        	
	            // Passes the month count, amount, rate and formatted results of the last
	            // calculation, so an emptied field counts as 0. These are 0 until calculate() has run.
	            MyCustomDialogCamparison dialog = new MyCustomDialogCamparison(this.mactivity ,monthcount,Double.toString(loadamount_d),Double.toString(interestrate_d),money.format(Totalinterest),money.format(monthlyInstallment),new OnReadyListener2());    
	            dialog.show();     
				
				return true;
	            
				
	        }
	        case 1: { 
	        	share();
				return true;
	        }
	 
	 
	        default:
	            break;
	        }
			
		    
	          
			return false;
		
	}
	
	@Override
	public void onPrepareOptionsMenu(Menu menu) { 
 		
 		// Both items stay disabled, with greyed icons, until a calculation succeeds, and again
 		// after one fails.
 		menu.getItem(0).setEnabled(isFinalized);
 		menu.getItem(1).setEnabled(isFinalized);
 
 		 if (isFinalized){
 	   		 menu.getItem(0).setIcon(R.drawable.ct1);
 	   		 menu.getItem(1).setIcon(R.drawable.share);
 				
 			}
 			else{
 				menu.getItem(0).setIcon(R.drawable.ct2);
 				menu.getItem(1).setIcon(R.drawable.share2);
 			}

	}

	/**
	 * Interest is flat on the full principal. For 10000 at 5 over 60 months: yearly interest
	 * 10000*0.05 = 500, total interest 500*60/12 = 2500, total 12500, monthly 12500/60 = 208.33.
	 * An empty field counts as 0, and text that does not parse throws into the catch below.
	 */
	public void calculate() { 
		// Spinner positions 0 to 9 map to 12 to 120 months; the selected item id is used as the
		// index, and for an ArrayAdapter that id is the position.
		final Integer[] valueArray = { 12, 24, 36, 48, 60, 72, 84, 96, 108, 120};
		try{ 
			
			
			alertDialog = new AlertDialog.Builder(this.mactivity).create();
			alertDialog.setTitle("Car Loan Calculator"); 

			if (checkingtext(loadamount))
				 loadamount_d = Double.parseDouble(loadamount.getText().toString());
			 else
				 loadamount_d = 0 ;
		        
			 
			 if (checkingtext(interestrate))
				 interestrate_d = Double.parseDouble(interestrate.getText().toString());  
			 else
				 interestrate_d = 0 ;
		         
			 
			 monthcount = Integer.toString(valueArray[(int) periodmonth.getSelectedItemId()]);
			 installperiod_d = Double.parseDouble(Integer.toString(valueArray[(int) periodmonth.getSelectedItemId()]))/12 ;
			 
			 // This is the yearly interest, not a yearly payment.
			 yearInstallment = loadamount_d*(interestrate_d/100 ); 
			 Totalinterest = (yearInstallment*(Double.parseDouble(Integer.toString(valueArray[(int) periodmonth.getSelectedItemId()]))/12));
			 Totalamount = loadamount_d + Totalinterest;  
			 monthlyInstallment = Totalamount/Double.parseDouble(Integer.toString(valueArray[(int) periodmonth.getSelectedItemId()])); 
			 monthlyint.setText( money.format(monthlyInstallment)); 
			 TextView totalinterstpaid = (TextView) rootView.findViewById(R.id.totalinterstpaid); 
			 totalinterstpaid.setText( money.format(Totalinterest));
			 yearlyinterstpaid.setText( money.format(yearInstallment));
			 isFinalized = true;
			 // Rebuilding the menu makes onPrepareOptionsMenu enable Share and Comparison.
			 mactivity.invalidateOptionsMenu();
			// Runs onResume directly so the suggestion lists pick up the values just stored.
			onResume();

    	 
		}catch(Exception ex){
			// The error message is shown where the monthly installment would appear.
			monthlyint.setText(  ex.getMessage().toString()); 
			// the figures are now partly new, so Share and Comparison wait for the next success
			isFinalized = false;
			mactivity.invalidateOptionsMenu();
		}
	}  
  
	@Override 
    public void onResume(){ 
        super.onResume();  
        // The adapter is closed before it is reopened for reading, then both suggestion lists are
        // queried again with the fields' current text.
        mySQLiteAdapter.close();
        mySQLiteAdapter.openToRead(); 
        sqlresults =   mySQLiteAdapter.queueAll(1,loadamount.getText().toString());   
		  adapter = new ArrayAdapter(this.mactivity, R.layout.my_list_item,sqlresults);
		  loadamount.setAdapter(adapter); 
	   
 	   sqlresults2  =   mySQLiteAdapter.queueAll(2,interestrate.getText().toString());    
 	   adapter2 = new ArrayAdapter(this.mactivity, R.layout.my_list_item, sqlresults2); 
 	   interestrate.setAdapter(adapter2);  
 	   
        
     }  

	// onResume opens the database again
	@Override
	public void onPause() {
		super.onPause();
		mySQLiteAdapter.close();
	}
 }
