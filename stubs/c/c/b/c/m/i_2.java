// Stands in for Play services' Task: the outcome of an operation, handed to listeners once known.
package c.c.b.c.m;

import android.app.Activity;

import java.util.concurrent.Executor;

public abstract class i_2<TResult> {
    public abstract boolean p();

    public abstract Exception k();

    public abstract i_2<TResult> c(Executor executor, d_2<TResult> listener);

    public abstract i_2<TResult> b(Activity activity, d_2<TResult> listener);

    public abstract i_2<TResult> addOnSuccessListener(f_2<? super TResult> listener);

    public abstract i_2<TResult> addOnFailureListener(e_2 listener);
}
