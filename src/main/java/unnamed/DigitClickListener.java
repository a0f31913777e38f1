/*
 * Forwards a click to its keypad dialog as the digit fixed at construction; the dialog binds 1 to
 * 9.
 */
package unnamed;

import android.view.View;

class DigitClickListener implements android.view.View.OnClickListener {
	public void onClick(View v) {
		dialog.selectTile(digit);
	}

	DigitClickListener(KeypadDialog keypadDialog, int digit) {
		super();
		dialog = keypadDialog;
		this.digit = digit;
	}

	final KeypadDialog dialog;
	final int digit;
}
