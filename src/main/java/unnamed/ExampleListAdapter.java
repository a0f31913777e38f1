/*
 * Serves a list of three fixed labels. The constructor stores a LayoutInflater on the
 * ExampleListView through its static setter. getView reads that inflater back, along with the
 * view's container, so the constructor must run before any row is built.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytera.ExampleListView;

/**
 * Rows of ExampleListView, inflated with the activity's inflater against its container.
 */
public class ExampleListAdapter extends BaseAdapter {

    final ExampleListView list;

    /**
     * getCount, getItem and getView all read this array, so valid positions are 0 to 2.
     */
    private String[] items = { "Example 1", "Example 2", "Example 3" };

    public ExampleListAdapter(ExampleListView list, Context context) {
        this.list = list;
        ExampleListView.setInflater(list, LayoutInflater.from(context));
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a missing row is inflated; a recycled row is reused and just gets new text.
        if (convertView == null) {
            convertView = ExampleListView.getInflater(list).inflate(
                    android.R.layout.simple_list_item_1, ExampleListView.getContainer(list), false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(items[position]);
        return convertView;
    }
}
