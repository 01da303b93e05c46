/*
 * Shows a short checklist preview: up to five rows, each a checkbox carrying an item's text and
 * checked state, with checked items struck through. A tap on a row's view hands the item at that
 * row to the listener. NotesAdapter assigns items directly before binding.
 */
package app.ui.adapters;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ChecklistItem;

import com.rennero.professionalnotes.R;

import java.util.ArrayList;
import java.util.List;

// Adapter for checklist items to handle a sublist of checklist
public class ChecklistAdapter extends RecyclerView.e_2 {
    /**
     * Starts empty so a() returns 0 until a list is assigned; an assigned list is held by
     * reference.
     */
    public List<ChecklistItem> items = new ArrayList<>();
    public ChecklistListener listener;

    @Override
    public int a() {
        // With 8 items only positions 0 to 4 are bound; with 3, all three are.
        return Math.min(items.size(), 5);  // Show at most 5 items
    }

    @Override
    public void d(RecyclerView.a0 holder, int position) {
        ChecklistViewHolder viewHolder = (ChecklistViewHolder) holder;
        ChecklistItem item = items.get(position);

        viewHolder.checkBox.setChecked(item.checked); // to check the state of this item
        viewHolder.checkBox.setText(item.text);

        if (item.checked) {
            // to create a line across checked items
            viewHolder.checkBox.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // setPaintFlags replaces every flag, so this branch is what removes a strike-through
            // left on the same row by an earlier checked item.
            viewHolder.checkBox.setPaintFlags(Paint.LINEAR_TEXT_FLAG); // remove the line
        }
    }

    @Override
    public RecyclerView.a0 e(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.checklist_item, parent, false);

        return new ChecklistViewHolder(view);
    }

    public interface ChecklistListener {
        void onItemClick(ChecklistItem item);
    }

    public class ChecklistViewHolder extends RecyclerView.a0 {
        public CheckBox checkBox;

        public ChecklistViewHolder(View itemView) {
            super(itemView);

            checkBox = (CheckBox) itemView.findViewById(R.id.checklist_item_checkbox);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = e();

                    // A pos of -1 or a missing listener skips the callback; the item is looked up
                    // at tap time, so it follows the current items list.
                    if (listener != null && pos != -1) {
                        listener.onItemClick(items.get(pos));
                    }
                }
            });
        }
    }
}
