/*
 * Robolectric tests that drive the car calculators through their screens. Each test opens the
 * calculator from a new car's hub, fills the fields and clicks the buttons. It then checks the
 * shown results, the options menu, the comparison dialog and the share intent. Before each test
 * the calculator database file is deleted, and AsyncTask background work runs inline. Start
 * supplies the hub, tap and idle helpers.
 */
package com.fennolor.carguidedirectory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {
	/**
	 * This is the file that CarCalculator.copyDataBase fills from the assets, so deleting it makes
	 * each test start from a fresh asset copy.
	 */
	static final File DB = new File(new function().DB_PATH + new function().DB_NAME);

	@Before
	public void freshDatabase() {
		DB.delete();
		// AsyncTask background work runs inline on the calling thread, so a task's query is done
		// when execute returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	/** From a new car's hub, its calculator button. */
	private static CarCalculator open() {
		OwnCar_Activity hub = Start.hub("Ann");
		return Start.tap(hub, R.id.insurancecalculator_btn);
	}

	/** The menu as the user sees it when opening it. */
	private static Menu menu(Activity activity) {
		// Invalidating makes the activity rebuild the menu, so the items reflect the state the
		// fragment is in now.
		activity.invalidateOptionsMenu();
		Start.idle();
		return shadowOf(activity).getOptionsMenu();
	}

	private static void assertItem(Menu menu, int id, boolean enabled, int icon) {
		MenuItem item = menu.findItem(id);
		assertEquals(enabled, item.isEnabled());
		// The icon's resource id tells the enabled artwork (ct1, share) from the disabled one
		// (ct2, share2), as the tests below show.
		assertEquals(icon, shadowOf(item.getIcon()).getCreatedFromResId());
	}

	private static String text(Object in, int id) {
		TextView view = (TextView) (in instanceof Activity ? ((Activity) in).findViewById(id) : ((Dialog) in).findViewById(id));
		return view.getText().toString();
	}

	private static String shared(Activity activity) {
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Sharing goes out as a chooser, and the text is read from the intent it wraps.
		return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
	}

	private static void loan(Activity calc, String amount, String rate, int period) {
		((TextView) calc.findViewById(R.id.loadamount)).setText(amount);
		((TextView) calc.findViewById(R.id.interestrate)).setText(rate);
		((Spinner) calc.findViewById(R.id.periodmonth)).setSelection(period);
		calc.findViewById(R.id.btsend).performClick();
		Start.idle();
	}

	private static Dialog comparison(Activity calc) {
		// While the loan calculator is shown, item id 0 is the comparison item; the dialog it
		// opens is the latest one.
		assertTrue(menu(calc).performIdentifierAction(0, 0));
		Start.idle();
		return ShadowDialog.getLatestDialog();
	}

	/** Chooses the insurance entry of the list. */
	private static CarCalculator insurance() {
		CarCalculator calc = open();
		ListView list = (ListView) calc.findViewById(R.id.list_slidermenu);
		assertEquals(2, list.getAdapter().getCount());
		// Position 1 is the insurance entry, because ENTRIES[1] is 3.
		list.performItemClick(list.getChildAt(1), 1, 1);
		Start.idle();
		return calc;
	}

	private static void insure(Activity calc, int coverage, int location, int engine, int ncd, String value) {
		int[] ids = { R.id.spncoverage, R.id.spinlocation, R.id.spinengine, R.id.spinclaims };
		int[] picks = { coverage, location, engine, ncd };
		for (int i = 0; i < 4; i++)
			((Spinner) calc.findViewById(ids[i])).setSelection(picks[i]);
		((TextView) calc.findViewById(R.id.txtsuminsurance)).setText(value);
		calc.findViewById(R.id.btninsurancesend).performClick();
		Start.idle();
	}

	@Test
	public void loanCalculatorWorksOutTheInstallmentComparesAndShares() {
		CarCalculator calc = open();
		assertEquals(calc.getResources().getStringArray(R.array.nav_drawer_items)[0], calc.getTitle());
		Menu menu = menu(calc);
		assertItem(menu, 0, false, R.drawable.ct2);
		assertItem(menu, 1, false, R.drawable.share2);

		loan(calc, "10000", "5", 4);
		// Position 4 is 60 months. The interest is 10000 × 5% × 5 years = 2500, which is 500 a
		// year, and (10000 + 2500) / 60 = 208.33 a month.
		assertEquals("208.33", text(calc, R.id.monthlyint));
		assertEquals("2500.00", text(calc, R.id.totalinterstpaid));
		assertEquals("500.00", text(calc, R.id.yearlyinterstpaid));
		// the menu as the calculation left it
		menu = shadowOf(calc).getOptionsMenu();
		assertItem(menu, 0, true, R.drawable.ct1);
		assertItem(menu, 1, true, R.drawable.share);

		Dialog table = comparison(calc);
		// The comparison shows five periods, from 36 to 84 months around the chosen 60, with the
		// chosen row in red.
		assertEquals("36 (3 yrs)", text(table, R.id.txt11));
		assertEquals("60 (5 yrs)", text(table, R.id.txt31));
		assertEquals("208.33", text(table, R.id.txt32));
		assertEquals("84 (7 yrs)", text(table, R.id.txt51));
		assertEquals(Color.RED, ((TextView) table.findViewById(R.id.txt31)).getCurrentTextColor());
		table.findViewById(R.id.btnclose).performClick();
		assertFalse(table.isShowing());

		assertTrue(menu(calc).performIdentifierAction(1, 0));
		assertTrue(shared(calc).contains("Monthly installment : 208.33"));

		// an empty amount counts as 0 in the comparison as in the results
		loan(calc, "", "4", 4);
		assertEquals("0.00", text(calc, R.id.monthlyint));
		table = comparison(calc);
		assertEquals("0.00", text(table, R.id.txt32));

		shadowOf(calc).clickMenuItem(android.R.id.home);
		assertTrue(calc.isFinishing());
	}

	@Test
	public void insuranceCalculatorWorksOutThePremiumAndShares() {
		CarCalculator calc = insurance();
		assertEquals(calc.getResources().getStringArray(R.array.nav_drawer_items)[3], calc.getTitle());
		assertItem(menu(calc), 0, false, R.drawable.share2);

		insure(calc, 0, 0, 0, 5, "50000");
		assertEquals("RM 701.04", text(calc, R.id.textresult));
		assertEquals("RM 1535.65", text(calc, R.id.txtpremium));
		// NCD position 5 is 55 %. 1535.65 × 0.55 = 844.61, and 1535.65 − 844.61 + 10 = 701.04, the
		// same 10 on top as in the third-party case.
		assertEquals("RM -844.61", text(calc, R.id.txtncddiscount));
		Menu menu = shadowOf(calc).getOptionsMenu();
		assertItem(menu, 0, true, R.drawable.share);
		assertTrue(menu.performIdentifierAction(0, 0));
		assertTrue(shared(calc).contains("RM 701.04"));
	}

	@Test
	public void comparisonWindowsStayWithinOneToTenYears() {
		CarCalculator calc = open();
		// period position, first row, last row, the chosen (red) row
		int[][] cases = { { 0, 12, 60, 1 }, { 1, 12, 60, 2 }, { 8, 72, 120, 4 }, { 9, 72, 120, 5 } };
		// Position p is 12(p+1) months. The five-row window is centred on it but shifted to stay
		// within 12 to 120 months, e.g. 24 months lies in 12..60 at row 2 and 108 lies in 72..120
		// at row 4.
		for (int[] c : cases) {
			loan(calc, "10000", "5", c[0]);
			Dialog table = comparison(calc);
			assertTrue(text(table, R.id.txt11).startsWith(c[1] + " ("));
			assertTrue(text(table, R.id.txt51).startsWith(c[2] + " ("));
			for (int row = 1; row <= 5; row++) {
				TextView months = (TextView) table.findViewById(new int[] { 0, R.id.txt11, R.id.txt21, R.id.txt31, R.id.txt41, R.id.txt51 }[row]);
				assertEquals(row == c[3], months.getCurrentTextColor() == Color.RED);
			}
			table.dismiss();
		}
	}

	@Test
	public void emptyMarketValueShowsTheAlert() {
		CarCalculator calc = insurance();
		insure(calc, 0, 0, 0, 5, "");
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// The alert stops the calculation, so the result stays empty and the share item stays
		// disabled.
		assertEquals("", text(calc, R.id.textresult));
		assertFalse(menu(calc).findItem(0).isEnabled());
	}

	@Test
	public void thirdPartyCoverNeedsNoMarketValue() {
		CarCalculator calc = insurance();
		// Third-party cover (coverage 1) gives a premium without a market value, so no alert is
		// shown.
		insure(calc, 1, 1, 7, 0, "");
		assertEquals("RM 115.20", text(calc, R.id.txtpremium));
		assertEquals("RM 125.20", text(calc, R.id.textresult));
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void ncdStepsDiscountThePremium() {
		CarCalculator calc = insurance();
		// At 0 % the result is 302.00, which is a premium of 292.00 plus 10. Each step takes its
		// NCD share off that premium, e.g. 292 × 0.75 + 10 = 229.00 and 292 × 0.45 + 10 = 141.40.
		String[] percent = { "0.0 %", "25.0 %", "30.0 %", "38.33 %", "45.0 %", "55.0 %" };
		String[] result = { "RM 302.00", "RM 229.00", "RM 214.40", "RM 190.08", "RM 170.60", "RM 141.40" };
		for (int ncd = 0; ncd < 6; ncd++) {
			insure(calc, 0, 0, 1, ncd, "1000");
			assertEquals(percent[ncd], text(calc, R.id.txtncbpercent));
			assertEquals(result[ncd], text(calc, R.id.textresult));
		}
	}

	@Test
	public void enteredAmountIsOfferedNextTimeOnce() {
		CarCalculator calc = open();
		loan(calc, "10000", "5", 4);
		// The same amount entered twice is stored once, so the new screen offers one suggestion
		// and loanhistory holds one row for it.
		loan(calc, "10000", "5", 4);
		// open() makes a second calculator, which reads the stored history when it starts.
		AutoCompleteTextView amount = (AutoCompleteTextView) open().findViewById(R.id.loadamount);
		assertEquals(1, amount.getAdapter().getCount());
		assertEquals("10000", amount.getAdapter().getItem(0));
		SQLiteDatabase db = SQLiteDatabase.openDatabase(DB.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		Cursor rows = db.rawQuery("select count(*) from loanhistory where historyvalue = ?", new String[] { "10000" });
		rows.moveToFirst();
		assertEquals(1, rows.getInt(0));
		rows.close();
		db.close();
	}
}
