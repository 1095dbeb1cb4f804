package com.fennolor.carguidedirectory;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

// SKELETON
public class NotifyService extends Service {
	@Override public IBinder onBind(Intent i) { return null; }
}
