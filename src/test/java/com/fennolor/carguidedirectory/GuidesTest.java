/*
 * Checks the troubleshooting guides. The guide tab's brake button and the home screen's how-to
 * button both open the same list screen, one filtered to brakes and one with every guide, and
 * tapping a row opens a detail screen. Search suggestions are driven the way system search would
 * run them: the list activity's searchable meta-data is read, SearchManager is asked for
 * suggestions, and the suggested guide is opened. The content provider is also queried directly
 * for one item, for suggestions, and with a path it does not know.
 */
package com.fennolor.carguidedirectory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class GuidesTest {
	@Before
	public void runTasksInline() {
		// AsyncTask work runs at once on the calling thread, so list loads finish before the
		// assertions read them.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	private static TBS_TroubleshootActivity brakes() {
		// Tab 1 is the guide tab; its brake button opens the list screen with only brake guides.
		return Start.tap(Start.tab(1).getActivity(), R.id.brake_btn);
	}

	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void guideTabBrakesListsTheBrakeGuidesByDifficulty() {
		TBS_TroubleshootActivity list = brakes();
		assertEquals("Brakes Guide", list.getTitle().toString());
		assertTrue(text(list, R.id.tbs_ListView_Header).contains("brake"));
		ListAdapter adapter = list.getListAdapter();
		assertEquals(3, adapter.getCount());
		// The three brake guides come in text order of their difficulty label (Easy, Hard,
		// Moderate), not in order of how hard they are.
		String[] order = { "Easy", "Hard", "Moderate" };
		for (int i = 0; i < 3; i++) {
			Troubleshoot t = (Troubleshoot) adapter.getItem(i);
			assertEquals("Brakes", t.getCategory());
			assertEquals(order[i], t.getDifficulty());
		}
		// The title text sits in the row's list_scitem_office_phone view, behind a "Title: "
		// label.
		TextView title = (TextView) adapter.getView(0, null, list.getListView()).findViewById(R.id.list_scitem_office_phone);
		assertEquals("Title: Check the brake fluid level", title.getText().toString());
	}

	@Test
	public void homeHowToGuidesListsEveryGuide() {
		TBS_TroubleshootActivity list = Start.tap(Start.home(), R.id.button1);
		// With no category chosen, all 13 guides are listed.
		assertEquals(13, list.getListAdapter().getCount());
	}

	@Test
	public void rowTapShowsTheGuide() {
		TBS_TroubleshootActivity list = brakes();
		ListView lv = list.getListView();
		// Row 1 is the Hard brake guide; its detail screen shows that guide's fields, with the
		// steps numbered from "1)".
		lv.performItemClick(list.getListAdapter().getView(1, null, lv), 1, 1);
		TroubleshootSolutionsActivity detail = Start.next(list);
		assertEquals("Replace brake rotors", text(detail, R.id.activity_troubleshoot_solutions_howto));
		assertEquals("Brake rotors", text(detail, R.id.activity_troubleshoot_solutions_subcategory));
		assertEquals("Hard", text(detail, R.id.activity_troubleshoot_solutions_difficulty));
		assertTrue(text(detail, R.id.activity_troubleshoot_solutions_parts).contains("rotors"));
		assertTrue(text(detail, R.id.activity_troubleshoot_solutions_tools).contains("torque wrench"));
		assertTrue(text(detail, R.id.activity_troubleshoot_solutions_tips).length() > 0);
		assertTrue(text(detail, R.id.activity_troubleshoot_solutions_steps).startsWith("1)"));
	}

	@Test
	public void searchSuggestionOpensTheGuide() throws Exception {
		TBS_TroubleshootActivity list = Start.tap(Start.home(), R.id.button1);
		// what SearchManager reads from the list's searchable meta-data, and the query it runs
		Context context = RuntimeEnvironment.getApplication();
		android.content.pm.ActivityInfo info = context.getPackageManager().getActivityInfo(
				new ComponentName(context, TBS_TroubleshootActivity.class), PackageManager.GET_META_DATA);
		// getActivityMetaData and getSuggestions are hidden platform methods, so they are reached
		// by reflection.
		SearchableInfo searchable = ReflectionHelpers.callStaticMethod(SearchableInfo.class, "getActivityMetaData",
				ClassParameter.from(Context.class, context), ClassParameter.from(android.content.pm.ActivityInfo.class, info),
				ClassParameter.from(int.class, 0));
		Cursor c = ReflectionHelpers.callInstanceMethod(context.getSystemService(Context.SEARCH_SERVICE), "getSuggestions",
				ClassParameter.from(SearchableInfo.class, searchable), ClassParameter.from(String.class, "mirror"));
		// Exactly one guide matches "mirror".
		assertEquals(1, c.getCount());
		c.moveToFirst();
		assertEquals("Replace a side mirror glass", c.getString(c.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)));
		// the suggestion's intent: the searchable's action and data, with the row's data id appended
		Uri data = Uri.withAppendedPath(Uri.parse(searchable.getSuggestIntentData()),
				c.getString(c.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID)));
		// The list screen receives the suggestion's action and data URI and opens the detail of
		// the matching guide.
		TroubleshootSolutionsActivity detail = Start.suggestion(list, searchable.getSuggestIntentAction(), data);
		assertEquals("Replace a side mirror glass", text(detail, R.id.activity_troubleshoot_solutions_howto));
	}

	@Test
	public void providerItemUriGivesThatRow() {
		// Appending an id to the content URI makes an item URI; id 2 is the brake fluid guide.
		Uri item = Uri.withAppendedPath(TroubleshootProvider.CONTENT_URI, "2");
		Context context = RuntimeEnvironment.getApplication();
		// An item URI reports the single-item MIME type.
		assertEquals(TroubleshootProvider.CONTENT_ITEM_TYPE, context.getContentResolver().getType(item));
		Cursor c = context.getContentResolver().query(item, null, null, null, null);
		assertEquals(1, c.getCount());
		c.moveToFirst();
		assertEquals("Check the brake fluid level", c.getString(c.getColumnIndex(TroubleshootDatabase.COLUMN_HOWTO)));
	}

	@Test
	public void providerSuggestMatchesTheSubcategoryToo() {
		Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(TroubleshootProvider.SEARCH_SUGGEST_URI, null,
				"howto LIKE ? OR subcategory LIKE ?", new String[] { "Tires" }, null);
		assertEquals(2, c.getCount());
	}

	@Test(expected = IllegalArgumentException.class)
	public void providerRejectsAnUnknownUri() {
		// A path the provider does not recognise makes query throw IllegalArgumentException.
		RuntimeEnvironment.getApplication().getContentResolver().query(
				Uri.parse("content://com.fennolor.carguidedirectory.TroubleshootProvider/parts"), null, null, null, null);
	}
}
