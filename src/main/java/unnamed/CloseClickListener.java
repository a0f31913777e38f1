/*
 * Ends the color picker activity by calling finish on it when the view is clicked.
 */
package unnamed;

import android.view.View;

import com.cytera.ColorPicker;

public class CloseClickListener implements View.OnClickListener {
    final ColorPicker picker;

    public CloseClickListener(ColorPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        picker.finish();
    }
}
