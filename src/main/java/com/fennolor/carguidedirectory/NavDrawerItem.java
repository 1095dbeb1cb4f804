/*
 * Holds the data for one navigation drawer row: a title, an icon resource id, and a counter string
 * with a flag for whether the counter is shown. NavDrawerListAdapter reads these values through
 * the getters when it binds each row.
 */
package com.fennolor.carguidedirectory;

public class NavDrawerItem {

    private String title;
    private int icon;
    /**
     * Kept as text and defaults to "0"; a visible counter shows whatever string was last set, not
     * a computed number.
     */
    private String count = "0";
    // boolean to set visibility of the counter
    private boolean isCounterVisible = false;
    public NavDrawerItem(){}

    public NavDrawerItem(String title, int icon){
        this.title = title;
        this.icon = icon;
    }

    public NavDrawerItem(String title, int icon, boolean isCounterVisible, String count){
        this.title = title;
        this.icon = icon;
        this.isCounterVisible = isCounterVisible;
        this.count = count;
    }

    public String getCount(){
        return this.count;
    }

    public boolean getCounterVisibility(){
        return this.isCounterVisible;
    }

    public int getIcon(){
        return this.icon;
    }

    public String getTitle(){
        return this.title;
    }

    public void setCount(String count){
        this.count = count;
    }

    public void setCounterVisibility(boolean isCounterVisible){
        this.isCounterVisible = isCounterVisible;
    }

    public void setIcon(int icon){
        this.icon = icon;
    }

    public void setTitle(String title){
        this.title = title;
    }
}
