/*
 * Puts the message into the activity's status text view, hides the indeterminate progress
 * indicator and re-enables the button returned by getCheckLicenseButton.
 */
package unnamed;

import com.cytera.MyActivity;

public class ShowMessageRunnable implements Runnable
{


final MyActivity activity;
final String message;

public ShowMessageRunnable(final MyActivity activity, final String message)
  {
  this.activity = activity;
  this.message = message;
  }

@Override
public void run()
  {
  MyActivity.getStatusText(activity).setText(message);
  activity.setProgressBarIndeterminateVisibility(false);
  MyActivity.getCheckLicenseButton(activity).setEnabled(true);
  }

}
