// Stands in for the image loader's bitmap transformation base; the ImageView's scale type does the work here.
package c.b.a.m.w.c;

public abstract class BitmapTransformation {
}
