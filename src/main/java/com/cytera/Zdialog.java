package com.cytera;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import unnamed.NameSaveListener;

/**
 * Dialog activity that asks the user for a name.
 */
public class Zdialog extends Activity 
{
		Button okButton ;
		private EditText nameField;
		private View.OnClickListener okListener = new NameSaveListener(this);
		public String enteredName;
	    /**
	     * Static accessor that lets listeners outside this class reach the private name field.
	     */
	    public static EditText getNameField(Zdialog zdialog)    {
	        return zdialog.nameField;
	    }
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		
		super.onCreate(savedInstanceState);
        setContentView(R.layout.zdialog);
        nameField = (EditText) findViewById(R.id.name);
        okButton = (Button) findViewById(R.id.ok);
        // This captures the field's text at creation, before the user types anything. Later input
        // has to be read through getNameField.
        enteredName =nameField.getText().toString();

        okButton.setOnClickListener(okListener);
        InputMethodManager imm = (InputMethodManager)
        
        getSystemService(INPUT_METHOD_SERVICE);
        // The button has no window token yet in onCreate, so the window's input mode keeps the
        // keyboard hidden when the dialog opens.
        imm.hideSoftInputFromWindow(okButton.getWindowToken(), 0);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    
}
