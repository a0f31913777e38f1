/*
 * Dialog button handler that finishes the stored activity on a click, whichever button was
 * pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.cytera.MyActivity;

public class FinishClickListener implements DialogInterface.OnClickListener {
	
	final MyActivity activity;

	public FinishClickListener(final MyActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}

}
