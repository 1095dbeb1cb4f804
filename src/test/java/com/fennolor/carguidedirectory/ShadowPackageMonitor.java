package com.fennolor.carguidedirectory;

import android.content.Context;
import android.os.Handler;
import android.os.UserHandle;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric 4.18.1 has no registerPackageMonitorCallback on SDK 35, which ShareActionProvider's
 * chooser model calls when the home menu hands it its intent. The host has no other packages to
 * watch: registering does nothing here (robolectric.properties names this shadow).
 */
@Implements(className = "com.android.internal.content.PackageMonitor", isInAndroidSdk = false)
public class ShadowPackageMonitor {
	@Implementation
	protected void register(Context context, UserHandle user, Handler handler) {
	}

	@Implementation
	protected void unregister() {
	}
}
