/*
 * Dialog button handler whose action is fixed at construction: built with true, it calls
 * MyActivity.runLicenseCheck; otherwise it opens a market details page for the activity's own
 * package name through an ACTION_VIEW intent.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.cytera.MyActivity;

public class RateDialogListener implements DialogInterface.OnClickListener {
	
	final MyActivity activity;
	final boolean positive;
	boolean positiveState;

	public RateDialogListener(final MyActivity activity, final boolean positive) {
		this.activity = activity;
		this.positive = positive;
		positiveState = positive;
	}	
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (positiveState) {
			MyActivity.runLicenseCheck(activity);
		} else {
			Intent marketIntent = new Intent(
					Intent.ACTION_VIEW, Uri
					.parse("http://market.android.com/details?id="
							+ activity.getPackageName()));
			activity.startActivity(marketIntent);
		}
		
	}

}
