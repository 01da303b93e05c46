// Stands in for Play services' OnCompleteListener: told when a Task completes either way.
package c.c.b.c.m;

public interface d_2<TResult> {
    void a(i_2<TResult> task);
}
