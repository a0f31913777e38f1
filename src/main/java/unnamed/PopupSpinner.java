package unnamed;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.Spinner;

/**
 * A Spinner whose choices AlertSpinnerPopup shows in a dialog; itemClickListener hears the picked item.
 */
public class PopupSpinner extends Spinner {
    AdapterView.OnItemClickListener itemClickListener;

    public PopupSpinner(Context context) {
        super(context);
    }
}
