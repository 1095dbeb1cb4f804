package com.fennolor.carguidedirectory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ShareActionProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void homeSharesTheAppAndOpensTroubleshootingAndReminder() {
		MainActivity main = Start.home();
		ShareActionProvider provider = (ShareActionProvider) shadowOf(main).getOptionsMenu().findItem(R.id.menu_item_share).getActionProvider();
		assertTrue(provider != null);

		main.findViewById(R.id.button4).performClick();
		assertEquals(BeforeCarTroubleshootActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		main.findViewById(R.id.button3).performClick();
		assertEquals(RemindActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(Start.tab(3).getView().findViewById(R.id.button5) != null);
	}
}
