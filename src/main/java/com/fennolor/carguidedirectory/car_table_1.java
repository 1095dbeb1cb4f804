/*
 * Holds one car record as package-visible fields: an id, owner name, year, vendor, model and five
 * spare text fields. The full constructor sets all of them except TABLE, which stays null; the
 * empty constructor leaves every field null.
 */
package com.fennolor.carguidedirectory;

public class car_table_1 {
	String TABLE;
	
	// car detail
	Integer COLUMN_ID;// ID
	String Owner_Name;
	String Year;
	String Vendor;
	String Model;
	

	String EXTRA1;
	String EXTRA2;
	String EXTRA3;	
	String EXTRA4;
	String EXTRA5;	
	
	public car_table_1() {
	}
	
		
	public car_table_1(Integer COLUMN_ID, String Owner_Name,String Year, String Vendor, String Model,
			             String EXTRA1,String EXTRA2, String EXTRA3, String EXTRA4,String EXTRA5) {
	
		this.COLUMN_ID   = COLUMN_ID;
		this.Owner_Name  = Owner_Name;
		this.Year        = Year;
		this.Vendor      = Vendor;
		this.Model       = Model;
		
		this.EXTRA1      = EXTRA1;
		this.EXTRA2      = EXTRA2;
		this.EXTRA3      = EXTRA3;
		this.EXTRA4      = EXTRA4;
		this.EXTRA5      = EXTRA5;		
	}	
	
}
