/*
 * On click, opens a ColorPickerDialog on the picker, passing the picker's backgroundListener field
 * and 0 as arguments.
 */
package unnamed;

import android.view.View;

import com.cytera.ColorPicker;

public class OpenBackgroundDialogListener implements View.OnClickListener {
    final ColorPicker picker;

    public OpenBackgroundDialogListener(ColorPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        ColorPickerDialog colorDialog = new ColorPickerDialog(picker, picker.backgroundListener, 0);
        colorDialog.show();
    }
}
