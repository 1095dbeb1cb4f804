/*
 * Runs a yes/no troubleshooting decision tree as the rows of an Android list, adding one row each
 * time the newest question is answered. The constructor stores the context, problem code and
 * callback, then calls reset, which fills two parallel lists with the starting question for that
 * problem, or with seven fixed entries when the problem is PROBLEM_DASHBOARD. getView draws each
 * row from its title id and answer code, choosing which icon, description, Yes/No buttons and
 * slide animation to show. The two click listeners look up the tapped row's title id in a large
 * switch and append the next question (code 2) or a solution (code 3). They then mark the tapped
 * row as answered, refresh the list and report the answer through AnswerListener.
 */
package com.fennolor.carguidedirectory;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The adapter holds all of the tree's state. titleResList and answerList must always have the same
 * length, because getCount reads one and getView indexes the other at the same position.
 */
public class TroubleshootAdapter extends BaseAdapter {
	
	/**
	 * Used to inflate row layouts, load animations and look up resources by name in reset.
	 */
	Context context;
	/**
	 * Chooses the starting question in reset. When it equals PROBLEM_DASHBOARD, getView also
	 * attaches no button listeners and plays no animations.
	 */
	int problem;
	
	/**
	 * String resource ids, one per row in display order. They double as the keys the click
	 * listeners switch on, so the same id can appear twice if a branch leads back to an earlier
	 * question.
	 */
	ArrayList<Integer> titleResList;
	// per row: -1 dashboard entry, 0 answered no, 1 answered yes, 2 unanswered, 3 solution
	ArrayList<Integer> answerList;
	
	/**
	 * Drawable ids indexed by row position. They are filled only by the dashboard branch of reset
	 * and read only for rows whose answer code is -1.
	 */
	int[] iconRes;
	/**
	 * String ids for the row description, indexed and filled in the same way as iconRes.
	 */
	int[] descRes;
	
	/**
	 * Problem codes named here; reset also accepts the literals 4 to 7, each of which starts a
	 * different question tree.
	 */
	public static final int PROBLEM_STARTING = 1;
	public static final int PROBLEM_OVERHEAT = 2;
	public static final int PROBLEM_DASHBOARD = 3;
	
	/**
	 * Highest position that has already played its slide-in animation. reset sets it to -1, so the
	 * first row drawn (position 0) also counts as new and animates.
	 */
	int lastPos;
	
	int waitlimit;
	
	/**
	 * Called once per accepted tap. It must not be null, because both listeners call it without a
	 * check.
	 */
	AnswerListener listener;
	
	/**
	 * Tells the host which button was pressed after the list has already grown by one row.
	 */
	public interface AnswerListener
	{
		public void OnAnswer(boolean answer);
	}

	/**
	 * The lists must be created before reset runs, because reset starts by clearing them.
	 */
	public TroubleshootAdapter(Context context,int problem,AnswerListener listener)
	{
		this.context = context;
		this.problem = problem;
		this.listener = listener;
		titleResList = new ArrayList<Integer>();
		answerList = new ArrayList<Integer>();
		
		// Seeds the first row or rows, so the adapter is ready to show content as soon as it is
		// constructed.
		reset();
	}
	
	@Override
	public int getCount() {
		return titleResList.size();
	}

	@Override
	public Integer getItem(int position) {
		return titleResList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Rows are only ever added at the end or cleared all at once, so using the position as the
		// id keeps each id stable until the next reset.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row;
		if(convertView == null){
			// Inflated with a null parent, so the layout's own root layout parameters are not
			// applied against the list.
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.troubleshoot_item, null);
		}
		else
		{
			row = convertView;
		}
		
		// Answer code for this row: -1 dashboard entry, 0 answered no, 1 answered yes, 2 waiting
		// for an answer, 3 solution.
		int answer = answerList.get(position);
		
		ImageView imgIcon = (ImageView)row.findViewById(R.id.imgIcon);
		// The icon appears only on dashboard entries, which take their icon from iconRes, and on
		// solution rows, which share one fixed icon.
		imgIcon.setVisibility(answer == -1 || answer == 3 ? View.VISIBLE:View.GONE);
		if(answer == -1)
			imgIcon.setImageResource(iconRes[position]);
		else if(answer == 3)
			imgIcon.setImageResource(R.drawable.ic_done);
		
		TextView txtTitle = (TextView)row.findViewById(R.id.txtTitle);
		txtTitle.setText(titleResList.get(position));
		
		TextView txtDesc = (TextView)row.findViewById(R.id.txtDesc);
		// Only dashboard entries have a description. For the other codes the view is hidden and
		// its text is left unchanged.
		txtDesc.setVisibility(answer == -1 ? View.VISIBLE:View.GONE);
		if(answer == -1)
			txtDesc.setText(descRes[position]);
		
