/*
 * Shows a grid of brand images and turns a tap into a launch of SampleActivity that names which
 * service-centre directory to open. onItemClick maps the tapped position, 0 through 21, to a
 * three-slot String array and sends it under SC_VENDOR_BRAND. Any other position only shows a
 * toast. The fragment also adds an options menu whose workshop item opens a maps search in
 * whatever app handles the URL.
 */
package com.fennolor.carguidedirectory;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

public class Tab2_ServiceCenter extends Fragment {   
  
	/**
	 * The intent extra key under which each case sends its String array; the sender and receiver
	 * must use the same key.
	 */
	public final static String SC_VENDOR_BRAND = "SC_VENDOR_BRAND";	
		
	/**
	 * Android re-creates fragments through a public no-argument constructor, so this constructor
	 * must stay.
	 */
	public Tab2_ServiceCenter() 
	{}
	
	@Override
	public View onCreateView(
		LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			
		View rootView = inflater.inflate(R.layout.tab2_activity_service, container, false);
		GridView gridview = (GridView) rootView.findViewById(R.id.gridview);
		// Position in onItemClick is the index into this ImageAdapter. Reordering the adapter's
		// items changes which case each tile reaches.
		gridview.setAdapter(new ImageAdapter(getActivity().getApplicationContext()));

		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{    
		public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			// Built once per tap before the switch. Each case only adds its extra and starts it.
			Intent intent_current_activity = new Intent(getActivity().getBaseContext(), SampleActivity.class);
			
			switch(position){    
			
				case 0:
					// In every case, slot 0 holds a directory key string, slot 1 the brand label,
					// and slot 2 is never assigned, so it stays null.
					String [] message_honda = new String[3]; //Message to SampleActivity
					message_honda[0] = "hondacs_directory";
					message_honda[1] = "Honda"; //Brand
					intent_current_activity.putExtra(SC_VENDOR_BRAND, message_honda);
					// startActivity is called inside each case, so only positions with a case
					// launch anything.
					startActivity(intent_current_activity);
					
					// Each case ends in break. Without it, control would fall into the next case,
					// which would overwrite the extra and start a second SampleActivity.
					break;
					
				// Position 1 uses the same layout; only the two strings change from case to case.
				// A new tile needs a new case at its position.
				case 1:
					String [] message_toyota = new String[3]; //Message to SampleActivity	
					message_toyota[0] = "toyotacs_directory";
					message_toyota[1] = "Toyota"; //Brand
					intent_current_activity.putExtra(SC_VENDOR_BRAND, message_toyota);
					startActivity(intent_current_activity);
					break;
					
				case 2:
					String[] message_nissan = new String[3]; //Message to SampleActivity	
					message_nissan[0] = "nissancs_directory";
					message_nissan[1] = "Nissan"; //Brand
					intent_current_activity.putExtra(SC_VENDOR_BRAND, message_nissan);
					startActivity(intent_current_activity);
		
					break;
					
				case 3:
					String [] message_kia = new String[3]; //Message to SampleActivity	
					message_kia[0] = "kiacs_directory";
					message_kia[1] = "KIA"; //Brand
					intent_current_activity.putExtra(SC_VENDOR_BRAND, message_kia);
					startActivity(intent_current_activity);
					
					break;
					
				case 4:
					String[] message_hyundai = new String[3]; //Message to SampleActivity
					message_hyundai[0] = "hyundaics_directory";
					message_hyundai[1] = "Hyundai"; //Brand
					intent_current_activity.putExtra(SC_VENDOR_BRAND, message_hyundai);
					startActivity(intent_current_activity);
					
					break;
					
				case 5:
					String[] message_mitsubishi = new String[3]; //Message to SampleActivity
					message_mitsubishi[0] = "mitsubishics_directory";
					message_mitsubishi[1] = "Mitsubishi"; //Brand
					intent_current_activity.putExtra(SC_VENDOR_BRAND, message_mitsubishi);
					startActivity(intent_current_activity);
					
					break;
					
				case 6:
					String[] message_perodua = new String[3]; //Message to SampleActivity
					message_perodua[0] = "peroduacs_directory";
					message_perodua[1] = "Perodua"; //Brand
					intent_current_activity.putExtra(SC_VENDOR_BRAND, message_perodua);
					startActivity(intent_current_activity);
					
					break;
				
				case 7:
					String[] message_proton = new String[3]; //Message to SampleActivity	
					message_proton[0] = "protoncs_directory";
					message_proton[1] = "Proton"; //Brand
					intent_current_activity.putExtra(SC_VENDOR_BRAND, message_proton);
					startActivity(intent_current_activity);
					
					break;		
					
				case 8:
					String[] message_suzuki = new String[3]; //Message to SampleActivity	
					message_suzuki[0] = "suzukics_directory";
					message_suzuki[1] = "Suzuki"; //Brand
					intent_current_activity.putExtra(SC_VENDOR_BRAND, message_suzuki);
					startActivity(intent_current_activity);	
					
					break;
					
				case 9:
					String[] message_ford = new String[3]; //Message to SampleActivity	
					message_ford[0] = "fordcs_directory";
					message_ford[1] = "Ford"; //Brand
					intent_current_activity.putExtra(SC_VENDOR_BRAND, message_ford);
					startActivity(intent_current_activity);	
					
					break;
					
				// The two strings are set independently, and slot 0 is not derived from slot 1, so
				// each pair has to be kept in step by hand.
				case 10:
					String[] message_madza = new String[3]; //Message to SampleActivity	
					message_madza[0] = "madzacs_directory";
					message_madza[1] = "Madza"; //Brand
					intent_current_activity.putExtra(SC_VENDOR_BRAND, message_madza);
					startActivity(intent_current_activity);	
					
					break;
					
				case 11:
					String[] message_peugeot = new String[3]; //Message to SampleActivity	
					message_peugeot[0] = "peugeotcs_directory";
					message_peugeot[1] = "Peugeot"; //Brand
					intent_current_activity.putExtra(SC_VENDOR_BRAND, message_peugeot);
					startActivity(intent_current_activity);	
					
					break;
					
				case 12:
					String[] message_audi = new String[3]; //Message to SampleActivity	
					message_audi[0] = "audics_directory";
					message_audi[1] = "Audi"; //Brand
					intent_current_activity.putExtra(SC_VENDOR_BRAND, message_audi);
					startActivity(intent_current_activity);	
					
					break;
					
				case 13:
					String[] message_volkswagen = new String[3]; //Message to SampleActivity	
					message_volkswagen[0] = "volkswagencs_directory";
					message_volkswagen[1] = "Volkswagen"; //Brand
					intent_current_activity.putExtra(SC_VENDOR_BRAND, message_volkswagen);
					startActivity(intent_current_activity);	
					
					break;
					
				case 14:
					String[] message_bmw = new String[3]; //Message to SampleActivity	
					message_bmw[0] = "bmwcs_directory";
					message_bmw[1] = "BMW"; //Brand
					intent_current_activity.putExtra(SC_VENDOR_BRAND, message_bmw);
					startActivity(intent_current_activity);	
					
					break;
					
				case 15:
					String[] message_benz = new String[3]; //Message to SampleActivity	
					message_benz[0] = "benzcs_directory";
					message_benz[1] = "Benz"; //Brand
					intent_current_activity.putExtra(SC_VENDOR_BRAND, message_benz);
					startActivity(intent_current_activity);	
					
					break;
					
				case 16:
					String[] message_volvo = new String[3]; //Message to SampleActivity	
					message_volvo[0] = "volvocs_directory";
					message_volvo[1] = "Volvo"; //Brand
					intent_current_activity.putExtra(SC_VENDOR_BRAND, message_volvo);
					startActivity(intent_current_activity);	
					
					break;
					
				case 17:
					String[] message_isuzu = new String[3]; //Message to SampleActivity	
					message_isuzu[0] = "isuzucs_directory";
					message_isuzu[1] = "Isuzu"; //Brand
					intent_current_activity.putExtra(SC_VENDOR_BRAND, message_isuzu);
					startActivity(intent_current_activity);	
					
					break;
					
				case 18:
					String[] message_citroen = new String[3]; //Message to SampleActivity	
					message_citroen[0] = "citroencs_directory";
					message_citroen[1] = "Citroen"; //Brand
					intent_current_activity.putExtra(SC_VENDOR_BRAND, message_citroen);
					startActivity(intent_current_activity);	
					
					break;
					
				case 19:
					String[] message_renault = new String[3]; //Message to SampleActivity	
					message_renault[0] = "renaultcs_directory";
					message_renault[1] = "Renault"; //Brand
					intent_current_activity.putExtra(SC_VENDOR_BRAND, message_renault);
					startActivity(intent_current_activity);	
					
					break;
					
				case 20:
					String[] message_Ssangyong = new String[3]; //Message to SampleActivity	
					message_Ssangyong[0] = "ssangcs_directory";
					message_Ssangyong[1] = "Ssangyong"; //Brand
					intent_current_activity.putExtra(SC_VENDOR_BRAND, message_Ssangyong);
					startActivity(intent_current_activity);	
					
					break;
					
				// Position 21 is the highest handled; a tap at 22 or above reaches the default
				// branch.
				case 21:
					String[] message_Cherry = new String[3]; //Message to SampleActivity	
					message_Cherry[0] = "cherrycs_directory";
					message_Cherry[1] = "Cherry"; //Brand
					intent_current_activity.putExtra(SC_VENDOR_BRAND, message_Cherry);
					startActivity(intent_current_activity);	
					
					break;
					
				// For example, a twenty-third tile at position 22 lands here, shows the short
				// toast and launches nothing.
				default:
					Toast.makeText(getActivity().getBaseContext(), "No Valid Id for GridView", Toast.LENGTH_SHORT).show();					
				}	
		
		}
	});
		
		return rootView;
		
	}
		
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Without this call the host activity never calls this fragment's onCreateOptionsMenu or
		// onOptionsItemSelected.
		setHasOptionsMenu(true);
	}
	
	// Options menu
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) 
	{
		// Adds the entries from R.menu.tab to the activity's menu, next to any that the host or
		// other fragments add.
		inflater.inflate(R.menu.tab, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}
		
	// Options menu selection
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Only the workshop item is handled here; other ids go to super, which returns false
		// unless something there handles them.
		switch (item.getItemId())
		{
			case R.id.workshop:
				
				// A maps search URL. ACTION_VIEW lets the system choose a maps app or a browser to
				// open it.
				String temp = "https://maps.google.com/maps?q=auto";
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(temp)	));
				// Returning true marks the selection as consumed, so the menu item is not passed
				// on.
				return true;
				
			default:
				return super.onOptionsItemSelected(item);
		}
		
	}    

}
