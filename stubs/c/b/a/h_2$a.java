// Stands in for the image loader's switch map over ImageView scale types (1 crop, 2 and 6 inside, 3-5 fit).
package c.b.a;

import android.widget.ImageView.ScaleType;

public class h_2$a {
    public static int[] $SwitchMap$android$widget$ImageView$ScaleType = new int[ScaleType.values().length];

    static {
        ScaleType[] order = {ScaleType.CENTER_CROP, ScaleType.CENTER_INSIDE, ScaleType.FIT_CENTER, ScaleType.FIT_START,
                ScaleType.FIT_END, ScaleType.FIT_XY, ScaleType.CENTER, ScaleType.MATRIX};
        for (int i = 0; i < order.length; i++) $SwitchMap$android$widget$ImageView$ScaleType[order[i].ordinal()] = i + 1;
    }
}
