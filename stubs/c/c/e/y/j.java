// Stands in for Firestore's EventListener: told each snapshot of a listened query (error always null here).
package c.c.e.y;

public interface j<T> {
    void a(T value, n error);
}
