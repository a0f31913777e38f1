package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

// Reference the different views in the list.
class AppViewHolder {
    /**
     * One holder is made per inflated row, and the adapter stores it in that row's tag.
     */
    AppViewHolder(AppListAdapter adapter) {
        this.adapter = adapter;
    }

    final AppListAdapter adapter;
    TextView nameView;
    ImageView iconView;
    TextView sizeView;
}
