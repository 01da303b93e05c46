// Stands in for AppBarConfiguration: the top-level destination ids and the drawer that opens on them.
package b.w.v;

import java.util.HashSet;
import java.util.Set;

import b.l.b.e_2;

public class a_2 {
    public Set<Integer> a;
    public e_2 b;

    public a_2(Set<Integer> topLevelIds, e_2 openable, Object onNavigateUp, Object marker) {
        a = topLevelIds;
        b = openable;
    }

    public static class b_2 {
        public Set<Integer> a = new HashSet<>();
        public e_2 b;

        public b_2(int... ids) {
            for (int id : ids) a.add(id);
        }
    }
}
