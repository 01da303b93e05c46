// Stands in for AndroidX's FragmentTransaction: a framework FragmentTransaction; d() is commit().
package b.p.b;

import android.app.FragmentTransaction;

import androidx.fragment.app.Fragment;

public abstract class z {
    final FragmentTransaction t;

    z(FragmentTransaction transaction) {
        t = transaction;
    }

    public z g(int containerId, Fragment fragment) {
        t.replace(containerId, fragment);
        return this;
    }

    public z replace(int containerId, Fragment fragment, String tag) {
        t.replace(containerId, fragment, tag);
        return this;
    }

    public z addToBackStack(String name) {
        t.addToBackStack(name);
        return this;
    }

    public z hide(Fragment fragment) {
        t.hide(fragment);
        return this;
    }

    public z show(Fragment fragment) {
        t.show(fragment);
        return this;
    }

    public int commit() {
        return t.commit();
    }

    public int d() {
        return commit();
    }
}
