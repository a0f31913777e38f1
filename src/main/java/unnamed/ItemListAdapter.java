/*
 * Adapts a list of maps to list rows, each showing a fixed icon, the map's "itemTitle" text and a
 * check box. Rows are inflated once and then reused: a holder kept in each row's tag saves the
 * view lookups. The check state comes from a map keyed by position, not from the reused views.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytera.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemListAdapter extends BaseAdapter {

	/**
	 * A position counts as checked when it has any non-null entry here; lookups use boxed Integer
	 * positions, so keys must be stored as Integer to match.
	 */
	Map checked = new HashMap();
	private LayoutInflater inflater;
	/**
	 * Each element must be a Map whose "itemTitle" value is a CharSequence, or the cast in getView
	 * fails.
	 */
	List items;	

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder;
		
		if (convertView == null) {
			holder = new ItemViewHolder(this);
			convertView = inflater.inflate(R.layout.list_items, null);

			holder.icon = (ImageView) convertView
					.findViewById(R.id.img);

			holder.title = (TextView) convertView
					.findViewById(R.id.itemTitle);

			holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb);

			// Storing the holder lets a recycled row skip findViewById on later calls.
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		
		// Bound on every call, since a reused row now shows another position.
		holder.checkBox.setOnClickListener(
				new CheckedClickListener(this, position, convertView));

		holder.icon.setBackgroundResource(R.drawable.f);
		
		holder.title.setText((CharSequence) ((Map)items.get(position)).get("itemTitle"));
	
		// Both branches are needed because a reused row still carries the check state of the
		// position it showed before.
		if (checked.get(position) != null) {
			holder.checkBox.setChecked(true);
		} else{
			holder.checkBox.setChecked(false);
		}

		return convertView;
	}

	public ItemListAdapter(Context context, List items) {
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

}
