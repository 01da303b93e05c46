// Stands in for the image loader's drawable view target: shows the image in its ImageView.
package c.b.a.q.j;

import android.widget.ImageView;

public class d_2 extends e_2 {
    public d_2(ImageView view) {
        super(view);
    }
}
