// Stands in for NavGraph: a destination holding child destinations; it has no deep links.
package b.w;

import java.util.ArrayList;
import java.util.List;

public class k extends j {
    public int j_3;
    final List<j> children = new ArrayList<>();

    public j.a_2 m(i_2 request) {
        return null;
    }
}
