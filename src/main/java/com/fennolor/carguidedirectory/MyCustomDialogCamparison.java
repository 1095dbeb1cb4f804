/*
 * Shows a dialog that compares one loan over five terms, 12 months apart, in a table of term,
 * monthly payment and total interest. The constructor stores the figures as strings, and onCreate
 * parses them. onCreate then picks a five-row window of terms around the given term, fills each
 * row and colours the given term's row red. Interest is simple interest on the full amount for
 * whole years, and the monthly payment spreads amount plus interest evenly over the term's months.
 * The close button dismisses the dialog through the inner listener class.
 */
package com.fennolor.carguidedirectory;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.text.DecimalFormat;

public class MyCustomDialogCamparison extends Dialog
{
	/**
	 * Term in months as a decimal integer string; Integer.parseInt reads it in onCreate and throws
	 * NumberFormatException there if the text is not an integer.
	 */
	private String monthcount;
	/**
	 * Principal as a decimal string, read with Double.parseDouble for every row, so the same text
	 * is parsed up to five times per display.
	 */
	private String loanamount;
	private String Totalinterest;
	private String monthlyInstallment;
	/**
	 * Yearly rate in percent; onCreate divides it by 100, so "5" means a factor of 0.05.
	 */
	private String interestrate;
	
	/**
	 * Gives every money cell exactly two decimals, so 319.444… shows as 319.44. It is created in
	 * onCreate, so it stays null until the dialog is built.
	 */
	DecimalFormat money;
	/**
	 * The strings are stored unparsed and parsed when the dialog is created. The loan calculator
	 * passes its last calculation's figures, so they are always numbers.
	 */
	public MyCustomDialogCamparison(Context context,String monthcount,String loanamount,String interestrate,String Totalinterest,String monthlyInstallment,ReadyListener readyListener) 
	{	
		super(context);
		this.monthcount=monthcount;
		this.loanamount=loanamount;
		this.Totalinterest=Totalinterest;
		this.monthlyInstallment=monthlyInstallment;
		this.interestrate=interestrate;
		this.readyListener = readyListener;
	}
	
	private ReadyListener readyListener;
	
