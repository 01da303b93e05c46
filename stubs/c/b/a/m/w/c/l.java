// Stands in for the image loader's downsample strategies (a fit-center, b center-inside, c_4 center-outside).
package c.b.a.m.w.c;

public class l {
    public static l a = new l(), b = new l(), c_4 = new l();
}
