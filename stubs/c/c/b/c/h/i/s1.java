// Stands in for Tasks.call(Executor, Callable): runs the callable on the executor and completes an f0 with it.
package c.c.b.c.h.i;

import c.c.b.c.m.f0;
import c.c.b.c.m.i_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class s1 {
    public static <T> i_2<T> c(Executor executor, Callable<T> callable) {
        f0<T> task = new f0<>();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }
}
