/*
 * Applies a color chosen for the generated setting. It toasts the raw int value, stores it on the
 * picker, uses it as the generated button's text color and saves it under zgenerated.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.cytera.ColorPicker;

public class GeneratedColorSelectedListener implements ColorSelectionListener {
    final ColorPicker picker;

    public GeneratedColorSelectedListener(ColorPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onColorSelected(int color) {
        // The toast shows the ARGB int in decimal; for example, opaque red prints -65536.
        Toast.makeText(picker, color + "", Toast.LENGTH_LONG).show();
        ColorPicker.setGeneratedColor(picker, color);
        ColorPicker.getGeneratedButton(picker).setTextColor(ColorPicker.getGeneratedColor(picker));
        ColorPicker.setColorPreferences(picker, picker.getSharedPreferences(picker.getPackageName(), Context.MODE_PRIVATE));
        SharedPreferences.Editor editor = ColorPicker.getColorPreferences(picker).edit();
        editor.putInt("zgenerated", ColorPicker.getGeneratedColor(picker));
        editor.commit();
    }
}
