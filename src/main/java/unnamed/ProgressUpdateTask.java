/*
 * Carries one progress update for a ProgressBarICS bar. It can be reused: reset replaces the id,
 * progress and fromUser values, so the same instance can be run again.
 */
package unnamed;

import android.support.v7.internal.widget.ProgressBarICS;

public class ProgressUpdateTask implements Runnable
{
    final ProgressBarICS progressBar;
    private int id;
    private int progress;
    private boolean fromUser;
    
    /**
     * id selects which progress value is refreshed, and fromUser is passed through unchanged.
     */
    public ProgressUpdateTask(ProgressBarICS progressBar, int id, int progress, boolean fromUser) {
        this.progressBar = progressBar;
        this.id = id;
        this.progress = progress;
        this.fromUser = fromUser;
    }
    
    @Override
    public void run()
    {
        // Apply the stored values to the bar, then hand this task back to it
        ProgressBarICS.doRefreshProgress(progressBar, id, progress, fromUser, true);
        ProgressBarICS.setRefreshProgressRunnable(progressBar, this);
    }
    
    public void reset(int id, int progress, boolean fromUser) {
        this.id = id;
        this.progress = progress;
        this.fromUser = fromUser;
    }
}
