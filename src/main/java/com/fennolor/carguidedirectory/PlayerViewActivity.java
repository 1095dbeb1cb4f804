package com.fennolor.carguidedirectory;

import android.app.Activity;

// SKELETON: to be written
public class PlayerViewActivity extends Activity {
}
