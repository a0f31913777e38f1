/*
 * Handles a click that reports the current image selection. It counts the set entries of the
 * grid's selection flags, then either asks for at least one image or rebuilds the grid's selection
 * string from the ordered image ids and shows the count in a toast.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.cytera.zGridView;

public class GridClickListener implements View.OnClickListener{
  final zGridView grid;
  
  //Pass the grid view
  public GridClickListener(zGridView g) {
    //The base constructor
    super();
    
    grid = g;
  }

  public void onClick(View v) {
    String selectImages = "";
    int t =zGridView.getSelectedFlags( grid ).length;
    
    int count = 0;
    int i;
    for (i = 0; i < t; i++) {
      if (zGridView.getSelectedFlags( grid )[i]) {
        count++;
        selectImages =
        		selectImages + zGridView.getImagePaths( grid )[i] + "|";
      }
      else {
        selectImages =
        		selectImages + zGridView.getImagePaths( grid )[i] + "|";
      }
    }
    if (count == 0) {
      Toast.makeText( grid.getApplicationContext(),
          "ARRPATH" + zGridView.getImagePaths(grid).length +  "Please select at least one image" + zGridView.getSelection(grid),
          Toast.LENGTH_LONG).show();
    }
    else {
    	zGridView.setSelection( grid,  "");
      // Only the first getCount(grid) ids are used; ids [2, 0] give path 2 then path 0, joined
      // with no separator.
      for (i = 0; i < zGridView.getCount(grid); i++) {
    	  zGridView.setSelection( grid, zGridView.getSelection(grid)+ zGridView.getImagePaths(grid)[zGridView.getImageIds( grid)[i]]);
      }
      Toast.makeText( grid.getApplicationContext(),

          "You've selected Total " + count + " image(s)." + zGridView.getSelection(grid),
          Toast.LENGTH_LONG).show();

    }

  }
}
