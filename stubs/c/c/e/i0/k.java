// Stands in for Remote Config settings and their builder: the minimum fetch interval.
package c.c.e.i0;

public class k {
    public long minimumFetchIntervalSeconds;

    public static class b_2 {
        public long interval;

        public b_2 b(long seconds) {
            interval = seconds;
            return this;
        }

        public k a() {
            k settings = new k();
            settings.minimumFetchIntervalSeconds = interval;
            return settings;
        }
    }
}
