package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Forwarding click listener that links to the market and then dismisses the
 * target dialog
 */
public final class MarketLinkClickListener implements
		android.view.View.OnClickListener
{
	final Context context;
	final Dialog dialog;

	public MarketLinkClickListener(Context c, Dialog d)
	{
		context = c;
		dialog = d;
	}

	public void onClick(View view)
	{
		final String packageName = context.getPackageName();
		// Opens this package's page through the market: scheme.
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
				.parse("market://details?id=" + packageName)));
		// The dialog closes only after the activity is started.
		dialog.dismiss();
	}
}
