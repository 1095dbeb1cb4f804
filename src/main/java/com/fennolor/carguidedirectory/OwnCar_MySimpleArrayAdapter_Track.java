/*
 * Builds the list rows that show tracked maintenance records, one row per entry in the supplied
 * list. For each position, getView inflates list_owncar_item_track and fills in the record's id,
 * last date, last mileage and type. It also picks a colour from the first letter of the type. That
 * letter and colour, with the Purple resource, go into a CharacterDrawable shown in the SideImage
 * view. format_text is a separate helper that wraps a string in size and colour spans.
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

public class OwnCar_MySimpleArrayAdapter_Track extends ArrayAdapter< track_maintainance > 
{
	/**
	 * Used in getView to reach the inflater service and the colour resources.
	 */
	private final Context context;
	/**
	 * The same list given to the superclass; getView reads each record from it by position.
	 */
	private final List< track_maintainance > values ;

	public OwnCar_MySimpleArrayAdapter_Track(Context context , List< track_maintainance > arr ) 
	{
		super(context, R.layout.list_owncar_item_track , arr );
		this.context = context;
		this.values = arr;
		
	}// end constructor

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on each call with attachToRoot false, so the parent attaches it
		// and each row gets its own views.
		View rowView = inflater.inflate( R.layout.list_owncar_item_track , parent , false);

		TextView sql_id = (TextView)rowView.findViewById(R.id.sql_id);
		// The row's sql_id view carries the record's id as text.
		sql_id.setText(values.get(position).COLUMN_ID.toString() );

		
		// Day, month and year of the last maintenance are joined with slashes, day first; for
		// example 5, 3 and a year Y become "5/3/Y".
		String date_string=values.get(position).DAY_L.toString()+"/"+values.get(position).MONTH_L.toString()+"/"+values.get(position).YEAR_L.toString();
		TextView item_address=(TextView)rowView.findViewById(R.id.list_scitem_address );
		item_address.setText("Last Maintainance Date: "+date_string);
		item_address.setTypeface(null, Typeface.BOLD);
		item_address.setTextColor(Color.WHITE);
		TextView item_phone=(TextView)rowView.findViewById(R.id.list_scitem_office_phone);
		// MILEAGE_L is joined by string concatenation, so a null value shows as the text "null"
		// and does not throw.
		item_phone.setText("Last Mileage: "+ values.get(position).MILEAGE_L );
		item_phone.setTypeface(null, Typeface.BOLD);
		

		
		TextView item_title=(TextView)rowView.findViewById(R.id.list_scitem_scname);
		// c starts as 'N', so an empty TYPE takes the 'N' case below, which gives DarkMagenta and
		// an N on the side image.
		char c='N';
		if ( values.get(position).TYPE.length() == 0 ) 
		{ c = 'N'; }
		else if ( values.get(position).TYPE.length() > 0)
		{ c= values.get(position).TYPE.charAt(0); }
		
		
		item_title.setText( values.get(position).TYPE );
		item_title.setTextColor(Color.WHITE);
		item_title.setTextSize(15);
		item_title.setTypeface(null, Typeface.BOLD);
		
		
		// pick a colour from the first letter of the type
		int color = 1;
		// Listing both cases makes the match case-insensitive, and a first character that is not a
		// letter, such as a digit, leaves color at 1; for example, TYPE "Oil change" gives c = 'O'
		// and the bluedark colour.
		switch ( c ) {
		   case 'a':   case 'A': color = context.getResources().getColor(R.color.GreenYellow); break;
		   case 'b':   case 'B': color = context.getResources().getColor(R.color.CadetBlue); break;
		   case 'c':   case 'C': color = context.getResources().getColor(R.color.Green); break;
		   case 'd':   case 'D': color = context.getResources().getColor(R.color.Blue); break;
		   case 'e':   case 'E': color = context.getResources().getColor(R.color.Orange); break;
		   case 'f':   case 'F': color = context.getResources().getColor(R.color.OrangeRed); break;
		   case 'g':   case 'G': color = context.getResources().getColor(R.color.LimeGreen); break;
		   case 'h':   case 'H': color = context.getResources().getColor(R.color.Gold); break;
		   case 'i':   case 'I': color = context.getResources().getColor(R.color.Tomato); break;
		   case 'j':   case 'J': color = context.getResources().getColor(R.color.LightSkyBlue); break;
		   case 'k':   case 'K': color = context.getResources().getColor(R.color.HotPink); break;
		   case 'l':   case 'L': color = context.getResources().getColor(R.color.DeepPink); break;
		   case 'm':   case 'M': color = context.getResources().getColor(R.color.DeepSkyBlue); break;
		   case 'n':   case 'N': color = context.getResources().getColor(R.color.DarkMagenta); break;
		   case 'o':   case 'O': color = context.getResources().getColor(R.color.bluedark); break;
		   case 'p':   case 'P': color = context.getResources().getColor(R.color.MediumPurple); break;
		   case 'q':   case 'Q': color = context.getResources().getColor(R.color.Purple); break;
		   case 'r':   case 'R': color = context.getResources().getColor(R.color.Peru); break;
		   case 's':   case 'S': color = context.getResources().getColor(R.color.Brown); break;
		   case 't':   case 'T': color = context.getResources().getColor(R.color.Indigo); break;
		   case 'u':   case 'U': color = context.getResources().getColor(R.color.BlueViolet); break;
		   case 'v':   case 'V': color = context.getResources().getColor(R.color.LightSeaGreen); break;
		   case 'w':   case 'W': color = context.getResources().getColor(R.color.MediumVioletRed); break;
		   case 'x':   case 'X': color = context.getResources().getColor(R.color.MidnightBlue); break;
		   case 'y':   case 'Y': color = context.getResources().getColor(R.color.PaleVioletRed); break;
		   case 'z':   case 'Z': color = context.getResources().getColor(R.color.PaleGreen); break;	   
		}//end switch
		
		ImageView imageView = (ImageView) rowView.findViewById(R.id.SideImage);
		// Built anew for each row, so the side image follows this row's type letter and colour.
		CharacterDrawable drawable = new CharacterDrawable(c, color, context.getResources().getColor(R.color.Purple) , 0);
		imageView.setImageDrawable(drawable);
		
		return rowView;
	}
	
	// formatting string
	public SpannableString format_text( String string_input , float text_size, int text_color)
	{
		
		// Returns a new spannable built from string_input, and the input string is not changed.
		SpannableString span_text = new SpannableString( string_input );
		// Both spans cover the whole text, from 0 to its length, with flags 0. text_size
		// multiplies the current size, so 1.5f draws the text half again as large. text_color is
		// an ARGB colour int such as Color.WHITE.
		span_text.setSpan(
				new RelativeSizeSpan( text_size ),
				0,span_text.length(),0);
		
		span_text.setSpan(
				new ForegroundColorSpan( text_color ), 0,
				span_text.length(),0);
		
		return span_text;
		
	}
	
	
} // end class
