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
   * Builds the dialog in code on the given context, so any context that can show a dialog works;
   * the editor argument is never read.
   */
  public static void showRatingDialog(Context testContext, SharedPreferences.Editor sharedPrefsEditor) {

        final Dialog dialog = new Dialog(testContext);
        dialog.setTitle("(\u2764Sudokui\u2764)???");
        
        LinearLayout ll = new LinearLayout(testContext);
        ll.setOrientation(LinearLayout.VERTICAL);

        TextView tv = new TextView(testContext);
        // TextView widths and heights here are raw pixels, not dp.
        tv.setWidth(240);
        tv.setPadding(4, 4, 4, 4);
        ll.addView(tv);        
        
        Button b1 = new Button(testContext);
        b1.setText(R.string.OK);
        b1.setTextSize(36);
        b1.setBackgroundResource(R.drawable.irate);
        b1.setMaxHeight(20);
        b1.setMaxWidth(120);
        // OK passes the context and the dialog on to MarketLinkClickListener; Quit only dismisses
        // the dialog.
        b1.setOnClickListener(new MarketLinkClickListener(testContext, dialog));        
        ll.addView(b1);
 
        Button b2 = new Button(testContext);
        b2.setMaxHeight(20);
        b2.setMaxWidth(120);
        b2.setText(R.string.Quit);
        b2.setTextSize(36);
        b2.setBackgroundResource(R.drawable.hippo);
        b2.setOnClickListener(new DismissClickListener(dialog));
        ll.addView(b2);
 
        dialog.setContentView(ll);
 
        dialog.show();        
    }
}
