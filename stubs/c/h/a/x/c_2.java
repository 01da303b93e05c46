// Stands in for the emoji library's category: its emojis.
package c.h.a.x;

public interface c_2 {
    b_2[] a();
}
