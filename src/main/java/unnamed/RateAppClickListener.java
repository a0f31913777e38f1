/*
 * Handles a dialog button for the About activity. Built with rateOnly true, it shows progress
 * through About.showProgress; otherwise it opens the app's market details page with a view intent
 * built from the package name.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.cytera.About;

public class RateAppClickListener implements DialogInterface.OnClickListener
{
    final About activity;
    final boolean rateOnly;
    boolean rateOnlyState;

    public RateAppClickListener(About activity, boolean rateOnly)
    {
        this.activity = activity;
        this.rateOnly = rateOnly;
        // rateOnlyState starts as a copy of rateOnly and is the value onClick checks.
        this.rateOnlyState = this.rateOnly;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        if (this.rateOnlyState)
        {
            About.showProgress(this.activity);
        } else
        {
            Intent intent = new Intent("android.intent.action.VIEW",
                    Uri.parse(new StringBuilder().append(
                            "http://market.android.com/details?id=").append(
                            this.activity.getPackageName()).toString()));
            this.activity.startActivity(intent);
        }
    }
}
