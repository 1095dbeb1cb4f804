package com.fennolor.carguidedirectory;

import android.app.Activity;

// SKELETON
public class TabActivity extends Activity {
}
