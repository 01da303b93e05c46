// Stands in for the image loader's bitmap view target: shows the image in its ImageView.
package c.b.a.q.j;

import android.widget.ImageView;

public class b_2 extends e_2 {
    public b_2(ImageView view) {
        super(view);
    }
}
