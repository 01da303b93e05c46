/*
 * Checks launch routing, the unlock screen and the lock settings in Robolectric. Each test writes
 * lock settings straight into the default SharedPreferences through locks, then drives
 * SplashScreen, PasswordFingerActivity or SettingsActivity. splashTarget builds a splash, advances
 * the main looper in two steps to pin its delay, and returns the started activity's class name,
 * which tests compare with MAIN, LOCK or the login screen. The FirebaseAuth account created before
 * routing, the static AppHelper.isVirtual flag and the stored preferences all carry over between
 * steps, so the order of calls inside each test matters.
 */
package com.rennero.professionalnotes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.*;
import android.widget.EditText;

import androidx.biometric.BiometricPrompt;

import app.main.handlers.AppHelper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennero.professionalnotes.broadcast.NetWorkBroadCast;
import com.rennero.professionalnotes.ui.*;
import com.rennero.professionalnotes.user.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartLockTest {
    /**
     * Held as names because next reads routes back as class-name Strings.
     */
    private static final String MAIN = MainActivity.class.getName(), LOCK = PasswordFingerActivity.class.getName();
    /**
     * Writes here change what the next splash, unlock screen and settings screen do, as the tests
     * below show.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private static void fingerHardware(boolean on) {
        // Sets the fingerprint feature in Robolectric's package manager; lockRouting shows that a
        // fingerprint lock counts only while this is on.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, on);
    }

    private void locks(String password, String virtual, boolean finger) {
        // A null lock turns its switch off and stores an empty string, so locks(null, "77", false)
        // leaves only the virtual password on; commit writes synchronously, so the very next
        // activity sees the values.
        prefs.edit().putBoolean("appPasswordSwitch", password != null).putString("appPassword", password == null ? "" : password)
                .putBoolean("appVirtualPasswordSwitch", virtual != null).putString("appVirtualPassword", virtual == null ? "" : virtual)
                .putBoolean("isFingerEnabled", finger).commit();
    }

    private static String next(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Gives null when nothing was started; each call also consumes that Intent from the
        // shadow's queue, so a second call sees only a later start.
        return next == null ? null : next.getComponent().getClassName();
    }

    // The screen SplashScreen opens after its 1 s wait
    private static String splashTarget() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Nothing may start by 900 ms and the route must start by 1000 ms, which pins the splash
        // delay to that last 100 ms window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(next(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return next(splash);
    }

    @Test
    public void appStartAndSplashRouting() {
        // App start must have registered a NetWorkBroadCast for connectivity changes; the shadow
        // application lists the receivers registered on it.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream().anyMatch(w ->
                w.broadcastReceiver instanceof NetWorkBroadCast && w.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION)));
        c.c.e.y.o.b_2 settings = new c.c.e.y.o.b_2();
        settings.d = -1L;
        assertEquals(settings.a(), FirebaseFirestore.b().g);
        assertTrue(c.h.a.d_2.e.c_4.matcher("\uD83D\uDE00").matches());

        FirebaseAuth.getInstance().e();
        // The first expected route is the login screen; the following lines add an account and
        // then expect MAIN.
        assertEquals(LoginActivity.class.getName(), splashTarget());
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("start.route@example.com", "secret1");
        // isVirtual is set first to show that the splash clears it while openVirtualAlways is off
        // and sets it once that preference is true.
        AppHelper.isVirtual = true;
        assertEquals(MAIN, splashTarget());
        assertFalse(AppHelper.isVirtual);
        prefs.edit().putBoolean("openVirtualAlways", true).commit();
        assertEquals(MAIN, splashTarget());
        assertTrue(AppHelper.isVirtual);
        // With a password lock set, the route changes from MAIN to the lock screen.
        locks("1234", null, false);
        assertEquals(LOCK, splashTarget());
    }

    @Test
    public void lockRouting_countsOnlyLocksThatCanOpen() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("start.rules@example.com", "secret1");
        // A single-space password counts as no lock, so the route stays MAIN, while a virtual
        // password alone does lock.
        locks(" ", null, false);
        assertEquals(MAIN, splashTarget());
        locks(null, "77", false);
        assertEquals(LOCK, splashTarget());
        // A fingerprint lock counts only if the device reports the fingerprint feature: off gives
        // MAIN, on gives LOCK.
        locks(null, null, true);
        fingerHardware(false);
        assertEquals(MAIN, splashTarget());
        fingerHardware(true);
        assertEquals(LOCK, splashTarget());
    }

    private static PasswordFingerActivity unlockScreen() {
        return Robolectric.buildActivity(PasswordFingerActivity.class).setup().get();
    }

    @Test
    public void unlockWithPasswordsAndFingerprint() {
        locks("1234", "5678", false);
        PasswordFingerActivity screen = unlockScreen();
        // With isFingerEnabled false, the fingerprint icon is GONE.
        assertEquals(View.GONE, screen.fingerIcon.getVisibility());
        // setText alone triggers the route, with no button press, once the text matches a stored
        // password.
        screen.passwordField.setText("1234");
        assertEquals(MAIN, next(screen));
        // The main password opens MAIN with isVirtual false, while the virtual one (5678) opens it
        // with isVirtual true.
        assertFalse(AppHelper.isVirtual);
        screen = unlockScreen();
        screen.passwordField.setText("5678");
        assertEquals(MAIN, next(screen));
        assertTrue(AppHelper.isVirtual);

        fingerHardware(true);
        prefs.edit().putBoolean("isFingerEnabled", true).commit();
        screen = unlockScreen();
        // With both the feature and the switch on, the screen starts the prompt on creation; the
        // prompt here only records showing.
        assertTrue(screen.biometricPrompt.showing);
        // Calls the callback's c with an empty result object, and the test expects this to open
        // MAIN with isVirtual false.
        screen.biometricPrompt.callback.c(new BiometricPrompt.b_2());
        assertEquals(MAIN, next(screen));
        assertFalse(AppHelper.isVirtual);
    }

    @Test
    public void unlock_wrongAndEmptyPasswordsAreRefused() {
        locks("1234", null, false);
        PasswordFingerActivity screen = unlockScreen();
        // A wrong four-digit entry gets the passmaches error as soon as it is typed.
        screen.passwordField.setText("4321");
        assertEquals(screen.getString(R.string.passmaches), screen.passwordField.getError().toString());
        // Blank input is refused only on the confirm click, with the not_null error, and nothing
        // is started.
        screen.passwordField.setText("  ");
        screen.rightPassIcon.performClick();
        assertEquals(screen.getString(R.string.not_null), screen.passwordField.getError().toString());
        assertNull(next(screen));
    }

    @Test
    public void settingsSwitchesAndPasswords() {
        locks("1234", "55", false);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The first child of the settings container, then its first child, holds the preference
        // rows in order; every index below depends on that order.
        ViewGroup rows = (ViewGroup) ((ViewGroup) ((ViewGroup) settings.findViewById(R.id.settings)).getChildAt(0)).getChildAt(0);
        // With both passwords set and fingerprint off, rows 4 and 5 start disabled.
        assertFalse(rows.getChildAt(4).isEnabled() || rows.getChildAt(5).isEnabled());
        // Row 0 starts on because a password is set; clicking it leaves appPassword as an empty
        // string.
        rows.getChildAt(0).performClick();
        assertEquals("", prefs.getString("appPassword", null));

        // Row 3 opens a dialog whose EditText takes signed numbers; OK stores its text as
        // appVirtualPassword once the main looper runs the click's work.
        rows.getChildAt(3).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText field = (EditText) shadowOf(dialog).getView();
        assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED, field.getInputType());
        field.setText("99");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("99", prefs.getString("appVirtualPassword", null));
        // Row 6 turns openVirtualAlways on, and row 2 then clears the virtual password back to
        // empty.
        rows.getChildAt(6).performClick();
        assertTrue(prefs.getBoolean("openVirtualAlways", false));
        rows.getChildAt(2).performClick();
        assertEquals("", prefs.getString("appVirtualPassword", null));
        // Recreated (a rotation), the screen rebuilds its settings
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().recreate().get();
        rows = (ViewGroup) ((ViewGroup) ((ViewGroup) settings.findViewById(R.id.settings)).getChildAt(0)).getChildAt(0);
        // The recreated screen's rows are fresh views, and row 4 is still disabled.
        assertFalse(rows.getChildAt(4).isEnabled());
    }
}
