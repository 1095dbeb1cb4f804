/*
 * Tests the first tab's own-car list and the add/edit screen that feeds it, plus the provider and
 * database helpers behind the car, maintenance and expense tables. A car is added by filling the
 * form and choosing Save from the options menu. The finished screen's result is then handed back
 * to the tab so the list reloads. Other test classes reuse add, list and row. The tests cover list
 * order and the empty state, refusal of empty or repeated names, long-press edit and delete, the
 * hub's buttons, the provider's URI handling, and helper upgrades.
 */
package com.fennolor.carguidedirectory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OwnCarTest {
	@Before
	public void runTasksInline() {
		// AsyncTask work runs at once on the calling thread, so list reloads are done when each
		// step returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** Picks an item of the screen's options menu, as the action bar would. */
	static void menu(Activity a, int id) {
		// RoboMenu is a plain in-memory menu; once onCreateOptionsMenu has filled it, selecting
		// the item runs the same handler as an action-bar tap.
		Menu menu = new RoboMenu(a);
		a.onCreateOptionsMenu(menu);
		a.onOptionsItemSelected(menu.findItem(id));
	}

	/** add_car, fill the form, Save; returns the add screen (finished unless refused). */
	static OwnCarAddCar add(Fragment tab, String owner, String year, String vendor, String model) {
		OwnCarAddCar add = Start.tap(tab.getActivity(), R.id.add_car);
		type(add, R.id.Owner_Name_EditText, owner);
		type(add, R.id.Year_EditText, year);
		type(add, R.id.Vendor_EditText, vendor);
		type(add, R.id.Model_EditText, model);
		menu(add, R.id.menu_save);
		// A refused save leaves the screen open, so only a finished screen has a result to hand
		// back.
		if (add.isFinishing())
			Start.result(tab.getActivity(), add);
		return add;
	}

	static ListView list(Fragment tab) {
		// The list view lives inside the fragment's own view.
		return (ListView) tab.getView().findViewById(R.id.tab1_listview);
	}

	static View row(ListView list, int i) {
		return list.getAdapter().getView(i, null, list);
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static void longPress(ListView list, int i) {
		// The long-press listener is called directly, with the index used for both position and
		// id.
		list.getOnItemLongClickListener().onItemLongClick(list, row(list, i), i, i);
	}

	@Test
	public void listsCarsByOwnerOrShowsNoRecord() {
		Fragment tab = Start.tab(0);
		// With no cars, the no-record text shows and the long-press hint is hidden; after cars are
		// added the two swap.
		assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.Tab1_NoRecord).getVisibility());
		assertEquals(View.GONE, tab.getView().findViewById(R.id.Tab1_TouchLonger).getVisibility());

		add(tab, "Beth", "2015", "Honda", "City");
		add(tab, "Ali", "2010", "Proton", "Saga");
		ListView list = list(tab);
		assertEquals(2, list.getAdapter().getCount());
		// Beth was added first, yet Ali is row 0, so rows follow owner name order; each row shows
		// the owner, the vendor and model joined by a space, and the year.
		assertEquals("Ali", text(row(list, 0), R.id.list_scitem_scname));
		assertEquals("Proton Saga", text(row(list, 0), R.id.list_scitem_address));
		assertEquals("2010", text(row(list, 0), R.id.list_scitem_office_phone));
		assertEquals("Honda City", text(row(list, 1), R.id.list_scitem_address));
		assertEquals(View.GONE, tab.getView().findViewById(R.id.Tab1_NoRecord).getVisibility());
		assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.Tab1_TouchLonger).getVisibility());
	}

	@Test
	public void addRefusesAnEmptyOrUsedNameAndCancelCloses() {
		Fragment tab = Start.tab(0);
		assertTrue(add(tab, "Ali", "2010", "Proton", "Saga").isFinishing());

		// A second car under an existing owner name is refused with a toast and the screen stays
		// open, and so is an empty name.
		assertFalse(add(tab, "Ali", "2012", "Proton", "Wira").isFinishing());
		assertEquals("Profile Name Exist. Please Try Different Name.", ShadowToast.getTextOfLatestToast());
		assertFalse(add(tab, "", "2012", "Proton", "Wira").isFinishing());
		assertEquals("Profile Name Cannot be Empty. Please Key In a Name.", ShadowToast.getTextOfLatestToast());
		// Only the first car was stored.
		assertEquals(1, list(tab).getAdapter().getCount());

		OwnCarAddCar add = Start.tap(tab.getActivity(), R.id.add_car);
		menu(add, R.id.menu_cancel);
		assertTrue(add.isFinishing());
	}

	@Test
	public void longPressEditsOrDeletesACar() {
		Fragment tab = Start.tab(0);
		add(tab, "Beth", "2015", "Honda", "City");
		add(tab, "Ali", "2010", "Proton", "Saga");
		ListView list = list(tab);

		longPress(list, 1);
		// On the long-press dialog, the negative button opens that car's edit screen, filled with
		// its values.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Start.idle();
		OwnCarAddCar edit = Start.next(tab.getActivity());
		assertEquals("Beth", text(edit.findViewById(android.R.id.content), R.id.Owner_Name_EditText));
		assertEquals("City", text(edit.findViewById(android.R.id.content), R.id.Model_EditText));
		type(edit, R.id.Model_EditText, "Jazz");
		menu(edit, R.id.menu_save);
		// Handing back the edit's result updates row 1 to the new model.
		Start.result(tab.getActivity(), edit);
		assertEquals("Honda Jazz", text(row(list, 1), R.id.list_scitem_address));

		longPress(list, 0);
		// The positive button deletes: Ali's row goes and Beth moves up to row 0.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Start.idle();
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Beth", text(row(list, 0), R.id.list_scitem_scname));
	}

	@Test
	public void tapOpensTheCarsHub() {
		Fragment tab = Start.tab(0);
		add(tab, "Beth", "2015", "Honda", "City");
		ListView list = list(tab);
		list.performItemClick(row(list, 0), 0, 0);
		OwnCar_Activity hub = Start.next(tab.getActivity());
		assertEquals("Beth Management Center", hub.getTitle().toString());

		// Each hub button starts its own screen, checked in turn through the queue of started
		// intents.
		int[] buttons = { R.id.track_maintainance_btn, R.id.costs_btn, R.id.insurancecalculator_btn };
		Class<?>[] screens = { OwnCar_TrackMaintainanceActivity.class, OwnCar1_Expense_Activity.class, CarCalculator.class };
		for (int i = 0; i < buttons.length; i++) {
			hub.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void providerServesItemsAndRefusesUnknownUris() {
		ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();
		Uri dir = OwnCarContentProvider.CONTENT_URI;
		// The directory URI and an item URI report the dir and item MIME types.
		assertEquals("vnd.android.cursor.dir/vnd.creative.search.car_table_1", cr.getType(dir));
		Uri ali = cr.insert(dir, car("Ali"));
		Uri beth = cr.insert(dir, car("Beth"));
		assertEquals("vnd.android.cursor.item/vnd.creative.search.car_table_1", cr.getType(beth));
		assertEquals(1, cr.query(beth, null, null, null, null).getCount());
		// An update on the directory URI with no selection changes both rows and returns 2.
		assertEquals(2, cr.update(dir, car("Cai"), null, null));
		assertEquals(1, cr.delete(ali, null, null));
		// Ali's row was already deleted through its item URI, so deleting the whole directory
		// removes only Beth's.
		assertEquals(1, cr.delete(dir, null, null));
		// Each call uses a URI the provider refuses for that operation: an insert on an item URI,
		// a non-numeric id, or an unknown path.
		for (Runnable bad : new Runnable[] {
				() -> cr.insert(beth, car("Dan")),
				() -> cr.query(Uri.withAppendedPath(dir, "x"), null, null, null, null),
				() -> cr.getType(Uri.parse("content://com.fennolor.carguidedirectory.OwnCarContentProvider/other")),
				() -> cr.delete(Uri.withAppendedPath(dir, "x"), null, null),
				() -> cr.update(Uri.withAppendedPath(dir, "x"), car("Dan"), null, null) }) {
			try {
				bad.run();
				// This error escapes the try, because only IllegalArgumentException is caught.
				throw new AssertionError("accepted an unknown URI");
			} catch (IllegalArgumentException expected) {
			}
		}
	}

	@Test
	public void anUpgradeLeavesEachOwnCarTableInPlace() {
		android.content.Context context = RuntimeEnvironment.getApplication();
		android.database.sqlite.SQLiteOpenHelper[] helpers = { new OwnCar_SQLHelper_car_table_1(context),
				new OwnCar_SQLHelper_TrackMaintainance(context), new OwnCar1_SQLHelper_Expense(context) };
		Uri[] tables = { OwnCarContentProvider.CONTENT_URI, OwnCarContentProvider_TrackMaintainance.CONTENT_URI,
				OwnCar1ContentProvider_Expense.CONTENT_URI };
		for (int i = 0; i < 3; i++) {
			// After an upgrade from version 1 to 2 and a close, a query through each provider must
			// still work and return no rows.
			helpers[i].onUpgrade(helpers[i].getWritableDatabase(), 1, 2);
			helpers[i].close();
			assertEquals(0, context.getContentResolver().query(tables[i], null, null, null, null).getCount());
		}
	}

	static android.content.ContentValues car(String owner) {
		android.content.ContentValues v = new android.content.ContentValues();
		// Every column other than owner_name is filled with "Not Available".
		for (String column : new String[] { "year", "vendor", "model", "EXTRA1", "EXTRA2", "EXTRA3", "EXTRA4", "EXTRA5" })
			v.put(column, "Not Available");
		v.put("owner_name", owner);
		return v;
	}
}
