/*
 * Schedules a reminder for a picked date. The button reads the picker, builds a Calendar at
 * midnight of that day, hands it to AlarmTask and confirms with a toast.
 */
package com.fennolor.carguidedirectory;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Toast;

import java.util.Calendar;

/**
 * Maintenance reminder: the picked day gets an alarm at its start, and NotifyService posts the
 * reminder then.
 */
public class RemindActivity extends Activity {

	DatePicker picker;
	Button selectButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remind);

		picker = (DatePicker) findViewById(R.id.scheduleTimePicker);
		selectButton = (Button) findViewById(R.id.selectButton);
		selectButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				int day = picker.getDayOfMonth();
				// getMonth is zero-based, as Calendar.set expects, and the toast adds one, so a
				// March pick shows 3.
				int month = picker.getMonth();
				int year = picker.getYear();
				Calendar c = Calendar.getInstance();
				c.set(year, month, day, 0, 0, 0);
				// set(year, month, day, 0, 0, 0) keeps the current milliseconds from getInstance,
				// so they are cleared to get an exact start of day.
				c.set(Calendar.MILLISECOND, 0);
				new AlarmTask(RemindActivity.this, c).run();
				Toast.makeText(RemindActivity.this, "Reminder set for: " + day + "/" + (month + 1) + "/" + year, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
