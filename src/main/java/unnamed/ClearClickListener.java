/*
 * Forwards a click to its keypad dialog as selection 0, which clears the board tile.
 */
package unnamed;

import android.view.View;

class ClearClickListener implements android.view.View.OnClickListener {
	public void onClick(View v) {
		dialog.selectTile(0);
	}

	ClearClickListener(KeypadDialog keypadDialog) {
		super();
		dialog = keypadDialog;
	}

	final KeypadDialog dialog;
}
