/*
 * Selection listener for the first spinner; every selection is passed to the list's log method
 * with its position and id, and a cleared selection logs an unselected note.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.cytera.MultList;

public class Spinner1Listener implements AdapterView.OnItemSelectedListener {

	final MultList list;
	
	public Spinner1Listener(final MultList list) {
		this.list = list;
	}
	
	@Override
	public void onItemSelected(AdapterView arg0, View arg1, int position,
			long id) {
			list.log("Spinner1: position=" + position + " id=" + id);
	}

	@Override
	public void onNothingSelected(AdapterView arg0) {
		list.log("Spinner1: unselected");
	}

}
