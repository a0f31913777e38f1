/*
 * Resets the game when its dialog button is tapped. It clears the package-named preferences and
 * sets the static Game fields back to fixed values. It restores default toggles in the default
 * shared preferences and writes "X" into the "zshared" preference. It rewrites the private file
 * g.png from the crash drawable. Finally it reapplies the interface language and calls
 * host.onResume so the screen reflects the reset state.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;

import com.cytera.Game;
import com.cytera.R;
import com.cytera.Sudokui;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

public class ResetGameListener implements DialogInterface.OnClickListener {

	final Sudokui host;


	public ResetGameListener(Sudokui host) {
		this.host = host;
	}

	@Override
	public void onClick(DialogInterface dialog, int item) {


		SharedPreferences settings = host.getSharedPreferences(
				host.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences settings4 = host.getSharedPreferences("zshared", Context.MODE_PRIVATE);
		settings4.getString("zshared","dddddddd");
		Game.prefsData = "X";
		Game.yourPicFile = "x";
		Game.selectedImgsKey = "x";
		Game.modeCode = "x";
		Game.saveName = "x";
		Game.gameCode="x";
		Game.gameName = "XXXXXXXXX";
		Game.savedLevel = "3";
		Game.fontName = "x";

		// Clearing happens after the static fields are reset, so both in-memory and stored game
		// data start over together.
		settings.edit().clear().commit();


		SharedPreferences defaultSettings = PreferenceManager
				.getDefaultSharedPreferences(host
						.getApplicationContext());
		SharedPreferences.Editor editor = defaultSettings.edit();
		// Music, notes, keyp and hints are switched on and scatter is switched off, replacing
		// whatever the user chose before.
		editor.putBoolean("music", true);
		editor.putBoolean("notes", true);
		editor.putBoolean("keyp", true);
		editor.putBoolean("hints", true);
		editor.putBoolean("scatter", false);
		editor.commit();
		SharedPreferences settings2 = host.getSharedPreferences("zshared", Context.MODE_PRIVATE);

		SharedPreferences.Editor editor2 = settings2.edit();
		editor2.putString("zshared", "X");
		editor2.commit();
		SharedPreferences settings3 = host.getSharedPreferences("zshared", Context.MODE_PRIVATE);


		settings4.getString("zshared","dddddddd");


		File file = new File("g.png");
		try {
			file.delete();
			// openFileOutput writes into the app's own files directory, so the name is not a path
			// relative to the working directory.
			FileOutputStream out = host.openFileOutput("g.png",
					Context.MODE_WORLD_READABLE);
			BitmapFactory.decodeResource(
					host.getResources(),
					R.drawable.crash).compress(
							Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			out.flush();
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
		

		String lang = Locale.getDefault()
				.toString();
		// Chinese locales map to custom codes: "zh_CN" becomes "zn" and "zh_TW" becomes "zt".
		// Others keep their first two letters, so "en_US" becomes "en".
		if (lang.contains("zh")) {
			if (lang.contains("CN"))
				lang = "zn";// Chinese Simplified
			else
				lang = "zt";// Chinese Traditional					
		}
		else
			lang = lang.substring(0, 2); 

		// A language stored under "zlanguage" in "zshared" takes priority over the derived
		// default.
		lang = settings3.getString("zlanguage",lang);

		// Create a new Locale object
		Locale locale = new Locale(lang);
			Configuration config = new Configuration();
		config.locale = locale;
		// Update the configuration of the base context
		host.getBaseContext()
		.getResources()
		.updateConfiguration(
				config,
				host.getBaseContext()
				.getResources()
				.getDisplayMetrics());

		// onResume is called directly so the activity reloads its state with the reset values and
		// the new locale.
		host.onResume();

	}


}
