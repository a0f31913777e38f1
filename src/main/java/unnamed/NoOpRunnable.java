/*
 * Runnable whose run does nothing; it only holds a Game reference.
 */
package unnamed;

import com.cytera.Game;

public class NoOpRunnable implements Runnable
{
    final Game game;
    
    public NoOpRunnable(Game game) {
        this.game = game;
    }
    
    @Override
    public void run()
    {
    }
}
