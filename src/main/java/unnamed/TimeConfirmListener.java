/*
 * Confirm button for Spinabout that copies the hour and minute spinner positions into the host and
 * publishes them to Game as a number and a string before closing.
 */
package unnamed;

import android.view.View;

import com.cytera.Game;
import com.cytera.Spinabout;

public class TimeConfirmListener implements View.OnClickListener {

	final Spinabout host;

	public TimeConfirmListener(Spinabout host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		Spinabout.setSelectedHour(host, Spinabout.getHourSpinner(host).getSelectedItemPosition());
		Spinabout.getHourSpinner(host).setPrompt(Spinabout.getSelectedHour(host) + ":");
		Spinabout.setSelectedMinute(host, Spinabout.getMinuteSpinner(host).getSelectedItemPosition());
		Spinabout.getMinuteSpinner(host).setPrompt(":" + Spinabout.getSelectedMinute(host));
		Spinabout.setHour(host, Spinabout.getSelectedHour(host)); 
		Spinabout.setMinute(host, Spinabout.getSelectedMinute(host)); 
		// The value is hour*60 + minute. Hour 1 and minute 30 give 90, and timeLimit becomes
		// "0:1:30" because the parts are not zero-padded.
		Game.limitSeconds = (Spinabout.getHour(host)*60) + Spinabout.getMinute(host);
		Game.timeLimit = "0:" + Spinabout.getHour(host)+ ":" + Spinabout.getMinute(host);
		// finish comes last, so every value above is set before the screen closes.
		host.finish();
	}

}
