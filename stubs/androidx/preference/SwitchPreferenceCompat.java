// Stands in for AndroidX's SwitchPreferenceCompat: a Switch row that stores its state, then runs the click listener e.
package androidx.preference;

import android.content.Context;
import android.view.View;
import android.widget.Switch;

public class SwitchPreferenceCompat extends Preference {
    @Override
    public View row(Context context) {
        Switch row = new Switch(context);
        row.setText(label());
        row.setEnabled(enabled);
        row.setChecked(enabled && y().getBoolean(key, false));
        row.setOnClickListener(v -> {
            put(row.isChecked());
            if (e != null) e.a(this);
        });
        return row;
    }
}
