// Stands in for Play services' concrete Task: completes once and runs each listener on its executor.
package c.c.b.c.m;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class f0<TResult> extends i_2<TResult> {
    public boolean complete;
    public TResult result;
    public Exception exception;
    private final List<Runnable> waiting = new ArrayList<>();

    public void setResult(TResult value) {
        finish(value, null);
    }

    public void setException(Exception error) {
        finish(null, error);
    }

    private void finish(TResult value, Exception error) {
        List<Runnable> toRun;
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
            exception = error;
            toRun = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : toRun) r.run();
    }

    private f0<TResult> whenDone(Executor executor, Runnable action) {
        Runnable onExecutor = () -> executor.execute(action);
        synchronized (this) {
            if (!complete) {
                waiting.add(onExecutor);
                return this;
            }
        }
        onExecutor.run();
        return this;
    }

    @Override
    public boolean p() {
        return complete && exception == null;
    }

    @Override
    public Exception k() {
        return exception;
    }

    public f0<TResult> g(Executor executor, f_2<? super TResult> listener) {
        return whenDone(executor, () -> {
            if (exception == null) listener.a(result);
        });
    }

    public f0<TResult> e(Executor executor, e_2 listener) {
        return whenDone(executor, () -> {
            if (exception != null) listener.e(exception);
        });
    }

    @Override
    public f0<TResult> c(Executor executor, d_2<TResult> listener) {
        return whenDone(executor, () -> listener.a(this));
    }

    @Override
    public f0<TResult> b(Activity activity, d_2<TResult> listener) {
        // The activity is ignored; the Task API would drop this listener when the activity stops.
        return c(k.a, listener);
    }

    @Override
    public f0<TResult> addOnSuccessListener(f_2<? super TResult> listener) {
        return g(k.a, listener);
    }

    @Override
    public f0<TResult> addOnFailureListener(e_2 listener) {
        return e(k.a, listener);
    }
}
