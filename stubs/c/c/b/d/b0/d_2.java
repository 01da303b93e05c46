// Stands in for Material's time picker: G0 shows a framework TimePickerDialog preset from the args' model; OK stores the time in A0 and runs k0.
package c.c.b.d.b0;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;
import java.util.Set;

import b.p.b.r;

public class d_2 extends Fragment {
    public g_2 A0 = new g_2(0, 0, 10, 0);
    public Set<View.OnClickListener> k0 = new LinkedHashSet<>();

    public int H0() {
        return A0.d;
    }

    public void G0(r manager, String tag) {
        Bundle args = getArguments();
        if (args != null && args.getParcelable("TIME_PICKER_TIME_MODEL") != null) A0 = args.getParcelable("TIME_PICKER_TIME_MODEL");
        new TimePickerDialog(manager.a, (view, hour, minute) -> {
            A0.d = hour;
            A0.e = minute;
            A0.g = hour >= 12 ? 1 : 0;
            for (View.OnClickListener listener : k0) listener.onClick(null);
        }, A0.d, A0.e, A0.format == 1).show();
    }
}
