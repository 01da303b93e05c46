// Stands in for the image loader's request options: the flag bits and the transformation switches the app reads.
package c.b.a.q;

import c.b.a.m.w.c.BitmapTransformation;
import c.b.a.m.w.c.l;

public class a_2 implements Cloneable {
    public int a;
    public boolean n = true;
    public boolean y;

    public static boolean e(int fields, int flag) {
        return (fields & flag) != 0;
    }

    /** Optional transformation: the ImageView's own scale type does the scaling here. */
    public a_2 f(l strategy, BitmapTransformation transformation) {
        a |= 2048;
        return this;
    }

    @Override
    public a_2 clone() {
        try {
            return (a_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
