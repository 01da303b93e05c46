// Stands in for Material's Chip: a CheckBox with an optional close icon (app:closeIconVisible) at its end that reports clicks on it.
package com.google.android.material.chip;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.CheckBox;

public class Chip extends CheckBox {
    private boolean closeIconVisible;
    private OnClickListener closeListener;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        int attr = context.getResources().getIdentifier("closeIconVisible", "attr", context.getPackageName());
        if (attrs == null || attr == 0) return;
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        if (a.getBoolean(0, false)) setCloseIconVisible(true);
        a.recycle();
    }

    public void setCloseIconVisible(boolean visible) {
        closeIconVisible = visible;
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, visible ? android.R.drawable.ic_menu_close_clear_cancel : 0, 0);
    }

    public void setOnCloseIconClickListener(OnClickListener listener) {
        closeListener = listener;
    }

    public boolean performCloseIconClick() {
        if (closeListener == null) return false;
        closeListener.onClick(this);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (closeIconVisible && event.getX() >= getWidth() - getTotalPaddingEnd()) {
            // An up in the strip clicks even if the press began elsewhere, while Material's Chip
            // clicks only when the press also started on the icon.
            if (event.getActionMasked() == MotionEvent.ACTION_UP) performCloseIconClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        if (checked && getParent() instanceof ChipGroup) ((ChipGroup) getParent()).checked(this);
    }
}
