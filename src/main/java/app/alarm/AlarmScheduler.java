/*
 * Schedules and cancels the broadcast that fires a note's alarm, and provides a month-end calendar
 * helper. scheduleAlarm and cancelAlarm build an Intent to ServiceLauncher with the same action
 * and use the notification id as the PendingIntent request code. Because of this, cancelAlarm(id)
 * matches the alarm that scheduleAlarm set with that id. The constructor only fills the static
 * preferences field.
 */
package app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.rennero.professionalnotes.App;
import com.rennero.professionalnotes.alarm.ServiceLauncher;

import java.util.Calendar;
import java.util.Date;

public class AlarmScheduler {
  /**
   * Static and shared by every instance; it stays null until an AlarmScheduler is constructed.
   */
  public static SharedPreferences mSharedPrefs;
  public AlarmScheduler(Context context) {
    mSharedPrefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
  }



  public static void cancelAlarm(Context context,int id){
    Intent intent = new Intent(context, ServiceLauncher.class);
    intent.setAction("com.example.reminder.TIMEALARM");
    // Intent matching ignores extras, so this finds the pending intent that scheduleAlarm created
    // for the same id and action.
    PendingIntent pendingIntent = PendingIntent.getBroadcast(context,id,intent,PendingIntent.FLAG_UPDATE_CURRENT);
    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    if (alarmManager!=null)
      alarmManager.cancel(pendingIntent);
    // Cancelling the PendingIntent as well as the alarm removes it from the system for later
    // lookups.
    pendingIntent.cancel();
  }





  /**
   * Returns the last day of the month after the given date, or after now when fromDate is false,
   * keeping the time of day. For example, 15 January gives 28 or 29 February, and 10 December
   * gives 31 January of the following year.
   */
  public static long nextMonthEndMillis(Date date,boolean fromDate) {
    Calendar cal = Calendar.getInstance();
    if(fromDate)
    cal.setTime(date);

    int nextMonth = cal.get(Calendar.MONTH) + 1;
    if (nextMonth > Calendar.DECEMBER) {
      nextMonth = Calendar.JANUARY;
      cal.set(Calendar.YEAR, cal.get(Calendar.YEAR)+1);
    }
    // start from the first day so a long month does not overflow into the one after
    cal.set(Calendar.DAY_OF_MONTH, 1);
    cal.set(Calendar.MONTH, nextMonth);
    cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));

    return cal.getTimeInMillis();
  }
  public static void scheduleAlarm(Context context, Date alarmDate, Integer notificationId, String title, String desc, int color, String interval) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(alarmDate);
    // Only seconds are zeroed. Milliseconds from alarmDate are kept.
    calendar.set(Calendar.SECOND, 0);

    // This check runs after the calendar is built, so a null or negative id ends the call without
    // scheduling anything.
    if (notificationId==null||notificationId<0)
      return;
    Intent intent = new Intent(context, ServiceLauncher.class);
        intent.putExtra("AlarmTitle",title);
        intent.putExtra("AlarmNote",desc);
        intent.putExtra("AlarmColor",color);
        intent.putExtra("interval",interval);
        intent.putExtra("notificationId", notificationId);
        intent.setAction("com.example.reminder.TIMEALARM");

    // Reusing a notification id replaces the earlier alarm's extras because of
    // FLAG_UPDATE_CURRENT.
    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId,intent , PendingIntent.FLAG_UPDATE_CURRENT);


     // The AlarmManager comes from App.instance, not from the passed context.
     AlarmManager alarmManager = (AlarmManager) App.instance.getSystemService(Context.ALARM_SERVICE);

    // Below API 23 an exact wakeup alarm is set; from API 23 on, an alarm clock is set that uses
    // the same PendingIntent as its show intent.
    if(Build.VERSION.SDK_INT<Build.VERSION_CODES.M)
    {
             alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }else{
      AlarmManager.AlarmClockInfo alarmClockInfo=new AlarmManager.AlarmClockInfo(
              calendar.getTimeInMillis(), pendingIntent);
      alarmManager.setAlarmClock(alarmClockInfo,pendingIntent);
    }

  }

}
