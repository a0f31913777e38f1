package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;

/**
 * Caches the row's child views so recycled rows skip findViewById.
 */
class ViewHolder2 {
	 final GalleryAdapter ga;
	 
	 ViewHolder2( GalleryAdapter g){
		 ga=g;
	 }
  
  //Shows the thumbnail image
  ImageView thumbView;
  
  //CheckBox to let the user select the image
  CheckBox checkBox;
}
