/*
 * Button listener whose click does nothing itself; tapping the button simply closes the dialog
 * through the platform's default dialog handling.
 */
package unnamed;

import android.content.DialogInterface;

import com.cytera.Sudokui;

public class DialogDismissListener implements DialogInterface.OnClickListener {

	final Sudokui host;


	public DialogDismissListener(Sudokui host) {
		this.host = host;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Just dismiss
		
	}

}
