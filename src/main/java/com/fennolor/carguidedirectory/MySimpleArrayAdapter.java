/*
 * Turns each ServiceCenter in a list into a row showing its id, name, address and office phone in
 * bold white text, plus a side image drawn from the first letter of the name. getView inflates the
 * row and fills each TextView through format_text. It then maps the name's first letter, upper or
 * lower case, to a color resource and hands that letter and color to a CharacterDrawable. The list
 * given to the constructor goes both to ArrayAdapter and into values, and getView reads its rows
 * from values by position.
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

public class MySimpleArrayAdapter extends ArrayAdapter<ServiceCenter> {
    private final Context context;
    /**
     * Rows are read from this list by position, so it must hold an entry for every position the
     * adapter reports.
     */
    private final List<ServiceCenter> values;

    public MySimpleArrayAdapter(Context context, List<ServiceCenter> arr) {
        super(context,R.layout.list_scitem, arr);
        this.context = context;
        this.values = arr;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.list_scitem, parent, false);
        TextView id_textview = (TextView) rowView.findViewById(R.id.sql_id);
        id_textview.setText(values.get(position)._empID.toString());

        TextView textView_scname = (TextView) rowView.findViewById(R.id.list_scitem_scname);
        String temp_scName = values.get(position)._scName;
        // Size 0 is harmless only because format_text applies the size span to an empty range.
        textView_scname.setText(format_text(temp_scName,0,Color.WHITE));
        textView_scname.setTypeface(null, Typeface.BOLD);

        TextView textView_address = (TextView) rowView.findViewById(R.id.list_scitem_address);
        textView_address.setText(format_text(values.get(position)._address,0,Color.WHITE));
        textView_address.setTypeface(null, Typeface.BOLD);

        TextView textView_officephone = (TextView) rowView.findViewById(R.id.list_scitem_office_phone);
        textView_officephone.setText(format_text(values.get(position)._officePhone,0,Color.WHITE));
        textView_officephone.setTypeface(null, Typeface.BOLD);

        // Starts at 1 and keeps that value when the first character is not an ASCII letter: a name
        // starting with '3' or 'É' falls through every case below.
        int letter_color = 1;
        // charAt(0) needs a non-empty name; an empty _scName throws
        // StringIndexOutOfBoundsException here, before any color is chosen.
        char letter = values.get(position)._scName.charAt(0);
        // Upper- and lower-case forms share one case, so 'b' and 'B' both pick CadetBlue; each
        // letter A to Z maps to one fixed color resource.
        switch (letter) {
            case 'A':
            case 'a':
                letter_color = context.getResources().getColor(R.color.GreenYellow);
                break;
            case 'B':
            case 'b':
                letter_color = context.getResources().getColor(R.color.CadetBlue);
                break;
            case 'C':
            case 'c':
                letter_color = context.getResources().getColor(R.color.Green);
                break;
            case 'D':
            case 'd':
                letter_color = context.getResources().getColor(R.color.Blue);
                break;
            case 'E':
            case 'e':
                letter_color = context.getResources().getColor(R.color.Orange);
                break;
            case 'F':
            case 'f':
                letter_color = context.getResources().getColor(R.color.OrangeRed);
                break;
            case 'G':
            case 'g':
                letter_color = context.getResources().getColor(R.color.LimeGreen);
                break;
            case 'H':
            case 'h':
                letter_color = context.getResources().getColor(R.color.Gold);
                break;
            case 'I':
            case 'i':
                letter_color = context.getResources().getColor(R.color.Tomato);
                break;
            case 'J':
            case 'j':
                letter_color = context.getResources().getColor(R.color.LightSkyBlue);
                break;
            case 'K':
            case 'k':
                letter_color = context.getResources().getColor(R.color.HotPink);
                break;
            case 'L':
            case 'l':
                letter_color = context.getResources().getColor(R.color.DeepPink);
                break;
            case 'M':
            case 'm':
                letter_color = context.getResources().getColor(R.color.DeepSkyBlue);
                break;
            case 'N':
            case 'n':
                letter_color = context.getResources().getColor(R.color.DarkMagenta);
                break;
            case 'O':
            case 'o':
                letter_color = context.getResources().getColor(R.color.bluedark);
                break;
            case 'P':
            case 'p':
                letter_color = context.getResources().getColor(R.color.MediumPurple);
                break;
            case 'Q':
            case 'q':
                letter_color = context.getResources().getColor(R.color.Purple);
                break;
            case 'R':
            case 'r':
                letter_color = context.getResources().getColor(R.color.Peru);
                break;
            case 'S':
            case 's':
                letter_color = context.getResources().getColor(R.color.Brown);
                break;
            case 'T':
            case 't':
                letter_color = context.getResources().getColor(R.color.Indigo);
                break;
            case 'U':
            case 'u':
                letter_color = context.getResources().getColor(R.color.BlueViolet);
                break;
            case 'V':
            case 'v':
                letter_color = context.getResources().getColor(R.color.LightSeaGreen);
                break;
            case 'W':
            case 'w':
                letter_color = context.getResources().getColor(R.color.MediumVioletRed);
                break;
            case 'X':
            case 'x':
                letter_color = context.getResources().getColor(R.color.MidnightBlue);
                break;
            case 'Y':
            case 'y':
                letter_color = context.getResources().getColor(R.color.PaleVioletRed);
                break;
            case 'Z':
            case 'z':
                letter_color = context.getResources().getColor(R.color.PaleGreen);
                break;

        }

        ImageView side_imageview = (ImageView) rowView.findViewById(R.id.SideImage);


        // Builds the side icon from the same letter and the color chosen above, with the Purple
        // resource and 0 as the remaining constructor arguments.
        CharacterDrawable d = new CharacterDrawable(letter, letter_color,context.getResources().getColor(R.color.Purple),0);
        side_imageview.setImageDrawable(d);

        return rowView;
    }
    /**
     * Returns a SpannableString whose ForegroundColorSpan runs over the whole text, so "Main St"
     * gets text_color on indices 0 to 7. The size span is attached at 0..0, so it covers no
     * characters.
     */
    public SpannableString format_text (String string_input,float text_size, int text_color)
    {
        SpannableString span_text = new SpannableString(string_input);
        span_text.setSpan(new RelativeSizeSpan(text_size), 0, 0, 0); // set size
        span_text.setSpan(new ForegroundColorSpan(text_color), 0, span_text.length(), 0); // set color
        return (span_text);

    }

}
