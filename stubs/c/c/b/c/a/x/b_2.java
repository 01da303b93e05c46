// Stands in for AdMob's InitializationStatus: passed to the start-up listener.
package c.c.b.c.a.x;

public interface b_2 {
}
