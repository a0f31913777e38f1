/*
 * Shows the about layout with a progress spinner in the title bar and starts a licence check when
 * the screen is created. showProgress turns the spinner on and hands an AboutResultHandler for
 * this activity to LicenseChecker.checkAccess. showMessage and showResult post their work with
 * runOnUiThread, so they can be called from a thread other than the UI thread. showMessage sets
 * the message text and then hides the spinner, and showResult posts a ShowDialogTask.
 */
package com.cytera;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.google.android.vending.licensing.LicenseChecker;

import unnamed.AboutResultHandler;
import unnamed.FinishOnClickListener;
import unnamed.HideProgressTask;
import unnamed.RateAppClickListener;
import unnamed.ShowDialogTask;

/**
 * The about screen: tells what the app is, and checks the app's licence when it opens.
 */
public class About extends Activity
{
    private TextView message;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(R.layout.about);
        message = (TextView) findViewById(R.id.about_message);
        // The message field is assigned before the check starts, so showMessage has a view to
        // write to.
        showProgress(this);
    }

    @Override
    protected Dialog onCreateDialog(int id)
    {
        // Dialog 1 offers Retry, dialog 0 offers Buy; both offer Quit.
        boolean retry = id == 1;
        // Activity keeps the dialog it builds for each id, so each of the two variants is built
        // once and then shown again.
        return new AlertDialog.Builder(this)
                .setTitle(R.string.unlicensed_dialog_title)
                .setPositiveButton(retry ? R.string.retry_button : R.string.buy_button,
                        new RateAppClickListener(this, retry))
                .setNegativeButton(R.string.Quit, new FinishOnClickListener(this))
                .create();
    }

    /**
     * Shows the progress indicator and runs the licence check.
     */
    public static void showProgress(About about)
    {
        about.setProgressBarIndeterminateVisibility(true);
        new LicenseChecker().checkAccess(new AboutResultHandler(about, null));
    }

    public static void showMessage(final About about, final String text)
    {
        // Both runnables go to the UI thread in order, so the text is set before the spinner is
        // hidden.
        about.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                about.message.setText(text);
            }
        });
        about.runOnUiThread(new HideProgressTask(about));
    }

    public static void showResult(About about, boolean retry)
    {
        about.runOnUiThread(new ShowDialogTask(about, retry));
    }
}
