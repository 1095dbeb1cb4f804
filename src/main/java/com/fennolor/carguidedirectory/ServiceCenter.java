/*
 * Holds one service centre's row as plain strings plus an integer id, filled through the
 * ten-argument constructor or the setters. The list screen builds it with only id, name, address
 * and office phone, leaving the rest null. toString joins name, address and office phone on
 * separate lines.
 */
package com.fennolor.carguidedirectory;

public class ServiceCenter {

    String _scName;
    String _address;
    String _faxNo;
    String _smanager;
    String _hours;
    String _officePhone;
    String _mobilePhone;
    String _email;
    String _picture;
    /**
     * Set by the constructor's first argument and by setId, and read by getId.
     */
    Integer _empID;
    
    public ServiceCenter(){

    }
    /**
     * Arguments are stored as given, in the order id, name, address, fax, manager, hours, office
     * phone, mobile phone, email, picture. Nulls are kept and no value is checked.
     */
    public ServiceCenter(Integer empID, String scName, String address, String faxno, String smanagr, String hours, String ophone, String mphone, String email, String picture){
        this._empID = empID;
        this._scName = scName;
        this._address = address;
        this._faxNo = faxno;
        this._smanager = smanagr;
        this._hours = hours;
        this._officePhone = ophone;
        this._mobilePhone = mphone;
        this._email = email;
        this._picture = picture;
    }
    
    //Set methods
    public void setId(Integer empID){
        this._empID = empID;
    }
    
    public void setScName(String scname){
        this._scName = scname;
    }
    
    public void setAddress(String address){
        this._address = address;
    }
    
    public void setFaxNo(String faxno)
    {
        this._faxNo = faxno;
    }
    
    public void setSmanager(String smanager)
    {
    	this._smanager = smanager;;
    }
    
    public void setHours(String hours)
    {
    	this._hours = hours;
    }
    
    public void setOfficePhone(String ophone){
        this._officePhone = ophone;
    }
    
    public void setMobilePhone(String mphone){
        this._mobilePhone = mphone;
    }
    
    public void setEmail(String email){
        this._email = email;
    }
    
    public void setPicture(String picture)
    {
    	this._picture = picture;
    }
    
    //Get Methods
    public Integer getId(){
        return this._empID;
    }
    
    public String getScName(){
        return this._scName;
    }
    
    public String getAddress(){
        return this._address;
    }
    
    public String getFaxNo(){
        return this._faxNo;
    }
    
    public String getSmanager(){
    	return this._smanager;
    }
    
    public String getHours(){
    	return this._hours;
    }
    
    public String getOfficePhone()
    {
    	return this._officePhone;
    }
    
    public String getMobilePhone(){
        return this._mobilePhone;
    }
    
    public String getPicture(){
    	return this._picture;
    }
    
    @Override
    public String toString(){
        return _scName 
        		+ " " + "\n" 
        		+ _address + "\n" 
        		+ _officePhone;
    }
}
