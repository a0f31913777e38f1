/*
 * Turns a choice in a dialog list into a game start by passing a difficulty level to
 * Sudokui.launchGameFor.
 */
package unnamed;

import android.content.DialogInterface;

import com.cytera.Sudokui;

public class DifficultyListener implements DialogInterface.OnClickListener {

	final Sudokui host;


	public DifficultyListener(Sudokui host) {
		this.host = host;
	}
	@Override
	public void onClick(DialogInterface dialog, int item) {
		
		// The dialog reports zero-based item positions, so the first entry gives level 1 and the
		// third gives level 3.
		Sudokui.launchGameFor(host, item + 1);}

}
