// Stands in for the image loader's center crop transformation.
package c.b.a.m.w.c;

public class i_2 extends BitmapTransformation {
}
