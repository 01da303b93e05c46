// Stands in for the image loader's fit center transformation.
package c.b.a.m.w.c;

public class q extends BitmapTransformation {
}
