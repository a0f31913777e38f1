/*
 * Runnable that hides the About activity's indeterminate progress indicator when run.
 */
package unnamed;

import com.cytera.About;

public class HideProgressTask implements Runnable
{
    final About owner;

    public HideProgressTask(About owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        this.owner.setProgressBarIndeterminateVisibility(false);
    }
}
