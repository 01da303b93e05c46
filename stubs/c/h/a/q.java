// Stands in for the emoji library's utilities: the not-null check.
package c.h.a;

public class q {
    public static <T> T a(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}
