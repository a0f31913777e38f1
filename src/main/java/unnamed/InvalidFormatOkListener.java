package unnamed;

import android.content.DialogInterface;

import com.cytera.FileDialog;

public class InvalidFormatOkListener implements DialogInterface.OnClickListener {
	final FileDialog fileDialog;

	public InvalidFormatOkListener(FileDialog fileDialog) {
		this.fileDialog = fileDialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The folder stays as it was; OK only closes the alert.
		dialog.dismiss();
	}
}
