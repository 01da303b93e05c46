// Stands in for NavDestination: an id with its parent graph.
package b.w;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

public class j {
    public k b_4;
    public int c_4;

    public static String k(Context context, int id) {
        try {
            return context.getResources().getResourceName(id);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(id);
        }
    }

    public int[] g() {
        int n = 0;
        for (j d = this; d != null; d = d.b_4) n++;
        int[] ids = new int[n];
        // Keeps every ancestor, root first; NavDestination skips any that starts its parent graph.
        for (j d = this; d != null; d = d.b_4) ids[--n] = d.c_4;
        return ids;
    }

    public Bundle a(Bundle args) {
        return args == null ? new Bundle() : new Bundle(args);
    }

    public static class a_2 {
        public j a;
        public Bundle b;
    }
}
