// Stands in for Play services' TaskExecutors: the executor that runs listeners on the main thread.
package c.c.b.c.m;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class k {
    public static Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
