// Stands in for the image loader's view target: the ImageView an image is shown in.
package c.b.a.q.j;

import android.widget.ImageView;

public abstract class e_2 {
    public final ImageView view;

    protected e_2(ImageView view) {
        this.view = view;
    }
}
