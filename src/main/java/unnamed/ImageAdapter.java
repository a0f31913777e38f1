/*
 * Supplies grid cells, one per bitmap in the Images thumbnail array, each showing a thumbnail with
 * a checkbox. getView reuses a recycled cell through the ViewHolder kept as its tag, and fills it
 * with the thumbnail for the position. It also stamps the position as the checkbox and image id,
 * so that ThumbCheckListener can map a click back to the image index.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.cytera.Images;
import com.cytera.R;

public class ImageAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater inflater;

	public ImageAdapter(Images images, Context mContext) {
		this.images = images;
		inflater = LayoutInflater.from(mContext);
		this.mContext = mContext;
	}

	public int getCount() {
		return Images.getThumbnails(images).length;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.galleryitem, null);
			// Cells are fixed at 90 by 90 pixels.
			convertView.setLayoutParams(new AbsListView.LayoutParams(90, 90));
			holder = new ViewHolder(this);
			holder.thumbImage = (ImageView) convertView.findViewById(R.id.thumbImage);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.itemCheckBox);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.thumbImage.setAdjustViewBounds(true);
		holder.thumbImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
		holder.thumbImage.setPadding(2, 2, 2, 2);
		holder.thumbImage.setImageBitmap(Images.getThumbnails(images)[position]);
		// ThumbCheckListener reads this id as the index into the selection flags, so it must equal
		// the position.
		holder.checkBox.setId(position);
		holder.thumbImage.setId(position);
		holder.checkBox.setOnClickListener(new ThumbCheckListener(this));
		return convertView;
	}

	final Images images;

}
