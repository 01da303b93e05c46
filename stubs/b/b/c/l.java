// Stands in for AppCompatActivity: a framework Activity; w() its FragmentManager, A().y(..) sets the Toolbar as action bar, F() is navigate-up.
package b.b.c;

import android.app.ActionBar;
import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

import b.p.b.r;

public class l extends Activity {
    public r w() {
        return new r(this);
    }

    public Delegate A() {
        return new Delegate();
    }

    public a_2 B() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new a_2(bar);
    }

    @Override
    public boolean onNavigateUp() {
        return F();
    }

    public boolean F() {
        return super.onNavigateUp();
    }

    public class Delegate {
        public void y(Toolbar toolbar) {
            setActionBar(toolbar);
        }
    }
}
