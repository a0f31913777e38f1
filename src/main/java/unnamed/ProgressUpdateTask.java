package unnamed;

import android.support.v7.internal.widget.ProgressBarICS;

/**
 * Holds one pending progress change for the bar; fields stay mutable so reset can refill the same
 * task.
 */
public class ProgressUpdateTask implements Runnable
{
    final ProgressBarICS progressBar;
    private int start;
    private int end;
    private boolean animate;
    
    public ProgressUpdateTask(ProgressBarICS progressBar, int start, int end, boolean animate) {
        this.progressBar = progressBar;
        this.start = start;
        this.end = end;
        this.animate = animate;
    }
    
    @Override
    public void run()
    {
        // Apply the stored values to the bar, then hand this task back to it
        ProgressBarICS.f2fb6b089c4f66a3a245d8a64c37ac(progressBar, start, end, animate, true);
        ProgressBarICS.f2fb6b089c4f66a3a245d8a64c37ac(progressBar, this);
    }
    
    /**
     * Overwrites the pending values, so the next run applies these instead of the earlier ones.
     */
    public void reset(int start, int end, boolean animate) {
        this.start = start;
        this.end = end;
        this.animate = animate;
    }
}
