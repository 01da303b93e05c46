// Stands in for a Google sign-in options extension; no extension is ever made here.
package c.c.b.c.b.a.e.c;

public interface a_2 {
}
