package unnamed;

import android.app.Activity;
import android.view.View;

import com.cytera.FileDialog;

import java.io.File;

/**
 * Returns the typed name inside the current folder as RESULT_PATH; an empty name does nothing.
 */
public class CreateFileListener implements View.OnClickListener {
	final FileDialog fileDialog;

	public CreateFileListener(FileDialog fileDialog) {
		this.fileDialog = fileDialog;
	}

	@Override
	public void onClick(View v) {
		String name = FileDialog.getFileNameEdit(fileDialog).getText().toString();
		if (name.length() > 0) {
			fileDialog.getIntent().putExtra("RESULT_PATH", new File(FileDialog.getCurrentPath(fileDialog), name).getPath());
			fileDialog.setResult(Activity.RESULT_OK, fileDialog.getIntent());
			fileDialog.finish();
		}
	}
}
