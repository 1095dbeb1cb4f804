/*
 * Shows six image buttons, each of which opens TBS_TroubleshootActivity with a fixed category
 * string under the CATEGORY_MSG extra. onCreateView inflates the layout and attaches one listener
 * to each button. The listeners are fields, built with the fragment before any view exists, and
 * the same instances are attached again whenever the view is rebuilt.
 */
package com.fennolor.carguidedirectory;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

public class Tab3_HowToGuide extends Fragment {
	
	/**
	 * Assigned in onCreateView and reassigned each time the view is inflated.
	 */
	ImageButton brake_btn, engine_btn, transmission_btn, body_btn, steering_btn, preventive_btn;
	
	/**
	 * The extra key for the category string. It is static but not final, so changing it at run
	 * time changes the key that every listener sends.
	 */
	public static String CATEGORY_MSG = "CATEGORY_MSG";
	
	/**
	 * Android re-creates fragments through this public no-argument constructor.
	 */
	public Tab3_HowToGuide(){}
	
	View.OnClickListener handle_brake1 = new View.OnClickListener()
	{
		public void onClick (View v)
		{
			
			Intent intent_current_activity = new Intent(getActivity().getBaseContext(), TBS_TroubleshootActivity.class);
			// The listeners differ only in this string, which is sent exactly as written. A new
			// category needs a new listener, a button in the layout and a binding in onCreateView.
			String message = "Brakes";//Category for TBS_TroubleshootActivity
			intent_current_activity.putExtra(CATEGORY_MSG, message);	
			
			startActivity(intent_current_activity);
		}
	};
	
	View.OnClickListener handle_engine1 = new View.OnClickListener()
	{
		public void onClick (View v)
		{
			
			Intent intent_current_activity = new Intent(getActivity().getBaseContext(), TBS_TroubleshootActivity.class);
			String message = "Engine";//Category for TBS_TroubleshootActivity
			intent_current_activity.putExtra(CATEGORY_MSG, message);	
			
			startActivity(intent_current_activity);
		}
	};
	
	View.OnClickListener handle_transmission1 = new View.OnClickListener()
	{
		public void onClick (View v)
		{
			
			Intent intent_current_activity = new Intent(getActivity().getBaseContext(), TBS_TroubleshootActivity.class);
			String message = "Transmissions and Drivetrains";//Category for TBS_TroubleshootActivity
			intent_current_activity.putExtra(CATEGORY_MSG, message);	
			
			startActivity(intent_current_activity);
		}
	};
	
	View.OnClickListener handle_body1 = new View.OnClickListener()
	{
		public void onClick (View v)
		{
			
			Intent intent_current_activity = new Intent(getActivity().getBaseContext(), TBS_TroubleshootActivity.class);
			String message = "Body and Interior";//Category for TBS_TroubleshootActivity
			intent_current_activity.putExtra(CATEGORY_MSG, message);	
			
			startActivity(intent_current_activity);
		}
	};
	
	View.OnClickListener handle_preventive1 = new View.OnClickListener()
	{
		public void onClick (View v)
		{
			
			Intent intent_current_activity = new Intent(getActivity().getBaseContext(), TBS_TroubleshootActivity.class);
			String message = "Preventive Maintenance";//Category for TBS_TroubleshootActivity
			intent_current_activity.putExtra(CATEGORY_MSG, message);	
			
			startActivity(intent_current_activity);
		}
	};
	
	/**
	 * Declared after the preventive listener, but onCreateView binds it to steering_btn by id, so
	 * declaration order has no effect.
	 */
	View.OnClickListener handle_steering1 = new View.OnClickListener()
	{
		public void onClick (View v)
		{
			
			Intent intent_current_activity = new Intent(getActivity().getBaseContext(), TBS_TroubleshootActivity.class);
			String message = "Steering and Suspension";//Category for TBS_TroubleshootActivity
			intent_current_activity.putExtra(CATEGORY_MSG, message);	
			
			startActivity(intent_current_activity);
		}
	};
	
	@Override
	public View onCreateView(
		LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			
		View rootView = inflater.inflate(R.layout.tab3_how_to_guide, container, false);
		
		// If the layout has no view with one of these ids, findViewById returns null and the
		// following setOnClickListener throws.
		brake_btn = (ImageButton) rootView.findViewById(R.id.brake_btn);
		brake_btn.setOnClickListener(handle_brake1);
		
		engine_btn = (ImageButton) rootView.findViewById(R.id.engine_btn);
		engine_btn.setOnClickListener(handle_engine1);
		
		transmission_btn = (ImageButton) rootView.findViewById(R.id.transmission_btn);
		transmission_btn.setOnClickListener(handle_transmission1);
		
		body_btn = (ImageButton) rootView.findViewById(R.id.body_btn);
		body_btn.setOnClickListener(handle_body1);
		
		steering_btn = (ImageButton) rootView.findViewById(R.id.steering_btn);
		steering_btn.setOnClickListener(handle_steering1);
		
		preventive_btn = (ImageButton) rootView.findViewById(R.id.preventive_btn);
		preventive_btn.setOnClickListener(handle_preventive1);
		
		return rootView;
	
	}

}
