/*
 * Runnable that hides the About activity's progress indicator and then shows its managed dialog 1
 * if showSecond is set, else dialog 0.
 */
package unnamed;

import com.cytera.About;

public class ShowDialogTask implements Runnable
{
    final About activity;
    final boolean showSecond;
    
    public ShowDialogTask(About activity, boolean showSecond)
    {
        this.activity = activity;
        this.showSecond = showSecond;
    }
    
    @Override
    public void run()
    {
        this.activity.setProgressBarIndeterminateVisibility(false);
        this.activity.showDialog(showSecond ? 1 : 0);
    }
}
