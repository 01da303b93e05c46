// Stands in for Play services' Preconditions: argument checks that throw IllegalArgumentException.
package c.c.b.c.c;

public class a_2 {
    public static String i(String value) {
        if (value == null || value.isEmpty()) throw new IllegalArgumentException("Given String is empty or null");
        return value;
    }

    public static void c(boolean ok, Object message) {
        if (!ok) throw new IllegalArgumentException(String.valueOf(message));
    }
}
