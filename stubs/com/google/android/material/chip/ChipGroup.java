// Stands in for Material's ChipGroup: a horizontal LinearLayout that, with single selection, keeps one chip checked.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ChipGroup extends LinearLayout {
    private boolean singleSelection;

    public ChipGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSingleSelection(boolean single) {
        singleSelection = single;
    }

    void checked(Chip chip) {
        if (!singleSelection) return;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != chip && child instanceof Chip) ((Chip) child).setChecked(false);
        }
    }
}
