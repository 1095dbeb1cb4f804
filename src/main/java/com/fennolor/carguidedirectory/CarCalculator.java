package com.fennolor.carguidedirectory;

import android.app.Activity;
import android.app.Fragment;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Hosts the loan and insurance calculators. The entry list above frame_container picks the
 * calculator; the fragments set the title and add their own menu items.
 */
public class CarCalculator extends Activity {

	// nav_drawer_items indexes that have a screen: 0 loan, 3 insurance (the titles the fragments read)
	private static final int[] ENTRIES = { 0, 3 };

	function func = new function();
	private ListView mDrawerList;
	private ArrayList<NavDrawerItem> navDrawerItems;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// the fragments open carinsuran.db at once, so it must be in place first
		copyDataBase();
		setContentView(R.layout.activity_carcalculator);

		String[] navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
		TypedArray navMenuIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);
		navDrawerItems = new ArrayList<NavDrawerItem>();
		for (int i : ENTRIES)
			navDrawerItems.add(new NavDrawerItem(navMenuTitles[i], navMenuIcons.getResourceId(i, -1)));
		navMenuIcons.recycle();

		mDrawerList = (ListView) findViewById(R.id.list_slidermenu);
		mDrawerList.setAdapter(new NavDrawerListAdapter(this, navDrawerItems));
		mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				displayView(position);
			}
		});

		if (savedInstanceState == null)
			displayView(0);
	}

	/** Shows the fragment of the entry at position in frame_container. */
	private void displayView(int position) {
		Fragment fragment;
		switch (ENTRIES[position]) {
		case 3:
			fragment = new CarInsuranceFragment();
			break;
		default:
			fragment = new CarLoanCalculatorFragment();
			break;
		}
		getFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
		mDrawerList.setItemChecked(position, true);
	}

	/** Copies assets/carinsuran.db to function's DB_PATH when it is not there yet. */
	private void copyDataBase() {
		File db = new File(func.DB_PATH + func.DB_NAME);
		if (db.exists())
			return;
		new File(func.DB_PATH).mkdirs();
		try {
			ServiceCenterProvider.CopyDB(getAssets().open(func.DB_NAME), new FileOutputStream(db));
		} catch (IOException e) {
			throw new Error("Error copying database");
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}
