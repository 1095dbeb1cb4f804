/*
 * Walks the user through one problem category in a list driven by TroubleshootAdapter; the
 * "problem" extra picks both the category and the title. The adapter lives in a static field so it
 * can outlive one activity instance: onConfigurationChanged puts "orientChange" on the intent, and
 * onCreate then reuses the kept adapter and points its context and listener at the new activity.
 * onDestroy drops the adapter only when the activity is finishing. Each answer scrolls the list to
 * its last row.
 */
package com.fennolor.carguidedirectory;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CarTroubleshootActivity extends Activity implements TroubleshootAdapter.AnswerListener {

	ListView listView;
	/**
	 * Static so it survives from one instance of the activity to the next.
	 */
	static TroubleshootAdapter adapter;
	RelativeLayout topBar;

	@Override
	public void OnAnswer(boolean yesOrNo) {
		// Scrolls to the last row after each yes or no answer.
		listView.smoothScrollToPosition(adapter.getCount() - 1);

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		getIntent().putExtra("orientChange", true);
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.troubleshoot);
		getActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(android.R.color.transparent)));

		// show the Up button in the ActionBar
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}

		// get the category that is clicked
		Bundle extras = getIntent().getExtras();
		int index = extras.getInt("problem");
		boolean orientChange = extras.getBoolean("orientChange");

		// A new adapter is built unless one already exists and the intent carries orientChange as
		// true.
		if (adapter == null || !orientChange == true) {
			adapter = new TroubleshootAdapter(this, index, this);
		} else {
			// the kept adapter now answers to this activity, not the one it was made for
			adapter.context = this;
			adapter.listener = this;
		}

		listView = (ListView) findViewById(R.id.listView);
		listView.setAdapter(adapter);

		topBar = (RelativeLayout) findViewById(R.id.topbar);

		String title = "Troubleshoot";
		// Indexes 1 to 7 have their own titles; any other index keeps "Troubleshoot".
		if (index == 1) {
			title = "My car will not start";

		} else if (index == 2) {
			title = "My car overheats";
		} else if (index == 3) {
			title = "Dashboard Indicator";
		} else if (index == 4) {
			title = "My car have brake problems";
		} else if (index == 5) {
			title = "My car has steering problems";
		} else if (index == 6) {
			title = "My car makes noises";
		} else if (index == 7) {
			title = "My car has electrical problems";
		}
		
		TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setText(title);

		ImageView imgRestart = (ImageView) findViewById(R.id.imgRestart);
		// The restart control is hidden only for index 3, the dashboard indicator category.
		imgRestart.setVisibility(index == 3 ? View.GONE : View.VISIBLE);
		imgRestart.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				adapter.reset();
				// The list redraws only after notifyDataSetChanged, so reset alone would leave the
				// old rows showing.
				adapter.notifyDataSetChanged();
			}
		});
		
		ImageView imgBack = (ImageView) findViewById(R.id.imgBack);
		imgBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The back image acts like the device back key.
				onBackPressed();
			}
		});
	}

	// A finished screen's adapter is not kept, so it does not hold the activity either.
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (isFinishing())
			adapter = null;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// This is called when the Home (Up) button is pressed
			// in the Action Bar.
			finish();   
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
