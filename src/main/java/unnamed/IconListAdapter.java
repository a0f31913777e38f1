/*
 * Builds list rows from the rowlayout resource, each with a label holding the item string and an
 * icon from AndroidCaptureScreen.getIconIds(). Rows whose text starts with Windows7, iPhone or
 * Solaris share the icon at index 1. All others take the icon at their own position, so the icon
 * array must be at least as long as the item list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytera.AndroidCaptureScreen;
import com.cytera.R;

public class IconListAdapter extends ArrayAdapter 
{
    private final Context context;
    private final String[] items;
    final AndroidCaptureScreen screen;

    public IconListAdapter(AndroidCaptureScreen screen, Context context, String[] items)
    {
        super(context, R.layout.rowlayout, items);
        this.screen = screen;
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A fresh row is inflated on each call; convertView is ignored, so no row is recycled.
        View rowView = inflater.inflate(R.layout.rowlayout, parent, false);
        TextView labelView = (TextView) rowView.findViewById(R.id.label);
        ImageView iconView = (ImageView) rowView.findViewById(R.id.icon);
        labelView.setText(this.items[position]);

        String s = this.items[position];
        if ((s.startsWith("Windows7")) || (s.startsWith("iPhone")) || (s.startsWith("Solaris")))
        {
            iconView.setImageResource(AndroidCaptureScreen
                            .getIconIds()[1]);
        }
        else
            iconView.setImageResource(AndroidCaptureScreen.getIconIds()[position]);

        return rowView;
    }
}
