/*
 * Applies a color chosen for the background. It stores the color on the picker, paints the
 * background, generated and picked buttons with it, and saves it under the key zbackground.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.cytera.ColorPicker;

public class BackgroundColorSelectedListener implements ColorSelectionListener {
    final ColorPicker picker;

    public BackgroundColorSelectedListener(ColorPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onColorSelected(int color) {
        ColorPicker.setBackgroundColor(picker, color);
        // Each button reads the color back through the picker's getter, so all three show the
        // stored value.
        ColorPicker.getBackgroundButton(picker).setBackgroundColor(ColorPicker.getBackgroundColor(picker));
        ColorPicker.getGeneratedButton(picker).setBackgroundColor(ColorPicker.getBackgroundColor(picker));
        ColorPicker.getPickedButton(picker).setBackgroundColor(ColorPicker.getBackgroundColor(picker));
        // Preferences named after the package are fetched in private mode before the write.
        ColorPicker.setColorPreferences(picker, picker.getSharedPreferences(picker.getPackageName(), Context.MODE_PRIVATE));
        SharedPreferences.Editor editor = ColorPicker.getColorPreferences(picker).edit();
        editor.putInt("zbackground", ColorPicker.getBackgroundColor(picker));
        // commit writes the value synchronously before returning.
        editor.commit();
    }
}
