/*
 * Builds a dialog entirely in code and shows it: an empty text view above two large buttons,
 * stacked vertically. OK's listener receives both the context and the dialog, and Quit's listener
 * receives the dialog. Everything happens in the static method; the activity subclass adds no
 * lifecycle code.
 */
package com.cytera;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.DismissClickListener;
import unnamed.MarketLinkClickListener;

public class AppRater extends Activity {
  
  /**
   * The editor parameter is never read here, so callers may pass null, as BannerSample does.
   */
  public static void showRatingDialog(Context context, SharedPreferences.Editor sharedPrefsEditor) {

        final Dialog dialog = new Dialog(context);
        dialog.setTitle("(\u2764Sudokui\u2764)???");
        
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);

        TextView tv = new TextView(context);
        tv.setWidth(240);
        tv.setPadding(4, 4, 4, 4);
        ll.addView(tv);        
        
        Button okButton = new Button(context);
        okButton.setText(R.string.OK);
        // setTextSize with a bare number uses scaled pixels, while the max height and width are in
        // pixels.
        okButton.setTextSize(36);
        okButton.setBackgroundResource(R.drawable.irate);
        okButton.setMaxHeight(20);
        okButton.setMaxWidth(120);
        okButton.setOnClickListener(new MarketLinkClickListener(context, dialog));        
        ll.addView(okButton);
 
        Button quitButton = new Button(context);
        quitButton.setMaxHeight(20);
        quitButton.setMaxWidth(120);
        quitButton.setText(R.string.Quit);
        quitButton.setTextSize(36);
        quitButton.setBackgroundResource(R.drawable.hippo);
        quitButton.setOnClickListener(new DismissClickListener(dialog));
        ll.addView(quitButton);
 
        dialog.setContentView(ll);
 
        dialog.show();        
    }
}
