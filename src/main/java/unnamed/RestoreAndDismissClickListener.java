/*
 * When clicked, restores the saved puzzle in the Game and then closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.cytera.Game;

public class RestoreAndDismissClickListener implements View.OnClickListener
{
    final Game game;
    final Dialog dialog;
    
    public RestoreAndDismissClickListener(Game game, Dialog dialog) {
        this.game = game;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v)
    {
        // The restore runs before the dismiss, so the dialog stays open while the puzzle is
        // restored.
        game.restorePuzzle();
        dialog.dismiss();
    }
}
