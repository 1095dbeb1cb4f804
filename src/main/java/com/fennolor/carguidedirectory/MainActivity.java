/*
 * Wires the home screen's buttons to the troubleshooting, tab, reminder and pre-troubleshooting
 * screens, loads a banner ad and an AdBuddiz ad, and offers a share action in the menu. The four
 * click handlers are field initializers, so they already exist when onCreate attaches them. The
 * share provider gets one fixed plain-text intent each time the menu is created. The AdBuddiz
 * publisher key is set before ads are cached and shown.
 */
package com.fennolor.carguidedirectory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ShareActionProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;

/**
 * Home screen. Four buttons open the feature activities, and the screen loads a banner ad and an
 * interstitial ad.
 */
public class MainActivity extends Activity { 

    Button button1;
    Button button2;
    Button button3;
    Button button4;
    
     AdView adView;



	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		button1 = (Button)findViewById(R.id.button1);
		button2 = (Button)findViewById(R.id.button2);
		button3 = (Button)findViewById(R.id.button3);
		button4 = (Button)findViewById(R.id.button4);

		button1.setOnClickListener(myhandler1); 
		button2.setOnClickListener(myhandler2);
		button3.setOnClickListener(myhandler3); 
		button4.setOnClickListener(myhandler4);
		
		adView = (AdView) this.findViewById(R.id.adView);
	    // The emulator counts as a test device, so runs on an emulator get test ads.
	    AdRequest adRequest = new AdRequest.Builder()
	           .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	            .build();
	    adView.loadAd(adRequest);
	    
        //AdBuddiz
        AdBuddiz.setPublisherKey("YOUR_PUBLISHER_KEY");
        // Call cacheAds ASAP
        AdBuddiz.cacheAds(this);
        // Show a ad before onCreate ends
        AdBuddiz.showAd(this);

	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    // Inflate menu resource file.
	    getMenuInflater().inflate(R.menu.share_menu, menu);
	 
	    // Locate MenuItem with ShareActionProvider
	    MenuItem item = menu.findItem(R.id.menu_item_share);
	 
	    // Fetch and store ShareActionProvider
	    ShareActionProvider myShareActionProvider = (ShareActionProvider) item.getActionProvider();
		   
        //Share Intent
        Intent myIntent = new Intent();
        //Action
        myIntent.setAction(Intent.ACTION_SEND);
        //Extra
        myIntent.putExtra(Intent.EXTRA_TEXT, "I'm using Car RepairPal to do my own D.I.Y car maintenace!!!");
        //setType
        myIntent.setType("text/plain");
        // The share text is fixed when the menu is built, not when the item is tapped.
        myShareActionProvider.setShareIntent(myIntent);
	    return true;
	}	
	
	
    View.OnClickListener myhandler1 = new View.OnClickListener() {
        public void onClick(View v) {
        	Intent intent1 = new Intent(MainActivity.this, TBS_TroubleshootActivity.class);
        	// An empty category string is passed under the how-to guide's category key.
        	intent1.putExtra(Tab3_HowToGuide.CATEGORY_MSG, "");
			startActivity(intent1);
        }
    };

    View.OnClickListener myhandler2 = new View.OnClickListener() {
        public void onClick(View v) {
        	startActivity(new Intent(MainActivity.this, TabActivity.class));
        }
    };

    View.OnClickListener myhandler3 = new View.OnClickListener() {
        public void onClick(View v) {
        	 Intent intent3 = new Intent(MainActivity.this, RemindActivity.class);
 	         
 	         startActivity(intent3);
        }
    };
    View.OnClickListener myhandler4 = new View.OnClickListener() {
        public void onClick(View v) {
        	Intent intent4 = new Intent(MainActivity.this, BeforeCarTroubleshootActivity.class);
			startActivity(intent4);
        }
    };
}
