/*
 * Holds one video row: the database id, the display name and the video id string read from the
 * videoid column, with toString returning only the name.
 */
package com.fennolor.carguidedirectory;

public class Video {

	Integer _ID;
	String _name;
	String _videoID; 
	
	public Video() 
	{
	}
		
	public Video(Integer ID, String name, String videoID) 
	{
		this._ID = ID;
		this._name = name;
		this._videoID = videoID;
	}	
	
	//Methods to set data. 
	
	public void setId(Integer ID) 
	{
		this._ID = ID;
	}
	
	public void setVideoName(String name)
	{
		this._name = name;
	}
	
	public void setVideoID(String videoID)
	{
		this._videoID = videoID;
	}
	
	//Methods to get data. 
	public Integer getId()
	{
		return _ID;
	}
	
	public String getVideoName()
	{
		return _name;
	}
	
	public String getvideoID()
	{
		return _videoID;
	}
	
	 @Override 
	  public String toString() 
	  { 
	    return this._name;
	  }

}
