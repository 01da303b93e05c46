// Stands in for a compiler-made string concatenation helper: a StringBuilder holding the three parts.
package c.a.a.a;

public class a_2 {
    public static StringBuilder u(String a, int b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }
}
