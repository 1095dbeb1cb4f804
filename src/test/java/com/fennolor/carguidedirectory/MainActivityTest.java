/*
 * Checks the home screen: its options menu carries a share provider whose intent sends plain text
 * about the app, and two of its buttons start the pre-troubleshooting and reminder screens.
 */
package com.fennolor.carguidedirectory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ActivityChooserModel;
import android.widget.ShareActionProvider;
import com.android.internal.view.menu.MenuBuilder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void homeSharesTheAppAndOpensTroubleshootingAndReminder() {
		MainActivity main = Start.home();
		// MenuBuilder is the platform's own menu class, so the share item gets a real action
		// provider.
		MenuBuilder menu = new MenuBuilder(main);
		main.onCreateOptionsMenu(menu);
		ShareActionProvider provider = (ShareActionProvider) menu.findItem(R.id.menu_item_share).getActionProvider();
		// the provider keeps its intent in the chooser model of its history file
		Intent share = ActivityChooserModel.get(main, (String) ReflectionHelpers.getField(provider, "mShareHistoryFileName")).getIntent();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("D.I.Y car maintenace"));

		main.findViewById(R.id.button4).performClick();
		// getNextStartedActivity takes the next started intent that has not yet been read, so each
		// click is checked right after it happens.
		assertEquals(BeforeCarTroubleshootActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.button3).performClick();
		assertEquals(RemindActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}
}
