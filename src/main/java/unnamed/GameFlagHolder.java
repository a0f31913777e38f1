/*
 * Holds a checked flag for a Game, starting as false.
 */
package unnamed;

import com.cytera.Game;

public class GameFlagHolder
{
    final Game game;
    public boolean checked;
    
    private GameFlagHolder(Game game) {
        this.game = game;
        this.checked = false;
    }
    
    /**
     * The ConstructorTag argument is not read.
     */
    public GameFlagHolder(Game game, ConstructorTag father) {
        this(game);
    }
}
