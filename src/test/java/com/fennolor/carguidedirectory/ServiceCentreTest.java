/*
 * Exercises the ServiceCenter tab end to end. The brand grid opens a per-brand list whose database
 * is copied on first use. A row opens a detail screen whose buttons start call, maps and mail
 * intents and whose edit is saved back to the list. The list's search suggestions and direct
 * queries come from ServiceCenterProvider. setUp deletes the brand databases before each test so
 * every copy starts fresh. brand() leaves the tab fragment in the tab field, so tests can reach
 * its grid and its host's menu afterwards.
 */
package com.fennolor.carguidedirectory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.Menu;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import java.lang.reflect.Constructor;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class ServiceCentreTest {
	private Fragment tab;

	@Before
	public void setUp() {
		// AsyncTask work runs on the calling thread, so list loads and saves have finished by the
		// time Start.idle() returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Context context = RuntimeEnvironment.getApplication();
		// Alex is deleted too, so a file left by an earlier run cannot fail the refused-name
		// test's check that no such database exists.
		for (String name : new String[] { "hondacs_directory", "toyotacs_directory", "Alex" })
			context.getDatabasePath(name).delete();
	}

	/** Taps the brand at position on the ServiceCenter tab and opens its list. */
	private SampleActivity brand(int position) {
		tab = Start.tab(4);
		GridView grid = (GridView) tab.getView().findViewById(R.id.gridview);
		// getView with a null convertView inflates a fresh cell to pass as the clicked view; the
		// grid's item listener then runs as it would for a tap, with id 0.
		grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
		Start.idle();
		// If the grid click starts no activity, Start.next throws an AssertionError here.
		return Start.next(tab.getActivity());
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static String row(ListView list, int position, int id) {
		// Inflates a fresh row from the adapter instead of reading a laid-out child, so any
		// position can be read without a layout pass.
		return text(list.getAdapter().getView(position, null, list), id);
	}

	@Test
	public void gridOpensTheTappedBrandAndTheMenuSearchesWorkshops() {
		SampleActivity toyota = brand(1);
		GridView grid = (GridView) tab.getView().findViewById(R.id.gridview);
		assertEquals(22, grid.getCount());
		assertEquals("Toyota", text(grid.getAdapter().getView(1, null, grid), R.id.grid_text));
		assertEquals("Toyota Service Centre", toyota.getTitle().toString());
		ListView list = toyota.getListView();
		assertEquals(3, list.getCount());
		for (int i = 0; i < 3; i++)
			assertTrue(row(list, i, R.id.list_scitem_scname).startsWith("Toyota "));

		// The workshop item belongs to the tab's host activity's menu, not to the brand list.
		shadowOf(tab.getActivity()).clickMenuItem(R.id.workshop);
		Intent maps = shadowOf(tab.getActivity()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, maps.getAction());
		assertEquals("https://maps.google.com/maps?q=auto", maps.getDataString());
	}

	@Test
	public void brandListIsCopiedOnFirstUseAndSortedByAddress() {
		SampleActivity honda = brand(0);
		assertEquals("Honda Service Centre", honda.getTitle().toString());
		// A non-empty file at the database path shows that opening the list copied Honda's
		// database.
		assertTrue(honda.getDatabasePath("hondacs_directory").length() > 0);
		ListView list = honda.getListView();
		assertEquals(3, list.getCount());
		// Rows are ordered by the address text, not by id: the first address belongs to the row
		// whose sql_id is 2.
		assertEquals("12 Hill Road, Eastfield", row(list, 0, R.id.list_scitem_address));
		assertEquals("48 River Street, Northbridge", row(list, 1, R.id.list_scitem_address));
		assertEquals("7 Lake Avenue, Westport", row(list, 2, R.id.list_scitem_address));
		assertEquals("2", row(list, 0, R.id.sql_id));
		assertEquals("03-5551020", row(list, 0, R.id.list_scitem_office_phone));
	}

	@Test
	public void rowOpensDetailThatCallsMapsMailsAndSavesAnEdit() {
		SampleActivity honda = brand(0);
		ListView list = honda.getListView();
		// Position 2 of the address-sorted list is the Westport row, which holds Honda Lakeside.
		list.performItemClick(list.getAdapter().getView(2, null, list), 2, 0);
		SampleSolutionActivity detail = Start.next(honda);
		assertEquals("Honda Lakeside Service Centre", detail.mscName.getText().toString());
		// A centre without a fax number shows Not listed in the fax field.
		assertEquals("Not listed", detail.mfaxNo.getText().toString());
		assertEquals(R.drawable.honda, shadowOf(detail.findViewById(R.id.activity_sample_solutions_picture).getBackground()).getCreatedFromResId());

		detail.findViewById(R.id.activity_sample_solutions_call_office_button).performClick();
		Intent call = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:03-5551030", call.getDataString());
		detail.findViewById(R.id.activity_sample_solutions_send_sms_button).performClick();
		// The sms button actually opens a maps query whose q parameter begins with the centre's
		// name followed by " ,".
		assertTrue(shadowOf(detail).getNextStartedActivity().getData().getQueryParameter("q").startsWith("Honda Lakeside Service Centre ,"));
		detail.findViewById(R.id.activity_sample_solutions_send_email_button).performClick();
		// The mail button starts a chooser, so the send intent is read from its EXTRA_INTENT.
		Intent send = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("lakeside.honda@example.com", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

		// Edit mode shows the address field; saving writes the change, and idling lets the write
		// and reload finish before the detail's fields are read.
		shadowOf(detail).clickMenuItem(R.id.Edit_Solution);
		assertEquals(View.VISIBLE, detail.etaddress.getVisibility());
		detail.etaddress.setText("1 Harbour Lane, Southgate");
		detail.save_edit.performClick();
		Start.idle();
		assertEquals("1 Harbour Lane, Southgate", detail.mAddress.getText().toString());
		assertEquals("Honda Lakeside Service Centre", detail.mscName.getText().toString());

		// Reopening the list queries the database again: the edited address now sorts first, and
		// the centre's name is unchanged.
		list = brand(0).getListView();
		assertEquals("1 Harbour Lane, Southgate", row(list, 0, R.id.list_scitem_address));
		assertEquals("Honda Lakeside Service Centre", row(list, 0, R.id.list_scitem_scname));

		// closing the detail stops its call-state listener
		TelephonyManager phone = (TelephonyManager) detail.getSystemService(Context.TELEPHONY_SERVICE);
		// While the detail is open, at least one listener is registered for call-state changes.
		assertTrue(callListeners(phone).iterator().hasNext());
		// Runs onDestroy directly; afterwards no call-state listener may remain.
		new Instrumentation().callActivityOnDestroy(detail);
		assertTrue(!callListeners(phone).iterator().hasNext());
	}

	/**
	 * Reads, by a reflective call to the shadow's getListenersForFlags, the listeners held for the
	 * LISTEN_CALL_STATE flag.
	 */
	private static Iterable<?> callListeners(TelephonyManager phone) {
		return ReflectionHelpers.callInstanceMethod(shadowOf(phone), "getListenersForFlags",
				ClassParameter.from(int.class, PhoneStateListener.LISTEN_CALL_STATE));
	}

	@Test
	public void searchSuggestsCentresByAddressAndOpensThem() throws Exception {
		SampleActivity honda = brand(0);
		// RoboMenu is an in-memory menu that onCreateOptionsMenu can fill, so its search item can
		// be inspected without an action bar.
		Menu menu = new RoboMenu(honda);
		honda.onCreateOptionsMenu(menu);
		assertTrue(menu.findItem(R.id.menu_search).getActionView() instanceof SearchView);
		// the searchable as the system reads it from SampleActivity's meta-data
		XmlResourceParser xml = honda.getResources().getXml(R.xml.scsearchable);
		// Advances past the document start so the parser sits on the root element, whose
		// attributes the constructor reads.
		while (xml.next() != XmlPullParser.START_TAG)
			;
		// SearchableInfo's constructor from attributes is not public, so it is made accessible and
		// called with the activity's component.
		Constructor<SearchableInfo> make = SearchableInfo.class.getDeclaredConstructor(Context.class, AttributeSet.class, ComponentName.class);
		make.setAccessible(true);
		SearchableInfo info = make.newInstance(honda, Xml.asAttributeSet(xml), honda.getComponentName());
		// what SearchView's suggestions adapter runs for the typed word
		Cursor cursor = ((SearchManager) honda.getSystemService(Context.SEARCH_SERVICE)).getSuggestions(info, "eastfield");
		assertEquals(1, cursor.getCount());
		cursor.moveToFirst();
		assertEquals("Honda Hilltop Service Centre", cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)));
		// The data id is appended to the searchable's suggest data below, giving the URI that the
		// picked suggestion carries.
		String id = cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID));
		cursor.close();

		SampleSolutionActivity detail = Start.suggestion(honda, info.getSuggestIntentAction(), Uri.parse(info.getSuggestIntentData() + "/" + id));
		assertEquals("Honda Hilltop Service Centre", detail.mscName.getText().toString());
	}

	@Test
	public void providerServesTypesRowsAndUpdatesAndRejectsUnknownUris() {
		Context context = RuntimeEnvironment.getApplication();
		ContentResolver resolver = context.getContentResolver();
		// Points the provider at the Toyota database, which must succeed before anything below can
		// be queried.
		assertTrue(ServiceCenterProvider.switchDatabases(context, "toyotacs_directory", "Toyota"));
		Uri item = Uri.withAppendedPath(ServiceCenterProvider.CONTENT_URI, "3");
		assertEquals(ServiceCenterProvider.CONTENT_TYPE, resolver.getType(ServiceCenterProvider.CONTENT_URI));
		assertEquals(ServiceCenterProvider.CONTENT_ITEM_TYPE, resolver.getType(item));
		// The suggestion path has no MIME type, so getType returns null for it.
		assertNull(resolver.getType(Uri.parse("content://com.fennolor.carguidedirectory/search_suggest_query")));
		Cursor suggested = resolver.query(ServiceCenterProvider.SEARCH_SUGGEST_URI, null, "scname LIKE ? OR address LIKE ?", new String[] { "dock" }, null);
		// Exactly one Toyota centre matches dock.
		assertEquals(1, suggested.getCount());
		suggested.close();

		Cursor one = resolver.query(item, null, null, null, null);
		one.moveToFirst();
		assertEquals(1, one.getCount());
		assertEquals("Toyota Harbour Service Centre", one.getString(one.getColumnIndex("scname")));
		one.close();

		// as before any list has switched databases in this process
		ServiceCenterProvider.SC_LiteDataBase = null;
		// With the handle cleared, update has to reach the Toyota database by itself, and it must
		// change exactly the one centre matched by name.
		ContentValues hours = new ContentValues();
		hours.put("hours", "Closed on Sundays");
		assertEquals(1, resolver.update(ServiceCenterProvider.CONTENT_URI, hours, "scname = ?", new String[] { "Toyota Central Service Centre" }));

		Uri unknown = Uri.parse("content://com.fennolor.carguidedirectory/garage");
		// Both query and update must throw IllegalArgumentException for the garage path; fail() is
		// reached only if they return normally.
		try {
			resolver.query(unknown, null, null, null, null);
			fail("unknown URI queried");
		} catch (IllegalArgumentException expected) {
		}
		try {
			resolver.update(unknown, hours, null, null);
			fail("unknown URI updated");
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void aNameWithoutAnAssetIsRefusedAndLeavesNoDatabase() {
		Context context = RuntimeEnvironment.getApplication();
		// A name with no asset makes switchDatabases return false, and no database file may be
		// created under that name.
		assertFalse(ServiceCenterProvider.switchDatabases(context, "Alex", "Honda"));
		assertFalse(context.getDatabasePath("Alex").exists());
	}
}
