/*
 * Save button for Zdialog that stores the typed name, trimmed, under key "abcd" in the private
 * preferences file "abcd". The dialog closes whether or not anything was saved.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.cytera.Zdialog;

public class NameSaveListener implements View.OnClickListener {
	final Zdialog host;

	public NameSaveListener(Zdialog host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.enteredName  = Zdialog.getNameField(host).getText().toString();
		// A blank or whitespace-only entry is not saved, so an earlier stored name stays in place.
		if(host.enteredName.trim().length() > 0){
			SharedPreferences settings = host.getSharedPreferences("abcd", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("abcd", host.enteredName.trim());
			// commit writes synchronously, so the value is stored before finish runs.
			editor.commit();
			settings.getString("abcd", "hello");
		}
		host.finish();
	}

}