		Button btnYes = (Button)row.findViewById(R.id.btnYes);
		// Yes shows while a question is unanswered (2) or was answered yes (1). After a tap only
		// the chosen button stays visible, so a row answered No (0) shows just the No button.
		btnYes.setVisibility(answer == 1 || answer == 2 ? View.VISIBLE:View.GONE);
		// The position tag is refreshed on every bind because a recycled row would otherwise
		// report its old position on click. Dashboard rows have code -1, so their buttons are
		// hidden and get no listeners.
		if(problem != PROBLEM_DASHBOARD)
		{
			// onClick reads this tag to find which row's title to switch on.
			btnYes.setTag(position);
			btnYes.setOnClickListener(yesListener);
		}
		
		
		Button btnNo = (Button)row.findViewById(R.id.btnNo);
		btnNo.setVisibility(answer == 0 || answer == 2 ? View.VISIBLE:View.GONE);
		if(problem != PROBLEM_DASHBOARD)
		{
			btnNo.setTag(position);
			btnNo.setOnClickListener(noListener);
		}
		
		// Dashboard lists never animate. In question trees, a row further down than any drawn
		// before slides in, and earlier non-solution rows replay a shorter slide each time they
		// are redrawn.
		if(problem != PROBLEM_DASHBOARD)
		{
			// The delay grows with the distance from the last animated row. For example, with
			// lastPos 2, position 3 starts after 200 ms and position 4, if drawn in the same pass,
			// after 400 ms.
			if(position > lastPos)
			{
				row.setBackgroundResource(R.drawable.highlight_transparent);
				Animation anim = AnimationUtils.loadAnimation(context, R.anim.slide_out_down);
				anim.setStartOffset(200 * (position - lastPos));
				// The incoming row moves beneath the rows already on screen.
				anim.setZAdjustment(Animation.ZORDER_BOTTOM);
				row.setAnimation(anim);
				// Recording the position means this row takes the else branch when it is next
				// rebound, so it never replays the delayed entrance.
				lastPos = position;
				
			}
			else if(answer != 3)
			{
				// Runs for rows already seen, when notifyDataSetChanged rebinds them after a new
				// row is added. Solution rows are left out, so a finished solution stays still.
				row.setBackgroundResource(R.drawable.highlight_transparent);
				Animation anim = AnimationUtils.loadAnimation(context, R.anim.slide_in_up);
				// ZORDER_TOP draws these rows above the one sliding in.
				anim.setZAdjustment(Animation.ZORDER_TOP);
				row.setAnimation(anim);
			}
		}
		
