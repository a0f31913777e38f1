/*
 * Hides the indeterminate progress indicator, then shows dialog 1 if visible is true and dialog 0
 * otherwise.
 */
package unnamed;

import com.cytera.Game;

public class HideProgressAndShowDialogRunnable implements Runnable
{
    final Game game;
    final boolean visible;
    
    public HideProgressAndShowDialogRunnable(Game game, boolean visible) {
        this.game = game;
        this.visible = visible;
    }
    
    @Override
    public void run()
    {
        game.setProgressBarIndeterminateVisibility(false);
        game.showDialog(visible ? 1 : 0);
    }
}
