/*
 * Turns a list of Video objects into list rows, each showing the id, a full title, a shortened
 * title and a coloured letter image. getView reads the item at the given position and strips
 * common verb and article words from its name to get a short title. It uses the short title's
 * first letter to pick a colour from the app's colour resources. The letter and colour go to a
 * CharacterDrawable shown in the row's side image. format_text builds the coloured text first set
 * on the title view.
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

public class Video_MySimpleArrayAdapter extends ArrayAdapter<Video> {
	
	private final Context context;
	/**
	 * Same list handed to the ArrayAdapter constructor; getView reads items from it by position.
	 */
	private final List<Video> values;

	public Video_MySimpleArrayAdapter(Context context, List<Video> arr) {
		super(context, R.layout.list_videoitem, arr);
		this.context = context;
		this.values = arr;			
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call, and convertView is not reused. Passing false keeps
		// the row from being attached to parent, which the list does itself.
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		View rowView = inflater.inflate(R.layout.list_videoitem, parent,
				false);

		final TextView textView0 = (TextView) rowView
				.findViewById(R.id.sql_id);

		// The id is shown as text through toString on the item's _ID field.
		textView0.setText(values.get(position)._ID.toString());	

		final TextView textView1 = (TextView) rowView
				.findViewById(R.id.list_scitem_scname);
		
		String temp_scName = values.get(position)._name; 	
		// Colours the full name white and bolds it; the setText below replaces this text but keeps
		// the bold typeface.
		textView1.setText(format_text(temp_scName,0,Color.WHITE));
		textView1.setTypeface(null,Typeface.BOLD);
		
		TextView textView2 = (TextView) rowView
				.findViewById(R.id.list_scitem_office_phone);		
						
		// Each replace removes every match anywhere in the string, not just at the start, and the
		// calls run in this order. For example, "How to Change the Oil Filter" loses "How to ",
		// then "Change ", then "the ", leaving "Oil Filter". Because "a " also matches word
		// endings, "Camera Fit" would become "CamerFit".
		String temp_textView2_string = values.get(position)._name
				.replace("How to ","")
				.replace("Change ","")
				.replace("Check ","")
				.replace("Fit ","")
				.replace("Replace ","")
				.replace("the ","")
				.replace("fit ","")
				.replace("Your ","")
				.replace("New ","")
				.replace("a ","")
				.replace("Test and Top Up ","")
				.replace("change ","");
		
				
		// The shortened name ends up in the first text view and the full name in the second.
		textView1.setText(temp_textView2_string);
		textView2.setText(values.get(position)._name);
	
		int color;
		String temp_string = temp_textView2_string;
	
		
		// Throws StringIndexOutOfBoundsException when stripping leaves an empty string, for
		// example a name that is only "How to ".
		char firstChar = temp_string.charAt(0);
		
		// Upper and lower case of each letter share one colour, so "Oil Filter" starts with O and
		// gets bluedark.
		switch (firstChar) {
	    case 'a':
	    case 'A':      color =  context.getResources()                         		
		    	              	.getColor(R.color.GreenYellow);
	                     	   break;
	    case 'b':
	    case 'B':      color =  context.getResources()                          	 
	               					.getColor(R.color.CadetBlue);
	                     	   break;	                     	   
	    case 'c':
	    case 'C':      color =  context.getResources()                        		  
					      				.getColor(R.color.Green);	                     	      
	                      	   break;	                     	   
	    case 'd':
	    case 'D':      color =  context.getResources()                          	 
	    						    .getColor(R.color.Blue);                 	   		
	                      	   break;
	    case 'e':
	    case 'E':      color =  context.getResources()                        		  
							        .getColor(R.color.Orange);	     
	                      	   break;	                     	   
	    case 'f':
	    case 'F':      color =  context.getResources()                        		  
									.getColor(R.color.OrangeRed);
	                     	   break;	                     	   
	    case 'g':
	    case 'G':      color =  context.getResources()                         		
									.getColor(R.color.LimeGreen);	          		    									
	                    	   break;
	    case 'h':
	    case 'H':      color =  context.getResources()                         		
									.getColor(R.color.Gold);	                    	    
	                     	   break;	                     	   
	    case 'i':
	    case 'I':      color =  context.getResources()                          	 
									.getColor(R.color.Tomato);
	                     	   break;
	    case 'j':
	    case 'J':      color =  context.getResources()                          	 
									.getColor(R.color.LightSkyBlue);
	                      	   break;	                     	   	                     	 
	    case 'k':
	    case 'K':      color =  context.getResources()                        		 
								    .getColor(R.color.HotPink);		      
	                      	   break;
	    case 'l':
	    case 'L':      color =  context.getResources()                          	 
									.getColor(R.color.DeepPink);
	                     	   break;	                     	   
	    case 'm':
	    case 'M':      color =  context.getResources()                       		 
									.getColor(R.color.DeepSkyBlue);
	                      	   break;	                     	   	                     	   
	    case 'n':
	    case 'N':      color =  context.getResources()                       		 
							        .getColor(R.color.DarkMagenta);	                     	  
	        				   break;	                   
	    case 'o':
	   	case 'O':      color =  context.getResources()                         	 
								   .getColor(R.color.bluedark);
	                           break;	                     	   
	    case 'p':
	    case 'P':      color =  context.getResources()                        		  
							       .getColor(R.color.MediumPurple);
		      
	                      	   break;	                     	   
	    case 'q':
	    case 'Q':      color =  context.getResources()                        		  
									.getColor(R.color.Purple);		                    	   
	                      	   break;	                     	   
	    case 'r':
	    case 'R':      color =  context.getResources()                         		
									.getColor(R.color.Peru);	                    	   
	                     	   break;	                     	   
	    case 's':
	    case 'S':      color =  context.getResources()                        		  
								    .getColor(R.color.Brown);	  		    		    
	        				    break;
	    case 't':
	    case 'T':      color =  context.getResources()                         		
									.getColor(R.color.Indigo);
	                    	   break;
	    case 'u':
	    case 'U':      color =  context.getResources()                          	 
									.getColor(R.color.BlueViolet);
	                      	   break;	                     	   
	    case 'v':
	    case 'V':      color =  context.getResources()                       		 
									.getColor(R.color.LightSeaGreen);
	                     	   break;	                     	   
	    case 'w':
	    case 'W':      color =  context.getResources()                          	 
									.getColor(R.color.MediumVioletRed);
	                      	   break;	                     	   
	    case 'x':
	    case 'X':      color =  context.getResources()                          	 
		    	                	.getColor(R.color.MidnightBlue);		    	   	                    	    
	                      	   break;	                     	   
	    case 'y':
	    case 'Y':      color =  context.getResources()                           	
		    	                  	.getColor(R.color.PaleVioletRed);         
	        				   break;
	        		                     	   
	    case 'z':
	    case 'Z':      color =  context.getResources()                       
									.getColor(R.color.PaleGreen);		    		               	    
	                      	   break;
	    // Digits, punctuation and letters outside A to Z all fall here and use the plain int 1
	    // instead of a resource colour.
	    default: 	   color = 1;
	    } 

		ImageView imageView = (ImageView) rowView
				.findViewById(R.id.SideImage);
		// Passes the first character as it stands, the chosen colour, the Purple resource colour
		// and 0.
		CharacterDrawable drawable = new CharacterDrawable(firstChar,color,
				context.getResources().getColor(R.color.Purple), 0);		
		imageView.setImageDrawable(drawable);
		
		return rowView;
	}
	
  	/**
  	 * Returns the text with a foreground colour span over its whole length. The size span is set
  	 * on the empty range 0 to 0, so it covers no characters.
  	 */
  	public SpannableString format_text(String string_input,
			float text_size, int text_color ) {
		SpannableString span_text= new SpannableString(string_input);
		// set text size
		span_text.setSpan(new RelativeSizeSpan(text_size), 0, 0, 0);
		// set text color
		span_text.setSpan(new ForegroundColorSpan(text_color), 0, span_text.length(), 0);
		return span_text;
	}
}
