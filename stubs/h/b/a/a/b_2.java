// Stands in for a tab bar: a horizontal LinearLayout whose children are tabs; a click selects the tab and reports its index.
package h.b.a.a;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class b_2 extends LinearLayout {
    private a_2 listener;

    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> {
            int index = indexOfChild(v);
            for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == index);
            if (listener != null) listener.a(index);
        });
    }

    public void setOnTabSelectListener(a_2 listener) {
        this.listener = listener;
    }

    public interface a_2 {
        void a(int position);
    }
}
