/*
 * Receives a chosen day and turns it into the alarm time kept on MainAddEditNote. The selection's
 * text is parsed as milliseconds into activity.alarmDate. Then either a second dialog is built and
 * shown, and its click listener applies the picked hour and minute, or the stored alarmHour and
 * alarmMinute are applied directly. Both paths zero the seconds, refresh alarmDateText and
 * alarmTimeText, and store alarmTimestamp built from alarmDate.
 */
package app.notes.edit.task;

import android.os.Bundle;
import android.view.View;

import com.rennero.professionalnotes.R;
import com.rennero.professionalnotes.addedit.MainAddEditNote;

import java.util.Calendar;
import java.util.Date;

// Runs when the date picker hands over the chosen day
public class TimePickCallback implements c.c.b.d.l.s<Object> {
    public final MainAddEditNote activity;
    public final boolean useTimePicker;

    public TimePickCallback(MainAddEditNote activity, boolean useTimePicker) {
        this.activity = activity;
        this.useTimePicker = useTimePicker;
    }

    @Override
    public void a(Object selection) {
        // A selection whose text is not a number makes Long.valueOf throw NumberFormatException.
        activity.alarmDate = new Date(Long.valueOf(selection.toString()));

        if (useTimePicker) {
            // The dialog starts at the current clock time; for example, at 14:37 this sets d to
            // 14, g to 1 and e to 37.
            Calendar now = Calendar.getInstance();
            int hour = now.get(Calendar.HOUR_OF_DAY);
            int minute = now.get(Calendar.MINUTE);
            
            final c.c.b.d.b0.g_2 timeModel = new c.c.b.d.b0.g_2(
                    0,
                    0,
                    10,
                    0);
            
            timeModel.e = 0 % 60;
            timeModel.g = 0;
            timeModel.d = 0;
            timeModel.g = hour >= 12 ? 1 : 0;
            timeModel.d = hour;
            
            timeModel.e = minute % 60;
            
            final c.c.b.d.b0.d_2 picker = new c.c.b.d.b0.d_2();

            Bundle args = new Bundle();
            args.putParcelable("TIME_PICKER_TIME_MODEL", timeModel);
            args.putInt("TIME_PICKER_INPUT_MODE", 0);
            args.putInt("TIME_PICKER_TITLE_RES", 0);
            picker.w0(args);

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The picked values go both into alarmHour and alarmMinute and into alarmDate,
                    // so the other branch can reuse them later.
                    activity.alarmHour = picker.H0();
                    activity.alarmMinute = picker.A0.e;
                    activity.alarmDate.setHours(picker.H0());
                    activity.alarmDate.setMinutes(picker.A0.e);
                    activity.alarmDate.setSeconds(0);

                    // show alarm indicator and hide alarm menu item
                    activity.alarmLayout.setVisibility(View.VISIBLE);
                    // The alarm indicator is shown and the alarm menu item hidden only on this
                    // path.
                    activity.toolbar.getMenu().findItem(R.id.alarm).setVisible(false);

                    //update alarm text for date and time
                    activity.alarmDateText.setText(c.c.e.b0.f0.h_2.G(activity.alarmDate));
                    activity.alarmTimeText.setText(c.c.e.b0.f0.h_2.H(activity.alarmDate));

                    //save alarm time
                    activity.alarmTimestamp = new c.c.e.n(activity.alarmDate);
                }
            };
            // The listener is registered before the dialog is shown.
            picker.k0.add(listener);
            
            picker.G0(activity.w(), "tag");
        } else {
            // This path reuses the hour and minute from an earlier pick, and leaves the alarm
            // layout and menu unchanged.
            activity.alarmDate.setHours(activity.alarmHour);
            activity.alarmDate.setMinutes(activity.alarmMinute);
            activity.alarmDate.setSeconds(0);

            //update alarm text for date and time
            activity.alarmTimestamp = new c.c.e.n(activity.alarmDate);
            activity.alarmDateText.setText(c.c.e.b0.f0.h_2.G(activity.alarmDate));
            activity.alarmTimeText.setText(c.c.e.b0.f0.h_2.H(activity.alarmDate));
        }
    }
}
