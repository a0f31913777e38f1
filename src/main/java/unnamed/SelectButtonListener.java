/*
 * A click puts the chosen path into the dialog's own intent as RESULT_PATH, returns that intent
 * with RESULT_OK and closes the activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.cytera.FileDialog;

import java.io.File;

/**
 * Returns the selected file or folder to the caller as RESULT_PATH.
 */
public class SelectButtonListener implements View.OnClickListener {
	final FileDialog fileDialog;

	public SelectButtonListener(FileDialog fileDialog) {
		this.fileDialog = fileDialog;
	}

	@Override
	public void onClick(View v) {
		File file = FileDialog.getSelectedFile(fileDialog);
		// With nothing selected the click does nothing and the dialog stays open.
		if (file != null) {
			fileDialog.getIntent().putExtra("RESULT_PATH", file.getPath());
			fileDialog.setResult(Activity.RESULT_OK, fileDialog.getIntent());
			fileDialog.finish();
		}
	}
}
