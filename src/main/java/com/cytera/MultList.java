/*
 * Builds a vertical layout in code: a spinner over "1", "2" and "3", a spinner over "A", "B" and
 * "C", and a text view below them. Each spinner gets its own listener bound to this activity. log
 * adds one line per call to that text view.
 */
package com.cytera;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import unnamed.Spinner1Listener;
import unnamed.Spinner2Listener;

/**
 * Two spinners whose listeners log each selection change below them.
 */
public class MultList extends Activity {
	private TextView logView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		Spinner spinner1 = new Spinner(this);
		spinner1.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
				new String[] { "1", "2", "3" }));
		spinner1.setOnItemSelectedListener(new Spinner1Listener(this));
		Spinner spinner2 = new Spinner(this);
		spinner2.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
				new String[] { "A", "B", "C" }));
		spinner2.setOnItemSelectedListener(new Spinner2Listener(this));
		// logView is assigned only here, so log needs onCreate to have run first.
		logView = new TextView(this);
		layout.addView(spinner1);
		layout.addView(spinner2);
		layout.addView(logView);
		setContentView(layout);
	}

	/**
	 * Appends the line to the text below the spinners.
	 */
	public void log(String line) {
		// append keeps earlier lines, so the log grows with every call.
		logView.append(line + "\n");
	}
}
