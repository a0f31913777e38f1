package unnamed;

import com.cytera.MyActivity;
import com.cytera.R;

/**
 * Reports license check results as status text. Every callback skips UI work once the activity is
 * finishing.
 */
public class MainLicenseCallback implements ResultCallback
{

final MyActivity activity;

private MainLicenseCallback(final MyActivity activity)
  {
  this.activity = activity;
  }

public MainLicenseCallback(final MyActivity activity, final ActivityClickListener listener)
  {
  this(activity);
  }

@Override
public void allow(final int reason)
  {
  if (activity.isFinishing())
    {
    // Don't update UI if Activity is finishing.
    return;
    }
  // Should allow user access.
  MyActivity.postStatus(activity,
      activity.getString(R.string.allow) + "YES1?");
  }

@Override
public void dontAllow(final int reason)
  {
  if (activity.isFinishing())
    {
    // Don't update UI if Activity is finishing.
    return;
    }
  MyActivity
      .postStatus(activity, activity.getString(R.string.dont_allow) + "NO1 POLICY" + reason);
  // Only reason 291 posts true; every other reason posts false.
  MyActivity.postLicenseResult(activity, reason == 291 ? true : false);
  }

@Override
public void applicationError(final int errorCode)
  {
  if (activity.isFinishing())
    {
    // Don't update UI if Activity is finishing.
    return;
    }
  final String str = String.format(activity.getString(R.string.application_error), errorCode);
  MyActivity.postStatus(activity, str + "LICENSE RESULT" + str + errorCode);
  }

}
