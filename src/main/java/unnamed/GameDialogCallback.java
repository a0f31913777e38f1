/*
 * Reports the outcome of an allow/don't-allow prompt back to the Game as a message. Each callback
 * first checks that the activity is not finishing.
 */
package unnamed;

import com.cytera.Game;
import com.cytera.R;

public class GameDialogCallback implements ResultCallback
{
    final Game game;
    
    private GameDialogCallback(Game game) {
        this.game = game;
    }
    
    /**
     * The ConstructorTag argument is not read; it only selects this public constructor over the
     * private one.
     */
    public GameDialogCallback(Game game, ConstructorTag father) {
        this(game);
    }
    
    @Override
    public void allow(int allowIndex)
    {
        if (!game.isFinishing()) Game.showMessageOn(game, game.getString(R.string.allow) + "YES?");
    }
    
    @Override
    public void dontAllow(int allowIndex)
    {
        if (!game.isFinishing()) {
            Game.showMessageOn(game, game.getString(R.string.dont_allow) + "NO");
            // The Game flag is set to true only when the index is exactly 291, and false for any
            // other index.
            Game.setFlagOn(game, allowIndex == 291);
        }
    }
    
    @Override
    public void applicationError(int errorCode)
    {
        // The error code is substituted into the format placeholder of the application_error
        // string resource.
        if (!game.isFinishing()) Game.showMessageOn(game, String.format(game.getString(R.string.application_error), errorCode));
    }
}
