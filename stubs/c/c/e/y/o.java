// Stands in for FirebaseFirestoreSettings and its Builder: the settings App applies and compares; kept only.
package c.c.e.y;

public final class o {
    private final boolean persistence;
    private final long cacheSize;

    o(b_2 builder) {
        persistence = builder.c;
        cacheSize = builder.d;
    }

    @Override
    public boolean equals(Object x) {
        return x instanceof o && ((o) x).persistence == persistence && ((o) x).cacheSize == cacheSize;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(persistence) * 31 + Long.hashCode(cacheSize);
    }

    public static class b_2 {
        public boolean c = true;
        public long d = 100L * 1024 * 1024;

        public o a() {
            return new o(this);
        }
    }
}
