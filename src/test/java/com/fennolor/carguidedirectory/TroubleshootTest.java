/*
 * Tests the troubleshooting screen, a list that grows by one row for each answer. A yes or no on
 * the newest row appends the next question or a solution, and restart goes back to the first
 * question. A problem extra of 3 shows the dashboard indicators as a fixed list instead. The
 * helpers give the list a fixed size so its rows exist as child views, then click buttons inside
 * them.
 */
package com.fennolor.carguidedirectory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TroubleshootTest {

	/** The row at position pos of the activity's list, as laid out on screen. */
	static View row(Activity a, int pos) {
		Start.idle();
		ListView list = (ListView) a.findViewById(R.id.listView);
		// An exact 480 by 4000 size lays out every row these tests reach as a child; the return
		// line turns the adapter position into a child index by subtracting the first visible
		// position.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 4000);
		return list.getChildAt(pos - list.getFirstVisiblePosition());
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static void answer(Activity a, int pos, int button) {
		// performClick reaches the listener even on a hidden button, so the tests judge an answer
		// by how the list changes, not by the button's visibility.
		row(a, pos).findViewById(button).performClick();
		Start.idle();
	}

	static int rows(Activity a) {
		return ((ListView) a.findViewById(R.id.listView)).getAdapter().getCount();
	}

	@Test
	public void carWillNotStartFromHomeFollowsTheTree() {
		BeforeCarTroubleshootActivity menu = Start.tap(Start.home(), R.id.button4);
		assertEquals("My car will not start", ((TextView) menu.findViewById(R.id.button5)).getText().toString());
		CarTroubleshootActivity ts = Start.tap(menu, R.id.button5);
		assertEquals("My car will not start", text(ts.findViewById(R.id.topbar), R.id.txtTitle));
		assertEquals(1, rows(ts));
		assertEquals(ts.getString(R.string.ts_start_q0), text(row(ts, 0), R.id.txtTitle));

		// yes, yes, yes, yes, yes: q1, q2, q3, q4, then the solution s1
		int[] yes = { R.string.ts_start_q1, R.string.ts_start_q2, R.string.ts_start_q3, R.string.ts_start_q4,
				R.string.ts_start_s1 };
		// Each yes on row i appends row i+1, so after the i-th answer there are i+2 rows; the five
		// yeses end with six rows, the last being solution s1.
		for (int i = 0; i < yes.length; i++) {
			answer(ts, i, R.id.btnYes);
			assertEquals(i + 2, rows(ts));
			assertEquals(ts.getString(yes[i]), text(row(ts, i + 1), R.id.txtTitle));
		}
		// Row 5 is the solution: it shows the done icon and neither answer button.
		View solution = row(ts, 5);
		assertEquals(View.VISIBLE, solution.findViewById(R.id.imgIcon).getVisibility());
		ImageView icon = (ImageView) solution.findViewById(R.id.imgIcon);
		assertEquals(R.drawable.ic_done, shadowOf(icon.getDrawable()).getCreatedFromResId());
		assertEquals(View.GONE, solution.findViewById(R.id.btnYes).getVisibility());
		assertEquals(View.GONE, solution.findViewById(R.id.btnNo).getVisibility());

		// restart, then a no on the first question takes the no-branch
		ts.findViewById(R.id.imgRestart).performClick();
		assertEquals(1, rows(ts));
		assertEquals(View.VISIBLE, row(ts, 0).findViewById(R.id.btnYes).getVisibility());
		// A no on the first question leads to q13, and the answered row then hides its yes button,
		// keeping only the chosen answer visible.
		answer(ts, 0, R.id.btnNo);
		assertEquals(ts.getString(R.string.ts_start_q13), text(row(ts, 1), R.id.txtTitle));
		assertEquals(View.GONE, row(ts, 0).findViewById(R.id.btnYes).getVisibility());

		ts.findViewById(R.id.imgBack).performClick();
		// The back image finishes the activity.
		assertEquals(true, ts.isFinishing());
	}

	@Test
	public void troubleshootTabOpensTheSameScreen() {
		android.support.v4.app.Fragment tab = Start.tab(3);
		tab.getView().findViewById(R.id.button6).performClick();
		CarTroubleshootActivity ts = Start.next(tab.getActivity());
		assertEquals("My car overheats", text(ts.findViewById(R.id.topbar), R.id.txtTitle));
		answer(ts, 0, R.id.btnNo);
		// In the overheating tree, a no on the first question leads to q7.
		assertEquals(ts.getString(R.string.ts_heat_q7), text(row(ts, 1), R.id.txtTitle));
	}

	@Test
	public void onlyTheNewestRowAnswers() {
		CarTroubleshootActivity ts = Start.tap(Start.tap(Start.home(), R.id.button4), R.id.button10);
		answer(ts, 0, R.id.btnYes);
		// The second yes on row 0 adds nothing, because row 0 is no longer the newest row, so the
		// count stays at 2.
		answer(ts, 0, R.id.btnYes);
		assertEquals(2, rows(ts));
		answer(ts, 1, R.id.btnNo);
		// The repeated no on row 1 likewise leaves 3 rows, the third being q3 of this tree.
		answer(ts, 1, R.id.btnNo);
		assertEquals(3, rows(ts));
		assertEquals(ts.getString(R.string.ts_elect_q3), text(row(ts, 2), R.id.txtTitle));
		// the older row keeps its chosen answer
		assertEquals(View.VISIBLE, row(ts, 1).findViewById(R.id.btnNo).getVisibility());
		assertEquals(View.GONE, row(ts, 1).findViewById(R.id.btnYes).getVisibility());
	}

	@Test
	public void dashboardModeShowsSevenIndicatorsWithIconAndDescription() {
		// Problem 3 selects dashboard mode: restart is hidden and all seven rows appear at once
		// without answers.
		Intent intent = new Intent(Start.home(), CarTroubleshootActivity.class).putExtra("problem", 3);
		CarTroubleshootActivity ts = Robolectric.buildActivity(CarTroubleshootActivity.class, intent).setup().get();
		assertEquals(View.GONE, ts.findViewById(R.id.imgRestart).getVisibility());
		assertEquals(7, rows(ts));
		for (int i = 0; i < 7; i++) {
			View v = row(ts, i);
			// Strings and drawables are found by adding i to the first id, so this loop relies on
			// each group of seven resource ids being consecutive.
			assertEquals(ts.getString(R.string.ts_board_q0 + i), text(v, R.id.txtTitle));
			assertEquals(ts.getString(R.string.ts_board_s0 + i), text(v, R.id.txtDesc));
			ImageView icon = (ImageView) v.findViewById(R.id.imgIcon);
			assertEquals(R.drawable.ic_ts_board0 + i, shadowOf(icon.getDrawable()).getCreatedFromResId());
			assertEquals(View.GONE, v.findViewById(R.id.btnYes).getVisibility());
			assertEquals(View.GONE, v.findViewById(R.id.btnNo).getVisibility());
		}
	}
}
