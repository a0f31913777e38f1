/*
 * Restores the default colors from resources. All three buttons get the puzzle_background color as
 * background, and the generated and picked buttons get their zgenerated and zpicked resource
 * colors as text. The three preference keys that the selection listeners write are overwritten
 * with these defaults.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import com.cytera.ColorPicker;
import com.cytera.R;

public class ResetColorsClickListener implements View.OnClickListener {
    final ColorPicker picker;

    public ResetColorsClickListener(ColorPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        ColorPicker.getBackgroundButton(picker).setBackgroundColor(picker.getResources().getColor(R.color.puzzle_background));
        // These two backgrounds are overwritten with puzzle_background a few lines below, so only
        // the later calls show.
        ColorPicker.getGeneratedButton(picker).setBackgroundColor(picker.getResources().getColor(R.color.zgenerated));
        ColorPicker.getPickedButton(picker).setBackgroundColor(picker.getResources().getColor(R.color.zpicked));
        ColorPicker.getGeneratedButton(picker).setBackgroundColor(picker.getResources().getColor(R.color.puzzle_background));
        ColorPicker.getGeneratedButton(picker).setTextColor(picker.getResources().getColor(R.color.zgenerated));
        ColorPicker.getPickedButton(picker).setBackgroundColor(picker.getResources().getColor(R.color.puzzle_background));
        ColorPicker.getPickedButton(picker).setTextColor(picker.getResources().getColor(R.color.zpicked));
        // Uses the preferences object already stored on the picker instead of fetching it the way
        // the selection listeners do.
        SharedPreferences.Editor editor = ColorPicker.getColorPreferences(picker).edit();
        editor.putInt("zbackground", picker.getResources().getColor(R.color.puzzle_background));
        editor.putInt("zgenerated", picker.getResources().getColor(R.color.zgenerated));
        editor.putInt("zpicked", picker.getResources().getColor(R.color.zpicked));
        editor.commit();
    }
}
