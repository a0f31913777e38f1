/*
 * Moves the Images browser up to the parent of its current folder, if that folder is readable.
 */
package unnamed;

import android.view.View;

import com.cytera.Images;

public class ParentDirClickListener implements View.OnClickListener
{
    final Images images;
    
    public ParentDirClickListener(Images images) {
        this.images = images;
    }
    
    @Override
    public void onClick(View v)
    {
        try
        {
            // At the filesystem root getParentFile returns null. Any exception thrown here is
            // printed and the click is dropped.
            if (images.currentFolder.canRead())
            {
                images.showFolder(images.currentFolder.getParentFile());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
