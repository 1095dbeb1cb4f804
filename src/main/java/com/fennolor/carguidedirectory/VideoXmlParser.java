/*
 * Walks the video_list XML resource as pull-parser events and builds a list of Video objects from
 * it. A video start tag opens a new Video, and the id, videoid and name tags met after it fill its
 * fields from their text. The matching end tag appends the Video to the list, and the closing
 * videos tag stops the loop. The list, the current video and the done flag live in fields, so a
 * second parse call on the same instance skips the loop and returns the earlier list.
 */
package com.fennolor.carguidedirectory;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VideoXmlParser {
	
	//The following value must correspond to the nodes in video_list.xml 
	static final String VIDEOS = "videos";
	static final String VIDEO = "video";
	static final String ID = "id";
	static final String VIDEOID = "videoid";
	static final String NAME = "name";

	ArrayList<Video> videoList = null;
	private Video currentVideo = null;
	private boolean done = false;
	private String currentTag = null;

	public ArrayList<Video> parse(Context context) {

		XmlResourceParser parser = context.getResources().getXml(R.xml.video_list);
		try {

			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT && !done) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					videoList = new ArrayList<Video>();
					break;

				case XmlPullParser.START_TAG:

					currentTag = parser.getName();
										
					if (currentTag.equalsIgnoreCase(VIDEO)) {
						currentVideo = new Video();
						
						} else if (currentVideo != null) {
							
						if (currentTag.equalsIgnoreCase(ID)) {
							
							// A non-numeric id throws NumberFormatException, which neither catch
							// below handles.
							currentVideo.setId(Integer
								.parseInt(parser.nextText()));
							
						} else if (currentTag.equalsIgnoreCase(VIDEOID)) {
							currentVideo.setVideoID(parser.nextText());
							
						} else if (currentTag.equalsIgnoreCase(NAME)) {
							currentVideo.setVideoName(parser.nextText());
						}
					}
					break;

				case XmlPullParser.END_TAG:

					currentTag = parser.getName();

					if (currentTag.equalsIgnoreCase(VIDEO)
						&& currentVideo != null) {
						videoList.add(currentVideo);
						
						} else if (currentTag.equalsIgnoreCase(VIDEOS)) {
						done = true;
					}
								
					break;
				}

				eventType = parser.next();
			}

		} catch (XmlPullParserException e) {
			// On a parse or read error, the list built so far is returned.
			e.printStackTrace();
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		parser.close();
		return videoList;
	}
}
