/*
 * Supplies the five tab pages: getItem builds a new fragment for positions 0 to 4, and
 * getPageTitle gives the label for the same position, so both switches must keep the same
 * position-to-page mapping. Each fragment gets a section_number argument of position + 1, and
 * every page but position 0 also asks for an options menu. A position outside 0 to 4 yields null
 * from both methods.
 */
package com.fennolor.carguidedirectory;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * A {@link FragmentPagerAdapter} that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public  class Tab_SectionsPagerAdapter extends FragmentPagerAdapter {
	
	public Tab_SectionsPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
	
		Fragment fragment = null;
		// Cases are listed out of order; the tab order is OwnCar 0, Guide 1, Video 2, Troubleshoot
		// 3, ServiceCenter 4.
		switch (position) {
			case 0:
			fragment = new Tab1_OwnCar();
	        	Bundle args_own_car = new Bundle();
		    	// For example position 2 stores section_number 3.
		    	args_own_car.putInt("section_number", position + 1);
		    	fragment.setArguments(args_own_car);
			break;
			case 4:
			fragment = new Tab2_ServiceCenter();
				Bundle args_service_center = new Bundle();
				args_service_center.putInt("section_number", position + 1);
				fragment.setArguments(args_service_center);
				fragment.setHasOptionsMenu(true);
			break;
			case 1:
			fragment = new Tab3_HowToGuide();
				Bundle args_how_to = new Bundle();
				args_how_to.putInt("section_number", position + 1);
				fragment.setArguments(args_how_to);
				fragment.setHasOptionsMenu(true);
			break;
			case 3:
			fragment = new Tab4_DIY();
				Bundle args_troubleshoot = new Bundle();
				args_troubleshoot.putInt("section_number", position + 1);
				fragment.setArguments(args_troubleshoot);
				fragment.setHasOptionsMenu(true);
			break;
			case 2:
			fragment = new Tab5_Video_Guide();
				Bundle args_video_guide = new Bundle();
				args_video_guide.putInt("section_number", position + 1);
				fragment.setArguments(args_video_guide);
				fragment.setHasOptionsMenu(true);
			break;
		}
		return fragment;
	}
	
	@Override
	public int getCount() {
		// Show 5 total pages.
		return 5;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		switch (position) {
			case 0:
			return "OwnCar";
			case 4:
			return "ServiceCenter";
			case 1:
			return "Guide";
			case 3:
			return "Troubleshoot";
			case 2:
			return "Video";		
		}
		return null;
	}
}
