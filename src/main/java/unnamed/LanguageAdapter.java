/*
 * Turns each string of items into a rowlayout row with a label and an icon. The same position
 * picks the text and languages.getResId()[position], so that array must be at least as long as
 * items and in the same order.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytera.R;
import com.cytera.languages;

/**
 * List rows with a language name and its icon from languages.
 */
public class LanguageAdapter extends ArrayAdapter
{
    private final Context context;
    private final String[] items;
    final languages screen;

    public LanguageAdapter(languages screen, Context context, String[] items)
    {
        super(context, R.layout.rowlayout, items);
        this.screen = screen;
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // convertView is ignored, so every call inflates a new row and no row is recycled.
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View rowView = inflater.inflate(R.layout.rowlayout, parent, false);
        TextView labelView = (TextView) rowView.findViewById(R.id.label);
        ImageView iconView = (ImageView) rowView.findViewById(R.id.icon);
        labelView.setText(this.items[position]);
        iconView.setImageResource(languages.getResId()[position]);

        return rowView;
    }
}
