// Stands in for AdMob's AdRequest and its Builder: an ad request with no options.
package c.c.b.c.a;

public class e_2 {
    public static class a_2 {
    }

    public e_2(a_2 builder) {
    }
}
