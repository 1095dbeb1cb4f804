package com.fennolor.carguidedirectory;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started by the alarm that AlarmTask sets: posts the maintenance reminder notification, which
 * opens the home screen when tapped, then stops.
 */
public class NotifyService extends Service {
	// The extra AlarmTask puts on the intent so that this service knows to notify
	public static final String INTENT_NOTIFY = "com.example.tut.service.INTENT_NOTIFY";
	// Unique id of the notification
	private static final int NOTIFICATION = 123;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null && intent.getBooleanExtra(INTENT_NOTIFY, false)) {
			showNotification();
		}
		stopSelf();
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private void showNotification() {
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), 0);
		Notification notification = new Notification.Builder(this)
				.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(getText(R.string.app_name))
				.setContentText(getText(R.string.notification))
				.setContentIntent(contentIntent)
				.setAutoCancel(true)
				.getNotification();
		NotificationManager mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		mNM.notify(NOTIFICATION, notification);
	}
}
