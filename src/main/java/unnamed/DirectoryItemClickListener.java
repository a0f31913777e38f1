/*
 * Opens a readable directory when its entry in the Images folder listing is tapped; the tapped
 * position indexes that listing, whose entries are path strings.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.cytera.Images;

import java.io.File;

public class DirectoryItemClickListener implements AdapterView.OnItemClickListener
{
    final Images images;
    
    public DirectoryItemClickListener(Images images) {
        this.images = images;
    }
    
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        File newTarget = new File((String) Images.getFolderEntries(images).get(position));
        // Plain files and unreadable directories are ignored, so the current folder stays on
        // screen.
        if (newTarget.isDirectory() && newTarget.canRead())
            images.showFolder(newTarget);
    }
}
