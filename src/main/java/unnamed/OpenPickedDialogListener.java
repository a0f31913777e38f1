/*
 * On click, opens a ColorPickerDialog on the picker, passing the picker's pickedListener field and
 * 0 as arguments.
 */
package unnamed;

import android.view.View;

import com.cytera.ColorPicker;

public class OpenPickedDialogListener implements View.OnClickListener {
    final ColorPicker picker;

    public OpenPickedDialogListener(ColorPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        ColorPickerDialog colorDialog = new ColorPickerDialog(picker, picker.pickedListener, 0);
        colorDialog.show();
    }
}
