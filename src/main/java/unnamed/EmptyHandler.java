/*
 * Handler bound to a Game whose handleMessage does nothing with any message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.cytera.Game;

public class EmptyHandler extends Handler
{
    final Game game;
    
    public EmptyHandler(Game game) {
        this.game = game;
    }
    
    @Override
    public void handleMessage(Message msg)
    {
    }
}
