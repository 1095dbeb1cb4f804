/*
 * Binds a list of car_table_1 rows to list_owncar_item views. For each position, getView writes
 * the row ID, "vendor model", year and owner name into text views. It adds a letter badge whose
 * colour depends on the first letter of the owner name, or of the model when the owner name is
 * empty. format_text applies a colour span to each text value before it is shown.
 */
package com.fennolor.carguidedirectory;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class OwnCar_MySimpleArrayAdapter extends ArrayAdapter<car_table_1> {
    private final Context context;
    /**
     * Same list passed to the ArrayAdapter superclass; getView reads rows from it by position.
     */
    private final List<car_table_1> values;

    public OwnCar_MySimpleArrayAdapter(Context context, List<car_table_1> arr)
    {
        super(context, R.layout.list_owncar_item, arr);
        this.context = context;
        this.values = arr;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);



        // Inflates a new row view on each call.
        View rowView = inflater.inflate(R.layout.list_owncar_item, parent, false);
        
        TextView list_scitem_scid = (TextView) rowView.findViewById(R.id.sql_id);
        // COLUMN_ID is converted with toString, so it must not be null for any row.
        list_scitem_scid.setText(values.get(position).COLUMN_ID.toString());
        
        TextView textView = (TextView) rowView.findViewById(R.id.list_scitem_address);
        /* Format text for car maker and model name. */
        textView.setText(format_text(values.get(position).Vendor + " "
						+ values.get(position).Model,0, Color.WHITE));
		textView.setTypeface( null, Typeface.BOLD);
		
		TextView textView2 = (TextView) rowView.findViewById(R.id.list_scitem_office_phone);
		textView2.setText(format_text(values.get(position).Year,0, Color.WHITE));
		textView2.setTypeface( null, Typeface.BOLD);
		
		/* Getting the owner name. */
        TextView textView3 = (TextView) rowView.findViewById(R.id.list_scitem_scname);
        // Kept as 1 when the first character is not an ASCII letter, e.g. an owner name starting
        // with '7' matches no case below.
        int color = 1;
        
        char first_letter = 'N';
        
        // An empty owner name uses the model's first character instead, e.g. owner "" and model
        // "Civic" gives 'C'.
        if(values.get(position).Owner_Name.length()==0)
        {
        	first_letter  = values.get(position).Model.charAt(0); //get first letter
        }
        else if (values.get(position).Owner_Name.length()>0)
        {
        	first_letter = values.get(position).Owner_Name.charAt(0);
        }
        
        textView3.setText(values.get(position).Owner_Name);
       
        
        textView3.setTextColor(Color.WHITE);
        textView3.setTextSize(15);
        textView3.setTypeface( null, Typeface.BOLD);
        
	    // Case-insensitive mapping of A–Z to named colour resources, e.g. "alice" and "Alice" both
	    // give 'a'/'A' and GreenYellow.
	    switch (first_letter) {
	    case 'A':
	    case 'a':
	    	color = context.getResources().getColor(R.color.GreenYellow);
	    	break;
	    case 'B':
	    case 'b':
	    	color = context.getResources().getColor(R.color.CadetBlue);
	    	break;
	    case 'C':
	    case 'c':
	    	color = context.getResources().getColor(R.color.Green);
	    	break;
	    case 'D':
	    case 'd':
	    	color = context.getResources().getColor(R.color.Blue);
	    	break;
	    case 'E':
	    case 'e':
	    	color = context.getResources().getColor(R.color.Orange);
	    	break;
	    case 'F':
	    case 'f':
	    	color = context.getResources().getColor(R.color.OrangeRed);
	    	break;
	    case 'G':
	    case 'g':
	    	color = context.getResources().getColor(R.color.LimeGreen);
	    	break;
	    case 'H':
	    case 'h':
	    	color = context.getResources().getColor(R.color.Gold);
	    	break;
	    case 'I':
	    case 'i':
	    	color = context.getResources().getColor(R.color.Tomato);
	    	break;
	    case 'J':
	    case 'j':
	    	color = context.getResources().getColor(R.color.LightSkyBlue);
	    	break;
	    case 'K':
	    case 'k':
	    	color = context.getResources().getColor(R.color.HotPink);
	    	break;
	    case 'L':
	    case 'l':
	    	color = context.getResources().getColor(R.color.DeepPink);
	    	break;
	    case 'M':
	    case 'm':
	    	color = context.getResources().getColor(R.color.DeepSkyBlue);
	    	break;
	    case 'N':
	    case 'n':
	    	color = context.getResources().getColor(R.color.DarkMagenta);
	    	break;
	    case 'O':
	    case 'o':
	    	color = context.getResources().getColor(R.color.bluedark);
	    	break;
	    case 'P':
	    case 'p':
	    	color = context.getResources().getColor(R.color.MediumPurple);
	    	break;
	    case 'Q':
	    case 'q':
	    	color = context.getResources().getColor(R.color.Purple);
	    	break;
	    case 'R':
	    case 'r':
	    	color = context.getResources().getColor(R.color.Peru);
	    	break;
	    case 'S':
	    case 's':
	    	color = context.getResources().getColor(R.color.Brown);
	    	break;
	    case 'T':
	    case 't':
	    	color = context.getResources().getColor(R.color.Indigo);
	    	break;
	    case 'U':
	    case 'u':
	    	color = context.getResources().getColor(R.color.BlueViolet);
	    	break;
	    case 'V':
	    case 'v':
	    	color = context.getResources().getColor(R.color.LightSeaGreen);
	    	break;
	    case 'W':
	    case 'w':
	    	color = context.getResources().getColor(R.color.MediumVioletRed);
	    	break;
	    case 'X':
	    case 'x':
	    	color = context.getResources().getColor(R.color.MidnightBlue);
	    	break;
	    case 'Y':
	    case 'y':
	    	color = context.getResources().getColor(R.color.PaleVioletRed);
	    	break;
	    case 'Z':
	    case 'z':
	    	color = context.getResources().getColor(R.color.PaleGreen);
	    	break;
	    }
	 // Letter badge shown beside the row
        ImageView view = (ImageView) rowView.findViewById(R.id.SideImage);
        // The badge is built from the first character itself, the colour chosen above, the Purple
        // colour resource and 0.
        CharacterDrawable drawable = new CharacterDrawable(first_letter,
        		color,
                context.getResources().getColor(R.color.Purple), 0);
        view.setImageDrawable(drawable);
	    
        return rowView;
    }
    
    /**
     * Wraps the string in a SpannableString with a foreground colour span over its whole length.
     * The RelativeSizeSpan built from text_size is attached to the range 0 to 0, which covers no
     * characters.
     */
    public SpannableString format_text(String string_input, float text_size,
												int text_color) {
	    SpannableString span_text = new SpannableString(string_input);
	    span_text.setSpan(new RelativeSizeSpan(text_size), 0, 0, 0);
	    span_text.setSpan(new ForegroundColorSpan(text_color), 0,
	            span_text.length(), 0);
	    return span_text;
	}
    
    
}
