package unnamed;

import com.cytera.Game;

/**
 * Posted to dismiss the game's splash screen when run.
 */
public class GameUpdateRunnable implements Runnable
{
    final Game game;
    
    public GameUpdateRunnable(Game game) {
        this.game = game;
    }
    
    @Override
    public void run()
    {
        game.dismissSplash();
    }
}
