/*
 * Lets the user set three colors, each shown on its own button: the background color fills all
 * three buttons, while the generated and picked colors are the text colors of their buttons.
 * onCreate loads saved values under "zbackground", "zgenerated" and "zpicked" from the
 * package-named preferences, falling back to light gray, red and blue. Each button gets an opening
 * listener built with this activity, and the three public selection listeners are also given this
 * activity. They can reach the colors, buttons and preferences through the static accessors.
 * onResume repaints the buttons from the current field values.
 */
package com.cytera;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.LinearLayout;

import unnamed.BackgroundColorSelectedListener;
import unnamed.CloseClickListener;
import unnamed.ColorSelectionListener;
import unnamed.GeneratedColorSelectedListener;
import unnamed.OpenBackgroundDialogListener;
import unnamed.OpenGeneratedDialogListener;
import unnamed.OpenPickedDialogListener;
import unnamed.PickedColorSelectedListener;
import unnamed.ResetColorsClickListener;

public class ColorPicker extends Activity {

	private Button generatedButton;
	private Button closeButton;
	private Button resetButton;
	private Button backgroundButton;
    private Button pickedButton;
	private LinearLayout mainLayout;
	
	/**
	 * Defaults used when the preferences hold no saved value for a key.
	 */
	private int backgroundColor = Color.LTGRAY;
	private int generatedColor = Color.RED;
	private int pickedColor = Color.BLUE;
	private SharedPreferences colorPreferences = null;

    /**
     * These are created during construction, before onCreate has found any buttons or opened the
     * preferences.
     */
    public ColorSelectionListener backgroundListener = new BackgroundColorSelectedListener(this);
    public ColorSelectionListener generatedListener =  new GeneratedColorSelectedListener(this);
    public ColorSelectionListener pickedListener =  new PickedColorSelectedListener(this);

    
    
    /**
     * Each static accessor takes the instance explicitly so other classes can read or write the
     * private fields; each setter returns the value it stored.
     */
    public static int getPickedColor(ColorPicker picker){
    	return picker.pickedColor;
    }
    
    public static int setPickedColor(ColorPicker picker, int color){
    	picker.pickedColor = color;
    	return color;
    }
    public static Button getPickedButton(ColorPicker picker){
    	return picker.pickedButton;
    }
    
    public static int getGeneratedColor(ColorPicker picker){
    	return picker.generatedColor;
    }
    
    public static int setGeneratedColor(ColorPicker picker, int color){
    	picker.generatedColor = color;
    	return color;
    }
    
    
    public static Button getGeneratedButton(ColorPicker picker){
    	return picker.generatedButton;
    }
    
    
    
    public static int getBackgroundColor(ColorPicker picker){
    	return picker.backgroundColor;
    }
    
    public static int setBackgroundColor(ColorPicker picker, int color){
    	picker.backgroundColor = color;
    	return color;
    }
    
    
     public static SharedPreferences getColorPreferences(ColorPicker picker){
    	return picker.colorPreferences;
    }
    
    public static SharedPreferences setColorPreferences(ColorPicker picker, SharedPreferences preferences){
    	picker.colorPreferences = preferences;
    	return preferences;
    }
    
    public static Button getBackgroundButton(ColorPicker picker){
    	return picker.backgroundButton;
    }
    
    
    
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setTitle(R.string.Select_Color);
		this.setContentView(R.layout.colorpicker);
        
		// This is the same preferences file that AppList reads its language from, named after the
		// package.
		colorPreferences = getSharedPreferences(this.getPackageName(), Context.MODE_PRIVATE);

		// Set button choices
		mainLayout = (LinearLayout) findViewById(R.id.main);
		backgroundButton = (Button) findViewById(R.id.change_color);
        generatedButton = (Button) findViewById(R.id.change_color1);
        pickedButton = (Button) findViewById(R.id.change_color2);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        
        // Size the reset button from the smaller screen side, at least 10 pixels
        int heightPixels = displayMetrics.heightPixels;
        int widthPixels = displayMetrics.widthPixels;
        // After these two lines both values hold the smaller side; a 1080 by 1920 display gives
        // 1080 for each.
        if(widthPixels > heightPixels){widthPixels = heightPixels;}
        if(heightPixels > widthPixels){heightPixels = widthPixels;}
        int buttonWidth = 10;
        // Below 10 pixels, the height is forced to 10 and the width stays 10. Otherwise the width
        // takes the smaller side, so the 1080 example yields a 540 by 540 button after halving.
        if(widthPixels < 10){heightPixels = 10;} else{buttonWidth = widthPixels;}
        
        resetButton = (Button) findViewById(R.id.puzzleView1);
        resetButton.setWidth(buttonWidth / 2 );
        resetButton.setHeight(heightPixels / 2);
        resetButton.setBackgroundResource(R.drawable.crash);
        closeButton = (Button) findViewById(R.id.puzzleViewq);




		// Stored values replace the defaults. The background color paints all three buttons'
		// backgrounds, while the other two colors set only text.
		backgroundColor = colorPreferences.getInt("zbackground",backgroundColor);
		backgroundButton.setBackgroundColor(backgroundColor);

		generatedColor = colorPreferences.getInt("zgenerated",generatedColor);
		generatedButton.setBackgroundColor(backgroundColor);
		generatedButton.setTextColor(generatedColor);

		pickedColor = colorPreferences.getInt("zpicked",pickedColor);
		pickedButton.setBackgroundColor(backgroundColor);
		pickedButton.setTextColor(pickedColor);

		// Setup the click listeners for the buttons
		closeButton.setOnClickListener(new CloseClickListener(this));  
		backgroundButton.setOnClickListener(new OpenBackgroundDialogListener(this));
        generatedButton.setOnClickListener(new OpenGeneratedDialogListener(this));
        pickedButton.setOnClickListener(new OpenPickedDialogListener(this));
        resetButton.setOnClickListener(new ResetColorsClickListener(this));

	}

	@Override
	protected void onResume() {

		// After the superclass call, the main layout is painted black whatever backgroundColor
		// holds. The buttons are then repainted from the fields, which the selection listeners may
		// have changed.
		super.onResume();

		// Apply the new background
		mainLayout.setBackgroundColor(Color.BLACK);

		// Apply selected colors to the background, generated and picked buttons
		backgroundButton.setBackgroundColor(backgroundColor);

		generatedButton.setBackgroundColor(backgroundColor);
      	generatedButton.setTextColor(generatedColor);

		pickedButton.setBackgroundColor(backgroundColor);
      	pickedButton.setTextColor(pickedColor);

	}

}
