/*
 * Displays notes as cards and filters them by a search string. allItems is the full source the
 * filter reads, and items is what gets counted and bound, rebuilt from each filter result. Binding
 * reads each snapshot as a Notes object and shows its title, clipped description, color, lock,
 * favorite, pin and alarm markers and a checklist preview, and raises AppHelper.maxAlarmIdNum.
 * Taps on a card, its thumbnail or a checklist row reach the NoteListener with the current
 * position.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.main.handlers.AppHelper;
import app.model.ChecklistItem;

import c.c.e.y.i_2;

import com.rennero.professionalnotes.R;
import com.rennero.professionalnotes.lists.Notes;

import java.util.ArrayList;
import java.util.List;

// Adapter for the notes list, with search filtering
public class NotesAdapter extends RecyclerView.e_2 implements Filterable {
    /**
     * The list a() counts and d() binds; filter results replace its contents in place.
     */
    public List<i_2> items = new ArrayList<>();
    /**
     * Full set the filter searches; nothing here writes to it, so the owner must fill it before
     * filtering.
     */
    public List<i_2> allItems = new ArrayList<>();
    public NoteListener listener;

    public Filter filter = new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            List<i_2> result = new ArrayList<>();
            boolean isMatch;

            // A null or empty constraint returns every note, locked ones included; a non-empty one
            // leaves locked notes out.
            if (constraint != null && constraint.length() != 0) {
                // Lowercasing both sides makes matching case-insensitive: " Milk " becomes "milk"
                // and matches the title "Buy MILK". A query of only spaces passes the length check
                // but trims to empty, and every string contains the empty string, so all unlocked
                // notes match.
                String filterText = constraint.toString().toLowerCase().trim();

                for (i_2 snapshot : allItems) {
                    isMatch = false;
                    Notes note = snapshot.c(Notes.class);

                    // locked notes are left out of search results
                    if (!Boolean.parseBoolean(note.getIsLocked().toString())) {
                        // Title is checked first, then checklist lines, then the description; once
                        // one field matches, the later ones are not read.
                        if (note.getTitle().toString().toLowerCase().contains(filterText)) {
                            isMatch = true;
                        } else {
                            // A note without a checklist has no lines to match.
                            if (note.getTodoList() != null) {
                                for (ChecklistItem item : note.getTodoList()) {
                                    if (item.text.toLowerCase().contains(filterText)) {
                                        isMatch = true;
                                        break;
                                    }
                                }
                            }

                            if (!isMatch && note.getDescription().toString().toLowerCase().contains(filterText)) {
                                isMatch = true;
                            }
                        }

                        if (isMatch) {
                            result.add(snapshot);
                        }
                    }
                }
            } else {
                result.addAll(allItems);
            }

            FilterResults resultSet = new FilterResults();
            resultSet.values = result;

            return resultSet;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // A null result leaves items as it was; otherwise items takes the result in allItems
            // order.
            if (results.values != null) {
                items.clear();
                items.addAll((ArrayList<i_2>) results.values);
                a.b();
            }
        }
    };

    @Override
    public int a() {
        return items.size();
    }

    @Override
    public void d(RecyclerView.a0 holder, int position) {
        NoteViewHolder viewHolder = (NoteViewHolder) holder;
        Notes note = items.get(position).c(Notes.class);

        viewHolder.titleView.setText(note.getTitle().toString());
        // At most 300 characters are shown: a 500-character description shows its first 300, a
        // 120-character one shows all of it.
        viewHolder.descriptionView.setText(note.getDescription().toString().substring(0
                , Math.min(300, note.getDescription().toString().length()))); // to limit the description text

        // The color is stored as an integer string; a non-numeric value throws
        // NumberFormatException here.
        viewHolder.cardView.setCardBackgroundColor(Integer.parseInt(note.getColor().toString()));

        // if the note is locked
        if (Boolean.parseBoolean(note.getIsLocked().toString())) {
            // parseBoolean is true only for "true" in any case, so any other stored value shows
            // the content; both views are set each time because a reused row may carry the other
            // state.
            viewHolder.contentLayout.setVisibility(View.GONE);
            viewHolder.lockView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.contentLayout.setVisibility(View.VISIBLE);
            viewHolder.lockView.setVisibility(View.GONE);
        }

        if (Boolean.parseBoolean(note.getIsFavorite().toString())) {
            viewHolder.favoriteView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.favoriteView.setVisibility(View.GONE);
        }

        if (Boolean.parseBoolean(note.getIsFixed().toString())) {
            viewHolder.pinView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.pinView.setVisibility(View.GONE);
        }

        // Display the alarm icon if there is an alarm on the note
        if (note.getAlarmId() != null) {
            // Null and empty alarm ids both hide the icon; any other text shows it.
            if (note.getAlarmId().toString().isEmpty()) {
                viewHolder.alarmView.setVisibility(View.GONE);
            } else {
                viewHolder.alarmView.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.alarmView.setVisibility(View.GONE);
        }

        // Display checklist preview/summary
        if (note.getTodoList() != null && note.getTodoList().size() > 0) {
            viewHolder.checklistView.setVisibility(View.VISIBLE);
            // The preview gets the note's own list and shows at most five rows of it; the layout
            // manager and adapter are set again on every bind.
            viewHolder.checklistAdapter.items = note.getTodoList();
            viewHolder.checklistAdapter.a.b();
            viewHolder.checklistView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
            viewHolder.checklistView.setHasFixedSize(true);
            viewHolder.checklistView.setAdapter(viewHolder.checklistAdapter);
        } else {
            viewHolder.checklistView.setVisibility(View.GONE);
        }

        // Keep the highest alarm id seen on the AppHelper
        AppHelper.maxAlarmIdNum = Math.max(note.getAlarmIdNum(), AppHelper.maxAlarmIdNum);
    }

    @Override
    public RecyclerView.a0 e(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_items, parent, false);

        return new NoteViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * Callbacks for a tap on a card or its thumbnail; taps on checklist rows also arrive as
     * onNoteClick.
     */
    public interface NoteListener {
        void onNoteClick(Notes note, int position);

        void onNoteImageClick(i_2 snapshot, View view);
    }

    public class NoteViewHolder extends RecyclerView.a0 {
        public TextView titleView, descriptionView;
        public ImageView lockView, favoriteView, pinView, alarmView;
        public ImageView thumbnailView;
        public CardView cardView;
        public RecyclerView checklistView;
        public ChecklistAdapter checklistAdapter;
        public RelativeLayout contentLayout;

        public NoteViewHolder(View itemView) {
            super(itemView);

            cardView = (CardView) itemView.findViewById(R.id.row_card);
            titleView = (TextView) itemView.findViewById(R.id.textView);
            descriptionView = (TextView) itemView.findViewById(R.id.project_date);
            thumbnailView = (ImageView) itemView.findViewById(R.id.imageView);
            favoriteView = (ImageView) itemView.findViewById(R.id.imageView1);
            contentLayout = (RelativeLayout) itemView.findViewById(R.id.content);
            pinView = (ImageView) itemView.findViewById(R.id.pinImage);
            alarmView = (ImageView) itemView.findViewById(R.id.imageAlarm);
            lockView = (ImageView) itemView.findViewById(R.id.locked);
            checklistView = (RecyclerView) itemView.findViewById(R.id.checklistview);

            // One preview adapter per row, created with the holder and refilled on each bind.
            checklistAdapter = new ChecklistAdapter();
            checklistAdapter.listener = new ChecklistAdapter.ChecklistListener() {
                @Override
                public void onItemClick(ChecklistItem item) {
                    // A tap on a checklist row opens the note it belongs to
                    int pos = e();

                    if (listener != null && pos != -1) {
                        listener.onNoteClick(items.get(pos).c(Notes.class), pos);
                    }
                }
            };

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A pos of -1 or no listener ignores the tap; the note is read from items at
                    // tap time, so after filtering it is the note currently shown in that row.
                    int pos = e();

                    if (listener != null && pos != -1) {
                        i_2 snapshot = items.get(pos);
                        Notes note = snapshot.c(Notes.class);

                        listener.onNoteClick(note, pos);
                    }
                }
            });

            thumbnailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = e();

                    if (listener != null && pos != -1) {
                        // The thumbnail passes the raw snapshot and the clicked view rather than a
                        // Notes object.
                        listener.onNoteImageClick(items.get(pos), v);
                    }
                }
            });
        }
    }
}
