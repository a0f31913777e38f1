/*
 * Handles the Game's timer messages. Message 257 and message 4919 both fall through to a shared
 * step that updates the elapsed state and then redraws the board's remaining time. Any other
 * message goes straight to the base Handler.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.cytera.Game;
import com.cytera.R;

public class GameTickHandler extends Handler
{
    final Game game;
    
    public GameTickHandler(Game game) {
        this.game = game;
    }
    
    @Override
    public void handleMessage(Message m)
    {
        switch (m.what)
        {
            case 257:
                break;
            // A notification is posted only when the game has finished and the elapsed value
            // equals remainingSeconds.
            case 4919:
            {
                if (game.finished)
                {
                    if (Game.isCreated())
                        Log.d("NOTIFY", "RUNNING" + System.currentTimeMillis());
                    
                    if (Game.getElapsed(game) == Game.remainingSeconds)
                        ((NotificationManager)game.getSystemService(Context.NOTIFICATION_SERVICE))
                            .notify(6545, new Notification(R.drawable.a, "Notify", System.currentTimeMillis()));
                }
                break;
            }
            // Returning here skips the shared update below, so unknown messages never touch the
            // elapsed value or the board.
            default:
                super.handleMessage(m);
                return;
        }
        
        try
        {
            // A running game gets elapsed 0. A stopped game gets elapsed 1 and schedules another
            // tick, so the ticks continue while it is stopped.
            if (game.running)
                Game.setElapsed(game, 0);
            
            if (!game.running)
            {
                Game.setElapsed(game, 1);
                Game.scheduleTick(game);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        // The board is redrawn after the elapsed update, even if that update threw.
        Game.getBoardView(game).setRemaining(Game.remainingSeconds);
        Game.getBoardView(game).invalidate();
        
        super.handleMessage(m);
    }
}
