/*
 * Turns each Troubleshoot in a list into a list row. Each row has a hidden id, a title line,
 * problem-type and title lines, and a letter icon whose colour depends on the entry's first
 * letter. Every call to getView inflates a new row from list_tbs_item and fills it from the item
 * at that position. format_text wraps each line in a white span before it is set on a TextView.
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

public class TBS_MySimpleArrayAdapter extends ArrayAdapter<Troubleshoot> {
  private final Context context;
  /**
   * This is the same list passed to the super constructor, so getView reads the items the
   * ArrayAdapter holds.
   */
  private final List<Troubleshoot> values;

  public TBS_MySimpleArrayAdapter(Context context, List<Troubleshoot> arr) {
    super(context, R.layout.list_tbs_item, arr);
    this.context = context;
    this.values = arr;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View rowView = inflater.inflate(R.layout.list_tbs_item, parent, false);
   
    // The row id is stored in this view as text. TBS_TroubleshootActivity.onListItemClick reads it
    // back from the clicked row and parses it to build the details URI.
    TextView textView0 = (TextView) rowView.findViewById(R.id.sql_id);
    textView0.setText(values.get(position)._empID.toString());
    
    // Set Contents
    TextView textView1 = (TextView) rowView.findViewById(R.id.list_scitem_scname);
    // "N" is only a starting value. The two branches below cover every possible parts length, so
    // it is always replaced by either category or parts.
    String temp_textView1 = "N";
    
    // An entry with no parts text is labelled by its category. Otherwise it is labelled by its
    // parts text.
    if (values.get(position)._parts.length() == 0)
    	temp_textView1 = values.get(position)._category;
    else if (values.get(position)._parts.length() > 0)
    	temp_textView1 = values.get(position)._parts;
    	
    TextView textView2 = (TextView) rowView.findViewById(R.id.list_scitem_address);
    textView2.setText(format_text("Problem Type: " + values.get(position)._subcategory,0f,Color.WHITE));
    textView2.setTypeface(null, Typeface.BOLD);
    
    TextView textView3 = (TextView) rowView.findViewById(R.id.list_scitem_office_phone);
    textView3.setText(format_text("Title: " + values.get(position)._howto,0f,Color.WHITE));
    textView3.setTypeface(null, Typeface.BOLD);

    // first letter that picks the icon colour
    char getGroup;
    // The icon letter comes from the same text used as the label: the first character of parts
    // when parts is not empty, otherwise the first character of category.
    if (values.get(position)._parts.length() > 0)
    	getGroup = temp_textView1.charAt(0);
    else
    	getGroup = values.get(position)._category.charAt(0);
    
    // For example, parts "Brake pad" and difficulty "Easy" give "Problem: Brake pad(Easy)". The
    // red colour set on the next line applies to the view, but the white span over the whole text
    // draws on top of it.
    textView1.setText(format_text("Problem: " + temp_textView1 + "(" + values.get(position)._difficulty + ")", 0f,Color.WHITE));
    textView1.setTextColor(Color.RED);
    textView1.setTypeface(null, Typeface.BOLD);
    
    // If the first character is not a Latin letter, for example a digit, no case matches and the
    // icon colour stays the integer 1.
    int color = 1;
    // Upper-case and lower-case forms of each letter share one colour. For example, both "Brakes"
    // and "brakes" pick CadetBlue.
    switch(getGroup) {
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
    default:
    	break;
    }
    
    ImageView imageView = (ImageView) rowView.findViewById(R.id.SideImage);
    // The icon receives the chosen letter, the letter-based colour, the Purple resource colour and
    // 0.
    CharacterDrawable drawable = new CharacterDrawable(getGroup, color, context.getResources().getColor(R.color.Purple), 0);
    imageView.setImageDrawable(drawable);
    
    return rowView;
  }
  
  /**
   * The size span covers the empty range from 0 to 0, so it affects no characters. The colour span
   * covers the whole string, from 0 to its length, and is the only span that changes the text's
   * appearance.
   */
  public SpannableString format_text(String string_input, float text_size, int text_color) {
	  SpannableString span_text = new SpannableString(string_input);
	  span_text.setSpan(new RelativeSizeSpan(text_size), 0, 0, 0);
	  span_text.setSpan(new ForegroundColorSpan(text_color), 0, span_text.length(), 0);
	  return span_text;
  }
  
}
