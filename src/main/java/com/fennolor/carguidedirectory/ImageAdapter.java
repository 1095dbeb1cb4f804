/*
 * Supplies the tiles of a vendor grid, each a logo and a name from two arrays matched by position.
 * getCount uses the length of mThumbIds while getView reads both arrays, so the two must keep the
 * same length and order. getItem returns null and every id is 0, so callers can only work with the
 * position.
 */
package com.fennolor.carguidedirectory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class ImageAdapter extends BaseAdapter {
    private Context mContext;

    public ImageAdapter(Context c) {
        mContext = c;
    }

    //---returns the number of images---
    public int getCount() {
        // 22 logos, so the grid has 22 tiles.
        return mThumbIds.length;
    }

    //---returns the item at a position---
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    //---returns a grid item view with the vendor name and logo---
    public View getView(int position, View convertView, ViewGroup parent) {
    	View v = convertView;
		LayoutInflater vi;
        vi = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    	// A recycled view is reused as it is; only when none is passed is gridview_item inflated.
    	if (convertView == null) {  
    		v = new View(mContext);
    		     
	         
		    v = vi.inflate(R.layout.gridview_item, null);	         
        } 

        TextView txtName = (TextView) v.findViewById(R.id.grid_text);
        ImageView  img = (ImageView) v.findViewById(R.id.grid_image);
      
        
        // Both arrays are read at the same position, e.g. position 0 gives the text "Honda" and
        // the honda logo.
        txtName.setText(VendorName[position]); 
        img.setImageResource(mThumbIds[position]);  
    	
        
    	return v;
    }
    
    //---the images to be displayed---
    private Integer[] mThumbIds = {
        R.drawable.honda,
        R.drawable.toyota, 
        R.drawable.nissan,
        R.drawable.kia,
        R.drawable.hyundai,
        R.drawable.mitsubishi,
        R.drawable.perodua,
        R.drawable.proton,
        R.drawable.suzuki,
        R.drawable.ford,
        R.drawable.madza,
        R.drawable.peugeot,
        R.drawable.audi,
        R.drawable.volkswagen,
        R.drawable.bmw,
        R.drawable.benz,
        R.drawable.volvo,
        R.drawable.isuzu,
        R.drawable.citroen,
        R.drawable.renault,
        R.drawable.ssangyong,
        R.drawable.cherry        
    };
    
    /**
     * Must keep the same order as mThumbIds, or names and logos drift apart.
     */
    private String[] VendorName= { 
            "Honda",
            "Toyota", 
            "Nissan",
            "KIA",
            "Hyundai",
            "Mitsubishi",
            "Perodua",
    		"Proton",
    		"Suzuki",
    		"Ford",
    		"Madza",
    		"Peugeot",
    		"Audi",
    		"Volkswagen",
    		"BMW",
    		"Benz",
    		"Volvo",
    		"Isuzu",
    		"Citroen",
    		"Renault",
    		"Ssangyong",
    		"Cherry"        
        };
}
