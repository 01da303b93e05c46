/*
 * Holds the note's checklist as draggable rows in dragLinearLayout, followed by a fixed add row,
 * and is the listener of every row it creates. onInsert and onItemLostFocus add and trim rows as
 * the user types, getChecklistData and setChecklistData convert between the rows and ChecklistItem
 * lists, and setEditable switches all rows and the add row between editing and read-only.
 */
package com.rennero.professionalnotes.checklist.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jmedeisis.draglinearlayout.DragLinearLayout;

import java.util.ArrayList;

import app.checklist.listener.ChecklistListener;
import app.checklist.view.ChecklistItemView;
import app.model.ChecklistItem;

// The note's checklist: draggable rows in dragLinearLayout, then the row that adds new ones
public class ChecklistView extends LinearLayout implements ChecklistListener {
    public DragLinearLayout dragLinearLayout;
    public ChecklistItemView addRow;
    /**
     * New rows copy this state in addItem, so rows added after setEditable(false) are read-only
     * too.
     */
    public boolean editable = true;

    public ChecklistView(Context context) {
        this(context, null);
    }

    public ChecklistView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        dragLinearLayout = new DragLinearLayout(context);
        addView(dragLinearLayout);
        addRow = new ChecklistItemView(context);
        addRow.listener = this;
        addView(addRow);
    }

    public ChecklistItemView addItem(String text, boolean checked, int index) {
        ChecklistItemView row = new ChecklistItemView(getContext(), text, checked);
        row.listener = this;
        row.editText.setEnabled(editable);
        row.checkBox.setEnabled(editable);
        // Dragging starts only from the row's dragHandle; index places the row, e.g.
        // getChildCount() appends it.
        dragLinearLayout.addDragView(row, row.dragHandle, index);
        return row;
    }

    // The add row hands its text to a new last row; Next on a row opens an empty row after it
    public void onInsert(ChecklistItemView item) {
        if (item == addRow) {
            // The add row never becomes an item itself: its text moves into a new last row and it
            // is emptied for the next entry.
            String text = addRow.getText().toString();
            addRow.editText.setText("");
            ChecklistItemView row = addItem(text, false, dragLinearLayout.getChildCount());
            // Focus moves to the new row only when it is blank, so inserting from an empty add row
            // opens a row to type in.
            if (text.trim().isEmpty()) row.requestFocus();
        } else {
            // Inserting from row i adds an empty row at i + 1 and focuses it.
            addItem("", false, dragLinearLayout.indexOfChild(item) + 1).requestFocus();
        }
    }

    // A row left blank goes away once focus has moved on
    public void onItemLostFocus(final ChecklistItemView item) {
        // Posted so the check runs after focus has settled; the row must still be blank, unfocused
        // and inside the drag layout, which skips rows already removed.
        post(new Runnable() {
            @Override
            public void run() {
                if (item != addRow && item.isBlank() && !item.editText.hasFocus()
                        && item.getParent() == dragLinearLayout) {
                    // The row's own delete button removes it and its drag entry
                    item.deleteButton.performClick();
                }
            }
        });
    }

    public ArrayList<ChecklistItem> getChecklistData() {
        ArrayList<ChecklistItem> items = new ArrayList<>();
        for (int i = 0; i < dragLinearLayout.getChildCount(); i++) {
            ChecklistItemView row = (ChecklistItemView) dragLinearLayout.getChildAt(i);
            // Blank rows are left out, so an empty row never reaches the saved note.
            if (!row.isBlank()) items.add(new ChecklistItem(row.checkBox.isChecked(), row.getText().toString()));
        }
        return items;
    }

    public void setChecklistData(ArrayList<ChecklistItem> items) {
        dragLinearLayout.removeAllViews();
        // Cleared together with the child views before the rows are re-added in the list's order.
        dragLinearLayout.c_4.clear();
        for (ChecklistItem item : items) addItem(item.text, item.checked, dragLinearLayout.getChildCount());
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        // Read-only mode also hides the add row, so no new rows can be typed.
        addRow.setVisibility(editable ? VISIBLE : GONE);
        for (int i = 0; i < dragLinearLayout.getChildCount(); i++) {
            ChecklistItemView row = (ChecklistItemView) dragLinearLayout.getChildAt(i);
            row.editText.setEnabled(editable);
            row.checkBox.setEnabled(editable);
        }
    }
}
