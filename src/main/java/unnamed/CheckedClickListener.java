package unnamed;

import android.view.View;
import android.widget.CheckBox;

/**
 * Marks the row's position as checked in the adapter while its checkbox is ticked.
 */
class CheckedClickListener implements View.OnClickListener {
	final ItemListAdapter adapter;
	final int position;
	final View row;

	CheckedClickListener(ItemListAdapter adapter, int position, View row) {
		this.adapter = adapter;
		this.position = position;
		this.row = row;
	}

	public void onClick(View v) {
		if (((CheckBox) v).isChecked()) {
			adapter.checked.put(position, row);
		} else {
			adapter.checked.remove(position);
		}
	}
}
