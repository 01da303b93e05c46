// Stands in for AndroidX's Preference: a keyed setting stored in the default SharedPreferences and shown as a row.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import b.x.j;

public class Preference {
    public String key;
    public CharSequence title;
    public CharSequence summary;
    public Object defaultValue;
    boolean enabled = true;
    j manager;
    public OnClick e;

    public interface OnClick {
        boolean a(Preference preference);
    }

    public void F(j manager) {
        this.manager = manager;
        if (key != null && defaultValue != null && !y().contains(key)) put(defaultValue);
    }

    public SharedPreferences y() {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(manager.a);
    }

    public void V(boolean on) {
        enabled = on;
    }

    void put(Object value) {
        SharedPreferences.Editor editor = manager.e ? (manager.d != null ? manager.d : (manager.d = y().edit())) : y().edit();
        // Any value that is not Boolean is saved as a string, numbers included; AndroidX
        // Preference has typed persist methods for int, long and float.
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else editor.putString(key, String.valueOf(value));
        if (!manager.e) editor.apply();
    }

    CharSequence label() {
        return summary == null ? title : title + "\n" + summary;
    }

    public View row(Context context) {
        TextView row = new TextView(context);
        row.setText(label());
        row.setEnabled(enabled);
        return row;
    }
}
