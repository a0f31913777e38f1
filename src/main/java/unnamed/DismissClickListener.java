package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Forwarding click listener that closes the dialog
 */
public final class DismissClickListener implements
		android.view.View.OnClickListener
{
	final Dialog dialog;

	/**
	 * The dialog that a click dismisses.
	 */
	public DismissClickListener(Dialog d)
	{
		dialog = d;
	}

	public void onClick(View view)
	{
		dialog.dismiss();
	}
}
