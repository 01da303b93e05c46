/*
 * One row of an editable checklist: an edit text with a checkbox, drag handle, add icon and delete
 * button, inflated from view_checklist_item. initView wires the widgets so that checking strikes
 * the text through, while the add icon, the keyboard's Next action, focus loss and the delete
 * button all report to the listener, which must be a ChecklistView. Delete removes the row from
 * that view's dragLinearLayout and renumbers the layout's per-index drag entries. Focus requests
 * and backgrounds aimed at the row are redirected to the inner edit text and root view.
 */
package app.checklist.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jmedeisis.draglinearlayout.DragLinearLayout;
import com.rennero.professionalnotes.R;
import com.rennero.professionalnotes.checklist.views.ChecklistView;

import app.checklist.listener.ChecklistListener;

public class ChecklistItemView extends LinearLayout {

    /**
     * Inner root of the inflated layout; setBackground paints this instead of the outer view.
     */
    public LinearLayout rootView;
    public EditText editText;
    public CheckBox checkBox;
    public ImageView dragHandle;
    public ImageButton addIcon;
    public ImageButton deleteButton;
    /**
     * Must be a ChecklistView or null: every callback casts it to ChecklistView, and null makes
     * each callback do nothing.
     */
    public ChecklistListener listener;

    /**
     * Leaves the widgets' visibility as the layout defines it; the other constructor switches the
     * row to its checkbox form.
     */
    public ChecklistItemView(Context context) {
        super(context);

        initView(context);
    }

    public ChecklistItemView(Context context, String text, boolean checked) {
        super(context);

        // initView must come first, since it finds the widgets and attaches the checkbox listener;
        // going from unchecked to checked fires that listener, so setChecked(true) below already
        // strikes the text through.
        initView(context);

        editText.setText(text);
        checkBox.setChecked(checked);
        // With the add icon gone, focusing this row will show its delete button.
        dragHandle.setVisibility(View.VISIBLE);
        addIcon.setVisibility(View.GONE);
        checkBox.setVisibility(View.VISIBLE);

    }


    /**
     * Inflates the layout into this view and attaches it, then finds the widgets and installs
     * every listener; the public widget fields stay null until this has run.
     */
    public void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_checklist_item, this, true);

        rootView = view.findViewById(R.id.rootview);
        checkBox = view.findViewById(R.id.checklist_item_checkbox);
        addIcon = view.findViewById(R.id.checklist_item_add_icon);
        editText = view.findViewById(R.id.checklist_item_edittext);
        deleteButton = view.findViewById(R.id.checklist_item_delete);
        dragHandle = view.findViewById(R.id.checklist_item_drag_handle);

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking adds strike-through and unchecking clears it; the other flags stay.
                if (isChecked) {
                    editText.setPaintFlags(editText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    editText.setPaintFlags(editText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
        });

        addIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast means any ChecklistListener that is not a ChecklistView throws
                // ClassCastException here and in the other callbacks.
                if (listener != null) ((ChecklistView) listener).onInsert(ChecklistItemView.this);

            }
        });

        // Next is requested as the keyboard action with plain text as the raw input type; the
        // editor listener below turns Next into an insert request.
        editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        editText.setRawInputType(InputType.TYPE_CLASS_TEXT);
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean focused) {
                // A row whose add icon is visible never shows the delete button on focus; in both
                // cases the caret moves to the end of the text.
                if (focused) {
                    if (addIcon.getVisibility() != View.VISIBLE) {
                        deleteButton.setVisibility(View.VISIBLE);
                    }
                    editText.setSelection(editText.getText().length());
                } else {
                    if (listener != null) ((ChecklistView) listener).onItemLostFocus(ChecklistItemView.this);
                }
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (listener != null) ((ChecklistView) listener).onInsert(ChecklistItemView.this);
                    // Returning true consumes Next, so focus does not move on its own; every other
                    // action returns false and gets default handling.
                    return true;
                }
                return false;
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    ChecklistView checklistView = (ChecklistView) listener;
                    checklistView.dragLinearLayout.requestFocus();
                    DragLinearLayout dragLayout = checklistView.dragLinearLayout;
                    // The row is removed only when it is a direct child of the checklist view's
                    // dragLinearLayout; otherwise the click ends after the focus request.
                    if (dragLayout == ChecklistItemView.this.getParent()) {
                        // The index must be read before removeView, because afterwards the row is
                        // no longer a child.
                        int removedIndex = dragLayout.indexOfChild(ChecklistItemView.this);
                        dragLayout.removeView(ChecklistItemView.this);
                        // shift the drag entries behind the removed item down by one
                        int size = dragLayout.c_4.size();
                        // size is read once before the loop. With entries at keys 0 to 3 and index
                        // 1 removed, key 1 takes key 2's entry, key 2 takes key 3's, and key 3,
                        // having no key 4, is deleted; key 0 is untouched.
                        for (int i = 0; i < size; i++) {
                            int key = dragLayout.c_4.keyAt(i);
                            if (key >= removedIndex) {
                                DragLinearLayout.g_2 next = dragLayout.c_4.get(key + 1);
                                if (next == null) {
                                    dragLayout.c_4.delete(key);
                                } else {
                                    dragLayout.c_4.put(key, next);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Whitespace-only text counts as blank, since trim strips leading and trailing characters up
     * to space.
     */
    public boolean isBlank() {
        return getText().toString().trim().length() == 0;
    }

    public Editable getText() {
        return editText.getText();
    }

    /**
     * Focus requests on the row go to its edit text, whose focus listener then shows the delete
     * button when allowed and moves the caret to the end.
     */
    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        return editText.requestFocus(direction, previouslyFocusedRect);
    }

    /**
     * Backgrounds go to the inner rootView rather than this outer layout, so this must not be
     * called before initView has set rootView.
     */
    @Override
    public void setBackground(Drawable background) {
        rootView.setBackground(background);
    }
}
