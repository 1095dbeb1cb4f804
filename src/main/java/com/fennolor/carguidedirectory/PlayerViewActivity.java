package com.fennolor.carguidedirectory;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

/**
 * Handles the VIEW of a VideoProvider row: shows the video's name and id and cues the id in the
 * YouTube player view.
 */
public class PlayerViewActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

	private TextView mName;
	private TextView mVideoId;
	private YouTubePlayerView youTubeView;
	private String videoid;

	public Uri uri;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_playerview);

		// The intent data ends in the row id, e.g. .../videos/3.
		uri = ContentUris.withAppendedId(VideoProvider.CONTENT_URI, Long.parseLong(getIntent().getData().getLastPathSegment()));

		mName = (TextView) findViewById(R.id.activity_detail_name);
		mVideoId = (TextView) findViewById(R.id.activity_detail_videoid);
		youTubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);

		new LoadVideoTask().execute();
	}

	@Override
	public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
		// A restored player already has its video.
		if (!wasRestored) {
			player.cueVideo(videoid);
		}
	}

	@Override
	public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
		Toast.makeText(this, String.format(getString(R.string.error_player), errorReason.toString()), Toast.LENGTH_LONG).show();
	}

	private class LoadVideoTask extends AsyncTask<String, Void, Cursor> {

		@Override
		protected Cursor doInBackground(String... args) {
			String[] projection = new String[] { VideoDatabase.COLUMN_ID, VideoDatabase.COLUMN_NAME, VideoDatabase.COLUMN_VIDEOID };
			return getContentResolver().query(uri, projection, null, null, null);
		}

		@Override
		protected void onPostExecute(Cursor cursor) {
			// The item URI gives at most one row.
			if (cursor.moveToFirst()) {
				videoid = cursor.getString(cursor.getColumnIndex(VideoDatabase.COLUMN_VIDEOID));
				mName.setText(cursor.getString(cursor.getColumnIndex(VideoDatabase.COLUMN_NAME)));
				mVideoId.setText(videoid);
				// The player is started once the id is known.
				youTubeView.initialize(DeveloperKey.DEVELOPER_KEY, PlayerViewActivity.this);
			}
			cursor.close();
		}
	}
}