		return row;
	}
	
	/**
	 * Handles Yes taps. A tap on any row except the last is ignored, so an earlier answer can't be
	 * changed and the path can only grow from its end.
	 */
	OnClickListener yesListener = new OnClickListener()
	{

		@Override
		public void onClick(View v) {
			// Stored as an Integer by getView, so the cast unboxes the row position.
			int row = (Integer)v.getTag();
			
			// The newest row is always the only one that is still unanswered, and only its answer
			// decides what is appended.
			if(row == getCount() - 1)
			{
			
			// Each case appends a successor: a question marked 2 or a solution marked 3. An id
			// with no case appends nothing, though the row is still marked and the listener still
			// called.
			switch(titleResList.get(row))
			{
				case R.string.ts_start_q0:
					titleResList.add(R.string.ts_start_q1);
					answerList.add(2);
					break;
				case R.string.ts_start_q1:
					titleResList.add(R.string.ts_start_q2);
					answerList.add(2);
					break;
				case R.string.ts_start_q2:
					titleResList.add(R.string.ts_start_q3);
					answerList.add(2);
					break;
				case R.string.ts_start_q3:
					titleResList.add(R.string.ts_start_q4);
					answerList.add(2);
					break;
				case R.string.ts_start_q4:
					titleResList.add(R.string.ts_start_s1);
					answerList.add(3);
					break;
				case R.string.ts_start_q5:
					titleResList.add(R.string.ts_start_s2);
					answerList.add(3);
					break;
				case R.string.ts_start_q6:
					titleResList.add(R.string.ts_start_s3);
					answerList.add(3);
					break;
				case R.string.ts_start_q7:
					titleResList.add(R.string.ts_start_q8);
					answerList.add(2);
					break;
				case R.string.ts_start_q8:
					titleResList.add(R.string.ts_start_q9);
					answerList.add(2);
					break;
				case R.string.ts_start_q9:
					titleResList.add(R.string.ts_start_s7);
					answerList.add(3);
					break;
				case R.string.ts_start_q10:
					titleResList.add(R.string.ts_start_q11);
					answerList.add(2);
					break;
				case R.string.ts_start_q11:
					titleResList.add(R.string.ts_start_s10);
					answerList.add(3);
					break;
				case R.string.ts_start_q12:
					titleResList.add(R.string.ts_start_s12);
					answerList.add(3);
					break;
				case R.string.ts_start_q13:
					titleResList.add(R.string.ts_start_s14);
					answerList.add(3);
					break;
				case R.string.ts_start_q14:
					titleResList.add(R.string.ts_start_q15);
					answerList.add(2);
					break;
				case R.string.ts_start_q15:
					titleResList.add(R.string.ts_start_s15);
					answerList.add(3);
					break;
				case R.string.ts_heat_q0:
					titleResList.add(R.string.ts_heat_q1);
					answerList.add(2);
					break;
				case R.string.ts_heat_q1:
					titleResList.add(R.string.ts_heat_s1);
					answerList.add(3);
					break;
				case R.string.ts_heat_q2:
					titleResList.add(R.string.ts_heat_s2);
					answerList.add(3);
					break;
				case R.string.ts_heat_q3:
					titleResList.add(R.string.ts_heat_s3);
					answerList.add(3);
					break;
				case R.string.ts_heat_q4:
					titleResList.add(R.string.ts_heat_s4);
					answerList.add(3);
					break;
				case R.string.ts_heat_q5:
					titleResList.add(R.string.ts_heat_q6);
					answerList.add(2);
					break;
				case R.string.ts_heat_q6:
					titleResList.add(R.string.ts_heat_s5);
					answerList.add(3);
					break;
				case R.string.ts_heat_q7:
					titleResList.add(R.string.ts_heat_q8);
					answerList.add(2);
					break;
				// This Yes branch leads back to ts_heat_q1, an earlier question, so the same title
				// id can appear a second time further down the list.
				case R.string.ts_heat_q8:
					titleResList.add(R.string.ts_heat_q1);
					answerList.add(2);
					break;
				case R.string.ts_heat_q15:
					titleResList.add(R.string.ts_heat_s15);
					answerList.add(3);
					break;
				case R.string.ts_heat_q16:
					titleResList.add(R.string.ts_heat_q17);
					answerList.add(2);
					break;
				case R.string.ts_heat_q17:
					titleResList.add(R.string.ts_heat_q18);
					answerList.add(2);
					break;
				case R.string.ts_heat_q18:
					titleResList.add(R.string.ts_heat_q19);
					answerList.add(2);
					break;
				case R.string.ts_heat_q19:
					titleResList.add(R.string.ts_heat_q20);
					answerList.add(2);
					break;
				case R.string.ts_heat_q20:
					titleResList.add(R.string.ts_heat_s16);
					answerList.add(3);
					break;
				case R.string.ts_heat_q21:
					titleResList.add(R.string.ts_heat_q22);
					answerList.add(2);
					break;
				case R.string.ts_heat_q22:
					titleResList.add(R.string.ts_heat_s22);
					answerList.add(3);
					break;
				// This Yes branch also leads back, to ts_heat_q16, which continues from there as
				// in the other heat paths.
				case R.string.ts_heat_q23:
					titleResList.add(R.string.ts_heat_q16);
					answerList.add(2);
					break;
				case R.string.ts_brake_q0:
					titleResList.add(R.string.ts_brake_q1);
					answerList.add(2);
					break;
				case R.string.ts_brake_q1:
					titleResList.add(R.string.ts_brake_q2);
					answerList.add(2);
					break;
				case R.string.ts_brake_q2:
					titleResList.add(R.string.ts_brake_s1);
					answerList.add(3);
					break;
				case R.string.ts_brake_q3:
					titleResList.add(R.string.ts_brake_s2);
					answerList.add(3);
					break;
				case R.string.ts_brake_q4:
					titleResList.add(R.string.ts_brake_s4);
					answerList.add(3);
					break;
				case R.string.ts_brake_q5:
					titleResList.add(R.string.ts_brake_q6);
					answerList.add(2);
					break;
				case R.string.ts_brake_q6:
					titleResList.add(R.string.ts_brake_s5);
					answerList.add(3);
					break;
				case R.string.ts_brake_q7:
					titleResList.add(R.string.ts_brake_q8);
					answerList.add(2);
					break;
				case R.string.ts_brake_q8:
					titleResList.add(R.string.ts_brake_s7);
					answerList.add(3);
					break;
				case R.string.ts_brake_q9:
					titleResList.add(R.string.ts_brake_s8);
					answerList.add(3);
					break;
				case R.string.ts_brake_q10:
					titleResList.add(R.string.ts_brake_s9);
					answerList.add(3);
					break;
				case R.string.ts_brake_q11:
					titleResList.add(R.string.ts_brake_s10);
					answerList.add(3);
					break;
				case R.string.ts_brake_q12:
					titleResList.add(R.string.ts_brake_s12);
					answerList.add(3);
					break;
				case R.string.ts_brake_q13:
					titleResList.add(R.string.ts_brake_s13);
					answerList.add(3);
					break;
				case R.string.ts_brake_q14:
					titleResList.add(R.string.ts_brake_s14);
					answerList.add(3);
					break;
				case R.string.ts_brake_q15:
					titleResList.add(R.string.ts_brake_q16);
					answerList.add(2);
					break;
				case R.string.ts_brake_q16:
					titleResList.add(R.string.ts_brake_q17);
					answerList.add(2);
					break;
				case R.string.ts_brake_q17:
					titleResList.add(R.string.ts_brake_s16);
					answerList.add(3);
					break;
				case R.string.ts_steer_q0:
					titleResList.add(R.string.ts_steer_q1);
					answerList.add(2);
					break;
				case R.string.ts_steer_q1:
					titleResList.add(R.string.ts_steer_s1);
					answerList.add(3);
					break;
				case R.string.ts_steer_q2:
					titleResList.add(R.string.ts_steer_s2);
					answerList.add(3);
					break;
				case R.string.ts_steer_q3:
					titleResList.add(R.string.ts_steer_s3);
					answerList.add(3);
					break;
				case R.string.ts_steer_q4:
					titleResList.add(R.string.ts_steer_s4);
					answerList.add(3);
					break;
				case R.string.ts_steer_q5:
					titleResList.add(R.string.ts_steer_s5);
					answerList.add(3);
					break;
				case R.string.ts_steer_q6:
					titleResList.add(R.string.ts_steer_q7);
					answerList.add(2);
					break;
				case R.string.ts_steer_q7:
					titleResList.add(R.string.ts_steer_s6);
					answerList.add(3);
					break;
				case R.string.ts_steer_q8:
					titleResList.add(R.string.ts_steer_q9);
					answerList.add(2);
					break;
				case R.string.ts_steer_q9:
					titleResList.add(R.string.ts_steer_s9);
					answerList.add(3);
					break;
				case R.string.ts_steer_q10:
					titleResList.add(R.string.ts_steer_s10);
					answerList.add(3);
					break;
				case R.string.ts_steer_q11:
					titleResList.add(R.string.ts_steer_s12);
					answerList.add(3);
					break;
				case R.string.ts_steer_q12:
					titleResList.add(R.string.ts_steer_s13);
					answerList.add(3);
					break;
				case R.string.ts_steer_q13:
					titleResList.add(R.string.ts_steer_s14);
					answerList.add(3);
					break;
				case R.string.ts_steer_q14:
					titleResList.add(R.string.ts_steer_q15);
					answerList.add(2);
					break;
				case R.string.ts_steer_q15:
					titleResList.add(R.string.ts_steer_q16);
					answerList.add(2);
					break;
				case R.string.ts_steer_q16:
					titleResList.add(R.string.ts_steer_s15);
					answerList.add(3);
					break;
				case R.string.ts_steer_q17:
					titleResList.add(R.string.ts_steer_s17);
					answerList.add(3);
					break;
				case R.string.ts_noise_q0:
					titleResList.add(R.string.ts_noise_q1);
					answerList.add(2);
					break;
				case R.string.ts_noise_q1:
					titleResList.add(R.string.ts_noise_s1);
					answerList.add(3);
					break;
				case R.string.ts_noise_q2:
					titleResList.add(R.string.ts_noise_q3);
					answerList.add(2);
					break;
				case R.string.ts_noise_q3:
					titleResList.add(R.string.ts_noise_q4);
					answerList.add(2);
					break;
				case R.string.ts_noise_q4:
					titleResList.add(R.string.ts_noise_s3);
					answerList.add(3);
					break;
				case R.string.ts_noise_q5:
					titleResList.add(R.string.ts_noise_s4);
					answerList.add(3);
					break;
				case R.string.ts_noise_q6:
					titleResList.add(R.string.ts_noise_s5);
					answerList.add(3);
					break;
				case R.string.ts_noise_q7:
					titleResList.add(R.string.ts_noise_q8);
					answerList.add(2);
					break;
				case R.string.ts_noise_q8:
					titleResList.add(R.string.ts_noise_q9);
					answerList.add(2);
					break;
				case R.string.ts_noise_q9:
					titleResList.add(R.string.ts_noise_s6);
					answerList.add(3);
					break;
				case R.string.ts_noise_q10:
					titleResList.add(R.string.ts_noise_s10);
					answerList.add(3);
					break;
				case R.string.ts_elect_q0:
					titleResList.add(R.string.ts_elect_q1);
					answerList.add(2);
					break;
				case R.string.ts_elect_q1:
					titleResList.add(R.string.ts_elect_q2);
					answerList.add(2);
					break;
				case R.string.ts_elect_q2:
					titleResList.add(R.string.ts_elect_s1);
					answerList.add(3);
					break;
				case R.string.ts_elect_q3:
					titleResList.add(R.string.ts_elect_s3);
					answerList.add(3);
					break;
				case R.string.ts_elect_q4:
					titleResList.add(R.string.ts_elect_s4);
					answerList.add(3);
					break;
				// This Yes branch crosses trees: an elect path continues with the starting tree's
				// first question, and from then on the ts_start cases apply.
				case R.string.ts_elect_q5:
					titleResList.add(R.string.ts_start_q0);
					answerList.add(2);
					break;
				case R.string.ts_elect_q6:
					titleResList.add(R.string.ts_elect_q7);
					answerList.add(2);
					break;
				case R.string.ts_elect_q7:
					titleResList.add(R.string.ts_elect_s6);
					answerList.add(3);
					break;
				case R.string.ts_elect_q8:
					titleResList.add(R.string.ts_elect_q9);
					answerList.add(2);
					break;
				case R.string.ts_elect_q9:
					titleResList.add(R.string.ts_elect_q10);
					answerList.add(2);
					break;
				case R.string.ts_elect_q10:
					titleResList.add(R.string.ts_elect_s8);
					answerList.add(3);
					break;
				case R.string.ts_elect_q11:
					titleResList.add(R.string.ts_elect_s10);
					answerList.add(3);
					break;
				case R.string.ts_elect_q12:
					titleResList.add(R.string.ts_elect_s12);
					answerList.add(3);
					break;
				case R.string.ts_elect_q13:
					titleResList.add(R.string.ts_elect_s13);
					answerList.add(3);
					break;
			}
			
			// The new row was appended at the end, so the tapped row's index is unchanged and is
			// safe to update after the switch.
			answerList.set(row, 1);
			
			// The state is updated before the refresh, so the rebind shows the chosen button alone
			// and the new row, placed past lastPos, slides in.
			notifyDataSetChanged();
			
			// Runs last, so the host already sees the longer list and the recorded answer.
			listener.OnAnswer(true);
			
			}
			
		}
		
	};
	
	/**
	 * Mirrors yesListener for No taps, with its own successor for each question. It marks the row
	 * 0 instead of 1 and reports false.
	 */
	OnClickListener noListener = new OnClickListener()
	{

		@Override
		public void onClick(View v) {
			// The same tag that getView sets on the No button of each row.
			int row = (Integer)v.getTag();
			
			// As with Yes, only the newest row's answer is accepted.
			if(row == getCount() - 1)
			{
			// Uses the same keys as the Yes switch but maps each question to a different
			// successor. For example, ts_start_q0 leads to ts_start_q1 on Yes but to ts_start_q13
			// on No.
			switch(titleResList.get(row))
			{
				case R.string.ts_start_q0:
					titleResList.add(R.string.ts_start_q13);
					answerList.add(2);
					break;
				case R.string.ts_start_q1:
					titleResList.add(R.string.ts_start_q7);
					answerList.add(2);
					break;
				case R.string.ts_start_q2:
					titleResList.add(R.string.ts_start_s6);
					answerList.add(3);
					break;
				case R.string.ts_start_q3:
					titleResList.add(R.string.ts_start_s5);
					answerList.add(3);
					break;
				case R.string.ts_start_q4:
					titleResList.add(R.string.ts_start_q5);
					answerList.add(2);
					break;
				case R.string.ts_start_q5:
					titleResList.add(R.string.ts_start_q6);
					answerList.add(2);
					break;
				case R.string.ts_start_q6:
					titleResList.add(R.string.ts_start_s4);
					answerList.add(3);
					break;
				case R.string.ts_start_q7:
					titleResList.add(R.string.ts_start_q10);
					answerList.add(2);
					break;
				case R.string.ts_start_q8:
					titleResList.add(R.string.ts_start_s9);
					answerList.add(3);
					break;
				case R.string.ts_start_q9:
					titleResList.add(R.string.ts_start_s8);
					answerList.add(3);
					break;
				case R.string.ts_start_q10:
					titleResList.add(R.string.ts_start_q12);
					answerList.add(2);
					break;
				case R.string.ts_start_q11:
					titleResList.add(R.string.ts_start_s11);
					answerList.add(3);
					break;
				case R.string.ts_start_q12:
					titleResList.add(R.string.ts_start_s13);
					answerList.add(3);
					break;
				case R.string.ts_start_q13:
					titleResList.add(R.string.ts_start_q14);
					answerList.add(2);
					break;
				case R.string.ts_start_q14:
					titleResList.add(R.string.ts_start_s17);
					answerList.add(3);
					break;
				case R.string.ts_start_q15:
					titleResList.add(R.string.ts_start_s16);
					answerList.add(3);
					break;
				case R.string.ts_heat_q0:
					titleResList.add(R.string.ts_heat_q7);
					answerList.add(2);
					break;
				case R.string.ts_heat_q1:
					titleResList.add(R.string.ts_heat_q2);
					answerList.add(2);
					break;
				case R.string.ts_heat_q2:
					titleResList.add(R.string.ts_heat_q3);
					answerList.add(2);
					break;
				case R.string.ts_heat_q3:
					titleResList.add(R.string.ts_heat_q4);
					answerList.add(2);
					break;
				case R.string.ts_heat_q4:
					titleResList.add(R.string.ts_heat_q5);
					answerList.add(2);
					break;
				case R.string.ts_heat_q5:
					titleResList.add(R.string.ts_heat_s7);
					answerList.add(3);
					break;
				case R.string.ts_heat_q6:
					titleResList.add(R.string.ts_heat_s6);
					answerList.add(3);
					break;
				case R.string.ts_heat_q7:
					titleResList.add(R.string.ts_heat_q21);
					answerList.add(2);
					break;
				case R.string.ts_heat_q8:
					titleResList.add(R.string.ts_heat_q15);
					answerList.add(2);
					break;
				case R.string.ts_heat_q15:
					titleResList.add(R.string.ts_heat_q16);
					answerList.add(2);
					break;
				case R.string.ts_heat_q16:
					titleResList.add(R.string.ts_heat_s21);
					answerList.add(3);
					break;
				case R.string.ts_heat_q17:
					titleResList.add(R.string.ts_heat_s20);
					answerList.add(3);
					break;
				case R.string.ts_heat_q18:
					titleResList.add(R.string.ts_heat_s19);
					answerList.add(3);
					break;
				case R.string.ts_heat_q19:
					titleResList.add(R.string.ts_heat_s18);
					answerList.add(3);
					break;
				case R.string.ts_heat_q20:
					titleResList.add(R.string.ts_heat_s17);
					answerList.add(3);
					break;
				case R.string.ts_heat_q21:
					titleResList.add(R.string.ts_heat_s24);
					answerList.add(3);
					break;
				case R.string.ts_heat_q22:
					titleResList.add(R.string.ts_heat_q23);
					answerList.add(2);
					break;
				case R.string.ts_heat_q23:
					titleResList.add(R.string.ts_heat_s23);
					answerList.add(3);
					break;
				case R.string.ts_brake_q0:
					titleResList.add(R.string.ts_brake_q15);
					answerList.add(2);
					break;
				case R.string.ts_brake_q1:
					titleResList.add(R.string.ts_brake_q4);
					answerList.add(2);
					break;
				case R.string.ts_brake_q2:
					titleResList.add(R.string.ts_brake_q3);
					answerList.add(2);
					break;
				case R.string.ts_brake_q3:
					titleResList.add(R.string.ts_brake_s3);
					answerList.add(3);
					break;
				case R.string.ts_brake_q4:
					titleResList.add(R.string.ts_brake_q5);
					answerList.add(2);
					break;
				case R.string.ts_brake_q5:
					titleResList.add(R.string.ts_brake_q7);
					answerList.add(2);
					break;
				case R.string.ts_brake_q6:
					titleResList.add(R.string.ts_brake_s6);
					answerList.add(3);
					break;
				case R.string.ts_brake_q7:
					titleResList.add(R.string.ts_brake_q12);
					answerList.add(2);
					break;
				case R.string.ts_brake_q8:
					titleResList.add(R.string.ts_brake_q9);
					answerList.add(2);
					break;
				case R.string.ts_brake_q9:
					titleResList.add(R.string.ts_brake_q10);
					answerList.add(2);
					break;
				case R.string.ts_brake_q10:
					titleResList.add(R.string.ts_brake_q11);
					answerList.add(2);
					break;
				case R.string.ts_brake_q11:
					titleResList.add(R.string.ts_brake_s11);
					answerList.add(3);
					break;
				case R.string.ts_brake_q12:
					titleResList.add(R.string.ts_brake_q13);
					answerList.add(2);
					break;
				case R.string.ts_brake_q13:
					titleResList.add(R.string.ts_brake_q14);
					answerList.add(2);
					break;
				case R.string.ts_brake_q14:
					titleResList.add(R.string.ts_brake_s15);
					answerList.add(3);
					break;
				case R.string.ts_brake_q15:
					titleResList.add(R.string.ts_brake_s19);
					answerList.add(3);
					break;
				case R.string.ts_brake_q16:
					titleResList.add(R.string.ts_brake_s18);
					answerList.add(3);
					break;
				case R.string.ts_brake_q17:
					titleResList.add(R.string.ts_brake_s17);
					answerList.add(3);
					break;
				case R.string.ts_steer_q0:
					titleResList.add(R.string.ts_steer_q8);
					answerList.add(2);
					break;
				case R.string.ts_steer_q1:
					titleResList.add(R.string.ts_steer_q2);
					answerList.add(2);
					break;
				case R.string.ts_steer_q2:
					titleResList.add(R.string.ts_steer_q3);
					answerList.add(2);
					break;
				case R.string.ts_steer_q3:
					titleResList.add(R.string.ts_steer_q4);
					answerList.add(2);
					break;
				case R.string.ts_steer_q4:
					titleResList.add(R.string.ts_steer_q5);
					answerList.add(2);
					break;
				case R.string.ts_steer_q5:
					titleResList.add(R.string.ts_steer_q6);
					answerList.add(2);
					break;
				case R.string.ts_steer_q6:
					titleResList.add(R.string.ts_steer_s8);
					answerList.add(3);
					break;
				case R.string.ts_steer_q7:
					titleResList.add(R.string.ts_steer_s7);
					answerList.add(3);
					break;
				case R.string.ts_steer_q8:
					titleResList.add(R.string.ts_steer_q11);
					answerList.add(2);
					break;
				case R.string.ts_steer_q9:
					titleResList.add(R.string.ts_steer_q10);
					answerList.add(2);
					break;
				case R.string.ts_steer_q10:
					titleResList.add(R.string.ts_steer_s11);
					answerList.add(3);
					break;
				case R.string.ts_steer_q11:
					titleResList.add(R.string.ts_steer_q12);
					answerList.add(2);
					break;
				case R.string.ts_steer_q12:
					titleResList.add(R.string.ts_steer_q13);
					answerList.add(2);
					break;
				case R.string.ts_steer_q13:
					titleResList.add(R.string.ts_steer_q14);
					answerList.add(2);
					break;
				case R.string.ts_steer_q14:
					titleResList.add(R.string.ts_steer_s19);
					answerList.add(3);
					break;
				case R.string.ts_steer_q15:
					titleResList.add(R.string.ts_steer_q17);
					answerList.add(2);
					break;
				case R.string.ts_steer_q16:
					titleResList.add(R.string.ts_steer_s16);
					answerList.add(3);
					break;
				case R.string.ts_steer_q17:
					titleResList.add(R.string.ts_steer_s18);
					answerList.add(3);
					break;
				case R.string.ts_noise_q0:
					titleResList.add(R.string.ts_noise_q2);
					answerList.add(2);
					break;
				case R.string.ts_noise_q1:
					titleResList.add(R.string.ts_noise_s2);
					answerList.add(3);
					break;
				case R.string.ts_noise_q2:
					titleResList.add(R.string.ts_noise_s3);
					answerList.add(3);
					break;
				case R.string.ts_noise_q3:
					titleResList.add(R.string.ts_noise_q10);
					answerList.add(2);
					break;
				case R.string.ts_noise_q4:
					titleResList.add(R.string.ts_noise_q5);
					answerList.add(2);
					break;
				case R.string.ts_noise_q5:
					titleResList.add(R.string.ts_noise_q6);
					answerList.add(2);
					break;
				case R.string.ts_noise_q6:
					titleResList.add(R.string.ts_noise_q7);
					answerList.add(2);
					break;
				case R.string.ts_noise_q7:
					titleResList.add(R.string.ts_noise_s9);
					answerList.add(3);
					break;
				case R.string.ts_noise_q8:
					titleResList.add(R.string.ts_noise_s8);
					answerList.add(3);
					break;
				case R.string.ts_noise_q9:
					titleResList.add(R.string.ts_noise_s7);
					answerList.add(3);
					break;
				case R.string.ts_noise_q10:
					titleResList.add(R.string.ts_noise_s11);
					answerList.add(3);
					break;
				case R.string.ts_elect_q0:
					titleResList.add(R.string.ts_elect_q5);
					answerList.add(2);
					break;
				case R.string.ts_elect_q1:
					titleResList.add(R.string.ts_elect_q3);
					answerList.add(2);
					break;
				case R.string.ts_elect_q2:
					titleResList.add(R.string.ts_elect_s2);
					answerList.add(3);
					break;
				case R.string.ts_elect_q3:
					titleResList.add(R.string.ts_elect_q4);
					answerList.add(2);
					break;
				case R.string.ts_elect_q4:
					titleResList.add(R.string.ts_elect_s5);
					answerList.add(3);
					break;
				case R.string.ts_elect_q5:
					titleResList.add(R.string.ts_elect_q6);
					answerList.add(2);
					break;
				case R.string.ts_elect_q6:
					titleResList.add(R.string.ts_elect_q8);
					answerList.add(2);
					break;
				case R.string.ts_elect_q7:
					titleResList.add(R.string.ts_elect_s7);
					answerList.add(3);
					break;
				case R.string.ts_elect_q8:
					titleResList.add(R.string.ts_elect_q12);
					answerList.add(2);
					break;
				case R.string.ts_elect_q9:
					titleResList.add(R.string.ts_elect_q11);
					answerList.add(2);
					break;
				case R.string.ts_elect_q10:
					titleResList.add(R.string.ts_elect_s9);
					answerList.add(3);
					break;
				case R.string.ts_elect_q11:
					titleResList.add(R.string.ts_elect_s11);
					answerList.add(3);
					break;
				case R.string.ts_elect_q12:
					titleResList.add(R.string.ts_elect_q13);
					answerList.add(2);
					break;
				case R.string.ts_elect_q13:
					titleResList.add(R.string.ts_elect_s14);
					answerList.add(3);
					break;
			}
			
			// Set only after the switch has read the title, leaving the new row at index row + 1.
			answerList.set(row, 0);
			
			// Rebinds all rows, so the No button alone stays visible on the answered row and the
			// new row animates in.
			notifyDataSetChanged();
			
			// false tells the host that No was chosen, and the list already includes the appended
			// row.
			listener.OnAnswer(false);
			
			}
		}
		
	};

	/**
	 * Restarts the tree: both lists are emptied, lastPos goes back to -1 so the first row animates
	 * again, and the starting row or rows for problem are added. Once the adapter is built, the
	 * host must call notifyDataSetChanged itself after calling this.
	 */
	public void reset()
	{
		waitlimit = 0;
		lastPos = -1;
		titleResList.clear();
		answerList.clear();
		
		// Used only by the dashboard branch, which looks up resources by name.
		Resources res = context.getResources();
		// Each problem code adds one unanswered starting question. The dashboard instead adds
		// seven entries, and a code not handled here leaves the list empty, so getCount returns 0.
		if(problem == PROBLEM_STARTING)
		{
			titleResList.add(R.string.ts_start_q0);
			answerList.add(2);
		}
		else
		{
			if(problem == PROBLEM_OVERHEAT)
			{
				titleResList.add(R.string.ts_heat_q0);
				answerList.add(2);
			}
			// Bare codes 4, 5, 6 and 7 select the ts_brake, ts_steer, ts_noise and ts_elect trees;
			// these branches do not exclude one another, but only one can match a given code.
			if(problem == 4)
			{
				titleResList.add(R.string.ts_brake_q0);
				answerList.add(2);
			}
			if(problem == 5)
			{
				titleResList.add(R.string.ts_steer_q0);
				answerList.add(2);
				
			}
			if(problem == 6)
			{
				titleResList.add(R.string.ts_noise_q0);
				answerList.add(2);
			}
			if(problem == 7)
			{
				titleResList.add(R.string.ts_elect_q0);
				answerList.add(2);
			}
			if(problem == PROBLEM_DASHBOARD)
			{
				// Sized to match the loop below, so index i here is also row position i in
				// getView.
				descRes = new int[7];
				iconRes = new int[7];
				
				for(int i = 0;i < 7;i++)
				{
					// Finds the id from a name built from the loop index; for i = 3 the name is
					// "ts_board_q3". Resources.getIdentifier returns 0 when no resource has that
					// name.
					int resid = res.getIdentifier("ts_board_q" + i, "string", context.getPackageName());
					titleResList.add(resid);
					// Code -1 hides both buttons and shows the icon and description, so these rows
					// are read-only entries rather than questions.
					answerList.add(-1);
					
					// The description and icon for each entry are looked up in the same way, from
					// "ts_board_s" + i and "ic_ts_board" + i.
					descRes[i] = res.getIdentifier("ts_board_s" + i, "string", context.getPackageName());
					iconRes[i] = res.getIdentifier("ic_ts_board" + i, "drawable", context.getPackageName());
				}
			}
		}
	}
	
	

}
