// Stands in for AndroidX's FragmentManager: hands every call to the activity's framework FragmentManager.
package b.p.b;

import android.app.Activity;
import android.app.FragmentManager;

public class r {
    public Activity a;

    public r(Activity activity) {
        a = activity;
    }

    FragmentManager f() {
        return a.getFragmentManager();
    }

    public z beginTransaction() {
        return new a_2(this);
    }

    public void popBackStack(String name, int flags) {
        f().popBackStack(name, flags);
    }

    public FragmentManager.BackStackEntry getBackStackEntryAt(int index) {
        return f().getBackStackEntryAt(index);
    }
}
