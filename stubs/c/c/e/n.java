// Stands in for Firebase's Timestamp: a point in time (millisecond precision) stored in documents.
package c.c.e;

import java.util.Date;

/**
 * Keeps only milliseconds, unlike Firebase's Timestamp, which stores seconds and nanoseconds.
 */
public class n implements Comparable<n> {
    private final long millis;

    public n(Date date) {
        millis = date.getTime();
    }

    public Date b() {
        return new Date(millis);
    }

    @Override
    public int compareTo(n other) {
        return Long.compare(millis, other.millis);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof n && ((n) o).millis == millis;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(millis);
    }

    @Override
    public String toString() {
        return "Timestamp(seconds=" + Math.floorDiv(millis, 1000) + ", nanoseconds=" + Math.floorMod(millis, 1000) * 1000000 + ")";
    }
}
