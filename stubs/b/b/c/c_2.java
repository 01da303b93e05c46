// Stands in for ActionBarDrawerToggle: the Toolbar's navigation icon opens and closes the drawer and follows its state.
package b.b.c;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import b.b.e.a.d_2;

public class c_2 implements DrawerLayout.Listener {
    public Delegate a;
    public DrawerLayout b;
    public d_2 c;
    public int d;
    public int e;
    public boolean f;

    public c_2(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openDesc, int closeDesc) {
        a = new Delegate(toolbar);
        b = drawer;
        c = new d_2(toolbar.getContext());
        d = openDesc;
        e = closeDesc;
        toolbar.setNavigationOnClickListener(v -> {
            View start = b.e(Gravity.START);
            if (start != null && b.n(start)) b.r(Gravity.START);
            else b.openDrawer(Gravity.START);
        });
    }

    public void e(float position) {
        // The d_2 icon here never reads its level, so it looks the same open or closed; the real
        // toggle turns its bars into an arrow while opening.
        c.setLevel((int) (position * 10000));
    }

    @Override
    public void a(View drawer, boolean open) {
        e(open ? 1f : 0f);
        a.a(c, open ? e : d);
    }

    public static class Delegate {
        private final Toolbar toolbar;

        Delegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        public boolean b() {
            return true;
        }

        public void a(Drawable icon, int contentDescription) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(contentDescription);
        }
    }
}
