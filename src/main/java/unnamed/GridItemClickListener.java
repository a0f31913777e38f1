/*
 * On an item tap, styles the tapped view, shows a bitmap decoded from a fixed storage file in it,
 * and reports the position in the title and in a toast.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import com.cytera.Grid3;

public class GridItemClickListener implements AdapterView.OnItemClickListener
{
    final Grid3 grid;
    
    public GridItemClickListener(Grid3 grid) {
        this.grid = grid;
    }
    
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // The highlight step runs only for clickable views. It sets the wallpaper as the
        // background of both the grid and the item.
        if (view.isClickable())
        {
            view.setEnabled(true);
            parent.setSelection(position);
            
            parent.setBackgroundDrawable(grid.getWallpaper());
            BitmapFactory.decodeFile("/sdcard/1.png");
            view.setSelected(true);
            view.setBackgroundColor(Color.TRANSPARENT);
            view.setBackgroundDrawable(grid.getWallpaper());
        }
        
        // decodeFile returns null if the file cannot be decoded. The tapped view must be an
        // ImageView, or the cast throws.
        Bitmap bitmap = BitmapFactory.decodeFile("/sdcard/1.png");
        ((ImageView)view).setImageBitmap(bitmap);
        
        grid.setTitle(" Click on the " + position + " project ");
        Toast.makeText(grid, parent + "   " + view + "   " + position + "   " + id, Toast.LENGTH_SHORT).show();
    }
}
