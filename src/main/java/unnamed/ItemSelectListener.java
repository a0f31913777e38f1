/*
 * Reacts to a choice in the directory spinner by loading the chosen readable directory into
 * Zimages and then refreshing the grid adapter.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.cytera.Zimages;

import java.io.File;

public class ItemSelectListener implements AdapterView.OnItemSelectedListener {

	final Zimages host;

	public ItemSelectListener(Zimages host) {
		this.host = host;
	}
	@Override
	public void onItemSelected(AdapterView<?> parentView, View childView, int position, long id) {
		String item = parentView.getItemAtPosition(position).toString();
		// Position 0 never triggers a load. The adapter is still refreshed below.
		if(position!=0){
			// The != compares string references, so an equal string held in a different object
			// still counts as a new directory.
			if(Zimages.getCurrentDir(host) != item){
				Zimages.setCurrentDir(host, item);
				// The path comes from getSpinnerEntries at the same position, not from the
				// displayed item text.
				host.file = new File((String) Zimages.getSpinnerEntries(host).get(position));
				if(host.file.isDirectory()){
					if(host.file.canRead())
						Zimages.loadDirectoryAt(host, (String) Zimages.getSpinnerEntries(host).get(position));
				}
			}
		}	
		// The refresh runs on every selection, including position 0 and unchanged directories.
		Zimages.getAdapter(host).notifyDataSetChanged();
	}


	@Override
	public void onNothingSelected(AdapterView<?> parentView) {
		// nothing doing
	}

}
