/*
 * Receives scheduled alarm broadcasts and device start-up broadcasts. For the
 * "com.example.reminder.TIMEALARM" action it reads the alarm's title, note, colour, interval, id
 * and sound name from the intent extras into the fields. It then plays a sound, posts a
 * notification under the alarm's id and, for a daily, weekly, monthly or yearly interval,
 * schedules itself again with the same extras. For boot, locked-boot, package-replaced and
 * quick-boot actions it rebuilds alarms from the signed-in user's notes that have an alarm id of
 * at least 1. The fields hold per-delivery state that onReceive sets before any other step reads
 * it.
 */
package com.rennero.professionalnotes.alarm;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import app.alarm.AlarmRestoreListener;
import app.alarm.AlarmScheduler;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennero.professionalnotes.R;
import com.rennero.professionalnotes.ui.SplashScreen;

import java.util.Calendar;

public class ServiceLauncher extends BroadcastReceiver {
    public Context context;
    public String alarmTitle;
    public String alarmNote;
    public int alarmColor;
    /**
     * Serves as the notification id and as the request code of both PendingIntents, so each alarm
     * id has its own notification, tap action and rescheduled alarm.
     */
    public int notificationId;
    public String interval;
    /**
     * The simple class name is used both as the log tag and as the wake-lock tag.
     */
    public final String logTag = this.getClass().getSimpleName();
    public String soundName;
    public Bundle alarmExtras;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        // Only this action carries alarm extras; every other intent, including one with no action,
        // goes to the start-up branch below.
        if (intent != null && intent.getAction() != null && intent.getAction().equals("com.example.reminder.TIMEALARM")) {
            // Each getter below falls back to its default when its key is missing; for example, an
            // alarm sent without "interval" gets "" and is therefore not rescheduled.
            alarmExtras = intent.getExtras();
            alarmTitle = alarmExtras.getString("AlarmTitle", "No title");
            alarmNote = alarmExtras.getString("AlarmNote", "No note");
            alarmColor = alarmExtras.getInt("AlarmColor", -49920);
            interval = alarmExtras.getString("interval", "");
            notificationId = alarmExtras.getInt("notificationId", 0);
            soundName = alarmExtras.getString("soundName", "Consequence");

            String path = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + this.context.getPackageName() + "/" + getSoundResId();
            Uri sound = Uri.parse(path);
            Ringtone ringtone = RingtoneManager.getRingtone(this.context, sound);
            ringtone.play();
            final long[] pattern = {0, 1000};
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this.context, "MyChannelId");
            final NotificationManager notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
            android.media.AudioAttributes audioAttributes;
            // lets the system UI read the raw sound resource for the notification
            this.context.grantUriPermission("com.android.systemui", sound, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent openAppIntent = new Intent(this.context, SplashScreen.class);
            openAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Tapping opens SplashScreen in a new, cleared task; FLAG_ONE_SHOT lets this
            // PendingIntent be sent only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(this.context, notificationId, openAppIntent, PendingIntent.FLAG_ONE_SHOT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                audioAttributes = new android.media.AudioAttributes.Builder().setUsage(android.media.AudioAttributes.USAGE_NOTIFICATION).setContentType(android.media.AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
                // Once "MyChannelId" exists, the system keeps the light colour, sound and
                // vibration from when it was first created, and later calls change only its name
                // and description.
                NotificationChannel notificationChannel = new NotificationChannel("MyChannelId", "ToDo Notification", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription(alarmNote);
                notificationChannel.enableLights(true);
                notificationChannel.enableVibration(true);
                notificationChannel.setVibrationPattern(pattern);
                notificationChannel.setLightColor(alarmColor);
                notificationChannel.setSound(sound, audioAttributes);
                notificationChannel.setBypassDnd(true);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationChannel.setShowBadge(true);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(notificationChannel);
                }

                notificationBuilder.setSmallIcon(R.drawable.notes);
                notificationBuilder.setPriority(Notification.PRIORITY_MAX);
                notificationBuilder.setCategory(Notification.CATEGORY_EVENT);
                notificationBuilder.setVibrate(pattern);
                notificationBuilder.setSound(sound);
                notificationBuilder.setColor(alarmColor);
                notificationBuilder.setContentTitle(alarmTitle);
                        // The big-text style shows the whole note when the notification is
                        // expanded, while the content text set below fills the collapsed line.
                        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                         bigTextStyle.bigText(alarmNote);
                       notificationBuilder.setStyle(bigTextStyle);

                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                notificationBuilder.setContentIntent(pendingIntent);
            } else {
                notificationBuilder.setContentTitle(alarmTitle);
                notificationBuilder.setSmallIcon(R.drawable.notes);
                notificationBuilder.setPriority(Notification.PRIORITY_MAX);
                notificationBuilder.setCategory(Notification.CATEGORY_EVENT);
                // Pre-O devices have no channels, so sound, vibration and lights are requested
                // through builder defaults.
                notificationBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
                notificationBuilder.setVibrate(pattern);
                notificationBuilder.setSound(sound);
                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.bigText(alarmNote);
                notificationBuilder.setStyle(bigTextStyle);
                notificationBuilder.setColor(alarmColor);
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                notificationBuilder.setContentIntent(pendingIntent);
            }
            notificationBuilder.setContentText(alarmNote);
            if (notificationManager != null) {
                // Posting again with the same id replaces that alarm's earlier notification.
                notificationManager.notify(notificationId, notificationBuilder.build());
            }

