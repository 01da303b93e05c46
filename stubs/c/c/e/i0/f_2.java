// Stands in for Firebase Remote Config: one per process; a key answers false / 0 until a value is set for it.
package c.c.e.i0;

import c.c.b.c.h.i.qg;
import c.c.b.c.m.i_2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class f_2 {
    private static final f_2 instance = new f_2();
    public Executor b = Runnable::run;
    public final Map<String, Object> values = new HashMap<>();

    public static f_2 d() {
        return instance;
    }

    public boolean c(String key) {
        Object v = values.get(key);
        return v instanceof Boolean ? (Boolean) v : v != null && Boolean.parseBoolean(v.toString());
    }

    public long e(String key) {
        Object v = values.get(key);
        if (v instanceof Number) return ((Number) v).longValue();
        try {
            return v == null ? 0L : Long.parseLong(v.toString().trim());
        } catch (NumberFormatException ex) {
            return 0L;
        }
    }

    /** fetchAndActivate: there is no console to fetch from, so nothing new is activated. */
    public i_2<Boolean> a() {
        return qg.task(null, false);
    }

    public i_2<Void> setDefaultsAsync(Map<String, Object> defaults) {
        values.putAll(defaults);
        return qg.task(null, null);
    }
}
