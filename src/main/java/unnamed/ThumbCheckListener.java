/*
 * Toggles one thumbnail's selection when its checkbox is clicked, using the checkbox id as the
 * image index. Unchecking removes that index from the selected-indices list and closes the gap,
 * while checking appends it at the current count. Both paths update the flag, the index list and
 * the count together.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.cytera.Images;

class ThumbCheckListener implements View.OnClickListener {
	public void onClick(View v) {
		CheckBox cb = (CheckBox) v;
		int id = cb.getId();
		if (Images.getSelectedFlags(adapter.images)[id]) {
			cb.setChecked(false);
			// The match is marked -1, then the next loop shifts the later entries down over it:
			// with 3,7,9 and 7 removed, the list reads 3,9,9 before the count drops to 2.
			for (int j = 0; j < Images.getSelectedCount(adapter.images); j++)
				if (Images.getSelectedIndices(adapter.images)[j] == id)
					Images.getSelectedIndices(adapter.images)[j] = -1;

			int k = 0;
			for (int z = 0; z < Images.getSelectedCount(adapter.images); z++)
				if (Images.getSelectedIndices(adapter.images)[z] > -1) {
					Images.getSelectedIndices(adapter.images)[k] = Images.getSelectedIndices(adapter.images)[z];
					k++;
				}

			// Compaction runs before decrementSelectedCount so its loops still cover every old entry.
			Images.decrementSelectedCount(adapter.images);
			Images.getSelectedFlags(adapter.images)[id] = false;
		} else {
			cb.setChecked(true);
			// The index array needs room past the current count.
			Images.getSelectedIndices(adapter.images)[Images.getSelectedCount(adapter.images)] = id;
			Images.incrementSelectedCount(adapter.images);
			Images.getSelectedFlags(adapter.images)[id] = true;

		}

	}

	ThumbCheckListener(ImageAdapter imageadapter) {
		super();
		adapter = imageadapter;
	}

	final ImageAdapter adapter;
}
