/*
 * On click, gathers the chosen image paths from the Images activity's selection state and saves
 * them in shared preferences as one field of a semicolon-joined settings string. The flag loop
 * only counts the selected images. The saved paths come instead from the selected indices, in
 * selection order. With nothing selected, the saved paths are cleared, a toast asks for a
 * selection, and nothing is written.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.cytera.Game;
import com.cytera.Images;

public class SaveSelectionClickListener implements View.OnClickListener {
	public SaveSelectionClickListener(Images images) {
		this.images = images;
	}

	public void onClick(View v) {
		String ids = "";
		int len = Images.getSelectedFlags(images).length;
		int count = 0;
		for (int i = 0; i < len; i++) {
			if (Images.getSelectedFlags(images)[i]) {
				ids += Images.getImagePaths(images)[i] + ";";
				count++;
			} else {
				ids += Images.getImagePaths(images)[i] + ";";
			}
		}

		if (count == 0) {
			Images.setSelectedPaths(images, "");
			Toast.makeText(
					images.getApplicationContext(),
					"ARRPATH"+Images.getImagePaths(images).length+"Please select at least one image"
							+ Images.getSelectedPaths(images), Toast.LENGTH_LONG).show();
		} else {
			Images.setSelectedPaths(images, "");
			// Each selected index adds its path plus '|', so picking a and then b gives "a|b|";
			// using '|' keeps paths from colliding with the ';' field separator.
			for (int i = 0; i < Images.getSelectedCount(images); i++) {
				Images.setSelectedPaths(images, Images.getSelectedPaths(images) + Images.getImagePaths(images)[Images.getSelectedIndices(images)[i]] + "|");
			}

			Toast.makeText(
					images.getApplicationContext(),
					"You've selected Total " + count + " image(s)."
							+ Images.getSelectedPaths(images), Toast.LENGTH_LONG).show();
			
			
			SharedPreferences prefs = images.getSharedPreferences("zshared", Context.MODE_PRIVATE);
			SharedPreferences.Editor edit;
			// The selected paths are the fifth of fourteen ';'-separated fields, between
			// fourthSetting and sixthSetting.
			Game.savedSettings = Game.firstSetting + ";" + Game.secondSetting + ";" + Game.thirdSetting + ";" + Game.fourthSetting + ";" + Images.getSelectedPaths(images) + ";"
					+ Game.sixthSetting + ";" + Game.seventhSetting + ";" + Game.eighthSetting + ";" + Game.ninthSetting + ";";
			Game.savedSettings += Game.tenthSetting + ";" + Game.eleventhSetting + ";" + Game.twelfthSetting + ";" + Game.thirteenthSetting + ";"
					+ Game.fourteenthSetting;

			 
			
			edit = prefs.edit();
			edit.putString("zshared", Game.savedSettings);
			// commit writes synchronously; its boolean result is ignored.
			edit.commit();
		}
	}

	final Images images;
}
