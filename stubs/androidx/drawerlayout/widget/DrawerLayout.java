// Stands in for DrawerLayout: a FrameLayout whose child with a horizontal layout_gravity is a drawer, shown when open, gone when closed.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class DrawerLayout extends FrameLayout implements b.l.b.e_2 {
    public List<Listener> t;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface Listener {
        void a(View drawer, boolean open);
    }

    private int side(int gravity) {
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (((LayoutParams) child.getLayoutParams()).gravity != -1) child.setVisibility(GONE);
    }

    public View e(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int g = ((LayoutParams) child.getLayoutParams()).gravity;
            if (g != -1 && side(g) == side(gravity)) return child;
        }
        return null;
    }

    public boolean n(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    public void openDrawer(int gravity) {
        set(gravity, true);
    }

    public void r(int gravity) {
        set(gravity, false);
    }

    private void set(int gravity, boolean open) {
        View drawer = e(gravity);
        if (drawer == null || n(drawer) == open) return;
        // The drawer shows or hides at once here; the real DrawerLayout's openDrawer slides it in
        // with an animation.
        drawer.setVisibility(open ? VISIBLE : GONE);
        if (t != null) for (Listener listener : t) listener.a(drawer, open);
    }
}
