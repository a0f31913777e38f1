/*
 * Runnable that hides the Game's indeterminate progress indicator in the title bar.
 */
package unnamed;

import com.cytera.Game;

public class HideProgressRunnable implements Runnable
{
    final Game game;
    
    public HideProgressRunnable(Game game) {
        this.game = game;
    }
    
    @Override
    public void run()
    {
        game.setProgressBarIndeterminateVisibility(false);
    }
}
