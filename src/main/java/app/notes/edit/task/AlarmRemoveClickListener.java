/*
 * Clears the editor's alarm when the dialog button is pressed: hides the alarm row, shows the
 * alarm menu item again, cancels the scheduled alarm and drops the activity's alarm reference.
 */
package app.notes.edit.task;

import android.content.DialogInterface;
import android.view.View;

import app.alarm.AlarmScheduler;

import com.rennero.professionalnotes.R;
import com.rennero.professionalnotes.addedit.MainAddEditNote;

public class AlarmRemoveClickListener implements DialogInterface.OnClickListener {
    public final MainAddEditNote activity;

    // Removes the note's alarm when the dialog button is pressed
    public AlarmRemoveClickListener(MainAddEditNote activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.alarmLayout.setVisibility(View.GONE);
        activity.toolbar.getMenu().findItem(R.id.alarm).setVisible(true);

        // Cancelling runs only when an alarm object exists, while alarm is set to null either way.
        if (activity.alarm != null) {
            AlarmScheduler.cancelAlarm(activity, activity.alarmId);
        }

        activity.alarm = null;
    }
}
