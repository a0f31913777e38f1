package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;

/**
 * Caches the row's child views so recycled rows skip findViewById.
 */
class GalleryViewHolder {
	 final GalleryAdapter adapter;
	 
	 GalleryViewHolder( GalleryAdapter g){
		 adapter=g;
	 }
  
  //Shows the thumbnail image
  ImageView thumbView;
  
  //CheckBox to let the user select the image
  CheckBox checkBox;
}
