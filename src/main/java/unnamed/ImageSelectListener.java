/*
 * Toggles grid items in and out of the Zimages selection when they are tapped, marking selected
 * items red. After each tap it joins every selected path with a trailing colon, such as
 * "/a.png:/b.png:", and hands that string to Zimages.setSelectedImages.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.cytera.Zimages;

public class ImageSelectListener implements AdapterView.OnItemClickListener {

	final Zimages host;

	public ImageSelectListener(Zimages host) {
		this.host = host;
	}


	@Override
	public void onItemClick(AdapterView parentView, View childView, int position, long id) {
		String selection = (String) Zimages.getImageFullPaths(host).get(position);
		// When the list is empty the tapped path is simply added, because there is nothing to
		// toggle off.
		if(Zimages.getSelectedImages(host).isEmpty()){
			Zimages.getSelectedImages(host).add(selection);
			childView.setBackgroundColor(Color.RED);
			childView.invalidate();
		}
		else{
			// Tapping an already selected path removes it and clears its highlight. Any other path
			// is added, so each path appears at most once.
			if(Zimages.getSelectedImages(host).contains(selection)){
				Zimages.getSelectedImages(host).remove(selection);
				childView.setBackgroundColor(Color.TRANSPARENT);
				childView.invalidate();
			}
			else{
				childView.setBackgroundColor(Color.RED);
				Zimages.getSelectedImages(host).add(selection);
			}
		}
		String selectedItems ="";
		for(int i=0;i<Zimages.getSelectedImages(host).size();i++){
			selectedItems += ((String) Zimages.getSelectedImages(host).get(i) + ":");
		}
		Zimages.setSelectedImages(host, selectedItems);

	}

}
