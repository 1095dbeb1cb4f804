/*
 * Binds seven buttons. Six open CarTroubleshootActivity with a numeric problem code, and the
 * seventh opens DIYActivity. The six code listeners all call openTroubleshoot, which puts the code
 * into the intent.
 */
package com.fennolor.carguidedirectory;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

public class Tab4_DIY extends Fragment {
   
	/**
	 * Assigned in onCreateView. button5 through button10 send problem codes; button11 opens
	 * DIYActivity.
	 */
	public Button button5, button6, button7, button8, button9, button10, button11;
	
	public Tab4_DIY(){}
	
	View.OnClickListener myhandler5 = new View.OnClickListener()
	{
		public void onClick (View v)
		{
			// Codes sent: button5 sends 1, button6 sends 2, button7 sends 4, button8 sends 5,
			// button9 sends 6 and button10 sends 7. No button here sends 3.
			openTroubleshoot(1);
		}
	};
	
	View.OnClickListener myhandler6 = new View.OnClickListener()
	{
		public void onClick (View v)
		{
			openTroubleshoot(2);
		}
	};
	
	View.OnClickListener myhandler7 = new View.OnClickListener()
	{
		public void onClick (View v)
		{
			// The code jumps from 2 to 4 here. The button number minus the code is 4 for button5
			// and button6, and 3 from button7 on.
			openTroubleshoot(4);
		}
	};
	
	View.OnClickListener myhandler8 = new View.OnClickListener()
	{
		public void onClick (View v)
		{
			openTroubleshoot(5);
		}
	};
	
	View.OnClickListener myhandler9 = new View.OnClickListener()
	{
		public void onClick (View v)
		{
			openTroubleshoot(6);
		}
	};
	
	View.OnClickListener myhandler10 = new View.OnClickListener()
	{
		public void onClick (View v)
		{
			openTroubleshoot(7);
		}
	};
	
	View.OnClickListener myhandler11 = new View.OnClickListener()
	{
		public void onClick (View v)
		{
			// Uses the activity itself as the context and adds no extras, unlike the other six
			// listeners.
			Intent intent0 = new Intent(getActivity(), DIYActivity.class);
			startActivity(intent0);
		}
	};

	@Override    
	public View onCreateView(        
		LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {            
		View rootView = inflater.inflate(R.layout.tab4_activity_cartroubleshoot, container, false); 
		
		
		button5=(Button)rootView.findViewById(R.id.button5);        
		button6=(Button)rootView.findViewById(R.id.button6);        
		button7=(Button)rootView.findViewById(R.id.button7);        
		button8=(Button)rootView.findViewById(R.id.button8);        
		button9=(Button)rootView.findViewById(R.id.button9);        
		button10=(Button)rootView.findViewById(R.id.button10); 
		button11=(Button)rootView.findViewById(R.id.button11);
		
		button5.setOnClickListener(myhandler5);  
		button6.setOnClickListener(myhandler6); 
		button7.setOnClickListener(myhandler7);    
		button8.setOnClickListener(myhandler8); 
		button9.setOnClickListener(myhandler9);    
		button10.setOnClickListener(myhandler10);
		button11.setOnClickListener(myhandler11);
		
		return rootView;  
	}
	
	 /**
	  * Puts problem as an int extra under "problem" and starts the activity.
	  */
	 public void openTroubleshoot(int problem)
	 {
	    Intent intent = new Intent(getActivity().getBaseContext(), CarTroubleshootActivity.class);
	    // Stored as an int extra, so reading it with getStringExtra would give null instead of the
	    // code.
	    intent.putExtra("problem", problem);
	    startActivity(intent);
	 }
    
}
