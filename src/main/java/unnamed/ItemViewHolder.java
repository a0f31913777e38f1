package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds an ItemListAdapter row's looked-up views so recycled rows skip findViewById.
 */
class ItemViewHolder {
	ItemViewHolder(ItemListAdapter adapter) {
		this.adapter = adapter;
	}

	final ItemListAdapter adapter;
	ImageView icon;
	TextView title;
	CheckBox checkBox;
}
