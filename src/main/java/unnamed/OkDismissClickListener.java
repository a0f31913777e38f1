/*
 * Click listener that closes the given dialog. The Game it also holds is not used in onClick.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.cytera.Game;

public class OkDismissClickListener implements View.OnClickListener
{
    final Game game;
    final Dialog dialog;
    
    public OkDismissClickListener(Game game, Dialog dialog) {
        this.game = game;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
    }
}
