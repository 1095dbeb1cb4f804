/*
 * Holds one troubleshooting entry as plain strings plus an integer id. TroubleshootXmlParser fills
 * a blank instance through the setters, and TroubleshootDatabase reads the package-private fields
 * directly when inserting rows. toString joins how-to, subcategory and difficulty on separate
 * lines.
 */
package com.fennolor.carguidedirectory;

/**Used to retrieve Troubleshoot data from the database 
 * The Troubleshoot row id is referred to as "empID".
 */
public class Troubleshoot {
	
	//Variables to refer to row data. 
	String _howto;
	String _subcategory;
	String _difficulty;
	String _category;
	String _tips;
	String _parts;
	String _tools;
	String _steps;
	String _picture;
	/**
	 * Set from the XML id element, but seedData does not insert it, so database rows get their _id
	 * from AUTOINCREMENT instead.
	 */
	Integer _empID; 
	
	/**
	 * Leaves every field null until setters run; any field never set is later stored as the text
	 * "null" by seedData.
	 */
	public Troubleshoot() 
	{
	}
		
	public Troubleshoot(Integer empID, String howto, String subcategory, String difficulty, String category, String tips,
			String parts, String tools, String steps, String picture ) 
	{
		this._empID = empID;
		this._howto = howto;	
		this._subcategory = subcategory;
		this._difficulty = difficulty;
		this._category = category;
		this._tips = tips;
		this._parts = parts;
		this._tools = tools;
		this._steps = steps;
		this._picture = picture;
	}	
	
	//Methods to set data. 
	
	public void setId(Integer empID) 
	{
		this._empID = empID;
	}
	
	public void setHowTo(String howto)
	{
		this._howto = howto;
	}
	
	public void setSubCategory(String subcategory)
	{
		this._subcategory = subcategory;
	}
	
	public void setDifficulty(String difficulty)
	{
		this._difficulty = difficulty;
	}
	
	public void setCategory(String category)
	{
		this._category = category;
	}
	
	public void setTips(String tips)
	{
		this._tips = tips;
	}
	
	public void setParts(String parts)
	{
		this._parts = parts;
	}
	
	public void setTools(String tools)
	{
		this._tools = tools;
	}
	
	public void setSteps(String steps)
	{
		this._steps = steps;
	}
	
	public void setPicture(String picture)
	{
		this._picture = picture;
	}

	//Methods to get data. 
	public Integer getId()
	{
		return _empID;
	}
	
	public String getHowTo()
	{
		return _howto;
	}
	
	public String getSubCategory()
	{
		return _subcategory;
	}
	
	public String getDifficulty()
	{
		return _difficulty;
	}
	
	public String getCategory()
	{
		return _category;
	}
	
	public String getTips()
	{
		return _tips;
	}
	
	public String getParts()
	{
		return _parts;
	}
	
	public String getTools()
	{
		return _tools;
	}
	
	public String getSteps()
	{
		return _steps;
	}
	
	public String getPicture()
	{
		return _picture;
	}
		
	@Override
	public String toString() 
	{
		// For howto "Change oil", subcategory "Engine", difficulty "Easy" the result is "Change
		// oil \nEngine\nEasy", with a space before the first newline.
		return this._howto+" "+ "\n" +this._subcategory + "\n" +this._difficulty;	
	}
}
