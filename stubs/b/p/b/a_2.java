// Stands in for AndroidX's BackStackRecord: a transaction on the manager's activity; f adds, m hides.
package b.p.b;

import androidx.fragment.app.Fragment;

public class a_2 extends z {
    public a_2(r manager) {
        super(manager.f().beginTransaction());
    }

    public void f(int containerId, Fragment fragment, String tag, int op) {
        t.add(containerId, fragment, tag);
    }

    public z m(Fragment fragment) {
        return hide(fragment);
    }
}
