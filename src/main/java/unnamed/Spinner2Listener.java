/*
 * Selection listener for the second spinner; the list's log method receives the position and id of
 * each selection, or an unselected note when the selection clears.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.cytera.MultList;

public class Spinner2Listener implements AdapterView.OnItemSelectedListener {
	final MultList list;

	public Spinner2Listener(final MultList list) {
		this.list = list;
	}

	
	@Override
	public void onItemSelected(AdapterView arg0, View arg1, int position,
			long id) {
		list.log("Spinner2: position=" + position + " id=" + id);
	}


	@Override
	public void onNothingSelected(AdapterView arg0) {
		list.log("Spinner2: unselected");
	}

}
