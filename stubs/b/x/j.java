// Stands in for AndroidX's PreferenceManager: the context whose default SharedPreferences hold the settings, and the shown screen.
package b.x;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceScreen;

public class j {
    public Context a;
    public SharedPreferences.Editor d;
    public boolean e;
    public PreferenceScreen g;

    public j(Context context) {
        a = context;
    }
}
