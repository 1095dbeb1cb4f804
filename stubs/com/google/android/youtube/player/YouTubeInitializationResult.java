/*
 * Stand-in for the YouTube Android Player API's YouTubeInitializationResult: some of the reasons
 * a player can fail to initialise. The stand-in player view never fails.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
	SERVICE_MISSING, NETWORK_ERROR, DEVELOPER_KEY_INVALID
}
