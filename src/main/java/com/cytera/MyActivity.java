/*
 * Runs a licence check when the activity is created, and lets helper classes in package unnamed
 * drive the screen through static methods. runLicenseCheck disables the check button, shows the
 * title-bar spinner, then hands LicenseChecker a MainLicenseCallback built with this activity.
 * postStatus and postLicenseResult wrap their work in Runnables given to runOnUiThread, so they
 * may be called from any thread.
 */
package com.cytera;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.vending.licensing.LicenseChecker;

import unnamed.ActivityClickListener;
import unnamed.FinishClickListener;
import unnamed.MainLicenseCallback;
import unnamed.RateDialogListener;
import unnamed.ShowDialogRunnable;
import unnamed.ShowMessageRunnable;

/**
 * Checks the app's licence when it opens and again when its button is pressed, and shows the
 * result. Nothing in the app starts it: it is opened by an Intent.
 */
public class MyActivity extends Activity {
	private TextView statusText;
	private Button checkLicenseButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or Android throws; it enables the spinner that
		// runLicenseCheck later turns on.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.myactivity);
		statusText = (TextView) findViewById(R.id.status_text);
		checkLicenseButton = (Button) findViewById(R.id.check_license_button);
		checkLicenseButton.setOnClickListener(new ActivityClickListener(this));
		// Runs only after the views are looked up, because runLicenseCheck dereferences
		// checkLicenseButton and would otherwise throw NullPointerException.
		runLicenseCheck(this);
	}

	/**
	 * Any id other than 1, not only 0, yields the Buy variant.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		// Dialog 1 offers Retry, dialog 0 offers Buy; both offer Quit.
		boolean retry = id == 1;
		return new AlertDialog.Builder(this)
				.setTitle(R.string.unlicensed_dialog_title)
				.setPositiveButton(retry ? R.string.retry_button : R.string.buy_button,
						new RateDialogListener(this, retry))
				.setNegativeButton(R.string.Quit, new FinishClickListener(this))
				.create();
	}

	public static TextView getStatusText(MyActivity activity) {
		return activity.statusText;
	}

	public static Button getCheckLicenseButton(MyActivity activity) {
		return activity.checkLicenseButton;
	}

	public static void runLicenseCheck(MyActivity activity) {
		activity.checkLicenseButton.setEnabled(false);
		activity.setProgressBarIndeterminateVisibility(true);
		new LicenseChecker().checkAccess(new MainLicenseCallback(activity, null));
	}

	/**
	 * runOnUiThread runs the Runnable at once when already on the UI thread, and otherwise queues
	 * it there.
	 */
	public static void postStatus(MyActivity activity, String status) {
		activity.runOnUiThread(new ShowMessageRunnable(activity, status));
	}

	public static void postLicenseResult(MyActivity activity, boolean retry) {
		activity.runOnUiThread(new ShowDialogRunnable(activity, retry));
	}
}
