// Stands in for the emoji library's manager: the installed categories, the emoji map, replacer and pattern App fills in.
package c.h.a;

import c.h.a.x.b_2;
import c.h.a.x.c_2;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class d_2 {
    public static d_2 e = new d_2();
    /** Longest string first. */
    public static Comparator f = (x, y) -> Integer.compare(y.toString().length(), x.toString().length());
    public static i_2 g = new i_2() {
    };

    public Map<String, b_2> a = new HashMap<>();
    public c_2[] b;
    public Pattern c_4;
    public i_2 d;
}
