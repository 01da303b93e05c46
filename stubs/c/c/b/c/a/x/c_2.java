// Stands in for AdMob's OnInitializationCompleteListener: told once ads start-up is done.
package c.c.b.c.a.x;

public interface c_2 {
    void a(b_2 status);
}
