// Stands in for DragLinearLayout: a vertical LinearLayout whose rows move when their handle is dragged past a neighbour's middle.
package com.jmedeisis.draglinearlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

public class DragLinearLayout extends LinearLayout {
    public SparseArray<g_2> c_4 = new SparseArray<>();
    private float downY;

    public DragLinearLayout(Context context) {
        this(context, null);
    }

    public DragLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public static class g_2 {
        final View child;

        g_2(View child) {
            this.child = child;
        }
    }

    public void addDragView(View child, View handle, int index) {
        addView(child, index);
        rekey();
        c_4.put(indexOfChild(child), new g_2(child));
        handle.setOnTouchListener((v, event) -> drag(child, event));
    }

    private void rekey() {
        SparseArray<g_2> keyed = new SparseArray<>();
        for (int i = 0; i < c_4.size(); i++) {
            int at = indexOfChild(c_4.valueAt(i).child);
            if (at >= 0) keyed.put(at, c_4.valueAt(i));
        }
        c_4 = keyed;
    }

    private boolean drag(View child, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                child.setTranslationY(event.getRawY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Rows are reordered only on release, by where the dragged row's middle ends up,
                // unlike the library, which swaps rows with animation during the drag.
                float middle = child.getTop() + child.getHeight() / 2f + child.getTranslationY();
                child.setTranslationY(0);
                if (event.getActionMasked() == MotionEvent.ACTION_CANCEL || indexOfChild(child) < 0) return true;
                int to = 0;
                for (int i = 0; i < getChildCount(); i++) {
                    View other = getChildAt(i);
                    if (other != child && other.getTop() + other.getHeight() / 2f < middle) to++;
                }
                if (to != indexOfChild(child)) {
                    removeView(child);
                    addView(child, to);
                    rekey();
                }
                return true;
        }
        return false;
    }
}
