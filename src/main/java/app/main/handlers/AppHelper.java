package app.main.handlers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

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
    public static int selectedFilter;
    public static Set<String> tagSet = new LinkedHashSet<>();
    /**
     * Index of the own ad shown next.
     */
    public static int adIndex;
    public static SharedPreferences preferences;

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getLanguageCode() {
        return Locale.getDefault().getLanguage();
    }

    public static void loadPreferences(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    // A password lock is on when its switch is on and its password is set
    public static boolean isPasswordEnabled(Context context) {
        loadPreferences(context);
        return preferences.getBoolean("appPasswordSwitch", false)
                && !preferences.getString("appPassword", "").trim().isEmpty();
    }

    public static boolean isVirtualPasswordEnabled(Context context) {
        loadPreferences(context);
        return preferences.getBoolean("appVirtualPasswordSwitch", false)
                && !preferences.getString("appVirtualPassword", "").trim().isEmpty();
    }

    public static boolean isFingerprintEnabled(Context context) {
        loadPreferences(context);
        return preferences.getBoolean("isFingerEnabled", false)
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT);
    }

    public static void startActivityNewTask(Activity activity, Class<?> target) {
        Intent intent = new Intent(activity, target);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
