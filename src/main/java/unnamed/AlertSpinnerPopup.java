/*
 * Shows a spinner's choices as a single-choice AlertDialog built from the stored title and
 * adapter, and writes a tapped choice back to the spinner. setAdapter and setTitle must come
 * before show, which reads both. onClick selects the item, fires the spinner's item click only
 * when a listener is set, and then closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListAdapter;

class AlertSpinnerPopup implements SpinnerPopup, DialogInterface.OnClickListener
{
        private AlertDialog dialog;
        private ListAdapter adapter;
        private CharSequence title;
        final PopupSpinner spinner;

        AlertSpinnerPopup( PopupSpinner spinner)
        {
            this.spinner = spinner;
        }

        public void dismiss() 
        {
            // Only valid after show: with no dialog open, dialog is null and this call throws.
            this.dialog.dismiss();
            this.dialog = null;
        }
        
        public boolean isShowing() 
        {
            return this.dialog != null ? this.dialog.isShowing() : false;
        }
        
        public void setAdapter(ListAdapter bindAdapter) 
        {
            adapter = bindAdapter;
        }
        
        public void setTitle(CharSequence title) 
        {
            this.title = title;
        }
        
        public void show()
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    spinner.getContext());
            if (this.title != null) {
                builder.setTitle(this.title);
            }
            // The spinner's current position is preselected in the list.
            this.dialog = builder
                    .setSingleChoiceItems(this.adapter,
                            spinner.getSelectedItemPosition(), this).show();
        }
        
        public void onClick(DialogInterface dialog, int which) 
        {
            spinner.setSelection(which);
            if (spinner.itemClickListener != null) {
                spinner.performItemClick(null, which,
                        this.adapter.getItemId(which));
            }
            dismiss();
        }
    }
