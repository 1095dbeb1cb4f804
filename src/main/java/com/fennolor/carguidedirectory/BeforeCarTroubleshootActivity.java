/*
 * Shows the car-troubleshoot layout as a menu of six buttons, each opening CarTroubleshootActivity
 * with an int "problem" extra chosen by that button, and sends the action bar's up button back to
 * MainActivity.
 */
package com.fennolor.carguidedirectory;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

public class BeforeCarTroubleshootActivity extends Activity {

	Button button5,button6,button7,button8,button9,button10;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab4_activity_cartroubleshoot);
		
		ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(android.R.color.transparent));
		getActionBar().setBackgroundDrawable(colorDrawable);
		// ICE_CREAM_SANDWICH_MR1 is API level 15, so the up arrow is enabled only on that level or
		// newer; older devices get the transparent action bar without it.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
		{
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		
		// These lookups must follow setContentView, or findViewById finds no view and the
		// setOnClickListener calls below fail.
		button5 = (Button)findViewById(R.id.button5);
		button6 = (Button)findViewById(R.id.button6);
		button7 = (Button)findViewById(R.id.button7);
		button8 = (Button)findViewById(R.id.button8);
		button9 = (Button)findViewById(R.id.button9);
		button10 = (Button)findViewById(R.id.button10);
		
		button5.setOnClickListener(myhandler5);
		button6.setOnClickListener(myhandler6);
		button7.setOnClickListener(myhandler7);
		button8.setOnClickListener(myhandler8);
		button9.setOnClickListener(myhandler9);
		button10.setOnClickListener(myhandler10);
		// The layout's DIY Videos button belongs to the Troubleshoot tab only.
		findViewById(R.id.button11).setVisibility(View.GONE);
	}
	
	/**
	 * Buttons map to problem codes as button5→1, button6→2, button7→4, button8→5, button9→6,
	 * button10→7, so no button on this screen sends code 3.
	 */
	View.OnClickListener myhandler5 = new View.OnClickListener() {
		
		public void onClick(View v) {
			openTroubleshoot(1);
		}
	};
	
	View.OnClickListener myhandler6 = new View.OnClickListener() {
		
		public void onClick(View v) {
			openTroubleshoot(2);
		}
	};
	
	View.OnClickListener myhandler7 = new View.OnClickListener() {
		
		public void onClick(View v) {
			openTroubleshoot(4);
		}
	};
	
	View.OnClickListener myhandler8 = new View.OnClickListener() {
		
		public void onClick(View v) {
			openTroubleshoot(5);
		}
	};
	
	View.OnClickListener myhandler9 = new View.OnClickListener() {
		
		public void onClick(View v) {
			openTroubleshoot(6);
		}
	};
	
	View.OnClickListener myhandler10 = new View.OnClickListener() {
		
		public void onClick(View v) {
			openTroubleshoot(7);
		}
	};
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        switch (item.getItemId()) {
        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing MainActivity in the
        // task, and finish() also drops this screen, so up leaves no troubleshoot menu on the back
        // stack.
        case android.R.id.home:
    	    Intent intent = new Intent(this, MainActivity.class);
    	    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    	    startActivity(intent);
    	    finish();

            return true;

        default:
            // Any other item goes to the framework's default handling.
            return super.onOptionsItemSelected(item);
        }
    }
	
	/**
	 * The code goes out under the "problem" key, so the receiving activity must read an int extra
	 * with that same key.
	 */
	private void openTroubleshoot(int i)
	{
		Intent intent = new Intent(this,CarTroubleshootActivity.class);
		intent.putExtra("problem", i);
		startActivity(intent);
	}

	
	

}
