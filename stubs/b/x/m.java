// Stands in for the ad SDK's start-up: there is nothing to start, so the listener is told so on the main looper.
package b.x;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.c.b.c.a.x.b_2;
import c.c.b.c.a.x.c_2;

public class m {
    public static void p(Context context, c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new b_2() {
        }));
    }
}
