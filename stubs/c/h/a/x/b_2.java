// Stands in for the emoji library's emoji: its text (a) and its variants (e).
package c.h.a.x;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    public String a;
    public List<b_2> e = new ArrayList<>();

    public b_2(int codePoint) {
        a = new String(Character.toChars(codePoint));
    }
}
