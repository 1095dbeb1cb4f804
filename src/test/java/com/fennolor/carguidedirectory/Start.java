package com.fennolor.carguidedirectory;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import org.robolectric.Robolectric;

/** Test paths into the app, as a user takes them from the launcher. */
final class Start {
	private Start() {
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static MainActivity home() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		idle();
		return main;
	}

	/** Builds the activity that the last startActivity of from asked for, with that intent. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null)
			throw new AssertionError("no activity started");
		Intent resolved = intent;
		if (intent.getComponent() == null) {
			// an implicit VIEW: the manifest's filter on the row's type picks the activity
			String type = intent.resolveType(from.getContentResolver());
			android.content.pm.ResolveInfo info = from.getPackageManager()
					.resolveActivity(new Intent(intent.getAction()).setDataAndType(intent.getData(), type), 0);
			if (info == null)
				throw new AssertionError("nothing handles " + intent);
			resolved = new Intent(intent).setClassName(from, info.activityInfo.name);
		}
		try {
			Class<T> cls = (Class<T>) Class.forName(resolved.getComponent().getClassName());
			T activity = Robolectric.buildActivity(cls, resolved).setup().get();
			idle();
			return activity;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** The activity as the system makes it again after a rotation: from its saved state. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T recreate(T activity) {
		android.os.Bundle state = new android.os.Bundle();
		new Instrumentation().callActivityOnSaveInstanceState(activity, state);
		T again = (T) Robolectric.buildActivity(activity.getClass(), activity.getIntent()).setup(state).get();
		idle();
		return again;
	}

	/** Clicks a view of the activity and builds the activity that the click starts. */
	static <T extends Activity> T tap(Activity from, int viewId) {
		from.findViewById(viewId).performClick();
		idle();
		return next(from);
	}

	/**
	 * Picks a search suggestion as SearchView sends it: a VIEW of its data, addressed to the open
	 * searchable list itself (onNewIntent); builds the activity that the list then starts.
	 */
	static <T extends Activity> T suggestion(Activity list, String action, Uri data) {
		Intent picked = new Intent(action, data).setComponent(list.getComponentName());
		new Instrumentation().callActivityOnNewIntent(list, picked);
		idle();
		return next(list);
	}

	/** Hands the result of the finished screen back to the activity that started it for a result. */
	static void result(Activity from, Activity screen) {
		if (!screen.isFinishing())
			throw new AssertionError("screen still open");
		shadowOf(from).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		idle();
	}

	/**
	 * The page of the car directory (0 OwnCar, 1 Guide, 2 Video, 3 Troubleshoot, 4 ServiceCenter),
	 * opened through home's button2 and that page's tab.
	 */
	static Fragment tab(int page) {
		TabActivity tabs = tap(home(), R.id.button2);
		tabs.getActionBar().setSelectedNavigationItem(page);
		idle();
		// the tag FragmentPagerAdapter gives each page's fragment
		return tabs.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + page);
	}

	/** The OwnCar tab, a new car of this owner added there, then its row tapped: the car's hub. */
	static OwnCar_Activity hub(String owner) {
		Fragment tab = tab(0);
		OwnCarTest.add(tab, owner, "2010", "Proton", "Saga");
		android.widget.ListView cars = OwnCarTest.list(tab);
		int i = 0;
		while (!owner.equals(OwnCarTest.text(OwnCarTest.row(cars, i), R.id.list_scitem_scname)))
			i++;
		cars.performItemClick(OwnCarTest.row(cars, i), i, i);
		return next(tab.getActivity());
	}
}
