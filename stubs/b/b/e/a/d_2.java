// Stands in for the drawer toggle's arrow drawable: three bars in the toolbar's control colour.
package b.b.e.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class d_2 extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;

    public d_2(Context context) {
        size = (int) (24 * context.getResources().getDisplayMetrics().density);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorControlNormal});
        paint.setColor(a.getColor(0, 0xFF757575));
        a.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float bar = b.height() / 12f;
        // Always three bars, at 1/4, 1/2 and 3/4 of the height; AndroidX's DrawerArrowDrawable
        // turns them into an arrow as its progress rises.
        for (int i = 1; i <= 3; i++) {
            float y = b.top + b.height() * i / 4f;
            canvas.drawRect(b.left + b.width() / 6f, y - bar / 2, b.right - b.width() / 6f, y + bar / 2, paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
