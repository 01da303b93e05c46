// Stands in for the image loader's entry point: hands out a request manager for a context.
package c.b.a;

import android.content.Context;

public class b_2 {
    private static final b_2 loader = new b_2();

    public static i_2 d(Context context) {
        i_2 manager = new i_2();
        manager.a = loader;
        manager.b_4 = context;
        return manager;
    }
}
