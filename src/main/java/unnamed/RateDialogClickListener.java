package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.cytera.Game;

/**
 * Click handler for the rating dialog. It accepts the rating if one is marked, and otherwise opens
 * the store listing for this package.
 */
public class RateDialogClickListener implements DialogInterface.OnClickListener
{
    final Game game;
    final boolean alreadyRated;
    boolean rated;
    
    public RateDialogClickListener(Game game, boolean alreadyRated) {
        this.game = game;
        this.alreadyRated = alreadyRated;
        // rated starts as a copy of alreadyRated.
        rated = alreadyRated;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The which argument is not checked, so every button takes the same branch.
        if (rated) {
            Game.acceptRating(game);

        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://market.android.com/details?id=" + game.getPackageName()));
            game.startActivity(intent);
        }
    }
}
