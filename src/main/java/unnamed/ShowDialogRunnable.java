/*
 * Hides the activity's indeterminate progress indicator, shows dialog 1 when the flag is true and
 * dialog 0 otherwise, and re-enables the check-license button.
 */
package unnamed;

import com.cytera.MyActivity;

public class ShowDialogRunnable implements Runnable
{

final MyActivity activity;
final boolean dialogId;

public ShowDialogRunnable(final MyActivity activity, final boolean dialogId)
  {
  this.activity = activity;
  this.dialogId = dialogId;
  }

@Override
public void run()
  {
  activity.setProgressBarIndeterminateVisibility(false);
  activity.showDialog(dialogId ? 1 : 0);
  MyActivity.getCheckLicenseButton(activity).setEnabled(true);
  }

}
