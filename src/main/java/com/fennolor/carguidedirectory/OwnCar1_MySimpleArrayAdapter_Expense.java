/*
 * Turns a list of OwnCar_Expense_Class objects into list rows. Each row shows the id, the date as
 * day/month/year, the category and the title. A side image is built from the title's first letter,
 * paired with a colour picked from that letter, case-insensitive. format_text is a separate helper
 * that wraps a string in size and colour spans.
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

public class OwnCar1_MySimpleArrayAdapter_Expense extends ArrayAdapter<OwnCar_Expense_Class> {
	private final Context context;
	/**
	 * Same list passed to the superclass; getView reads it by position.
	 */
	private final List<OwnCar_Expense_Class> values;

	public OwnCar1_MySimpleArrayAdapter_Expense(Context context, List<OwnCar_Expense_Class> arr) {
		super(context, R.layout.list_owncar_item_track, arr);
		this.context = context;
		this.values = arr;
	}// end contructor method

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Inflates a new row on every call rather than reusing convertView, so every view below is
		// freshly bound.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.list_owncar_item_track, parent, false);
		TextView textView0 = (TextView) rowView.findViewById(R.id.sql_id);
		// COLUMN_ID, DAY, MONTH and YEAR are converted with toString, so each must be non-null.
		textView0.setText(values.get(position).COLUMN_ID.toString());
		// Getting date
		String date_string = values.get(position).DAY.toString() + "/" + values.get(position).MONTH.toString() + "/" + values.get(position).YEAR.toString();
		TextView textView2 = (TextView) rowView.findViewById(R.id.list_scitem_address);
		textView2.setText("Date: " + date_string);
		textView2.setTypeface(null, Typeface.BOLD); // set Text = Bold
		textView2.setTextColor(Color.WHITE);

		TextView textView3 = (TextView) rowView.findViewById(R.id.list_scitem_office_phone);
		textView3.setText("Category: " + values.get(position).TYPE);
		textView3.setTypeface(null, Typeface.BOLD); // set Text = Bold

		TextView textView1 = (TextView) rowView.findViewById(R.id.list_scitem_scname); // textView1 = title
		// An empty title falls back to "N", so charAt(0) always has a character. An empty title
		// therefore takes the N colour, DarkMagenta, while "brakes" takes CadetBlue.
		String temp_textView1 = "N";
		if (values.get(position).TITLE.length() == 0)
			temp_textView1 = "N";
		else if (values.get(position).TITLE.length() > 0)
			temp_textView1 = values.get(position).TITLE;
		char a = temp_textView1.charAt(0);
		// The label shows TITLE itself, not the fallback, so an empty title reads "Title: ".
		textView1.setText("Title: " + values.get(position).TITLE);
		textView1.setTextColor(Color.WHITE);
		textView1.setTextSize(15);
		textView1.setTypeface(null, Typeface.BOLD); // set Text = Bold

		// Each letter A to Z, in either case, maps to one colour resource. Any other first
		// character, such as a digit, gets the raw value 1.
		int color = 0;
		if (a == 'A' || a == 'a')
			color = context.getResources().getColor(R.color.GreenYellow);
		else if (a == 'B' || a == 'b')
			color = context.getResources().getColor(R.color.CadetBlue);
		else if (a == 'C' || a == 'c')
			color = context.getResources().getColor(R.color.Green);
		else if (a == 'D' || a == 'd')
			color = context.getResources().getColor(R.color.Blue);
		else if (a == 'E' || a == 'e')
			color = context.getResources().getColor(R.color.Orange);
		else if (a == 'F' || a == 'f')
			color = context.getResources().getColor(R.color.OrangeRed);
		else if (a == 'G' || a == 'g')
			color = context.getResources().getColor(R.color.LimeGreen);
		else if (a == 'H' || a == 'h')
			color = context.getResources().getColor(R.color.Gold);
		else if (a == 'I' || a == 'i')
			color = context.getResources().getColor(R.color.Tomato);
		else if (a == 'J' || a == 'j')
			color = context.getResources().getColor(R.color.LightSkyBlue);
		else if (a == 'K' || a == 'k')
			color = context.getResources().getColor(R.color.HotPink);
		else if (a == 'L' || a == 'l')
			color = context.getResources().getColor(R.color.DeepPink);
		else if (a == 'M' || a == 'm')
			color = context.getResources().getColor(R.color.DeepSkyBlue);
		else if (a == 'N' || a == 'n')
			color = context.getResources().getColor(R.color.DarkMagenta);
		else if (a == 'O' || a == 'o')
			color = context.getResources().getColor(R.color.bluedark);
		else if (a == 'P' || a == 'p')
			color = context.getResources().getColor(R.color.MediumPurple);
		else if (a == 'Q' || a == 'q')
			color = context.getResources().getColor(R.color.Purple);
		else if (a == 'R' || a == 'r')
			color = context.getResources().getColor(R.color.Peru);
		else if (a == 'S' || a == 's')
			color = context.getResources().getColor(R.color.Brown);
		else if (a == 'T' || a == 't')
			color = context.getResources().getColor(R.color.Indigo);
		else if (a == 'U' || a == 'u')
			color = context.getResources().getColor(R.color.BlueViolet);
		else if (a == 'V' || a == 'v')
			color = context.getResources().getColor(R.color.LightSeaGreen);
		else if (a == 'W' || a == 'w')
			color = context.getResources().getColor(R.color.MediumVioletRed);
		else if (a == 'X' || a == 'x')
			color = context.getResources().getColor(R.color.PaleVioletRed);
		else if (a == 'Y' || a == 'y')
			color = context.getResources().getColor(R.color.MidnightBlue);
		else if (a == 'Z' || a == 'z')
			color = context.getResources().getColor(R.color.PaleGreen);
		else
			color = 1;

		ImageView imageView = (ImageView) rowView.findViewById(R.id.SideImage);
		// The side image gets the first letter and its colour, along with the Purple resource and
		// 0.
		CharacterDrawable drawable = new CharacterDrawable(a, color, context.getResources().getColor(R.color.Purple), 0);
		imageView.setImageDrawable(drawable);
		return rowView;
	}// end get view method

	/**
	 * Both spans cover the whole string with flags 0. A text_size of 1.5f renders the text at one
	 * and a half times the view's size.
	 */
	public SpannableString format_text(String string_input, float text_size, int text_color) {
		SpannableString span_text = new SpannableString(string_input);
		span_text.setSpan(new RelativeSizeSpan(text_size), 0, span_text.length(), 0);
		span_text.setSpan(new ForegroundColorSpan(text_color), 0, span_text.length(), 0);
		return span_text;
	}// end format_text_method

}// end class OwnCar1_MySimpleArrayAdapter_Expense
