// Stands in for the image loader's center inside transformation.
package c.b.a.m.w.c;

public class j extends BitmapTransformation {
}
