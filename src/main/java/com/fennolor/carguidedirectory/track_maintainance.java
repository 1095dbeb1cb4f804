/*
 * Holds one maintenance record whose string fields start out holding their own names and whose id,
 * day, month and year fields start null. The full constructor overwrites ten fields. The
 * next-service day, month, year and mileage, the note, EXTRA2, EXTRA3, COL_DATE, unit_distance_L
 * and unit_distance_N keep their defaults.
 */
package com.fennolor.carguidedirectory;

public class track_maintainance {

	String TYPE = "TYPE";
	String SETTING = "SETTING";
	
	Integer DAY_L;
	Integer MONTH_L;
	Integer YEAR_L;
	Integer DAY_N;
	Integer MONTH_N;
	Integer YEAR_N;	
	String MILEAGE_L   = "MILEAGE_L";
	String unit_distance = "unit_distance";
	
	
	String unit_distance_L = "unit_distance_L";
	String unit_distance_N = "unit_distance_N";	
	
	String EXTRA1 = "EXTRA1";
	String EXTRA2 = "EXTRA2";
	String EXTRA3 = "EXTRA3";
	String COL_DATE = "tut_date";
	
	// last
	String COST_L      = "COST_L";	
	
	
	String MILEAGE_N  = "MILEAGE_N";	
	String NOTE
	 = "NOTE";
	
	Integer COLUMN_ID;// ID
		
	
	public track_maintainance() {
	}
	
	
	public track_maintainance(Integer COLUMN_ID, String TYPE,String SETTING, Integer DAY_L, Integer MONTH_L,
			Integer YEAR_L,            String MILEAGE_L,
			String COST_L, String unit_distance,String EXTRA1) {
		this.COLUMN_ID = COLUMN_ID;
		this.TYPE = TYPE;
		this.SETTING = SETTING;
		this.DAY_L = DAY_L;
		this.MONTH_L = MONTH_L;
		this.YEAR_L = YEAR_L;
		this.MILEAGE_L = MILEAGE_L;
		this.COST_L = COST_L;
		this.unit_distance = unit_distance;
	
		this.EXTRA1 = EXTRA1;
	
	}	
	
}
