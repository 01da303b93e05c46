// Stands in for Play services' OnFailureListener: told the exception of a failed Task.
package c.c.b.c.m;

public interface e_2 {
    void e(Exception exception);
}
