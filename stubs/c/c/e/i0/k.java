// Stands in for Remote Config settings and their builder: the minimum fetch interval is accepted and has no effect (nothing fetches).
package c.c.e.i0;

public class k {
    public static class b_2 {
        public b_2 b(long seconds) {
            return this;
        }

        public k a() {
            return new k();
        }
    }
}
