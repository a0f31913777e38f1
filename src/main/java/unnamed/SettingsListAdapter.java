/*
 * Builds each settings row from rowlayout with a label from items and an icon chosen by the row's
 * current flag. The id array must therefore hold at least twice as many ids as there are items.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytera.Prefsz;
import com.cytera.R;

/**
 * Settings rows: a label and the on or off icon of the row's flag, taken in pairs from
 * Prefsz.getDrawableIds() (row 0 uses ids 0 and 1, row 1 ids 2 and 3, ...).
 */
public class SettingsListAdapter extends ArrayAdapter 
{
    private final Context context;
    private final String[] items;
    final Prefsz prefsz;

    public SettingsListAdapter(Prefsz prefsz, Context context, String[] items)
    {
        super(context, R.layout.rowlayout, items);
        this.prefsz = prefsz;
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // convertView is ignored, so each call inflates a new row and reads the flag at that
        // moment.
        View rowView = inflater.inflate(R.layout.rowlayout, parent, false);
        TextView labelView = (TextView) rowView.findViewById(R.id.label);
        ImageView iconView = (ImageView) rowView.findViewById(R.id.icon);
        labelView.setText(this.items[position]);
        // Row 2 with its flag on picks index 2*2+0 = 4; with it off, index 5.
        iconView.setImageResource(Prefsz.getDrawableIds()[position * 2 + (Prefsz.isFlagOn(position) ? 0 : 1)]);

        return rowView;
    }
}
