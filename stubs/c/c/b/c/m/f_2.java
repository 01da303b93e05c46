// Stands in for Play services' OnSuccessListener: told the result of a successful Task.
package c.c.b.c.m;

public interface f_2<TResult> {
    void a(TResult result);
}
