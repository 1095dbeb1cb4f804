/*
 * Exercises maintenance tracking for one car. The hub's maintenance button opens a status screen
 * for one maintenance type at a time, chosen with a spinner. Records are added through a dialog
 * whose two date buttons each open a date picker, and the status then shows the newest record of
 * the selected type. From the status, a history list shows the owner's records of that type, and a
 * detail screen edits or deletes one record. Records are also counted straight through the content
 * provider, where the owner's name sits in the EXTRA1 column.
 */
package com.fennolor.carguidedirectory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest {
	/**
	 * Provider URI of the maintenance records, used by records() to count rows directly.
	 */
	private static final Uri RECORDS = OwnCarContentProvider_TrackMaintainance.CONTENT_URI;

	@Before
	public void setUp() {
		// AsyncTask work runs at once on the calling thread, so saves and reloads are done when
		// each step returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	/** The car hub of a new car of this owner, then its maintenance button. */
	private static OwnCar_TrackMaintainanceActivity status(String owner) {
		Activity hub = Start.hub(owner);
		return Start.tap(hub, R.id.track_maintainance_btn);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void type(Dialog d, int id, String s) {
		((EditText) d.findViewById(id)).setText(s);
	}

	/** Picks a date through the date button's picker (month 0-based, as the picker gives it). */
	private static void pick(Dialog d, int buttonId, int year, int month, int day) {
		// The click shows the picker, which is then the latest dialog; its positive button writes
		// the date back to the form.
		d.findViewById(buttonId).performClick();
		Start.idle();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(year, month, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Start.idle();
	}

	/** Opens the record dialog with the button, fills it and saves; returns the dialog. */
	private static Dialog add(Activity a, int buttonId, String cost, int year, int month, int day) {
		// The interval (5000), last mileage (12000), next mileage (17000) and note are fixed; only
		// the cost and dates vary, and the next date is one year after the last.
		a.findViewById(buttonId).performClick();
		Start.idle();
		Dialog d = ShadowDialog.getLatestDialog();
		type(d, R.id.pop_up_recommend_et, "5000");
		type(d, R.id.pop_up_last_maintainance_mileage_et, "12000");
		type(d, R.id.pop_up_last_maintainance_cost_et, cost);
		type(d, R.id.pop_up_next_maintainance_mileage_et, "17000");
		type(d, R.id.pop_up_note_et, "5W-30");
		pick(d, R.id.pop_up_last_maintainance_date_btn, year, month, day);
		pick(d, R.id.pop_up_next_maintainance_date_btn, year + 1, month, day);
		d.findViewById(R.id.pop_up_save_btn).performClick();
		Start.idle();
		// The dialog is returned so callers can check that Save dismissed it.
		return d;
	}

	private static Cursor records(String owner) {
		// Filters only by the owner's name in EXTRA1, so the count covers records of every type.
		return RuntimeEnvironment.getApplication().getContentResolver().query(RECORDS, null, "EXTRA1=?", new String[] { owner }, null);
	}

	private static View row(ListView list, int position) {
		// Builds a fresh row view from the adapter, without needing the list laid out.
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void statusShowsNoRecordForEachTypeOfANewCar() {
		OwnCar_TrackMaintainanceActivity s = status("Ali");
		// A new car's default type, engine oil, has no record: the no-record text and the
		// add-first button show, and history is hidden.
		assertEquals("Ali Car Maintenance Status", s.getTitle().toString());
		assertEquals("Engine Oil Maintenance Status", text(s, R.id.type_tile));
		assertEquals(View.VISIBLE, s.findViewById(R.id.no_record_textview).getVisibility());
		assertEquals(View.VISIBLE, s.findViewById(R.id.first_add_new_record_btn).getVisibility());
		assertEquals(View.GONE, s.findViewById(R.id.history).getVisibility());
		Spinner types = (Spinner) s.findViewById(R.id.maintain_type_spinner);
		// Eleven maintenance types; index 2 is brake pads, and selecting it retitles the status
		// screen.
		assertEquals(11, types.getCount());
		types.setSelection(2);
		Start.idle();
		assertEquals("Brake Pad Maintenance Status", text(s, R.id.type_tile));
		assertEquals(View.VISIBLE, s.findViewById(R.id.first_done_btn).getVisibility());
	}

	@Test
	public void addingARecordShowsItInTheStatus() {
		OwnCar_TrackMaintainanceActivity s = status("Ali");
		// Month 2 is March, so the last date shows as 5/3/2024 and the next, a year on, as
		// 5/3/2025; money is prefixed "RM " and distances end in " Km".
		Dialog d = add(s, R.id.first_add_new_record_btn, "80", 2024, 2, 5);
		assertTrue(!d.isShowing());
		assertEquals(View.GONE, s.findViewById(R.id.no_record_textview).getVisibility());
		assertEquals("5000 Km", text(s, R.id.recommend_btn));
		assertEquals("5/3/2024", text(s, R.id.last_maintainance_date_btn));
		assertEquals("12000 Km", text(s, R.id.last_recorded_mileage_btn));
		assertEquals("RM 80", text(s, R.id.last_incurred_cost_btn));
		assertEquals("5/3/2025", text(s, R.id.next_maintainance_date_btn));
		assertEquals("17000 Km", text(s, R.id.next_mileage_btn));
		assertEquals("5W-30", text(s, R.id.note_btn));
	}

	@Test
	public void historyListsTheOwnersRecordsOfTheTypeNewestFirst() {
		OwnCar_TrackMaintainanceActivity s = status("Ali");
		add(s, R.id.first_add_new_record_btn, "80", 2024, 2, 5);
		// Once a record exists, further ones are added through add_oil instead of the first-record
		// button.
		add(s, R.id.add_oil, "90", 2025, 0, 10);
		OwnCar_TrackMaintainance_solution_Activity history = Start.tap(s, R.id.history);
		// The history screen keeps the owner's name in a static field.
		assertEquals("Ali", OwnCar_TrackMaintainance_solution_Activity.User_name);
		ListView list = history.getListView();
		assertEquals(2, list.getAdapter().getCount());
		View newest = row(list, 0);
		// 10 January 2025 is later than 5 March 2024, so that record is row 0; the row names the
		// maintenance type.
		assertEquals("Last Maintainance Date: 10/1/2025", ((TextView) newest.findViewById(R.id.list_scitem_address)).getText().toString());
		assertEquals("Engine Oil", ((TextView) newest.findViewById(R.id.list_scitem_scname)).getText().toString());
		list.performItemClick(newest, 0, 0);
		Intent detail = shadowOf(history).getNextStartedActivity();
		assertEquals(OwnCar_TrackMaintainance_solution1_Activity.class.getName(), detail.getComponent().getClassName());
		// The detail intent carries the row's database id, read from the row's sql_id view, as the
		// List_ID extra.
		assertEquals(((TextView) newest.findViewById(R.id.sql_id)).getText().toString(), detail.getStringExtra("List_ID"));
	}

	@Test
	public void recordDetailEditsAndDeletesTheRecord() {
		OwnCar_TrackMaintainanceActivity s = status("Ali");
		add(s, R.id.first_add_new_record_btn, "80", 2024, 2, 5);
		OwnCar_TrackMaintainance_solution_Activity history = Start.tap(s, R.id.history);
		ListView list = history.getListView();
		list.performItemClick(row(list, 0), 0, 0);
		OwnCar_TrackMaintainance_solution1_Activity detail = Start.next(history);
		assertEquals("RM 80", text(detail, R.id.last_incurred_cost_btn));

		detail.findViewById(R.id.History_Edit_btn).performClick();
		Start.idle();
		Dialog d = ShadowDialog.getLatestDialog();
		// Edit opens the dialog filled with the saved record.
		assertEquals("80", ((EditText) d.findViewById(R.id.pop_up_last_maintainance_cost_et)).getText().toString());
		type(d, R.id.pop_up_last_maintainance_cost_et, "95");
		d.findViewById(R.id.pop_up_save_btn).performClick();
		Start.idle();
		// Only the cost changed; the date and interval keep their saved values.
		assertEquals("RM 95", text(detail, R.id.last_incurred_cost_btn));
		assertEquals("5/3/2024", text(detail, R.id.last_maintainance_date_btn));
		assertEquals("5000 Km", text(detail, R.id.recommend_btn));

		detail.findViewById(R.id.History_Delete_btn).performClick();
		// Delete finishes the detail screen with RESULT_OK at once, with no confirm dialog.
		assertTrue(detail.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
		// The result is fed back to the history screen by hand using the detail's own intent,
		// after which history reloads with no rows.
		shadowOf(history).receiveResult(detail.getIntent(), Activity.RESULT_OK, null);
		Start.idle();
		assertEquals(0, history.getListView().getAdapter().getCount());
	}

	/** Opens both date pickers of the dialog, then rotates: the pickers close, the screen stays. */
	private static <T extends Activity> T rotateWithPickersOpen(T a, Dialog d) {
		// Both date buttons are clicked before idling, so both pickers are requested while the
		// dialog is open.
		d.findViewById(R.id.pop_up_last_maintainance_date_btn).performClick();
		d.findViewById(R.id.pop_up_next_maintainance_date_btn).performClick();
		Start.idle();
		a = Start.recreate(a);
		// The recreated instance holds no picker fragment under this tag and is returned so the
		// test continues on it.
		assertNull(a.getFragmentManager().findFragmentByTag("start_date_picker"));
		return a;
	}

	@Test
	public void aDatePickerOpenAtRotationClosesAndTheScreensGoOn() {
		OwnCar_TrackMaintainanceActivity s = status("Ali");
		s.findViewById(R.id.first_add_new_record_btn).performClick();
		Start.idle();
		s = rotateWithPickersOpen(s, ShadowDialog.getLatestDialog());
		// The recreated status screen still adds a record normally.
		add(s, R.id.first_add_new_record_btn, "80", 2024, 2, 5);
		assertEquals("5/3/2024", text(s, R.id.last_maintainance_date_btn));

		OwnCar_TrackMaintainance_solution_Activity history = Start.tap(s, R.id.history);
		ListView list = history.getListView();
		list.performItemClick(row(list, 0), 0, 0);
		OwnCar_TrackMaintainance_solution1_Activity detail = Start.next(history);
		detail.findViewById(R.id.History_Edit_btn).performClick();
		Start.idle();
		// The same rotation is repeated on the detail screen's edit dialog, and the saved cost is
		// still shown afterwards.
		detail = rotateWithPickersOpen(detail, ShadowDialog.getLatestDialog());
		assertEquals("RM 80", text(detail, R.id.last_incurred_cost_btn));
	}

	@Test
	public void newestRecordIsTheLatestDateThenTheLatestAdded() {
		OwnCar_TrackMaintainanceActivity s = status("Ali");
		add(s, R.id.first_add_new_record_btn, "80", 2025, 0, 10);
		// A record dated 31 December 2024, added later, is older than the 10 January 2025 one, so
		// RM 80 stays the newest.
		add(s, R.id.add_oil, "70", 2024, 11, 31);
		assertEquals("RM 80", text(s, R.id.last_incurred_cost_btn));
		// A second record on the same latest date replaces it, because ties go to the one added
		// last.
		add(s, R.id.add_oil, "60", 2025, 0, 10);
		assertEquals("RM 60", text(s, R.id.last_incurred_cost_btn));
		((Spinner) s.findViewById(R.id.maintain_type_spinner)).setSelection(2);
		// The brake pad type shows no record, since all three records are engine oil.
		Start.idle();
		assertEquals(View.VISIBLE, s.findViewById(R.id.no_record_textview).getVisibility());

		// Beth's car sees none of Ali's records; the provider holds three rows for Ali and none
		// for Beth.
		OwnCar_TrackMaintainanceActivity beth = status("Beth");
		assertEquals(View.VISIBLE, beth.findViewById(R.id.no_record_textview).getVisibility());
		assertEquals(3, records("Ali").getCount());
		assertEquals(0, records("Beth").getCount());
	}
}
