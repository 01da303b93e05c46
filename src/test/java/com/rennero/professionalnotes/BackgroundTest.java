/*
 * Robolectric tests for work that runs without an editor screen: alarms set by AlarmScheduler, the
 * effects of boot and connectivity broadcasts, the messaging service and FeedbackFailureListener.
 * fireNext() fires the earliest alarm through the shadow AlarmManager and reports whether a
 * follow-up alarm was set. posted() reads back a notification's title or text by id. notesOf()
 * creates a fresh user and returns that user's "userNotes" collection, so the boot and network
 * tests act on stored notes.
 */
package com.rennero.professionalnotes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.*;

import app.alarm.AlarmScheduler;
import app.feedback.FeedbackFailureListener;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.*;
import com.google.firebase.messaging.RemoteMessage;
import com.rennero.professionalnotes.alarm.MyFirebaseMessagingService;
import com.rennero.professionalnotes.lists.*;
import com.rennero.professionalnotes.ui.SplashScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    /**
     * Milliseconds in one day, used to predict the next trigger of daily and weekly repeats.
     */
    private static final long DAY = 86_400_000L;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the app's AlarmManager, through which every test fires and inspects alarms.
     */
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));

    // The bundled sound, known to the media player as a device would know it
    @Before
    public void sound() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, android.net.Uri.parse("android.resource://"
                + app.getPackageName() + "/" + R.raw.consequence)), new ShadowMediaPlayer.MediaInfo(350, 0));
    }

    private String posted(int id, String key) {
        // Idles first so that a notification posted by a pending callback exists. If no
        // notification has that id, this throws instead of returning null.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(id).extras.getCharSequence(key).toString();
    }

    private static CollectionReference notesOf(String email) {
        // The user created here is read back at once as the current user, so the returned
        // collection belongs to that account.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1");
        return FirebaseFirestore.getInstance().collection("users").document(FirebaseAuth.getInstance().getCurrentUser().getUid()).collection("userNotes");
    }

    private static Notes note(String title, Object alarmId, int alarmIdNum) {
        // Only the title, alarm id and alarm number vary. The second text argument repeats the
        // title and the third appends " text", so "Future" also gives "Future text".
        return new Notes(title, title, title + " text", null, null, null, "-16776961", false, false, false, "", false, "",
                false, false, null, alarmId, alarmIdNum);
    }

    // Fires the next alarm; returns the one set again, or null
    private ShadowAlarmManager.ScheduledAlarm fireNext() {
        // Fires the earliest alarm, then idles so the receiver can set a follow-up alarm before
        // the queue is peeked again.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        return alarms.peekNextScheduledAlarm();
    }

    @Test
    public void alarmFiresNotifiesAndRepeats() {
        // A weekly alarm one minute ahead should, once fired, set the next one for seven days from
        // now, with 5 s of slack for the test's own run time.
        AlarmScheduler.scheduleAlarm(app, new Date(System.currentTimeMillis() + 60_000), 7, "Dentist", "Bring the card", -16776961, "weekly");
        assertEquals(System.currentTimeMillis() + 7 * DAY, fireNext().triggerAtTime, 5_000);
        assertEquals("Dentist", posted(7, Notification.EXTRA_TITLE));
        assertEquals("Bring the card", posted(7, Notification.EXTRA_TEXT));
    }

    @Test
    public void alarmTap_goesThroughTheStartRouting() throws Exception {
        // A user is signed in so that the splash sends the tap on to MainActivity rather than
        // LoginActivity.
        notesOf("start.tap@example.com");
        AlarmScheduler.scheduleAlarm(app, new Date(), 9, "Tap", "d", 0, "");
        fireNext();
        shadowOf(Looper.getMainLooper()).idle();
        // Sending the notification's content intent must start SplashScreen, so a tap goes through
        // the same start routing as a normal launch.
        shadowOf(app.getSystemService(NotificationManager.class)).getNotification(9).contentIntent.send();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), tap.getComponent().getClassName());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, tap).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void alarmIntervals_dailyMonthlyYearlyAndOnce() {
        Calendar year = Calendar.getInstance();
        year.add(Calendar.YEAR, 1);
        // The expected next triggers are one day on, the next month end from nextMonthEndMillis
        // given a null date, and one year on.
        long[] expected = {System.currentTimeMillis() + DAY, AlarmScheduler.nextMonthEndMillis(null, false), year.getTimeInMillis()};
        String[] intervals = {"daily", "monthly", "yearly"};
        for (int i = 0; i < 3; i++) {
            AlarmScheduler.scheduleAlarm(app, new Date(), 20 + i, "t", "d", 0, intervals[i]);
            assertEquals(expected[i], fireNext().triggerAtTime, 5_000);
            // Taking the rescheduled alarm off the queue lets the next loop pass fire its own
            // alarm.
            alarms.getNextScheduledAlarm();
        }
        AlarmScheduler.scheduleAlarm(app, new Date(), 30, "Once", "d", 0, "");
        // An empty interval fires once and sets no follow-up alarm, but it still posts its
        // notification.
        assertNull(fireNext());
        assertEquals("Once", posted(30, Notification.EXTRA_TITLE));
    }

    @Test
    public void nextMonthEnd_landsOnTheLastDayOfTheNextMonth() {
        Calendar c = Calendar.getInstance();
        // 31 January at 08:30 moves to 28 February (month 1) and keeps the time. 15 December moves
        // to 31 January of the next year, and the month end after that is 29 February 2024, a leap
        // year.
        c.set(2023, Calendar.JANUARY, 31, 8, 30);
        c.setTimeInMillis(AlarmScheduler.nextMonthEndMillis(c.getTime(), true));
        assertEquals("1 28 8:30", c.get(Calendar.MONTH) + " " + c.get(Calendar.DAY_OF_MONTH) + " " + c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE));
        c.set(2023, Calendar.DECEMBER, 15);
        c.setTimeInMillis(AlarmScheduler.nextMonthEndMillis(c.getTime(), true));
        assertEquals("2024 0 31", c.get(Calendar.YEAR) + " " + c.get(Calendar.MONTH) + " " + c.get(Calendar.DAY_OF_MONTH));
        c.setTimeInMillis(AlarmScheduler.nextMonthEndMillis(c.getTime(), true));
        assertEquals(29, c.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void bootSetsFutureAlarmsAgain() {
        CollectionReference notes = notesOf("start.boot@example.com");
        // Rounds the current time down to a whole minute and adds 90 minutes, so the alarm is
        // plainly in the future and its stored time is an exact match.
        long future = (System.currentTimeMillis() / 60_000 + 90) * 60_000;
        notes.document("a").e(note("Future", new c.c.e.n(new Date(future)), 4));
        notes.document("b").e(note("Past", new c.c.e.n(new Date(future - 2 * DAY)), 5));
        notes.document("c").e(note("None", "", 0));
        // After boot, only the note whose alarm is still ahead is set again. The past alarm and
        // the empty alarm id are skipped, which leaves one alarm at exactly the stored time.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(future, alarms.peekNextScheduledAlarm().triggerAtTime);
        fireNext();
        assertEquals("Future", posted(4, Notification.EXTRA_TITLE));
    }

    @Test
    public void cloudMessageIsNotified() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(new RemoteMessage.Notification("Update", "New version out")));
        // A message with no notification part must pass without throwing. The earlier message is
        // the one read back under id -2.
        service.onMessageReceived(new RemoteMessage(null));
        assertEquals("Update", posted(-2, Notification.EXTRA_TITLE));
        assertEquals("New version out", posted(-2, Notification.EXTRA_TEXT));
    }

    @Test
    public void networkBackResetsCachedDocsAndReportsFailures() {
        CollectionReference notes = notesOf("start.net@example.com");
        notes.document("n1").e(note("One", "", 0));
        notes.document("n2").e(note("Two", "", 0));
        int[] snapshots = {0};
        notes.addSnapshotListener((result, error) -> snapshots[0]++);
        shadowOf(Looper.getMainLooper()).idle();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // Once the connectivity broadcast is handled, the listener must have been called three
        // times in all, and the first document must still read back with its title.
        assertEquals(3, snapshots[0]);
        assertEquals("One", notes.document("n1").c().result.c(Notes.class).getTitle());

        // A task failed by hand with a known message must lead FeedbackFailureListener to a
        // feedBacks entry. That entry's description is the message, and its version field joins
        // the SDK level and the device model with a blank line.
        c.c.b.c.m.f0<Object> failedRead = new c.c.b.c.m.f0<>();
        failedRead.addOnFailureListener(new FeedbackFailureListener(null, FirebaseFirestore.getInstance()));
        failedRead.setException(new IllegalStateException("cache read failed"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FirebaseFirestore.getInstance().collection("admin").document("feedBack").collection("feedBacks").get(Source.CACHE).result.k()
                .stream().map(d -> d.c(FeedBack.class)).anyMatch(f -> "cache read failed".equals(f.getDescription())
                        && f.getAndroidVersion().equals(Build.VERSION.SDK_INT + "\n\n" + Build.MODEL)));
    }
}
