/*
 * Receives a picked time from a TimePickerDialog and copies it into the Abcdtimepckr owner, its
 * label, the shared Game fields and its on-screen TimePicker.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.cytera.Abcdtimepckr;
import com.cytera.Game;

public class TimeSetHandler implements TimePickerDialog.OnTimeSetListener
{
    final Abcdtimepckr owner;
    
    public TimeSetHandler(Abcdtimepckr owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute)
    {
        Abcdtimepckr.setHour(this.owner, hourOfDay);
        Abcdtimepckr.setMinute(this.owner, minute);
        // The result is not used; hourOfDay runs from 0 to 23, so the label is always in 24-hour
        // form.
        view.is24HourView();
        
        // save hour and minute to label
        Abcdtimepckr.getTimeView(this.owner).setText(
                new StringBuilder().append(Abcdtimepckr.pad(Abcdtimepckr.getHour(this.owner))).append(":")
                        .append(Abcdtimepckr.pad(Abcdtimepckr.getMinute(this.owner))));
        
        // Game.pickedTime holds the label text exactly as shown.
        Game.pickedTime = Abcdtimepckr.getTimeView(this.owner).getText().toString();
        // Minutes since midnight, for example 14:05 gives 14 * 60 + 5 = 845.
        Game.pickedMinutes = Abcdtimepckr.getHour(this.owner) * 60 + Abcdtimepckr.getMinute(this.owner);
        // The owner's picker is set to the same time and switched to 24-hour display.
        Abcdtimepckr.getTimePicker(this.owner).setCurrentHour(Abcdtimepckr.getHour(this.owner));
        Abcdtimepckr.getTimePicker(this.owner).setCurrentMinute(Abcdtimepckr.getMinute(this.owner));
        Abcdtimepckr.getTimePicker(this.owner).setIs24HourView(true);
    }
}
