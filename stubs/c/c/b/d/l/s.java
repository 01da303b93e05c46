// Stands in for the date picker's OK listener: told the chosen selection (epoch millis).
package c.c.b.d.l;

public interface s<S> {
    void a(S selection);
}
