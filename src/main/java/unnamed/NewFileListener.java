package unnamed;

import android.view.View;

import com.cytera.FileDialog;

public class NewFileListener implements View.OnClickListener {
	final FileDialog fileDialog;

	public NewFileListener(FileDialog fileDialog) {
		this.fileDialog = fileDialog;
	}

	@Override
	public void onClick(View v) {
		// Shows the panel where the new file's name is typed.
		FileDialog.onCreateClick(fileDialog, v);
	}
}
