// Stands in for the emoji library's replacer type (the manager's default one is used).
package c.h.a;

public interface i_2 {
}
