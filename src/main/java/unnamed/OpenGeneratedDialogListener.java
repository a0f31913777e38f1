/*
 * On click, opens a ColorPickerDialog on the picker, passing the picker's generatedListener field
 * and 0 as arguments.
 */
package unnamed;

import android.view.View;

import com.cytera.ColorPicker;

public class OpenGeneratedDialogListener implements View.OnClickListener {
    final ColorPicker picker;

    public OpenGeneratedDialogListener(ColorPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        ColorPickerDialog colorDialog = new ColorPickerDialog(picker, picker.generatedListener, 0);
        colorDialog.show();
    }
}
