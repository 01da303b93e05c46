// Stands in for AdMob's AdListener: ad events, each a no-op to override (u = failed to load, z = loaded).
package c.c.b.c.a;

public abstract class c_2 {
    public void z() {
    }

    public void u(m error) {
    }

    public void f() {
    }

    public void w() {
    }

    public void q() {
    }

    public void A() {
    }
}
