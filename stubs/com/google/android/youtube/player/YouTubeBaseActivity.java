/*
 * Stand-in for the YouTube Android Player API's YouTubeBaseActivity: a plain Activity that
 * screens holding a YouTubePlayerView extend. It connects to no YouTube service.
 */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
