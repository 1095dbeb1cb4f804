/*
 * Covers the Video tab's list and the DIY list reached from the Troubleshoot tab; a tapped row in
 * either opens the player. Also tests the DIY search suggestions and VideoProvider's URI handling.
 * tapRow clicks a row and follows the resulting VIEW intent through Start.next, which resolves
 * implicit intents by the row's MIME type. AsyncTasks run inline before each test so the lists are
 * filled when read.
 */
package com.fennolor.carguidedirectory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.pm.PackageManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
	@Before
	public void syncTasks() {
		// AsyncTask work runs on the calling thread, so lists filled by background loads are
		// complete once Start.idle() returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The Video tab's list, its adapter filled. */
	private static ListView videoTab() {
		ListView list = (ListView) Start.tab(2).getView().findViewById(R.id.tab5_listview);
		Start.idle();
		return list;
	}

	/** Taps the row as a user does, and opens the screen that the VIEW resolves to. */
	private static Activity tapRow(ListView list, int position) {
		ListAdapter adapter = list.getAdapter();
		// Passes the adapter's own item id, as a real tap would.
		list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
		Start.idle();
		// The list's context is its host activity, whose shadow recorded the started intent.
		return Start.next((Activity) list.getContext());
	}

	@Test
	public void videoTabListsVideosByNameAndOpensThePlayer() {
		ListView list = videoTab();
		// Five videos come ordered by name, with the oil change first and the coolant video last.
		assertEquals(5, list.getAdapter().getCount());
		assertEquals("How to Change the Oil", list.getAdapter().getItem(0).toString());
		assertEquals("How to Test and Top Up Coolant", list.getAdapter().getItem(4).toString());
		View row = list.getAdapter().getView(4, null, list);
		// The row's name field shows a short label, Coolant, rather than the full title.
		assertEquals("Coolant", ((TextView) row.findViewById(R.id.list_scitem_scname)).getText().toString());
		assertTrue(tapRow(list, 4) instanceof PlayerViewActivity);
	}

	@Test
	public void playerShowsTheVideoAndCuesItsId() {
		Activity player = tapRow(videoTab(), 1);
		assertEquals("How to Check Tyre Pressure", text(player, R.id.activity_detail_name));
		assertEquals("SampleTyre2", text(player, R.id.activity_detail_videoid));
		// The player view's text is set to the video id, the same value shown in the id field.
		assertEquals("SampleTyre2", text(player, R.id.youtube_view));
	}

	@Test
	public void diyVideosButtonListsTheVideosOnTroubleshootTabOnly() {
		// button11 is on the Troubleshoot tab's host activity, and tapping it there opens the DIY
		// list.
		Activity diy = Start.tap(Start.tab(3).getActivity(), R.id.button11);
		assertTrue(diy instanceof DIYActivity);
		ListView list = ((DIYActivity) diy).getListView();
		assertEquals(5, list.getAdapter().getCount());
		View row = list.getAdapter().getView(2, null, list);
		assertEquals("How to Fit a New Battery", ((TextView) row.findViewById(R.id.list_items_name)).getText().toString());
		Activity player = tapRow(list, 2);
		assertEquals("SampleBatt3", text(player, R.id.youtube_view));

		Activity troubleshooting = Start.tap(Start.home(), R.id.button4);
		// On the troubleshooting screen opened from home, the same button is hidden.
		assertEquals(View.GONE, troubleshooting.findViewById(R.id.button11).getVisibility());
	}

	@Test
	public void diySearchSuggestsVideosByAWordOfTheNameAndPlaysThem() throws Exception {
		// the searchable the DIY list's SearchView is given, and the query it sends as the user types
		Activity diy = Start.tap(Start.tab(3).getActivity(), R.id.button11);
		// Reads the searchable from the DIY activity's manifest meta-data, as its SearchView is
		// given it.
		SearchableInfo searchable = SearchableInfo.getActivityMetaData(diy,
				diy.getPackageManager().getActivityInfo(diy.getComponentName(), PackageManager.GET_META_DATA), 0);
		// Only one video name contains the word blade.
		Cursor suggestions = ((SearchManager) diy.getSystemService(Context.SEARCH_SERVICE)).getSuggestions(searchable, "blade");
		assertEquals(1, suggestions.getCount());
		suggestions.moveToFirst();
		assertEquals("How to Replace a Wiper Blade", suggestions.getString(suggestions.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)));
		// Appending the suggestion's data id to the searchable's suggest data gives the URI a
		// picked suggestion carries; Start.suggestion then delivers it through the list's
		// onNewIntent.
		Uri picked = Uri.withAppendedPath(Uri.parse(searchable.getSuggestIntentData()),
				suggestions.getString(suggestions.getColumnIndex(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID)));
		suggestions.close();
		assertEquals("SampleWipe4", text(Start.suggestion(diy, searchable.getSuggestIntentAction(), picked), R.id.youtube_view));
	}

	@Test
	public void providerServesItemsAndRejectsUnknownUris() {
		Context context = RuntimeEnvironment.getApplication();
		assertEquals(VideoProvider.CONTENT_TYPE, context.getContentResolver().getType(VideoProvider.CONTENT_URI));
		// The suggestion path has no MIME type, so getType returns null.
		assertNull(context.getContentResolver().getType(Uri.parse("content://com.fennolor.carguidedirectory.VideoProvider/search_suggest_query")));
		Cursor item = context.getContentResolver().query(Uri.withAppendedPath(VideoProvider.CONTENT_URI, "3"), null, null, null, null);
		assertEquals(1, item.getCount());
		item.close();
		try {
			// A non-numeric item segment is not served, so query must throw
			// IllegalArgumentException.
			context.getContentResolver().query(Uri.withAppendedPath(VideoProvider.CONTENT_URI, "oil"), null, null, null, null);
			fail("unknown URI served");
		} catch (IllegalArgumentException expected) {
		}
	}
}
