/*
 * Builds a tabbed directory in which the pager shows the adapter's pages and one action bar tab is
 * added per page, with this activity as the listener. The two stay in step both ways: a tab
 * selection moves the pager, and a page change selects the tab.
 */
package com.fennolor.carguidedirectory;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

/**
 * The car directory: the five pages of Tab_SectionsPagerAdapter, one action bar tab each. Selecting
 * a tab turns the pager, and swiping the pager selects the tab.
 */
public class TabActivity extends FragmentActivity implements ActionBar.TabListener {

	Tab_SectionsPagerAdapter mSectionsPagerAdapter;
	ViewPager mViewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tab);

		final ActionBar actionBar = getActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

		mSectionsPagerAdapter = new Tab_SectionsPagerAdapter(getSupportFragmentManager());
		mViewPager = (ViewPager) findViewById(R.id.pager);
		mViewPager.setAdapter(mSectionsPagerAdapter);
		mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Selecting the tab calls onTabSelected, which then passes the pager the position
				// it already shows.
				actionBar.setSelectedNavigationItem(position);
			}
		});

		// Tabs are added in page order, so tab position i matches page i, which both listeners
		// rely on.
		for (int i = 0; i < mSectionsPagerAdapter.getCount(); i++) {
			actionBar.addTab(actionBar.newTab().setText(mSectionsPagerAdapter.getPageTitle(i)).setTabListener(this));
		}
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
		mViewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
	}
}