            PowerManager powerManager = (PowerManager) this.context.getSystemService(Context.POWER_SERVICE);
            // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is taken, and acquire(10)
            // releases it by itself after at most 10 milliseconds.
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK |
                            PowerManager.ACQUIRE_CAUSES_WAKEUP
                    , logTag);
            wakeLock.acquire(10);
            Log.d(logTag, "showNotification: End");
            // Same component, action and extras, so the next delivery takes this branch again and
            // builds the same notification.
            Intent delayedIntent = new Intent(this.context, ServiceLauncher.class);
            delayedIntent.putExtras(alarmExtras);
            delayedIntent.setAction("com.example.reminder.TIMEALARM");
            // Request code notificationId with FLAG_UPDATE_CURRENT means a repeat for this alarm
            // replaces any pending one rather than adding another.
            PendingIntent reschedulePendingIntent = PendingIntent.getBroadcast(this.context, notificationId, delayedIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            // next trigger time for repeating alarms; 0 means the alarm does not repeat
            Calendar calendar = Calendar.getInstance();
            // nextTriggerTime is an absolute wall-clock time, not a duration. It is counted from the
            // moment of delivery, so an alarm delivered late at 08:03 with "daily" next fires at
            // 08:03 the following day.
            long nextTriggerTime;
            // The match is case-sensitive: "Daily" matches no branch and yields 0, so that alarm
            // fires once.
            if (interval.equals("daily")) {
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                nextTriggerTime = calendar.getTimeInMillis();
            } else if (interval.equals("weekly")) {
                calendar.add(Calendar.DAY_OF_MONTH, 7);
                nextTriggerTime = calendar.getTimeInMillis();
            } else if (interval.equals("monthly")) {
                // Monthly timing comes from AlarmScheduler instead of calendar arithmetic, and its
                // result is used as returned.
                nextTriggerTime = AlarmScheduler.nextMonthEndMillis(null, false);
            } else if (!interval.equals("yearly")) {
                nextTriggerTime = 0L;
            } else {
                calendar.add(Calendar.YEAR, 1);
                nextTriggerTime = calendar.getTimeInMillis();
            }
            // A value of 0 leaves the alarm unscheduled after this delivery.
            if (nextTriggerTime != 0L) {
                AlarmManager alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
                // Below M an exact RTC_WAKEUP alarm is used; from M on, setAlarmClock registers a
                // user-visible alarm clock, and the same PendingIntent also serves as its show
                // intent.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, nextTriggerTime, reschedulePendingIntent);
                else
                    alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(nextTriggerTime,reschedulePendingIntent), reschedulePendingIntent);
            }
        }
        else{
            if (intent != null) {
                final String action = intent.getAction();
                assert action != null;

                // QUICKBOOT_POWERON is a non-standard action string that some devices send after a
                // fast power-on.
                if (action.equals(Intent.ACTION_BOOT_COMPLETED)
                        || action.equals(Intent.ACTION_LOCKED_BOOT_COMPLETED)
                        || action.equals(Intent.ACTION_MY_PACKAGE_REPLACED)
                        || action.equals("android.intent.action.QUICKBOOT_POWERON")) {
                    AlarmScheduler alarmScheduler = new AlarmScheduler(context);
                    FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
                    // Without a signed-in user there are no notes to read, so no alarms are
                    // restored.
                    if (firebaseUser != null) {
                        FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
                        // Only notes with alarmIdNum of 1 or more are selected; the snapshot
                        // listener gets the current results and then each later change until it is
                        // removed.
                        firebaseFirestore.collection("users").document(firebaseUser.getUid()).collection("userNotes").whereGreaterThanOrEqualTo("alarmIdNum", 1)
                                .addSnapshotListener(new AlarmRestoreListener(alarmScheduler, context));
                    }
                }
            }
        }
    }



    /**
     * Always returns the same raw sound resource.
     */
    public final int getSoundResId()  {
        return R.raw.consequence;
    }

}
