/*
 * Drives the reminder flow end to end. The home screen's button3 opens the reminder screen, and a
 * picked date schedules an alarm. The alarm's saved intent is then handed to NotifyService, which
 * must post a notification that opens MainActivity. The second test starts the same service
 * without the notify extra and expects nothing posted. Both tests read the application's
 * NotificationManager shadow through notifications().
 */
package com.fennolor.carguidedirectory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.DatePicker;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
	@Test
	public void pickedDayGetsAnAlarmWhoseServicePostsTheReminder() {
		RemindActivity remind = Start.tap(Start.home(), R.id.button3);
		((DatePicker) remind.findViewById(R.id.scheduleTimePicker)).updateDate(2027, Calendar.JANUARY, 20);
		remind.findViewById(R.id.selectButton).performClick();
		// The toast writes the date as day/month/year with an unpadded month, so January 20 2027
		// reads 20/1/2027.
		assertTrue(ShadowToast.getTextOfLatestToast().contains("20/1/2027"));

		AlarmManager am = (AlarmManager) remind.getSystemService(Context.ALARM_SERVICE);
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(am).getNextScheduledAlarm();
		Calendar day = Calendar.getInstance();
		// clear() zeroes hour, minute, second and millisecond, so the expected trigger is local
		// midnight on the picked day rather than that day at the current time.
		day.clear();
		day.set(2027, Calendar.JANUARY, 20);
		assertEquals(AlarmManager.RTC, alarm.getType());
		assertEquals(day.getTimeInMillis(), alarm.getTriggerAtMs());
		Intent fired = shadowOf(alarm.operation).getSavedIntent();
		assertTrue(fired.getBooleanExtra(NotifyService.INTENT_NOTIFY, false));

		// The service receives the very intent the alarm would deliver, with flags 0 and start id
		// 1.
		Robolectric.buildService(NotifyService.class, fired).create().startCommand(0, 1);
		Notification posted = notifications().getAllNotifications().get(0);
		assertEquals(MainActivity.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void serviceStartedWithoutTheExtraPostsNothing() {
		Robolectric.buildService(NotifyService.class, new Intent()).create().startCommand(0, 1);
		assertEquals(0, notifications().size());
	}

	private static org.robolectric.shadows.ShadowNotificationManager notifications() {
		return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
	}
}
