// Stands in for NavController: a controller with no graph and no destinations.
package androidx.navigation;

import android.app.Activity;
import android.content.Context;

import b.w.j;
import b.w.k;

public class NavController {
    public Context a;
    public Activity b_4;
    public k d;

    public j c() {
        return null;
    }

    public int d() {
        return 0;
    }

    public boolean f() {
        return false;
    }
}
