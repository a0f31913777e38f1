/*
 * Cancel button for Spinabout that closes the screen and records the current hour and minute
 * spinner positions.
 */
package unnamed;

import android.view.View;

import com.cytera.Spinabout;

public class TimeCancelListener implements View.OnClickListener {

	final Spinabout host;

	public TimeCancelListener(Spinabout host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		// finish only schedules the close, so the lines below still run. Unlike the confirm
		// button, they never touch the Game fields.
		host.finish();
		Spinabout.setSelectedHour(host, Spinabout.getHourSpinner(host).getSelectedItemPosition());
		Spinabout.getHourSpinner(host).setPrompt(Spinabout.getSelectedHour(host) + ":");
		Spinabout.setSelectedMinute(host, Spinabout.getMinuteSpinner(host).getSelectedItemPosition());
		Spinabout.getMinuteSpinner(host).setPrompt(":" + Spinabout.getSelectedMinute(host));

	}

}