	/**
	 * Callback type the constructor accepts; an implementer receives a count as a string.
	 */
	public interface ReadyListener
	{
		public void ready(String count);
	}
	/**
	 * Builds the whole table when the dialog is created, all from the strings stored by the
	 * constructor, so bad input fails here and not at construction.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// The layout must be set before the findViewById lookups below; they search this dialog's
		// content view and would find nothing without it.
		setContentView(R.layout.comprisontable);
		setTitle("Comparison Table");
		
		// The close button is wired to OKListener, whose View click handler dismisses the dialog.
		Button btnclose=(Button)findViewById(R.id.btnclose);
		btnclose.setOnClickListener(new OKListener());
		
		// Cells are named by row then column: column 1 holds the term label, column 2 the monthly
		// payment and column 3 the total interest. Rows 1 to 5 run from the shortest term to the
		// longest.
		TextView txt11=(TextView)findViewById(R.id.txt11);
		TextView txt12=(TextView)findViewById(R.id.txt12);
		TextView txt13=(TextView)findViewById(R.id.txt13);
		
		TextView txt21=(TextView)findViewById(R.id.txt21);
		TextView txt22=(TextView)findViewById(R.id.txt22);
		TextView txt23=(TextView)findViewById(R.id.txt23);
		
		TextView txt31=(TextView)findViewById(R.id.txt31);
		TextView txt32=(TextView)findViewById(R.id.txt32);
		TextView txt33=(TextView)findViewById(R.id.txt33);
		
		TextView txt41=(TextView)findViewById(R.id.txt41);
		TextView txt42=(TextView)findViewById(R.id.txt42);
		TextView txt43=(TextView)findViewById(R.id.txt43);
		
		TextView txt51=(TextView)findViewById(R.id.txt51);
		TextView txt52=(TextView)findViewById(R.id.txt52);
		TextView txt53=(TextView)findViewById(R.id.txt53);
	
		// The pattern "0.00" forces two decimal places, padding whole numbers as well, so 1500
		// becomes 1500.00.
		money=new DecimalFormat("0.00");
		
		// Each row shows a term near the chosen one; the chosen term's row is highlighted in red.
		if(Integer.parseInt(monthcount)<24  || Integer.parseInt(monthcount)==72)
		{
			// Interest is amount × rate/100 × years, where years is months/12 in integer division,
			// so 18 months counts as 1 year. For example, 10000 at 5% over 36 months gives 10000 ×
			// 0.05 × 3 = 1500 interest, and (10000 + 1500) / 36 = 319.44 a month.
			double interestRow=(Double.parseDouble(loanamount)*(Double.parseDouble(interestrate)/100)*(Integer.parseInt(monthcount)/12));
			double monthlyRow=((Double.parseDouble(loanamount)+interestRow)/Integer.parseInt(monthcount));
			// The label shows months and whole years, for example "12 (1 yrs)" for 12 months.
			txt11.setText(Integer.toString(Integer.parseInt(monthcount))+" ("+Integer.toString(Integer.parseInt(monthcount)/12)+" yrs)");
			txt12.setText(money.format(monthlyRow));
			txt13.setText(money.format(interestRow));
			// Red marks the entered term. In this branch it is the first row, so every other row
			// is a longer term.
			txt11.setTextColor(Color.RED);
			txt12.setTextColor(Color.RED);
			txt13.setTextColor(Color.RED);
			
			
			// Each following row uses the same formula with 12 more months. With 12 entered, the
			// rows are 12, 24, 36, 48 and 60; with 72 entered, they are 72 to 120.
			interestRow=(Double.parseDouble(loanamount)*(Double.parseDouble(interestrate)/100)*((Integer.parseInt(monthcount)+12)/12));
			monthlyRow=((Double.parseDouble(loanamount)+interestRow)/(Integer.parseInt(monthcount)+12));
			
			txt21.setText(Integer.toString(Integer.parseInt(monthcount)+12)+" ("+Integer.toString((Integer.parseInt(monthcount)+12)/12)+" yrs)");
			txt22.setText(money.format(monthlyRow));
			txt23.setText(money.format(interestRow));
			
			interestRow=(Double.parseDouble(loanamount)*(Double.parseDouble(interestrate)/100)*((Integer.parseInt(monthcount)+24)/12));
			monthlyRow=((Double.parseDouble(loanamount)+interestRow)/(Integer.parseInt(monthcount)+24));
			
			txt31.setText(Integer.toString(Integer.parseInt(monthcount)+24)+" ("+Integer.toString((Integer.parseInt(monthcount)+24)/12)+" yrs)");
			txt32.setText(money.format(monthlyRow));
			txt33.setText(money.format(interestRow));
			
			interestRow=(Double.parseDouble(loanamount)*(Double.parseDouble(interestrate)/100)*((Integer.parseInt(monthcount)+36)/12));
			monthlyRow=((Double.parseDouble(loanamount)+interestRow)/(Integer.parseInt(monthcount)+36));
			
			txt41.setText(Integer.toString(Integer.parseInt(monthcount)+36)+" ("+Integer.toString((Integer.parseInt(monthcount)+36)/12)+" yrs)");
			txt42.setText(money.format(monthlyRow));
			txt43.setText(money.format(interestRow));
			
			interestRow=(Double.parseDouble(loanamount)*(Double.parseDouble(interestrate)/100)*((Integer.parseInt(monthcount)+48)/12));
			monthlyRow=((Double.parseDouble(loanamount)+interestRow)/(Integer.parseInt(monthcount)+48));
			
			// The last row is the entered term plus 48 months, for example 120 when 72 was
			// entered.
			txt51.setText(Integer.toString(Integer.parseInt(monthcount)+48)+" ("+Integer.toString((Integer.parseInt(monthcount)+48)/12)+" yrs)");
			txt52.setText(money.format(monthlyRow));
			txt53.setText(money.format(interestRow));
			
		
			
		}
		else if(Integer.parseInt(monthcount)==24)
		{
			// With 24 entered, one row sits below it, so the window is 12, 24, 36, 48, 60 with the
			// second row red. The first label reads "12 (1 yr)".
			double interestRow=(Double.parseDouble(loanamount)*(Double.parseDouble(interestrate)/100)*((Integer.parseInt(monthcount)-12)/12));
			double monthlyRow=((Double.parseDouble(loanamount)+interestRow)/(Integer.parseInt(monthcount)-12));
			txt11.setText(Integer.toString(Integer.parseInt(monthcount)-12)+" ("+Integer.toString((Integer.parseInt(monthcount)-12)/12)+" yr)");
			txt12.setText(money.format(monthlyRow));
			txt13.setText(money.format(interestRow));
			
			
			interestRow=(Double.parseDouble(loanamount)*(Double.parseDouble(interestrate)/100)*(Integer.parseInt(monthcount)/12));
			monthlyRow=((Double.parseDouble(loanamount)+interestRow)/Integer.parseInt(monthcount));
			
			// This middle-of-window row of the 24-month branch carries the entered term itself,
			// which is why it alone is recoloured next.
			txt21.setText(Integer.toString(Integer.parseInt(monthcount))+" ("+Integer.toString((Integer.parseInt(monthcount))/12)+" yrs)");
			txt22.setText(money.format(monthlyRow));
			txt23.setText(money.format(interestRow));
			
			txt21.setTextColor(Color.RED);
			txt22.setTextColor(Color.RED);
			txt23.setTextColor(Color.RED);
			
			// Rows 3 to 5 add 12, 24 and 36 months, giving 36, 48 and 60 for this branch.
			interestRow=(Double.parseDouble(loanamount)*(Double.parseDouble(interestrate)/100)*((Integer.parseInt(monthcount)+12)/12));
			monthlyRow=((Double.parseDouble(loanamount)+interestRow)/(Integer.parseInt(monthcount)+12));
			
			txt31.setText(Integer.toString(Integer.parseInt(monthcount)+12)+" ("+Integer.toString((Integer.parseInt(monthcount)+12)/12)+" yrs)");
			txt32.setText(money.format(monthlyRow));
			txt33.setText(money.format(interestRow));
			
			interestRow=(Double.parseDouble(loanamount)*(Double.parseDouble(interestrate)/100)*((Integer.parseInt(monthcount)+24)/12));
			monthlyRow=((Double.parseDouble(loanamount)+interestRow)/(Integer.parseInt(monthcount)+24));
			
			txt41.setText(Integer.toString(Integer.parseInt(monthcount)+24)+" ("+Integer.toString((Integer.parseInt(monthcount)+24)/12)+" yrs)");
			txt42.setText(money.format(monthlyRow));
			txt43.setText(money.format(interestRow));
			
			interestRow=(Double.parseDouble(loanamount)*(Double.parseDouble(interestrate)/100)*((Integer.parseInt(monthcount)+36)/12));
			monthlyRow=((Double.parseDouble(loanamount)+interestRow)/(Integer.parseInt(monthcount)+36));
			
			txt51.setText(Integer.toString(Integer.parseInt(monthcount)+36)+" ("+Integer.toString((Integer.parseInt(monthcount)+36)/12)+" yrs)");
			txt52.setText(money.format(monthlyRow));
			txt53.setText(money.format(interestRow));
			
		}
		
		else if(Integer.parseInt(monthcount)==108)
		{
			// With 108 entered, the rows run from 72 to 120 in 12-month steps and the fourth row
			// is red, so the table never goes past 120 months.
			double interestRow=(Double.parseDouble(loanamount)*(Double.parseDouble(interestrate)/100)*((Integer.parseInt(monthcount)-36)/12));
			double monthlyRow=((Double.parseDouble(loanamount)+interestRow)/(Integer.parseInt(monthcount)-36));
			txt11.setText(Integer.toString(Integer.parseInt(monthcount)-36)+" ("+Integer.toString((Integer.parseInt(monthcount)-36)/12)+" yr)");
			txt12.setText(money.format(monthlyRow));
			txt13.setText(money.format(interestRow));
			
			
			interestRow=(Double.parseDouble(loanamount)*(Double.parseDouble(interestrate)/100)*((Integer.parseInt(monthcount)-24)/12));
			monthlyRow=((Double.parseDouble(loanamount)+interestRow)/(Integer.parseInt(monthcount)-24));
			
			txt21.setText(Integer.toString(Integer.parseInt(monthcount)-24)+" ("+Integer.toString((Integer.parseInt(monthcount)-24)/12)+" yrs)");
			txt22.setText(money.format(monthlyRow));
			txt23.setText(money.format(interestRow));
			
			interestRow=(Double.parseDouble(loanamount)*(Double.parseDouble(interestrate)/100)*((Integer.parseInt(monthcount)-12)/12));
			monthlyRow=((Double.parseDouble(loanamount)+interestRow)/(Integer.parseInt(monthcount)-12));
			
			txt31.setText(Integer.toString(Integer.parseInt(monthcount)-12)+" ("+Integer.toString((Integer.parseInt(monthcount)-12)/12)+" yrs)");
			txt32.setText(money.format(monthlyRow));
			txt33.setText(money.format(interestRow));
			
			// This row holds the entered 108 months: for example, 10000 at 5% gives 10000 × 0.05 ×
			// 9 = 4500 interest and 14500 / 108 = 134.26 a month.
			interestRow=(Double.parseDouble(loanamount)*(Double.parseDouble(interestrate)/100)*(Integer.parseInt(monthcount)/12));
			monthlyRow=((Double.parseDouble(loanamount)+interestRow)/Integer.parseInt(monthcount));
			
			txt41.setText(Integer.toString(Integer.parseInt(monthcount))+" ("+Integer.toString((Integer.parseInt(monthcount))/12)+" yrs)");
			txt42.setText(money.format(monthlyRow));
			txt43.setText(money.format(interestRow));
			
			txt41.setTextColor(Color.RED);
			txt42.setTextColor(Color.RED);
			txt43.setTextColor(Color.RED);
			
			// Only one longer term follows here, 120 months, as the final row.
			interestRow=(Double.parseDouble(loanamount)*(Double.parseDouble(interestrate)/100)*((Integer.parseInt(monthcount)+12)/12));
			monthlyRow=((Double.parseDouble(loanamount)+interestRow)/(Integer.parseInt(monthcount)+12));
			
			txt51.setText(Integer.toString(Integer.parseInt(monthcount)+12)+" ("+Integer.toString((Integer.parseInt(monthcount)+12)/12)+" yrs)");
			txt52.setText(money.format(monthlyRow));
			txt53.setText(money.format(interestRow));
			
			
		
		}
		else if(Integer.parseInt(monthcount)==120)
		{
			// With 120 entered, the same 72 to 120 window is shown, but the last row is red
			// because no longer term is listed.
			double interestRow=(Double.parseDouble(loanamount)*(Double.parseDouble(interestrate)/100)*((Integer.parseInt(monthcount)-48)/12));
			double monthlyRow=((Double.parseDouble(loanamount)+interestRow)/(Integer.parseInt(monthcount)-48));
			txt11.setText(Integer.toString(Integer.parseInt(monthcount)-48)+" ("+Integer.toString((Integer.parseInt(monthcount)-48)/12)+" yr)");
			txt12.setText(money.format(monthlyRow));
			txt13.setText(money.format(interestRow));
			
			
			interestRow=(Double.parseDouble(loanamount)*(Double.parseDouble(interestrate)/100)*((Integer.parseInt(monthcount)-36)/12));
			monthlyRow=((Double.parseDouble(loanamount)+interestRow)/(Integer.parseInt(monthcount)-36));
			
			txt21.setText(Integer.toString(Integer.parseInt(monthcount)-36)+" ("+Integer.toString((Integer.parseInt(monthcount)-36)/12)+" yrs)");
			txt22.setText(money.format(monthlyRow));
			txt23.setText(money.format(interestRow));
			
			interestRow=(Double.parseDouble(loanamount)*(Double.parseDouble(interestrate)/100)*((Integer.parseInt(monthcount)-24)/12));
			monthlyRow=((Double.parseDouble(loanamount)+interestRow)/(Integer.parseInt(monthcount)-24));
			
			txt31.setText(Integer.toString(Integer.parseInt(monthcount)-24)+" ("+Integer.toString((Integer.parseInt(monthcount)-24)/12)+" yrs)");
			txt32.setText(money.format(monthlyRow));
			txt33.setText(money.format(interestRow));
			
			interestRow=(Double.parseDouble(loanamount)*(Double.parseDouble(interestrate)/100)*((Integer.parseInt(monthcount)-12)/12));
			monthlyRow=((Double.parseDouble(loanamount)+interestRow)/(Integer.parseInt(monthcount)-12));
			
			txt41.setText(Integer.toString(Integer.parseInt(monthcount)-12)+" ("+Integer.toString((Integer.parseInt(monthcount)-12)/12)+" yrs)");
			txt42.setText(money.format(monthlyRow));
			txt43.setText(money.format(interestRow));
			
			// The entered 120 months is the fifth row, computed with 10 whole years of interest.
			interestRow=(Double.parseDouble(loanamount)*(Double.parseDouble(interestrate)/100)*(Integer.parseInt(monthcount)/12));
			monthlyRow=((Double.parseDouble(loanamount)+interestRow)/Integer.parseInt(monthcount));
			
			txt51.setText(Integer.toString(Integer.parseInt(monthcount))+" ("+Integer.toString((Integer.parseInt(monthcount))/12)+" yrs)");
			txt52.setText(money.format(monthlyRow));
			txt53.setText(money.format(interestRow));
			
			txt51.setTextColor(Color.RED);
			txt52.setTextColor(Color.RED);
			txt53.setTextColor(Color.RED);
			
		
		
		}
		else
		{
			// Any other term is centred, with rows m−24, m−12, m, m+12 and m+24 and the middle row
			// red; 48, for example, gives 24, 36, 48, 60 and 72.
			double interestRow=(Double.parseDouble(loanamount)*(Double.parseDouble(interestrate)/100)*((Integer.parseInt(monthcount)-24)/12));
			double monthlyRow=((Double.parseDouble(loanamount)+interestRow)/(Integer.parseInt(monthcount)-24));
			txt11.setText(Integer.toString(Integer.parseInt(monthcount)-24)+" ("+Integer.toString((Integer.parseInt(monthcount)-24)/12)+" yrs)");
			txt12.setText(money.format(monthlyRow));
			txt13.setText(money.format(interestRow));
			
			
			interestRow=(Double.parseDouble(loanamount)*(Double.parseDouble(interestrate)/100)*((Integer.parseInt(monthcount)-12)/12));
			monthlyRow=((Double.parseDouble(loanamount)+interestRow)/(Integer.parseInt(monthcount)-12));
			
			txt21.setText(Integer.toString(Integer.parseInt(monthcount)-12)+" ("+Integer.toString((Integer.parseInt(monthcount)-12)/12)+" yrs)");
			txt22.setText(money.format(monthlyRow));
			txt23.setText(money.format(interestRow));
			
			// The centre row uses the entered term unchanged and is the one recoloured red below.
			interestRow=(Double.parseDouble(loanamount)*(Double.parseDouble(interestrate)/100)*(Integer.parseInt(monthcount)/12));
			monthlyRow=((Double.parseDouble(loanamount)+interestRow)/Integer.parseInt(monthcount));
			
			txt31.setText(Integer.toString(Integer.parseInt(monthcount))+" ("+Integer.toString((Integer.parseInt(monthcount))/12)+" yrs)");
			txt32.setText(money.format(monthlyRow));
			txt33.setText(money.format(interestRow));
			
			txt31.setTextColor(Color.RED);
			txt32.setTextColor(Color.RED);
			txt33.setTextColor(Color.RED);
			
			// The two rows below the centre add 12 and 24 months to the entered term.
			interestRow=(Double.parseDouble(loanamount)*(Double.parseDouble(interestrate)/100)*((Integer.parseInt(monthcount)+12)/12));
			monthlyRow=((Double.parseDouble(loanamount)+interestRow)/(Integer.parseInt(monthcount)+12));
			
			txt41.setText(Integer.toString(Integer.parseInt(monthcount)+12)+" ("+Integer.toString((Integer.parseInt(monthcount)+12)/12)+" yrs)");
			txt42.setText(money.format(monthlyRow));
			txt43.setText(money.format(interestRow));
			
			interestRow=(Double.parseDouble(loanamount)*(Double.parseDouble(interestrate)/100)*((Integer.parseInt(monthcount)+24)/12));
			monthlyRow=((Double.parseDouble(loanamount)+interestRow)/(Integer.parseInt(monthcount)+24));
			
			txt51.setText(Integer.toString(Integer.parseInt(monthcount)+24)+" ("+Integer.toString((Integer.parseInt(monthcount)+24)/12)+" yrs)");
			txt52.setText(money.format(monthlyRow));
			txt53.setText(money.format(interestRow));
			
		}
	}
	
	/**
	 * Attached to the close button as a View.OnClickListener in onCreate; it dismisses the dialog
	 * on a click.
	 */
	private class OKListener implements android.content.DialogInterface.OnClickListener, View.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) 
		{
			
		}

		/**
		 * Calls the outer dialog's dismiss, which closes it without passing any value back.
		 */
		@Override
		public void onClick(View v) 
		{
			dismiss();
		}
		
	}
}
