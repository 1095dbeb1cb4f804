/*
 * Opens the car directory from home and walks its five tabs. For each tab it checks the title,
 * that selecting it moves the ViewPager to the same page, and that a view found only on that page
 * is shown. Page fragments are looked up by the tag FragmentPagerAdapter gives them. Setting the
 * pager back to page 0 must move the action bar's selection too.
 */
package com.fennolor.carguidedirectory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActionBar;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class TabScreenTest {
	@Test
	public void carDirectoryShowsEachPageUnderItsTab() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		TabActivity tabs = Start.tap(Start.home(), R.id.button2);
		ActionBar bar = tabs.getActionBar();
		String[] titles = { "OwnCar", "Guide", "Video", "Troubleshoot", "ServiceCenter" };
		int[] pageViews = { R.id.add_car, R.id.brake_btn, R.id.tab5_listview, R.id.button5, R.id.gridview };
		assertEquals(titles.length, bar.getTabCount());
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], bar.getTabAt(i).getText());
			bar.selectTab(bar.getTabAt(i));
			Start.idle();
			assertEquals(i, tabs.mViewPager.getCurrentItem());
			View page = tabs.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i).getView();
			assertTrue(titles[i], page.findViewById(pageViews[i]).isShown());
		}
		// swiping back to the first page selects its tab
		tabs.mViewPager.setCurrentItem(0);
		Start.idle();
		assertEquals(0, bar.getSelectedNavigationIndex());
	}
}
