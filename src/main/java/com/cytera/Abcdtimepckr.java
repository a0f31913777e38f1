/*
 * Builds a screen in code that starts at the current hour and minute. onCreate reads both from
 * Calendar into the hour and minute fields, shows them zero-padded in the text view and sets a
 * 24-hour picker to them. The button opens a 24-hour TimePickerDialog seeded from the same fields,
 * with a TimeSetHandler bound to this activity as its listener. The static accessors take the
 * instance as their first argument and give code outside the class access to the private fields
 * and views.
 */
package com.cytera;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;

import unnamed.TimeSetHandler;

/**
 * Shows a time as HH:MM above a time picker; the button opens a dialog that sets both.
 */
public class Abcdtimepckr extends Activity {
	private TextView timeView;
	private TimePicker timePicker;
	/**
	 * hour holds 0..23 and minute 0..59, as read from Calendar in onCreate.
	 */
	private int hour, minute;

	/**
	 * Each setter returns the value it has just stored.
	 */
	public static int setHour(Abcdtimepckr a, int hour) {
		a.hour = hour;
		return hour;
	}

	public static int setMinute(Abcdtimepckr a, int minute) {
		a.minute = minute;
		return minute;
	}

	public static int getHour(Abcdtimepckr a) {
		return a.hour;
	}

	public static int getMinute(Abcdtimepckr a) {
		return a.minute;
	}

	public static TextView getTimeView(Abcdtimepckr a) {
		return a.timeView;
	}

	public static TimePicker getTimePicker(Abcdtimepckr a) {
		return a.timePicker;
	}

	/**
	 * Two digits, e.g. 7 gives "07".
	 */
	public static String pad(int c) {
		// Values of 10 and up pass unchanged, e.g. 15 gives "15".
		return c < 10 ? "0" + c : String.valueOf(c);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Calendar now = Calendar.getInstance();
		// HOUR_OF_DAY gives 0..23, which matches the 24-hour picker and dialog.
		hour = now.get(Calendar.HOUR_OF_DAY);
		minute = now.get(Calendar.MINUTE);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		timeView = new TextView(this);
		timeView.setText(pad(hour) + ":" + pad(minute));
		timePicker = new TimePicker(this);
		timePicker.setIs24HourView(true);
		timePicker.setCurrentHour(hour);
		timePicker.setCurrentMinute(minute);
		Button changeButton = new Button(this);
		changeButton.setText("Set time");
		changeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The fields are read at click time, so a later setHour or setMinute changes where
				// the dialog opens; true selects 24-hour mode.
				new TimePickerDialog(Abcdtimepckr.this, new TimeSetHandler(Abcdtimepckr.this),
						hour, minute, true).show();
			}
		});
		// From top to bottom: text, button, picker.
		layout.addView(timeView);
		layout.addView(changeButton);
		layout.addView(timePicker);
		setContentView(layout);
	}
}
