/*
 * Reads the troubleshoot_list XML resource with a pull parser and turns each troubleshoot element
 * into a Troubleshoot object. A START_TAG named troubleshoot starts a new object, later field tags
 * fill it through setters, and the matching END_TAG adds it to the list. The closing troubleshoots
 * tag sets done and ends the loop. Parse state lives in fields and done is never cleared, so each
 * instance parses only once; TroubleshootDatabase uses a new instance each time it seeds.
 */
package com.fennolor.carguidedirectory;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** Parses data from an XML file
 * Retrieve troubleshoot data from an XML file so it can be inserted into the database. */
public class TroubleshootXmlParser {
	
	//XML element tags.
	static final String TROUBLESHOOTS = "troubleshoots";
	static final String TROUBLESHOOT = "troubleshoot";
	static final String ID = "id";
	static final String HOWTO = "howto";
	static final String SUBCATEGORY = "subcategory";
	static final String DIFFICULTY = "difficulty";
	static final String CATEGORY = "category";
	static final String PARTS = "parts";
	static final String TOOLS = "tools";
	static final String STEPS = "steps";
	static final String PICTURE = "picture";
	static final String TIPS = "tips";
	
	//List of Troubleshoot items
	ArrayList<Troubleshoot> troubleshootList = null;
	
	//current Troubleshoot item being filled with data
	private Troubleshoot currentTroubleshoot = null;
	/**
	 * Once true, every later parse call on this instance skips its loop and returns the earlier
	 * list.
	 */
	private boolean done = false;
	private String currentTag = null;
		
	public TroubleshootXmlParser() 
	{
		
	}
	
	public ArrayList<Troubleshoot> parse(Context context) 
	{
	    XmlResourceParser troubleshootPullParser = context.getResources().getXml(R.xml.troubleshoot_list);
		try 
		{
	    	int eventType = troubleshootPullParser.getEventType();
	    	
	    	while (eventType != XmlPullParser.END_DOCUMENT && !done){
	    		switch (eventType) 
	    		{
	    		case XmlPullParser.START_DOCUMENT:
	    			// The list exists only after START_DOCUMENT is seen; if parsing fails before
	    			// that, null is returned.
	    			troubleshootList = new ArrayList<Troubleshoot>();
	    			break;
	    		case XmlPullParser.START_TAG:
	    			currentTag = troubleshootPullParser.getName();
	    			// Matching ignores case, so Troubleshoot or TROUBLESHOOT also start an entry;
	    			// field tags before the first entry are skipped because currentTroubleshoot is
	    			// still null.
	    			if (currentTag.equalsIgnoreCase(TROUBLESHOOT)) {
	    				currentTroubleshoot = new Troubleshoot();
	    			} else if (currentTroubleshoot != null) {
	    				// nextText reads the element text and stops on its END_TAG, so the
	    				// following next() moves past it and field end tags never reach the
	    				// END_TAG case.
	    				if (currentTag.equalsIgnoreCase(ID)) {
	    					// A non-numeric id throws NumberFormatException, which neither catch
	    					// handles, so it leaves parse.
	    					currentTroubleshoot.setId(Integer.parseInt(troubleshootPullParser.nextText()));
	    				}
	    				else if (currentTag.equalsIgnoreCase(HOWTO)) {
	    					currentTroubleshoot.setHowTo(troubleshootPullParser.nextText());
	    				} 
	    				else if (currentTag.equalsIgnoreCase(SUBCATEGORY)) {
	    					currentTroubleshoot.setSubCategory(troubleshootPullParser.nextText());
	    				}
	    				else if (currentTag.equalsIgnoreCase(DIFFICULTY)) {
	    					currentTroubleshoot.setDifficulty(troubleshootPullParser.nextText());
	    				}
	    				else if (currentTag.equalsIgnoreCase(CATEGORY)) {
	    					currentTroubleshoot.setCategory(troubleshootPullParser.nextText());
	    				} 
	    				else if (currentTag.equalsIgnoreCase(TIPS)) {
	    					currentTroubleshoot.setTips(troubleshootPullParser.nextText());
	    				}
	    				else if (currentTag.equalsIgnoreCase(PARTS)) {
	    					currentTroubleshoot.setParts(troubleshootPullParser.nextText());
	    				}
	    				else if (currentTag.equalsIgnoreCase(TOOLS)) {
	    					currentTroubleshoot.setTools(troubleshootPullParser.nextText());
	    				}
	    				else if (currentTag.equalsIgnoreCase(STEPS)) {
	    					currentTroubleshoot.setSteps(troubleshootPullParser.nextText());
	    				}
	    				else if (currentTag.equalsIgnoreCase(PICTURE)) {
	    					currentTroubleshoot.setPicture(troubleshootPullParser.nextText());
	    				}
	    			}
	    			break;
	    		case XmlPullParser.END_TAG:
	    			currentTag = troubleshootPullParser.getName();
	    			if (currentTag.equalsIgnoreCase(TROUBLESHOOT) && currentTroubleshoot != null) 
	    			{
	    				troubleshootList.add(currentTroubleshoot);
	    			} 
	    			else if (currentTag.equalsIgnoreCase(TROUBLESHOOTS)) 
	    			{
	    				done = true;
	    			}
	    			break;
	    		}
	    		eventType = troubleshootPullParser.next();
	    	}
		} catch (XmlPullParserException e) {
			// On a parse or read error the stack trace is printed and the entries collected so far
			// are returned.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		troubleshootPullParser.close();
		return troubleshootList;   	
	}
}
