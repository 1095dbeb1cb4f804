/*
 * Shows one service centre's details, lets the user call, map or email it, and edits its fields
 * through the content provider. onCreate takes the row id from the launching URI's last path
 * segment and builds the row URI kept in uri. It then wires the views and click handlers,
 * registers a call-state listener and starts LoadSamplesTask, which queries uri off the main
 * thread and hands the cursor to View_Update. The Edit menu item shows the edit boxes, and Save
 * hides them, writes the non-empty ones with update and reruns the task to refresh. Title and
 * picture come from the static SampleActivity.message, so that screen has to run first in the same
 * process.
 */
package com.fennolor.carguidedirectory;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class SampleSolutionActivity extends Activity implements View.OnClickListener{
	private TextView mSms;
	private TextView mEmail;
	
	/**
	 * The edit boxes and the Save label are visible only from choosing Edit in the menu until Save
	 * is tapped.
	 */
	public EditText etname;
	public EditText etaddress;
	public EditText etfaxNo;
	public EditText etHours;
	public EditText etOfficePhone;
	public EditText etMobilePhone;
	public EditText etEmail;
	public TextView save_edit;
	public TextView mscName;
	public TextView mAddress;
	public TextView mfaxNo;
	public TextView mSmanager;
	public TextView mHours;
	private TextView mOfficePhone;
	private TextView mMobilePhone;
	private ImageView mPicture;
	/**
	 * Row id parsed from the launching URI. Save rebuilds the update URI from it.
	 */
	private int mID;
	private PhoneCallListener phoneListener;
	/**
	 * Row URI that each LoadSamplesTask run queries.
	 */
	public Uri uri;
	String message;

	@SuppressLint("NewApi")
	@Override

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sample_solutions_v2);
		getActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
	    	this.getActionBar().setDisplayHomeAsUpEnabled(true);
	    
		Intent intent = this.getIntent();
		String title = SampleActivity.message[1] + " Service Center";
		setTitle(title);
		
		Uri launchData = intent.getData();
		//Get an ID from the URI, and then fetch that service centre from our content provider.
		mID = Integer.parseInt(launchData.getLastPathSegment());
		
		uri = ContentUris.withAppendedId(ServiceCenterProvider.CONTENT_URI, mID);
		
		mPicture = (ImageView) findViewById(R.id.activity_sample_solutions_picture);
		
		// Loads the drawable named after the lower-cased brand at xxxhdpi. getIdentifier
		// returns 0 when no drawable has that name, and getDrawableForDensity then throws
		// Resources.NotFoundException.
		mPicture.setBackground(this.getResources().getDrawableForDensity(this.getResources().getIdentifier(
				SampleActivity.message[1].toLowerCase(),"drawable", getBaseContext().getPackageName()),DisplayMetrics.DENSITY_XXXHIGH));
		
		mscName = (TextView) findViewById(R.id.activity_sample_solutions_scname);
		mAddress = (TextView) findViewById(R.id.activity_sample_solutions_address);
		mfaxNo = (TextView) findViewById(R.id.activity_sample_solutions_faxno);
		mHours = (TextView) findViewById(R.id.activity_sample_solutions_hours);
		mOfficePhone = (TextView) findViewById(R.id.activity_sample_solutions_office_phone);
		mMobilePhone = (TextView) findViewById(R.id.activity_sample_solutions_mobile_phone);
		mEmail = (TextView) findViewById(R.id.activity_sample_solutions_email);
		
		//Retrieving the place holder fields for editing mode
		etname = (EditText) findViewById(R.id.editText_activity_sample_solutions_scname);
		etaddress = (EditText) findViewById(R.id.editText_activity_sample_solutions_address);
		etfaxNo = (EditText) findViewById(R.id.editText_activity_sample_solutions_faxno);
		etHours = (EditText) findViewById(R.id.editText_activity_sample_solutions_hours);
		etOfficePhone = (EditText) findViewById(R.id.editText_activity_sample_solutions_office_phone);
		etMobilePhone = (EditText) findViewById(R.id.editText_activity_sample_solutions_mobile_phone);
		etEmail = (EditText) findViewById(R.id.editText_activity_sample_solutions_email);		
		//Setting up the Save button for the editing mode
		save_edit = (TextView) findViewById(R.id.Save_Edit);
		//default to visisble for all view
		mscName.setVisibility(View.VISIBLE);
		mAddress.setVisibility(View.VISIBLE);
		mfaxNo.setVisibility(View.VISIBLE);
		mHours.setVisibility(View.VISIBLE);
		mOfficePhone.setVisibility(View.VISIBLE);
		mMobilePhone.setVisibility(View.VISIBLE);
		mEmail.setVisibility(View.VISIBLE);
		
		//Invisible all the editing mode view
		etname.setVisibility(View.INVISIBLE);
		etaddress.setVisibility(View.INVISIBLE);
		etfaxNo.setVisibility(View.INVISIBLE);
		etHours.setVisibility(View.INVISIBLE);
		etOfficePhone.setVisibility(View.INVISIBLE);
		etMobilePhone.setVisibility(View.INVISIBLE);
		etEmail.setVisibility(View.INVISIBLE);
		save_edit.setVisibility(View.INVISIBLE);
		save_edit.setTypeface(null, Typeface.BOLD_ITALIC);
				
		// The call buttons and the phone text views are both registered, so tapping a number
		// places the same call as its button.
		findViewById(R.id.activity_sample_solutions_call_office_button).setOnClickListener(this);
		findViewById(R.id.activity_sample_solutions_office_phone).setOnClickListener(this);
		findViewById(R.id.activity_sample_solutions_call_mobile_button).setOnClickListener(this);
		findViewById(R.id.activity_sample_solutions_mobile_phone).setOnClickListener(this);


		findViewById(R.id.activity_sample_solutions_send_sms_button).setOnClickListener(this);
		
		findViewById(R.id.activity_sample_solutions_send_email_button).setOnClickListener(this);
		findViewById(R.id.activity_sample_solutions_email).setOnClickListener(this);
		
		findViewById(R.id.Save_Edit).setOnClickListener(this);
		//Attach a listener, called when the call state changes.
		//This can stick around for the life of our Activity.
		phoneListener = new PhoneCallListener();
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// With LISTEN_CALL_STATE the system calls PhoneCallListener.onCallStateChanged on each
		// call-state change until it is unregistered with LISTEN_NONE.
		telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
	
		 new LoadSamplesTask().execute();
		 			

	}

	// The call-state listener is registered in onCreate; it goes with the screen.
	@Override
	protected void onDestroy() {
		super.onDestroy();
		((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneListener, PhoneStateListener.LISTEN_NONE);
	}
	
	/**
	 * Fills the text views from the first row only, and a null or empty cursor changes nothing. A
	 * column holding the text N/A leaves that view's layout text and style as they were; any other
	 * value is shown in bold.
	 */
	public void View_Update(Cursor cursor){
		String temp_string = "";
		
		if(cursor != null && cursor.getCount() > 0){
			cursor.moveToFirst();
			temp_string = cursor.getString(cursor.getColumnIndex("scname"));
			if(!temp_string.equals("N/A")){
				mscName.setText( temp_string );
				mscName.setTypeface(null, Typeface.BOLD);
			}
			temp_string = cursor.getString(cursor.getColumnIndex("address"));
			if(!temp_string.equals("N/A")){
				mAddress.setText( temp_string );
				mAddress.setTypeface(null, Typeface.BOLD);
			}
			temp_string = cursor.getString(cursor.getColumnIndex("faxno"));
			if(!temp_string.equals("N/A")){
				mfaxNo.setText( temp_string );
				mfaxNo.setTypeface(null, Typeface.BOLD);
			}
			temp_string = cursor.getString(cursor.getColumnIndex("hours"));
			if(!temp_string.equals("N/A")){
				mHours.setText( temp_string );
				mHours.setTypeface(null, Typeface.BOLD);
			}
			temp_string = cursor.getString(cursor.getColumnIndex("office_phone"));
			if(!temp_string.equals("N/A")){
				mOfficePhone.setText( temp_string );
				mOfficePhone.setTypeface(null, Typeface.BOLD);
			}
			temp_string = cursor.getString(cursor.getColumnIndex("email"));
			if(!temp_string.equals("N/A")){
				mEmail.setText( temp_string );	
				mEmail.setTypeface(null, Typeface.BOLD);
			}
			temp_string = cursor.getString(cursor.getColumnIndex("mobile_phone"));
			if(!temp_string.equals("N/A")){
				mMobilePhone.setText( temp_string );	
				mMobilePhone.setTypeface(null, Typeface.BOLD);
			}
		}
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.sample_solution_activity_main, menu);
		return true;
	}

	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Edit only reveals the boxes and nothing is written until Save is tapped. Other items
        // return the superclass result.
        boolean retVal = true;
        if (item.getItemId() == android.R.id.home)
        {
	    		//Finish this activity and go back to the previous activity.
        		this.finish();
        }
        else if(item.getItemId() == R.id.Edit_Solution){
        	//Visisble all the editing mode view
    		etname.setVisibility(View.VISIBLE);
    		etaddress.setVisibility(View.VISIBLE);
    		etfaxNo.setVisibility(View.VISIBLE);
    		etHours.setVisibility(View.VISIBLE);
    		etOfficePhone.setVisibility(View.VISIBLE);
    		etMobilePhone.setVisibility(View.VISIBLE);
    		etEmail.setVisibility(View.VISIBLE);
    		save_edit.setVisibility(View.VISIBLE);
        }
        else
        	retVal = super.onOptionsItemSelected(item);
        
        return retVal;
	}

	@Override
	public void onClick(View view) {
		// Paired case labels send a button and its matching text view to the same action.
		switch (view.getId()) {
		
		case R.id.activity_sample_solutions_call_office_button:
		case R.id.activity_sample_solutions_office_phone:
			// ACTION_CALL places the call at once rather than opening the dialer, using whatever
			// the office phone view shows. Android requires the CALL_PHONE permission for it.
			Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" +  this.mOfficePhone.getText().toString()));
            this.startActivity(callIntent);
            break;
            
		case R.id.activity_sample_solutions_call_mobile_button:
		case R.id.activity_sample_solutions_mobile_phone:
			Intent callIntent2 = new Intent(Intent.ACTION_CALL);
            callIntent2.setData(Uri.parse("tel:" + this.mMobilePhone.getText().toString()));
            this.startActivity(callIntent2);
            break;
            
		case R.id.activity_sample_solutions_send_sms_button:
		case R.id.activity_sample_solutions_sms:
			// The SMS button opens a map search rather than a message. For example, name "A" and
			// address "Lot 5 Main" search for "A ,5 Main", encoded so that & or # stay in it.
			String addressmap = this.mAddress.getText().toString().replace("Lot ", "");
			String uri2= "http://maps.google.com/maps?q="+Uri.encode(this.mscName.getText().toString()+" ,"+addressmap);
			this.startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri2)));
			break;
			
		case R.id.activity_sample_solutions_send_email_button:
		case R.id.activity_sample_solutions_email:
			// The address goes in as a one-element array because EXTRA_EMAIL takes a string array.
			// Subject and body are fixed text.
			String to = this.mEmail.getText().toString();
			String subject = "textSubject";
			String message = "textMessage";

			Intent email = new Intent(Intent.ACTION_SEND);
			email.putExtra(Intent.EXTRA_EMAIL, new String[]{ to});
			email.putExtra(Intent.EXTRA_SUBJECT, subject);
			email.putExtra(Intent.EXTRA_TEXT, message);

			//need this to prompts email client only
			email.setType("message/rfc822");

			// createChooser shows the app picker each time instead of sending straight to a
			// remembered default app.
			this.startActivity(Intent.createChooser(email, "Choose an Email client :"));
			break;
			
		case R.id.Save_Edit:
			//Invisisble all the editing mode view
    		etname.setVisibility(View.INVISIBLE);
    		etaddress.setVisibility(View.INVISIBLE);
    		etfaxNo.setVisibility(View.INVISIBLE);
    		etHours.setVisibility(View.INVISIBLE);
    		etOfficePhone.setVisibility(View.INVISIBLE);
    		etMobilePhone.setVisibility(View.INVISIBLE);
    		etEmail.setVisibility(View.INVISIBLE);
    		save_edit.setVisibility(View.INVISIBLE);
    		
    		// Only boxes with text are added, so an empty box leaves that column as it is. For
    		// example, filling just the hours box puts one key in and makes count 1.
    		ContentValues editedValues = new ContentValues();

    		int count=0;
    		if(etname.getText().length()>0){
    			editedValues.put("scname", etname.getText().toString());
    			Toast.makeText(getBaseContext(), "Name", Toast.LENGTH_SHORT).show();
    			count++;
    		}
    		if(etaddress.getText().length()>0){
    			editedValues.put("address", etaddress.getText().toString());
    			count++;
    		}
    		if(etfaxNo.getText().length()>0){
    			editedValues.put("faxno", etfaxNo.getText().toString());
    			count++;
    		}
    		if(etHours.getText().length()>0){
    			editedValues.put("hours", etHours.getText().toString());
    			count++;
    		}
    		if(etOfficePhone.getText().length()>0){
    			editedValues.put("office_phone", etOfficePhone.getText().toString());
    			count++;
    		}
    		if(etMobilePhone.getText().length()>0){
    			editedValues.put("mobile_phone", etMobilePhone.getText().toString());
    			count++;
    		}
    		if(etEmail.getText().length()>0){
    			editedValues.put("email", etEmail.getText().toString());
    			count++;
    		}

    		// With every box empty, count stays 0, and neither the update nor the reload runs.
    		if(count>0)
    		{
    			Uri _uri = ContentUris.withAppendedId(ServiceCenterProvider.CONTENT_URI,mID);
    			// The update runs on the main thread. The reload that follows queries uri again,
    			// so View_Update reads the row after the change.
    			getContentResolver().update(_uri, editedValues,null,null);
    			//refresh the view
    			new LoadSamplesTask().execute();
    		}
			break;

		default:
			break;
		}
	}

	/**
	 * Uses the same projection as the list screen but queries the single-row uri with no
	 * selection, so the URI alone picks the row.
	 */
	private class LoadSamplesTask extends AsyncTask<String, Void, Cursor> {
		

		@Override
		protected Cursor doInBackground(String... params) {
			String[] projection = new String[] { 
				    "_id",
				    "scname",
				    "address",
				    "faxno",
				    "smanager",
				    "hours", 
				    "office_phone",
				    "mobile_phone",
			        "email",
			        "picture"
				};
			String selection = null;
			String[] selectionArgs = null;
			String sortOrder = null;
			Cursor cursor = getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
			
			return cursor;
		}

		@Override
		protected void onPostExecute(Cursor cursor) {
			View_Update(cursor);
			// Closed only after View_Update has copied its strings into the views.
			if (cursor != null)
				cursor.close();
		}
	}
	/**
	 * Logs call-state changes. isPhoneCalling records that an off-hook state was seen, so the next
	 * idle is logged as the end of a call and the flag is cleared. It only logs and touches no
	 * screen state.
	 */
	private class PhoneCallListener extends PhoneStateListener {
	     
	    private boolean isPhoneCalling = false;
	    String LOG_TAG = "CALL_LISTENER";
	     
	    @Override
	    public void onCallStateChanged(int state, String incomingNumber) {
	         
	        if (TelephonyManager.CALL_STATE_RINGING == state) {
	            // phone ringing
	            Log.i(LOG_TAG, "RINGING, number: " + incomingNumber);
	        }
	 
	        if (TelephonyManager.CALL_STATE_OFFHOOK == state) {
	            // active
	            Log.i(LOG_TAG, "OFFHOOK");
	             
	            isPhoneCalling = true;
	        }
	 
	        if (TelephonyManager.CALL_STATE_IDLE == state) {
	            // run when call ends
	            Log.i(LOG_TAG, "IDLE");
	             
	            if (isPhoneCalling) {
	                 
	                Log.i(LOG_TAG, "restart app");
	                isPhoneCalling = false;
	            }
	 
	        }
	    }
	}
}
