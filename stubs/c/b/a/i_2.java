// Stands in for the image loader's request manager: the loader and the context requests are made for.
package c.b.a;

import android.content.Context;

public class i_2 {
    public b_2 a;
    public Context b_4;
}
