/*
 * Feeds a grid with one cell per bitmap in zGridView.getThumbnails(grid), each cell showing that
 * bitmap beside a check box. Cells are inflated once, then recycled with their GalleryViewHolder
 * kept in the view tag. Every bind stamps the check box with its position as id and attaches a
 * SelectionToggleListener, which uses that id to index the grid's selection arrays.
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

import com.cytera.R;
import com.cytera.zGridView;

public class GalleryAdapter extends BaseAdapter {
  
  final zGridView grid;
  
  //Sources of Thumbs
  private Integer[] thumbIds = { R.drawable.a,
                                 R.drawable.b, R.drawable.c,
                                 R.drawable.d, R.drawable.e,
                                 R.drawable.f, R.drawable.g, R.drawable.h,
                                 R.drawable.i };
  
  private LayoutInflater mInflater;
  
  private Context mContext;

  
  public GalleryAdapter(zGridView g, Context c) {
    super();
    grid = g;
    
    mInflater = LayoutInflater.from(c);
    this.mContext=c;
  }

  //Return the count of the images
  @Override
  public int getCount() {
    // Read fresh on each call rather than cached, so the cell count follows the current thumbnail
    // array.
    return zGridView.getThumbnails(grid).length;
  }
  /**
   * Items are identified only by position; the item is null and every id is 0.
   */
  public Object getItem(int position) {
    return null;
  }
  public long getItemId(int position) {
    return 0;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    //Holds the thumbnail and check box of this item
    final GalleryViewHolder mViewHolder;
    
    if(convertView == null)
    {
     convertView = mInflater.inflate(R.layout.galleryitem, null);
     
     // Fixed 90 by 90 size in pixels, not scaled for screen density.
     convertView.setLayoutParams(new AbsListView.LayoutParams(90, 90));
     
     mViewHolder = new GalleryViewHolder(this);
     mViewHolder.thumbView=(ImageView) convertView.findViewById(R.id.thumbImage);
     mViewHolder.checkBox=(CheckBox) convertView.findViewById(R.id.itemCheckBox);
     // set GalleryViewHolder to view
     convertView.setTag(mViewHolder);
          
    }
    else 
    {
      mViewHolder=(GalleryViewHolder) convertView.getTag();
    }
    
   
    // Styling is reapplied on every bind, so recycled cells are set up the same way as newly
    // inflated ones.
    mViewHolder.thumbView.setAdjustViewBounds(true);
    mViewHolder.thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    mViewHolder.thumbView.setPadding(8, 8, 8, 8);
    //pass the image from the array
    mViewHolder.thumbView.setImageBitmap(zGridView.getThumbnails(grid)[position]);
    
    mViewHolder.checkBox.setId(position);
    mViewHolder.thumbView.setId(position);
    
    mViewHolder.checkBox.setOnClickListener(new SelectionToggleListener(this));    
    
    return convertView;
  }

 

}
