/*
 * Plain holder for one expense record, with a date split into day, month and year integers and
 * mileage, cost and quantity kept as strings.
 */
package com.fennolor.carguidedirectory;

public class OwnCar_Expense_Class {
	Integer COLUMN_ID;
	String TYPE;
	String TITLE;
	Integer DAY;
	Integer MONTH;
	Integer YEAR;
	String MILEAGE;
	String COST;
	String NOTE;
	String QUANTITY;
	String unit_distance;
	
	public OwnCar_Expense_Class(){
		
	}
	
	/**
	 * QUANTITY comes before unit_distance in the parameter list, so callers must pass them in that
	 * order.
	 */
	public OwnCar_Expense_Class(Integer COLUMN_ID,String TYPE,String TITLE,Integer DAY,Integer MONTH,Integer YEAR,String MILEAGE,String COST,String NOTE,String QUANTITY,String unit_distance){
		super();
		this.COLUMN_ID = COLUMN_ID;
		this.TYPE = TYPE;
		this.TITLE = TITLE;
		this.DAY = DAY;
		this.MONTH = MONTH;
		this.YEAR = YEAR;
		this.MILEAGE = MILEAGE;
		this.COST = COST;
		this.NOTE = NOTE;
		this.unit_distance = unit_distance;
		this.QUANTITY = QUANTITY;
	}
	
}
