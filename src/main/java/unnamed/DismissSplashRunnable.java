/*
 * Runnable that asks its Game to dismiss the splash screen when run.
 */
package unnamed;

import com.cytera.Game;

public class DismissSplashRunnable implements Runnable
{
    final Game game;
    
    public DismissSplashRunnable(Game game) {
        this.game = game;
    }
    
    @Override
    public void run()
    {
        game.dismissSplash();
    }
}
