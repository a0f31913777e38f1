/*
 * Closes the About activity whenever the dialog button it is attached to is clicked, whichever
 * button that is.
 */
package unnamed;

import android.content.DialogInterface;

import com.cytera.About;

public class FinishOnClickListener implements DialogInterface.OnClickListener
{

    final About owner;

    public FinishOnClickListener(About owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        this.owner.finish();
    }
}
