/*
 * Schedules alarms for notes read from a query result. Each result item is converted to a Notes
 * object, and its alarm time, id, title, description and color are read. Any alarm still in the
 * future is passed to AlarmScheduler.scheduleAlarm.
 */
package app.alarm;

import android.content.Context;

import c.c.e.y.b0;
import c.c.e.y.i_2;
import c.c.e.y.j;
import c.c.e.y.n;

import com.rennero.professionalnotes.lists.Notes;

import java.util.Date;

public class AlarmRestoreListener implements j {
  public final Context context;
  public AlarmRestoreListener(AlarmScheduler alarmScheduler, Context context) {
    this.context = context;
  }

  @Override
  public void a(Object result, n e) {
    b0 snapshots = (b0) result;
    // An error, a null result or an empty inner list ends the call before any note is read.
    if (e != null || snapshots == null || snapshots.b.b.isEmpty()) {
      return;
    }
    for (i_2 document : snapshots.k()) {
      Notes note = document.c(Notes.class );
      c.c.e.n alarmTime = (c.c.e.n) note.getAlarmId();
      Date alarmDate = alarmTime.b();
      Integer notificationId = note.getAlarmIdNum() ;
      String title = note.getTitle().toString();
      String desc = note.getDescription().toString();
      // Color is stored as text, so a non-numeric value throws NumberFormatException and stops the
      // loop.
      int color = Integer.parseInt(note.getColor().toString());
      Date now=new Date();
      // Past times are skipped; for example, a 09:00 alarm read at 09:05 is not scheduled.
      if(now.getTime()> alarmDate.getTime())continue;
      AlarmScheduler.scheduleAlarm(context,alarmDate,notificationId,title,desc,color,"");
    }
  }
}
