/*
 * Shows a LoadingView as its only content, under the title "2:00"; the main menu starts it on the
 * resume that adds the time flag to the saved record.
 */
package com.cytera;

import android.app.Activity;
import android.os.Bundle;

import unnamed.LoadingView;

/**
 * Activity that shows a LoadingView.
 */
public class ZanimP extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setTitle("2:00");
        setContentView(new LoadingView(this));

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();

    }

}
