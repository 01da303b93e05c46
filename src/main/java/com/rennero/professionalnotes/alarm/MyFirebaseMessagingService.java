/*
 * Handles push messages that carry a notification part: it plays the bundled raw sound once, then
 * posts a high-priority notification showing that part's title and body. On Android O and later it
 * first creates the "MyChannelIdFireBase" channel with sound, lights, vibration, lock-screen
 * visibility and Do Not Disturb bypass, because from O those settings come from the channel. Older
 * versions get the same settings through builder defaults. Tapping the notification fires a view
 * intent held in a PendingIntent.
 */
package com.rennero.professionalnotes.alarm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.rennero.professionalnotes.R;

import java.util.Objects;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Data-only messages have no notification part, so nothing is played or shown for them.
        if (remoteMessage.getNotification() != null) {
            // A message without a title is shown with an empty one.
            final String title = Objects.toString(remoteMessage.getNotification().getTitle(), "");
            Objects.requireNonNull(title);
            final String body = remoteMessage.getNotification().getBody();
            String path = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + getPackageName() + "/" + R.raw.consequence;
            Uri soundUri = Uri.parse(path);
            Ringtone ringtone = RingtoneManager.getRingtone(this, soundUri);
            // The sound is started directly through the Ringtone as well as being attached to the
            // notification.
            ringtone.play();
            // Vibration pattern: wait 0 ms, then vibrate for 1000 ms.
            final long[] pattern = {0, 1000};
            // This channel id must equal the id of the NotificationChannel created below, because
            // on O and later a notification is posted into the channel its id names.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "MyChannelIdFireBase");
            android.media.AudioAttributes audioAttributes;
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            Intent intent=   new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.reminders"));
            // With request code 0 and FLAG_UPDATE_CURRENT every message shares one PendingIntent,
            // and each message overwrites its contents.
            PendingIntent pendingIntent =PendingIntent.getActivity(this,0,intent,PendingIntent.FLAG_UPDATE_CURRENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                audioAttributes = new android.media.AudioAttributes.Builder().setUsage(android.media.AudioAttributes.USAGE_NOTIFICATION).setContentType(android.media.AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
                // If the channel already exists, the system keeps its existing sound, vibration
                // and importance, and this call only updates its name and description.
                NotificationChannel notificationChannel = new NotificationChannel("MyChannelIdFireBase", "ToDo Notification", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription(body);
                notificationChannel.enableLights(true);
                notificationChannel.enableVibration(true);
                notificationChannel.setVibrationPattern(pattern);
                notificationChannel.setSound(soundUri, audioAttributes);
                notificationChannel.setBypassDnd(true);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationChannel.setShowBadge(true);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(notificationChannel);
                }
                notificationBuilder.setSmallIcon(R.drawable.notes);
                // On O and later the channel's importance, sound and vibration decide how the
                // notification behaves, so these builder settings matter mainly on older versions.
                notificationBuilder.setPriority(Notification.PRIORITY_MAX);
                notificationBuilder.setCategory(Notification.CATEGORY_EVENT);
                notificationBuilder.setVibrate(pattern);
                notificationBuilder.setSound(soundUri);

                notificationBuilder.setContentTitle(title);
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                notificationBuilder.setContentIntent(pendingIntent);
            } else {
                notificationBuilder.setContentTitle(title);
                notificationBuilder.setSmallIcon(R.drawable.ic_baseline_add_24);
                notificationBuilder.setPriority(Notification.PRIORITY_MAX);
                notificationBuilder.setCategory(Notification.CATEGORY_EVENT);
                notificationBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
                notificationBuilder.setVibrate(pattern);
                notificationBuilder.setSound(soundUri);
                notificationBuilder.setAutoCancel(true);
                notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                notificationBuilder.setContentIntent(pendingIntent);
            }
            notificationBuilder.setContentText(body);
            if (notificationManager != null) {
                // Every message reuses the fixed id -2, so a new push notification replaces one
                // still showing instead of stacking.
                notificationManager.notify(-2, notificationBuilder.build());
            }
        }
    }


}
