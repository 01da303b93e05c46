/*
 * Keeps static state shared by the screens (the virtual mode, the highest alarm number, the tag
 * set, the next own-ad index and the loaded preferences) next to static helpers the screens call
 * directly. The three settings checks each reload the default preferences before reading, so any
 * of them sets preferences. showPopupMenu builds a note row's menu from the note's flags and hands
 * each choice to the snapshot's document, sending lock and unlock through askPassword and a
 * PasswordListener; Delete first passes the alarm number to AlarmScheduler. The link, rate, share
 * and support helpers each build an Intent and start it.
 */
package app.main.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.alarm.AlarmScheduler;

import c.c.e.y.h_2;
import c.c.e.y.i_2;

import com.rennero.professionalnotes.R;
import com.rennero.professionalnotes.addedit.MainAddEditNote;
import com.rennero.professionalnotes.lists.Notes;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

// Shared state and helpers of the screens: settings, network, navigation and the note actions
public class AppHelper {

    /**
     * The virtual mode: only virtual notes are listed and new notes are virtual.
     */
    public static boolean isVirtual;
    /**
     * Highest alarm number seen on the listed notes.
     */
    public static int maxAlarmIdNum;
    /**
     * Insertion-ordered, so tags come back in the order they were first added, and adding a tag
     * already present changes nothing.
     */
    public static Set<String> tagSet = new LinkedHashSet<>();
    /**
     * Index of the own ad shown next.
     */
    public static int adIndex;
    /**
     * Null until loadPreferences has run; the settings checks below call it themselves before each
     * read.
     */
    public static SharedPreferences preferences;

    /**
     * Returns false when there is no connectivity service or no active network, so a missing
     * service reads as offline instead of throwing.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The default locale's language code, e.g. "en"; initAds in the editor uses it as a document
     * name when querying the ads.
     */
    public static String getLanguageCode() {
        return Locale.getDefault().getLanguage();
    }

    public static void loadPreferences(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    // A password lock is on when its switch is on and its password is set
    public static boolean isPasswordEnabled(Context context) {
        // Both keys must pass: a switch that is on with a password of only spaces still counts as
        // off, because the password is trimmed before the empty test.
        loadPreferences(context);
        return preferences.getBoolean("appPasswordSwitch", false)
                && !preferences.getString("appPassword", "").trim().isEmpty();
    }

    /**
     * Same rule as isPasswordEnabled, applied to the virtual-mode switch and its password.
     */
    public static boolean isVirtualPasswordEnabled(Context context) {
        loadPreferences(context);
        return preferences.getBoolean("appVirtualPasswordSwitch", false)
                && !preferences.getString("appVirtualPassword", "").trim().isEmpty();
    }

    public static boolean isFingerprintEnabled(Context context) {
        loadPreferences(context);
        // Needs both the setting and the device's fingerprint feature; a device without the
        // feature reports false even when the setting is on.
        return preferences.getBoolean("isFingerEnabled", false)
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT);
    }

