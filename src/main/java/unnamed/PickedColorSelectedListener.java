/*
 * Applies a color chosen for the picked setting. It toasts the raw int value, stores it on the
 * picker, uses it as the picked button's text color and saves it under zpicked.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.cytera.ColorPicker;

public class PickedColorSelectedListener implements ColorSelectionListener {
    final ColorPicker picker;

    public PickedColorSelectedListener(ColorPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onColorSelected(int color) {
        Toast.makeText(picker, color + "", Toast.LENGTH_LONG).show();
        ColorPicker.setPickedColor(picker,color);
        ColorPicker.getPickedButton(picker).setTextColor(ColorPicker.getPickedColor(picker));
        // The preferences are fetched again, by package name and in private mode, before each
        // edit.
        ColorPicker.setColorPreferences(picker, picker.getSharedPreferences(picker.getPackageName(), Context.MODE_PRIVATE));
        SharedPreferences.Editor editor = ColorPicker.getColorPreferences(picker).edit();
        editor.putInt("zpicked", ColorPicker.getPickedColor(picker));
        editor.commit();
    }
}
