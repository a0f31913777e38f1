/*
 * Confirms the current folder as the choice: shows a toast naming it, closes dialog 0, then loads
 * the images from that folder.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.cytera.Images;

public class SelectFileClickListener implements View.OnClickListener
{
    final Images images;
    
    public SelectFileClickListener(Images images) {
        this.images = images;
    }
    
    @Override
    public void onClick(View v)
    {
        Toast.makeText(images, images.currentFolder + " selected", Toast.LENGTH_LONG).show();
        images.dismissDialog(0);
        Images.loadImages(images, images.currentFolder);
    }
}
