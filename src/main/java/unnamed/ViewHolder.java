/*
 * Caches a grid cell's thumbnail and checkbox views, so recycled cells skip view lookups.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;

class ViewHolder {
	ViewHolder(ImageAdapter imageadapter) {
		adapter = imageadapter;
	}

	ImageView thumbImage;
	CheckBox checkBox;
	final ImageAdapter adapter;
}
