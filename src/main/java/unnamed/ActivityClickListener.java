/*
 * Click handler that passes its stored activity to MyActivity.runLicenseCheck whenever the
 * attached view is clicked.
 */
package unnamed;

import android.view.View;

import com.cytera.MyActivity;

public class ActivityClickListener implements View.OnClickListener {
	final MyActivity activity;
	
	public ActivityClickListener(final MyActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(View view) {
		MyActivity.runLicenseCheck(activity);
	}

}
