package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.cytera.zGridView;

class SelectionToggleListener implements View.OnClickListener {
	final GalleryAdapter ga;
	
	SelectionToggleListener(GalleryAdapter a){
		ga=a;
	}
	
	 /**
	  * The checkbox id is its adapter position. The first getCount entries of imageIds list the
	  * selected positions in the order they were picked.
	  */
	 public void onClick(View v) {

		    CheckBox checkBox = (CheckBox) v;
		    int id = checkBox.getId();
		    
		    if (zGridView.getSelectedFlags(ga.grid)[id]) {
		      checkBox.setChecked(false);
		      
		      for(int i=0;i<zGridView.getCount(ga.grid);i++)
		      {
		        if(zGridView.getImageIds(ga.grid)[i]==id)
		        {
		        	// Removed positions are marked -1. The next loop then shifts the remaining
		        	// entries forward and keeps their order.
		        	zGridView.getImageIds(ga.grid)[i]=-1;
		        }
		      }
		      
		      int k=0;
		      for(int i=0;i<zGridView.getCount(ga.grid);i++)
		      {
		        if(zGridView.getImageIds(ga.grid)[i]>-1)
		        {
		        	zGridView.getImageIds(ga.grid)[k++]=zGridView.getImageIds(ga.grid)[i];
		        }
		      }
		      zGridView.decrementCount(ga.grid);
		      
		      zGridView.getSelectedFlags(ga.grid)[id] = false;
		      
		    }

		    else {

		      checkBox.setChecked(true);
		      // Appends at index getCount, so imageIds needs room for one entry per thumbnail.
		      zGridView.getImageIds(ga.grid)[zGridView.getCount(ga.grid)] = id;
		      
		      zGridView.incrementCount(ga.grid);

		      zGridView.getSelectedFlags(ga.grid)[id] = true;


		    }

		  }
}
