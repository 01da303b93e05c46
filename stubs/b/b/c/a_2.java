// Stands in for AppCompat's ActionBar: wraps the activity's framework ActionBar.
package b.b.c;

import android.app.ActionBar;

public class a_2 {
    private final ActionBar bar;

    a_2(ActionBar bar) {
        this.bar = bar;
    }

    public void n(boolean homeAsUp) {
        bar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    public void o(boolean showHome) {
        bar.setDisplayShowHomeEnabled(showHome);
    }
}
