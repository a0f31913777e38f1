/*
 * Receives the three outcomes of a result check for the About activity and reports each as a
 * message on it, doing nothing once the activity is finishing. allow and dontAllow append a fixed
 * suffix to a string resource. dontAllow also passes About.showResult whether the code equals 291,
 * so 291 gives true and any other code false. applicationError formats the code into a resource
 * template.
 */
package unnamed;

import com.cytera.About;
import com.cytera.R;

public class AboutResultHandler implements ResultCallback
{
    final About activity;

    private AboutResultHandler(About activity)
    {
        this.activity = activity;
    }
    
    /**
     * The quit listener argument is accepted but not stored; only the activity is kept.
     */
    public AboutResultHandler(About activity, FinishOnClickListener quitListener)
    {
        this(activity);
    }
    
    @Override
    public void allow(int dialogResult)
    {
        if (!this.activity.isFinishing())
        {
            About.showMessage(this.activity,
                    new StringBuilder().append(
                            this.activity.getString(R.string.allow)).append(
                            "YES?").toString());
        }
    }
    
    @Override
    public void dontAllow(int dialogResult)
    {
        if (!this.activity.isFinishing())
        {
            About.showMessage(this.activity,
                    new StringBuilder().append(
                            this.activity.getString(R.string.dont_allow)).append(
                            "NO").toString());
            About.showResult(this.activity, dialogResult == 291);
        }
    }
    
    @Override
    public void applicationError(int dialogResult)
    {
        if (!this.activity.isFinishing())
        {
            String message = String.format(
                    this.activity.getString(R.string.application_error),
                    new Object[]
                    {
                        Integer.valueOf(dialogResult)
                    });
            About.showMessage(this.activity, message);
        }
    }
}