    public static void startActivityNewTask(Activity activity, Class<?> target) {
        Intent intent = new Intent(activity, target);
        // CLEAR_TASK together with NEW_TASK empties the current task first, so Back from the
        // target does not return to the screens left behind.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    // Opens the note in the editor by its document id
    public static void openEditNote(Context context, Notes note) {
        Intent intent = new Intent(context, MainAddEditNote.class);
        // The id travels as text because MainAddEditNote reads the "noteId" extra with
        // getStringExtra and loads that document.
        intent.putExtra("noteId", String.valueOf(note.getNoteId()));
        context.startActivity(intent);
    }

    // A locked note opens only after its password
    public static void showLockDialog(final Context context, final Notes note) {
        askPassword(context, R.string.main_unlock, new PasswordListener() {
            @Override
            public void entered(String password) {
                // A wrong entry only shows a toast; the dialog has already closed, so the user
                // must open the note again to retry.
                if (password.equals(String.valueOf(note.getLockPass()))) {
                    openEditNote(context, note);
                } else {
                    Toast.makeText(context, R.string.passmaches, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private interface PasswordListener {
        void entered(String password);
    }

    // The password dialog: OK hands the typed text to the listener
    private static void askPassword(Context context, int title, final PasswordListener listener) {
        // Inflated without a parent because the dialog owns the view; the OK handler reads
        // lockPassword from this same view instance.
        final View view = LayoutInflater.from(context).inflate(R.layout.lock_dialog, null);
        // Cancel has no listener, so it only closes the dialog and the PasswordListener is never
        // called.
        new AlertDialog.Builder(context).setTitle(title).setView(view)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.entered(((EditText) view.findViewById(R.id.lockPassword)).getText().toString());
                    }
                })
                .setNegativeButton(R.string.Cancel, null).show();
    }

    private static boolean isOn(Object flag) {
        // Accepts a Boolean or a String in the note: true, or "true" in any case, gives true; null
        // and any other text give false.
        return Boolean.parseBoolean(String.valueOf(flag));
    }

    // The row menu: each item id is its title's string id. Archive lists only unlocked notes and
    // Locked only unarchived ones, so a locked note is not archived and an archived one not locked.
    public static void showPopupMenu(Fragment fragment, i_2 snapshot, View anchor) {
        final Context context = fragment.m();
        final Notes note = snapshot.c(Notes.class);
        final h_2 document = snapshot.b();
        PopupMenu popup = new PopupMenu(context, anchor);
        Menu menu = popup.getMenu();
        // Five slots in menu order; a slot of 0 is left out below. Example: a locked, unarchived
        // note gets Pin or Unpin, Favorite or Unfavorite, no archive slot, Unlock, and Delete.
        int[] titles = {isOn(note.getIsFixed()) ? R.string.main_unpin : R.string.main_pin,
                isOn(note.getIsFavorite()) ? R.string.main_unfavorite : R.string.main_favorite,
                isOn(note.getIsLocked()) ? 0 : isOn(note.getIsArchive()) ? R.string.main_unarchive : R.string.main_archive,
                isOn(note.getIsArchive()) ? 0 : isOn(note.getIsLocked()) ? R.string.main_unlock : R.string.main_lock,
                R.string.main_delete};
        for (int title : titles) {
            // The string id doubles as the item id, which is how the click handler tells the items
            // apart.
            if (title != 0) menu.add(Menu.NONE, title, Menu.NONE, title);
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                if (id == R.string.main_pin || id == R.string.main_unpin) {
                    // Each pair shares one branch: the value handed over is true only for the
                    // positive item, so Unpin gives false.
                    document.f("isFixed", id == R.string.main_pin);
                } else if (id == R.string.main_favorite || id == R.string.main_unfavorite) {
                    document.f("isFavorite", id == R.string.main_favorite);
                } else if (id == R.string.main_archive || id == R.string.main_unarchive) {
                    document.f("isArchive", id == R.string.main_archive);
                } else if (id == R.string.main_lock) {
                    askPassword(context, id, new PasswordListener() {
                        @Override
                        public void entered(String password) {
                            // A blank or space-only entry is refused, so this menu never locks a
                            // note with nothing to type.
                            if (password.trim().isEmpty()) {
                                Toast.makeText(context, R.string.not_null, Toast.LENGTH_SHORT).show();
                            } else {
                                // The password is handed over before the flag; showLockDialog
                                // later compares entries against this lockPass.
                                document.f("lockPass", password);
                                document.f("isLocked", true);
                            }
                        }
                    });
                } else if (id == R.string.main_unlock) {
                    askPassword(context, id, new PasswordListener() {
                        @Override
                        public void entered(String password) {
                            // The entry is checked against the stored lockPass the same way
                            // showLockDialog does; only isLocked changes, lockPass stays.
                            if (password.equals(String.valueOf(note.getLockPass()))) {
                                document.f("isLocked", false);
                            } else {
                                Toast.makeText(context, R.string.passmaches, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    // Only Delete reaches here, since every other item id matched a branch above.
                    // A note without an alarm carries 0, which skips the cancel.
                    if (note.getAlarmIdNum() > 0) {
                        // The application's alarm service, the one the alarm was set with
                        AlarmScheduler.cancelAlarm(context.getApplicationContext(), note.getAlarmIdNum());
                    }
                    document.b();
                }
                // Every click counts as handled, including the lock items whose work finishes
                // later in a dialog.
                return true;
            }
        });
        popup.show();
    }

    // false: a filter chip (Home's tags); true: a chip with its close icon (the editor's tags)
    public static int getChipLayout(boolean closable) {
        return closable ? R.layout.chip_entry : R.layout.chip_filter;
    }

    public static void openLink(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets a non-Activity context, such as the application context, start the viewer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app can handle the link, a toast replaces the crash the uncaught exception
            // would cause.
            Toast.makeText(context, R.string.tryAgain, Toast.LENGTH_SHORT).show();
        }
    }

    public static void rateApp(Context context) {
        // Goes through openLink, so a device with no handler for market links gets the same toast.
        openLink(context, "market://details?id=" + context.getPackageName());
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");
        // The shared text is the app name followed by its store page, built from the package name.
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name)
                + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // The chooser lets the user pick the sending app each time instead of a remembered
        // default.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.main_share_app)));
    }

    public static void technicalSupport(Activity activity) {
        // A mailto URI with SENDTO offers only email apps; the subject is the app name and the
        // support title joined by a colon.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.main_support_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + ": " + activity.getString(R.string.main_technical_support));
        activity.startActivity(intent);
    }
}
