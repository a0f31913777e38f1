/*
 * Lets the user pick an hour and a minute from two spinners, starting from the value held in
 * Game.timeLimit, and wires the OK and Quit buttons to TimeConfirmListener and TimeCancelListener.
 * onCreate must inflate the layout before initSpinners and initListeners run, since both look up
 * views by id. The static accessors take the activity instance and expose its spinners and its
 * hour, minute and selection fields, so code outside the class can read and change that state.
 * Each setter returns the value it stored.
 */
package com.cytera;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import unnamed.TimeCancelListener;
import unnamed.TimeConfirmListener;

public class Spinabout extends Activity {
	private Button submitButton;
	private Spinner minuteSpinner;
	private Spinner hourSpinner;
	private Button cancelButton;
	private int hour, minute;
	private int selectedHour = 0;
	private int selectedMinute = 0;

	// Static accessors for the spinner state
	public static int getHour(Spinabout spinabout) {
		return spinabout.hour;
	}

	public static int setHour(Spinabout spinabout, int hour) {
		spinabout.hour = hour;
		return hour;
	}

	public static int getSelectedMinute(Spinabout spinabout) {
		return spinabout.selectedMinute;
	}

	public static int setSelectedMinute(Spinabout spinabout, int selectedMinute) {
		spinabout.selectedMinute = selectedMinute;
		return selectedMinute;
	}

	public static Spinner getMinuteSpinner(Spinabout spinabout) {
		return spinabout.minuteSpinner;
	}

	public static int getSelectedHour(Spinabout spinabout) {
		return spinabout.selectedHour;
	}

	public static int setSelectedHour(Spinabout spinabout, int selectedHour) {
		spinabout.selectedHour = selectedHour;
		return selectedHour;
	}

	public static Spinner getHourSpinner(Spinabout spinabout) {
		return spinabout.hourSpinner;
	}

	public static int getMinute(Spinabout spinabout) {
		return spinabout.minute;
	}

	public static int setMinute(Spinabout spinabout, int minute) {
		spinabout.minute = minute;
		return minute;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.sudoku_puzzle);
		setContentView(R.layout.spinabout);
		initSpinners();
		initListeners();
	
	}	
	
	public void initSpinners() {
		// Defaults used when Game.timeLimit has no colon or cannot be parsed: hour 15, minute 0.
		minute = 0; hour = 15;
		if (Game.timeLimit.contains(":")) {
			try {
				// Expects at least three colon-separated fields and reads the second and third, so
				// "x:12:30" gives hour 12 and minute 30. With only two fields, reading fields[2]
				// throws before any parse and both defaults stay. With "x:12:ab" the hour becomes
				// 12 but the minute stays 0.
				String[] fields = Game.timeLimit.split(":");
				String hourS = fields[1];    			    			
				String minuteS = fields[2];
				hour = Integer.parseInt(hourS);
				minute = Integer.parseInt(minuteS);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		hourSpinner = (Spinner) findViewById(R.id.spinner1);
		minuteSpinner = (Spinner) findViewById(R.id.spinner2);
		List<String> list = new ArrayList<String>();
		// Entries run from "0" to "60", so a position equals the number shown and setSelection
		// picks that value; the same list backs both spinners.
		for (int i=0;i<61;i++) {list.add(""+i);}
		ArrayAdapter<String> hourAdapter = new ArrayAdapter<String>(this,
		      android.R.layout.simple_spinner_item, list);
		hourAdapter.setDropDownViewResource
		   (android.R.layout.simple_spinner_dropdown_item);
		hourSpinner.setAdapter(hourAdapter);
		hourSpinner.setSelection(hour);
		// Reads the position back from the spinner instead of reusing hour, and the prompt shows
		// that value.
		selectedHour = hourSpinner.getSelectedItemPosition();
		hourSpinner.setPrompt(""+selectedHour+":");
		ArrayAdapter<String> minuteAdapter = new ArrayAdapter<String>(this,
		      android.R.layout.simple_spinner_item, list);
		minuteAdapter.setDropDownViewResource
		   (android.R.layout.simple_spinner_dropdown_item);	    
		minuteSpinner.setAdapter(minuteAdapter);    		    		    		    		   
		minuteSpinner.setSelection(minute);   
		selectedMinute = minuteSpinner.getSelectedItemPosition();    		    		    		    		    		    			    			
		minuteSpinner.setPrompt(":"+selectedMinute);
		minuteSpinner.setBackgroundColor(Color.RED);
	}

	
	public void initListeners() {
		// Looks the spinners up again by the same ids as initSpinners, so these fields are set
		// even if that method has not run.
		hourSpinner = (Spinner) findViewById(R.id.spinner1);
		minuteSpinner = (Spinner) findViewById(R.id.spinner2);
		submitButton = (Button) findViewById(R.id.btnSubmit);
		cancelButton = (Button) findViewById(R.id.btnCancel);
		submitButton.setText(R.string.OK);
		cancelButton.setText(R.string.Quit);
		// Each listener receives this activity, the same kind of instance the static accessors
		// above take.
		submitButton.setOnClickListener(new TimeConfirmListener(this));
		cancelButton.setOnClickListener(new TimeCancelListener(this)); 
	}
}
