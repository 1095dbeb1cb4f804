package com.fennolor.carguidedirectory;

import android.app.ListActivity;

// SKELETON: to be written
public class OwnCar_TrackMaintainance_solution_Activity extends ListActivity {
	public static String User_name;
}
