// Stands in for ContextCompat: colour lookup and an executor that posts to a Handler.
package b.j.c;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public class a_2 {
    public static int b(Context context, int colorRes) {
        return context.getColor(colorRes);
    }

    public static class b_2 implements Executor {
        private final Handler handler;

        public b_2(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void execute(Runnable command) {
            if (!handler.post(command)) throw new RejectedExecutionException(handler + " is shutting down");
        }
    }
}
