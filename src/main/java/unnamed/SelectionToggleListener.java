/*
 * Toggles one image's selection when its check box is clicked, using the box id as the image
 * index. The grid's id array keeps selected indices in click order: selecting appends at the
 * current count, deselecting removes the id and closes the gap.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.cytera.zGridView;

class SelectionToggleListener implements View.OnClickListener {
	final GalleryAdapter adapter;
	
	SelectionToggleListener(GalleryAdapter a){
		adapter=a;
	}
	
	 public void onClick(View v) {

		    CheckBox checkBox = (CheckBox) v;
		    int id = checkBox.getId();
		    
		    if (zGridView.getSelectedFlags(adapter.grid)[id]) {
		      checkBox.setChecked(false);
		      
		      for(int i=0;i<zGridView.getCount(adapter.grid);i++)
		      {
		        if(zGridView.getImageIds(adapter.grid)[i]==id)
		        {
		        	zGridView.getImageIds(adapter.grid)[i]=-1;
		        }
		      }
		      
		      // Compaction example: ids [4, 7, 2] with 7 removed become [4, -1, 2], then [4, 2, 2]
		      // with count 2, leaving a stale tail entry.
		      int k=0;
		      for(int i=0;i<zGridView.getCount(adapter.grid);i++)
		      {
		        if(zGridView.getImageIds(adapter.grid)[i]>-1)
		        {
		        	zGridView.getImageIds(adapter.grid)[k++]=zGridView.getImageIds(adapter.grid)[i];
		        }
		      }
		      zGridView.decrementCount(adapter.grid);
		      
		      zGridView.getSelectedFlags(adapter.grid)[id] = false;
		      
		    }

		    else {

		      checkBox.setChecked(true);
		      zGridView.getImageIds(adapter.grid)[zGridView.getCount(adapter.grid)] = id;
		      
		      zGridView.incrementCount(adapter.grid);

		      zGridView.getSelectedFlags(adapter.grid)[id] = true;


		    }

		  }
}
