/*
 * When clicked, saves the Game's progress and then closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.cytera.Game;

public class SaveAndDismissClickListener implements View.OnClickListener
{
    final Game game;
    final Dialog dialog;
    
    public SaveAndDismissClickListener(Game game, Dialog dialog) {
        this.game = game;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v)
    {
        // The save completes before the dialog closes.
        game.saveProgress();
        dialog.dismiss();
    }
}
