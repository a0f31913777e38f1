/*
 * Operations a spinner needs from a popup that lists its items and lets the user pick one.
 */
package unnamed;

import android.widget.ListAdapter;

interface SpinnerPopup
{
    void setTitle(CharSequence title);
    void setAdapter(ListAdapter adapter);
    boolean isShowing();
    void dismiss();
    void show();
}
