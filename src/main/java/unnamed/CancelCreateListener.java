/*
 * Passes each click to FileDialog.onCancelClick with the dialog given at construction and the
 * clicked view.
 */
package unnamed;

import android.view.View;

import com.cytera.FileDialog;

public class CancelCreateListener implements View.OnClickListener {
	final FileDialog fileDialog;

	public CancelCreateListener(FileDialog fileDialog) {
		this.fileDialog = fileDialog;
	}

	@Override
	public void onClick(View v) {
		FileDialog.onCancelClick(fileDialog, v);
	}
}
