// Stands in for AndroidX's PreferenceFragmentCompat: on create it runs C0 with a manager, then shows the screen's items as rows.
package b.x;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

public abstract class f_2 extends Fragment {
    public j X;
    public boolean Z;
    public boolean a0;
    public Handler c0 = new Handler(Looper.getMainLooper(), message -> {
        if (message.what == 1) bind();
        return true;
    });
    private LinearLayout list;

    public abstract void C0(Bundle savedInstanceState, String rootKey);

    @Override
    public void Q(Bundle savedInstanceState) {
        super.Q(savedInstanceState);
        X = new j(m());
        // The root key is always null here; PreferenceFragmentCompat reads it from the fragment's
        // arguments.
        C0(savedInstanceState, null);
    }

    @Override
    public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Rows sit in a ScrollView, where PreferenceFragmentCompat uses a RecyclerView.
        list = new LinearLayout(m());
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(m());
        scroll.addView(list);
        bind();
        a0 = true;
        return scroll;
    }

    private void bind() {
        PreferenceScreen screen = X.g;
        if (list == null || screen == null) return;
        list.removeAllViews();
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        for (Preference p : screen.children) {
            View row = p.row(m());
            row.setPadding(pad, pad, pad, pad);
            list.addView(row);
        }
    }

    public Preference e(String key) {
        return X.g == null ? null : X.g.Y(key);
    }
}
