/*
 * Drives the car expense screens the way a user would: a car is added on the first tab, its row
 * opens the car hub, and the costs button opens the expense list. Helpers open the add dialog,
 * fill its fields, pick a date through the nested date picker and save. They then read list rows
 * by asking the adapter for fresh views. The tests check ordering by date, that expenses belong to
 * one car, long-press deletion, the detail screen's edit, delete and Done paths, and that an open
 * date picker does not survive a rotation.
 */
package com.fennolor.carguidedirectory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ExpenseTest {
	@Before
	public void runTasksInline() {
		// AsyncTask work runs at once on the calling thread, so loads and saves have finished when
		// each step returns and the assertions can see their results.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	/** The car's row on the OwnCar tab, its hub, then costs_btn. */
	static OwnCar1_Expense_Activity expenses(Fragment tab, int row) {
		// Row order follows the car list, which puts owners in name order, so with Ali and Beth
		// added, row 0 is Ali whichever was added first.
		ListView cars = OwnCarTest.list(tab);
		cars.performItemClick(OwnCarTest.row(cars, row), row, row);
		OwnCar_Activity hub = Start.next(tab.getActivity());
		return Start.tap(hub, R.id.costs_btn);
	}

	static OwnCar1_Expense_Activity aliExpenses() {
		Fragment tab = Start.tab(0);
		OwnCarTest.add(tab, "Ali", "2010", "Proton", "Saga");
		return expenses(tab, 0);
	}

	static Dialog dialog(Activity a, int button) {
		// The latest dialog is returned, so the click must open exactly one new dialog for the
		// caller to get the right one.
		a.findViewById(button).performClick();
		Start.idle();
		return ShadowDialog.getLatestDialog();
	}

	static void type(Dialog d, int id, String text) {
		((EditText) d.findViewById(id)).setText(text);
	}

	/** Add Expense in March 2026, category Parts, then Save. */
	static void add(OwnCar1_Expense_Activity a, String title, String quantity, String mileage, String cost, int day) {
		// The text fields and the category are filled before the date step; category index 2 is
		// the entry the detail screen later shows as Parts.
		Dialog d = dialog(a, R.id.add_cost_btn);
		type(d, R.id.pop_up_expense_title_et, title);
		((Spinner) d.findViewById(R.id.pop_up_expense_category_spinner)).setSelection(2);
		type(d, R.id.pop_up_expense_quantity_et, quantity);
		type(d, R.id.pop_up_expense_mileage_et, mileage);
		type(d, R.id.pop_up_expense_cost_et, cost);
		// The month argument is 0-based, so 2 is March and day 5 is later shown as 5/3/2026.
		DatePickerDialog picker = (DatePickerDialog) dialog(d.findViewById(R.id.pop_up_expense_date_btn));
		picker.updateDate(2026, 2, day);
		picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		Start.idle();
		// Save is pressed only after the picker's positive button has set the chosen date on the
		// form.
		d.findViewById(R.id.pop_up_save_btn).performClick();
		Start.idle();
	}

	static Dialog dialog(View button) {
		// Same as the Activity overload, but for a button that sits inside a dialog, such as the
		// form's date button.
		button.performClick();
		Start.idle();
		return ShadowDialog.getLatestDialog();
	}

	static View row(OwnCar1_Expense_Activity a, int i) {
		// Builds a new row view straight from the adapter, so a row can be read without the
		// ListView having laid it out.
		return a.getListAdapter().getView(i, null, a.getListView());
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	@Test
	public void aNewCarHasNoExpenses() {
		OwnCar1_Expense_Activity list = aliExpenses();
		// The title is fixed text, and a freshly added car starts with no expense rows.
		assertEquals("Car Expense", list.getTitle().toString());
		assertEquals(0, list.getListAdapter().getCount());
	}

	@Test
	public void addedExpensesListNewestFirstForTheirCarOnly() {
		Fragment tab = Start.tab(0);
		OwnCarTest.add(tab, "Beth", "2015", "Honda", "City");
		OwnCarTest.add(tab, "Ali", "2010", "Proton", "Saga");
		OwnCar1_Expense_Activity list = expenses(tab, 0);
		// The oil filter is dated 1 March and the tyres 5 March; the tyres are saved with an empty
		// quantity and mileage.
		add(list, "oil filter", "1", "12000", "25", 1);
		add(list, "tyres", "", "", "400", 5);
		assertEquals(2, list.getListAdapter().getCount());
		// The newest date comes first, and the title is shown with its first letter capitalised
		// behind a "Title: " label.
		assertEquals("Title: Tyres", text(row(list, 0), R.id.list_scitem_scname));
		assertEquals("Date: 5/3/2026", text(row(list, 0), R.id.list_scitem_address));
		assertEquals("Title: Oil filter", text(row(list, 1), R.id.list_scitem_scname));

		// Row 1 is Beth's car, whose list stays empty, so expenses are kept per car.
		assertEquals(0, expenses(tab, 1).getListAdapter().getCount());
	}

	@Test
	public void aDatePickerOpenAtRotationClosesAndTheScreensGoOn() {
		OwnCar1_Expense_Activity list = aliExpenses();
		dialog(dialog(list, R.id.add_cost_btn).findViewById(R.id.pop_up_expense_date_btn));
		list = Start.recreate(list);
		// The new activity instance holds no picker fragment under this tag, and it still accepts
		// a full add.
		assertNull(list.getFragmentManager().findFragmentByTag("start_date_picker"));
		add(list, "tyres", "", "", "400", 5);

		list.getListView().performItemClick(row(list, 0), 0, 0);
		OwnCar1_Expense_Solution_Activity detail = Start.next(list);
		// The same check runs on the detail screen through the edit dialog's picker, and the saved
		// title is still shown afterwards.
		dialog(dialog(detail, R.id.Edit_btn).findViewById(R.id.pop_up_expense_date_btn));
		detail = Start.recreate(detail);
		assertNull(detail.getFragmentManager().findFragmentByTag("start_date_picker"));
		assertEquals("Tyres", text(detail.findViewById(android.R.id.content), R.id.expense_title_TextView));
	}

	@Test
	public void longPressThenYesDeletes() {
		OwnCar1_Expense_Activity list = aliExpenses();
		add(list, "tyres", "", "", "400", 5);
		list.getListView().getOnItemLongClickListener().onItemLongClick(list.getListView(), row(list, 0), 0, 0);
		// On this confirm dialog the negative button is the one that deletes, as the count then
		// drops to zero.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Start.idle();
		assertEquals(0, list.getListAdapter().getCount());
	}

	@Test
	public void detailShowsEditsAndDeletesTheExpense() {
		OwnCar1_Expense_Activity list = aliExpenses();
		add(list, "oil filter", "1", "12000", "25", 1);
		list.getListView().performItemClick(row(list, 0), 0, 0);
		OwnCar1_Expense_Solution_Activity detail = Start.next(list);
		View v = detail.findViewById(android.R.id.content);
		assertEquals("1/3/2026", text(v, R.id.expense_date_TextView));
		assertEquals("Oil filter", text(v, R.id.expense_title_TextView));
		assertEquals("Parts", text(v, R.id.expense_category_TextView));
		assertEquals("1", text(v, R.id.expense_quantity_TextView));
		assertEquals("12000", text(v, R.id.expense_mileage_TextView));
		assertEquals("25", text(v, R.id.expense_cost_TextView));
		// A note left empty is shown as N/A.
		assertEquals("N/A", text(v, R.id.expense_note_TextView));

		Dialog d = dialog(detail, R.id.Edit_btn);
		// The edit dialog opens filled with the stored values, which are then changed and saved.
		assertEquals("25", ((EditText) d.findViewById(R.id.pop_up_expense_cost_et)).getText().toString());
		type(d, R.id.pop_up_expense_cost_et, "30");
		assertEquals("1", ((EditText) d.findViewById(R.id.pop_up_expense_quantity_et)).getText().toString());
		type(d, R.id.pop_up_expense_quantity_et, "3");
		d.findViewById(R.id.pop_up_save_btn).performClick();
		Start.idle();
		// Saving refreshes the open detail screen without leaving it.
		assertEquals("30", text(v, R.id.expense_cost_TextView));
		assertEquals("3", text(v, R.id.expense_quantity_TextView));
		detail.findViewById(R.id.Done_btn).performClick();
		// After Done, the finished detail screen's result is handed back to the list so it
		// reloads.
		Start.result(list, detail);

		list.getListView().performItemClick(row(list, 0), 0, 0);
		detail = Start.next(list);
		// Reopening shows the edited quantity, so the edit was stored and not only displayed.
		assertEquals("3", text(detail.findViewById(android.R.id.content), R.id.expense_quantity_TextView));
		detail.findViewById(R.id.Delete_btn).performClick();
		// Delete also finishes with a result, after which the list is empty.
		Start.result(list, detail);
		assertEquals(0, list.getListAdapter().getCount());
	}
}
