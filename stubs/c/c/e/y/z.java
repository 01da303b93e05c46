// Stands in for Firestore's Query: an immutable filter/order over one collection of the in-memory database.
package c.c.e.y;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.function.Predicate;

public class z {
    public enum a_2 { ASCENDING, DESCENDING }

    /** The one database of the process: collection path to documents by id. */
    static final Map<String, TreeMap<String, Map<String, Object>>> DB = new HashMap<>();
    private static final List<Watch> WATCHES = new ArrayList<>();

    protected final String path;
    private final List<Predicate<Map<String, Object>>> filters = new ArrayList<>();
    private final List<Comparator<i_2>> orders = new ArrayList<>();
    private boolean lastDescending;

    protected z(String path) {
        this.path = path;
    }

    private z with(Predicate<Map<String, Object>> filter, Comparator<i_2> order, boolean descending) {
        z q = new z(path);
        q.filters.addAll(filters);
        q.orders.addAll(orders);
        q.lastDescending = order != null ? descending : lastDescending;
        q.filters.add(filter);
        if (order != null) q.orders.add(order);
        return q;
    }

    public z j(String field, Object value) {
        Object v = i_2.toData(value);
        return with(m -> m.containsKey(field) && same(m.get(field), v), null, false);
    }

    public z i(String field, Object value) {
        // Elements are matched by their string form, so the number 1 matches the string "1" here,
        // while Firestore's array-contains compares values with their types.
        String v = String.valueOf(value);
        return with(m -> m.get(field) instanceof List
                && ((List<?>) m.get(field)).stream().anyMatch(e -> String.valueOf(e).equals(v)), null, false);
    }

    public z whereGreaterThanOrEqualTo(String field, Object value) {
        Object v = i_2.toData(value);
        return with(m -> m.containsKey(field) && rank(m.get(field)) == rank(v) && compare(m.get(field), v) >= 0, null, false);
    }

    public z d(String field, a_2 direction) {
        boolean desc = direction == a_2.DESCENDING;
        return with(m -> m.containsKey(field), (x, y) -> (desc ? -1 : 1) * compare(x.data.get(field), y.data.get(field)), desc);
    }

    public com.google.firebase.firestore.ListenerRegistration a(j listener) {
        return addSnapshotListener(listener);
    }

    public com.google.firebase.firestore.ListenerRegistration addSnapshotListener(j listener) {
        Watch w = new Watch(this, listener);
        synchronized (DB) {
            WATCHES.add(w);
        }
        w.post();
        return w;
    }

    public c.c.b.c.m.f0<b0> c(f0 source) {
        return get(false);
    }

    public c.c.b.c.m.f0<b0> get(com.google.firebase.firestore.Source source) {
        return get(source == com.google.firebase.firestore.Source.CACHE);
    }

    /**
     * CACHE only sets the from-cache flag, and the same in-memory data is read either way, while
     * Firestore would read only its local cache.
     */
    private c.c.b.c.m.f0<b0> get(boolean fromCache) {
        List<i_2> docs = run();
        List<d_2> changes = new ArrayList<>();
        for (i_2 d : docs) changes.add(new d_2(d_2.a_2.ADDED, d));
        c.c.b.c.m.f0<b0> task = new c.c.b.c.m.f0<>();
        task.setResult(new b0(docs, changes, fromCache));
        return task;
    }

    List<i_2> run() {
        List<i_2> out = new ArrayList<>();
        synchronized (DB) {
            TreeMap<String, Map<String, Object>> docs = DB.get(path);
            if (docs != null) {
                for (Map.Entry<String, Map<String, Object>> e : docs.entrySet()) {
                    if (filters.stream().allMatch(f -> f.test(e.getValue()))) out.add(new i_2(new h_2(path, e.getKey()), e.getValue()));
                }
            }
        }
        Comparator<i_2> order = (x, y) -> 0;
        for (Comparator<i_2> c : orders) order = order.thenComparing(c);
        out.sort(order.thenComparing((x, y) -> lastDescending ? y.b().getId().compareTo(x.b().getId()) : 0));
        return out;
    }

    /** Called after a write to the collection at path: every listener on it gets a new snapshot. */
    static void changed(String path) {
        synchronized (DB) {
            for (Watch w : WATCHES) if (w.query.path.equals(path)) w.post();
        }
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return rank(a) == rank(b) && compare(a, b) == 0;
        return Objects.equals(a, b);
    }

    private static int rank(Object v) {
        return v == null ? 0 : v instanceof Boolean ? 1 : v instanceof Number ? 2 : v instanceof c.c.e.n ? 3
                : v instanceof String ? 4 : v instanceof List ? 5 : 6;
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        int r = rank(a) - rank(b);
        if (r != 0 || a == null) return r;
        if (a instanceof Long && b instanceof Long) return Long.compare((Long) a, (Long) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Comparable) return ((Comparable<Object>) a).compareTo(b);
        return 0;
    }

    private static class Watch implements com.google.firebase.firestore.ListenerRegistration {
        final z query;
        final j listener;
        Map<String, i_2> last = new HashMap<>();

        Watch(z query, j listener) {
            this.query = query;
            this.listener = listener;
        }

        void post() {
            new Handler(Looper.getMainLooper()).post(this::fire);
        }

        @Override
        public void remove() {
            synchronized (DB) {
                WATCHES.remove(this);
            }
        }

        @SuppressWarnings("unchecked")
        void fire() {
            synchronized (DB) {
                if (!WATCHES.contains(this)) return;
            }
            List<i_2> docs = query.run();
            List<d_2> changes = new ArrayList<>();
            Map<String, i_2> now = new HashMap<>();
            for (i_2 d : docs) {
                i_2 before = last.remove(d.b().getId());
                if (before == null || !before.data.equals(d.data)) changes.add(new d_2(before == null ? d_2.a_2.ADDED : d_2.a_2.MODIFIED, d));
                now.put(d.b().getId(), d);
            }
            for (i_2 gone : last.values()) changes.add(new d_2(d_2.a_2.REMOVED, gone));
            last = now;
            // The listener is called even when changes is empty, as after a write to a document
            // the filters exclude, while Firestore raises no event when the results are unchanged.
            listener.a(new b0(docs, changes, false), null);
        }
    }
}
