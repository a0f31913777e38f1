/*
 * Supplies list rows for a list of app entries (ResolveInfo objects), each row showing the entry's
 * label and icon. The caller passes in the list and a PackageManager, and getView casts each
 * element to ResolveInfo and loads its label and icon through that manager. Row views are
 * recycled: on first inflation a holder with the row's child views is stored as the view tag, and
 * on reuse it is read back.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytera.R;

import java.util.List;

/**
 * Adapter that shows apps with their labels and icons.
 */
public class AppListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Raw list; every element that getView reads must be a ResolveInfo, or the cast there throws.
     */
    private List apps;
    private PackageManager packageManager;

    public AppListAdapter(Context context, List apps, PackageManager pkgmanager) {
        this.apps = apps;
        packageManager = pkgmanager;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the app shown.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.app_info_item, null);
            holder = new AppViewHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.app_name);
            holder.iconView = (ImageView) convertView.findViewById(R.id.app_icon);
            holder.sizeView = (TextView) convertView.findViewById(R.id.app_size);
            convertView.setTag(holder);
        } else {
            holder = (AppViewHolder) convertView.getTag();
        }

        ResolveInfo rInfo = (ResolveInfo) apps.get(position);
        // A null entry leaves a recycled row showing whatever label and icon it last held.
        if (rInfo != null) {
            String appName = rInfo.loadLabel(packageManager).toString();
            if (appName != null) {
                holder.nameView.setText(appName);
            }
            Drawable icon = rInfo.loadIcon(packageManager);
            if (icon != null) {
                holder.iconView.setImageDrawable(icon);
            }
        }
        return convertView;
    }

}
