/*
 * Grid adapter for the Zimages picker that draws one small thumbnail per path in the host's image
 * list. getCount and getView both read Zimages.getImageFullPaths, so the list must not change
 * between them. Each view writes the current path into the shared host.file field. Decoded
 * thumbnails get a red background when their path is in the host's selected list, which
 * ImageSelectListener keeps up to date.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cytera.R;
import com.cytera.Zimages;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.regex.Pattern;

public class ImagePathAdapter extends BaseAdapter {
	final Zimages host;
	private Context mContext;

	public ImagePathAdapter(Zimages host, Context c) {
		this.host = host;
		mContext = c;
	}

	public int getCount() {
		return Zimages.getImageFullPaths(host).size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		if (convertView == null) {  // if it's not recycled, initialize some attributes
			imageView = new ImageView(mContext);
			// Views are fixed at 50x50 pixels and cropped to fill, so decodeFile only needs a
			// roughly matching size.
			imageView.setLayoutParams(new AbsListView.LayoutParams(50, 50));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setPadding(8, 8, 8, 8);
		} else {
			imageView = (ImageView) convertView;
		}
		try{
			// If the lookup throws, host.file keeps the File from the previous call and the name
			// check below uses that.
			host.file = new File((String) Zimages.getImageFullPaths(host).get(position));
		}catch(Exception e){
			e.printStackTrace();
		}

		// Matches names with no whitespace that end in .jpg, .png, .gif or .bmp in any letter
		// case, such as "Photo.PNG" but not "my photo.png".
		Pattern p = Pattern.compile("([^\\s]+(\\.(?i)(jpg|png|gif|bmp))$)");
		if(p.matcher(host.file.getName())!=null){
			if(p.matcher(host.file.getName()).matches()){
				try{
					Bitmap b = decodeFile((String) Zimages.getImageFullPaths(host).get(position));
					imageView.setImageBitmap(b);
					// The red or transparent background is set again on every bind because
					// recycled views keep the color of their earlier item.
					if(Zimages.getSelectedImages(host).contains(Zimages.getImageFullPaths(host).get(position)))
						imageView.setBackgroundColor(Color.RED);
					else
						imageView.setBackgroundColor(Color.TRANSPARENT);
				}catch(Exception e){
					e.printStackTrace();
					//in case of a bitmapfactory error
					imageView.setImageResource(R.drawable.icon);	      
				}
			}
		}
		return imageView;
	}

	/**
	 * Decodes a downscaled bitmap in two passes. The first reads only the dimensions and the
	 * second decodes with a power-of-two sample size. Returns null when either stream throws an
	 * IOException.
	 */
	private Bitmap decodeFile(String f){
		Bitmap b = null;
		int IMAGE_MAX_SIZE = 60;
		File file = new File(f);

		try {
			//Decode image size
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			FileInputStream fi = new FileInputStream(file);
			BitmapFactory.decodeStream(fi, null, options);
			fi.close();

			int scale = 1;
			// Images no larger than 60 pixels on each side are decoded at full size (scale 1).
			if (options.outHeight > IMAGE_MAX_SIZE ||
					options.outWidth > IMAGE_MAX_SIZE) {
				// The sample size is 2 raised to the rounded log base 0.5 of 60/longest side. For
				// a 240x180 image that is 60/240 = 0.25, log gives 2, so inSampleSize is 4.
				scale = (int)Math.pow(2, (int) Math.round(Math.log(IMAGE_MAX_SIZE / 
						(double) Math.max(options.outHeight, options.outWidth)) / Math.log(0.5)));
			}

			//Decode with inSampleSize
			BitmapFactory.Options o2 = new BitmapFactory.Options();
			o2.inSampleSize = scale;
			// A fresh stream is needed because the bounds pass has already read and closed the
			// first one.
			FileInputStream fi2 = new FileInputStream(file);
			b = BitmapFactory.decodeStream(fi2, null, o2);
			fi2.close();
		} catch (IOException e) {
		}
		return b;
	}

}
