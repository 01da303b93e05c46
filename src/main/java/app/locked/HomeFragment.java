/*
 * Shows notes in a two-column staggered grid behind a loading spinner, with a row of tag chips
 * above it. onCreateView builds the grid and calls loadNotes, whose listener refills the adapter,
 * collects every note's tags into AppHelper.tagSet and rebuilds the chips with an All Notes chip
 * first. Each chip gets a TagChipClickListener, which either calls loadNotes again or swaps the
 * fragment's registration for one built with the chip's text, so registration, adapter and
 * blankText are shared with it. onDestroyView removes whichever registration is current.
 */
package app.locked;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import c.c.e.q.p;
import c.c.e.y.b0;
import c.c.e.y.i_2;
import c.c.e.y.j;
import c.c.e.y.n;
import c.c.e.y.z;
import app.main.handlers.AppHelper;

import app.ui.adapters.NotesAdapter;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.rennero.professionalnotes.FirebaseQuery;
import com.rennero.professionalnotes.R;
import com.rennero.professionalnotes.lists.Notes;

import java.util.ArrayList;

public class HomeFragment extends Fragment implements FirebaseQuery {

    public RecyclerView noteRecyclerView;
    public NotesAdapter adapter;
    public TextView blankText;
    public FirebaseFirestore firestore;
    public ChipGroup projectGroup;
    public p user;
    /**
     * loadingProgress shows until loadNotes gets its first callback, at which point loadingContent
     * is revealed.
     */
    public RelativeLayout loadingContent;
    public CoordinatorLayout loadingProgress;
    // The one live query of the list: loadNotes and the tag chips replace it
    public ListenerRegistration registration;

    @Override
    public void Q(Bundle savedInstanceState) {
        // Sets user and firestore, which loadNotes and the chip listeners read; they must be set
        // before onCreateView runs.
        super.Q(savedInstanceState);
        user = FirebaseAuth.getInstance().f;
        firestore = FirebaseFirestore.b();
    }

    @Override
    public void searchFirebase(String text) {
        // Filters only the adapter's current entries, whichever listener filled them.
        adapter.getFilter().filter(text);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        blankText = view.findViewById(R.id.blank_textView);

        loadingProgress = view.findViewById(R.id.loadingProgress);
        loadingContent = view.findViewById(R.id.loadingContent);

        noteRecyclerView = view.findViewById(R.id.noteRecyclerView);

        noteRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

        noteRecyclerView.setHasFixedSize(true);
        adapter = new NotesAdapter();
        noteRecyclerView.setAdapter(adapter);

        // projectGroup must be found before loadNotes, because its callback fills the group with
        // chips.
        projectGroup = view.findViewById(R.id.project_group);

        // true makes the first result also build the tag chips.
        loadNotes(true);

        adapter.listener = new NotesAdapter.NoteListener() {
            @Override
            public void onNoteClick(Notes notes, int position) {
                // getIsLocked must be non-null, since it is read through toString; only text equal
                // to true, ignoring case, shows the lock dialog, and anything else opens the
                // editor.
                if (!Boolean.parseBoolean(notes.getIsLocked().toString())) {
                    AppHelper.openEditNote(m(), notes);
                } else {
                    AppHelper.showLockDialog(m(), notes);
                }
            }

            @Override
            public void onNoteImageClick(i_2 snapshot, View imageButton) {
                AppHelper.showPopupMenu(HomeFragment.this, snapshot, imageButton);
            }
        };
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the current registration, either loadNotes' or a chip's; it is non-null here
        // because onCreateView already called loadNotes.
        registration.remove();
    }

    /**
     * Position of All Notes in the chip list and also its view id, since every chip's id equals
     * its position.
     */
    public static final int DEFAULT_TAG_ID = 0;

    /**
     * true rebuilds the chips from the loaded notes, with All Notes checked. A tag chip's query
     * takes the list's place, so the chips and their checked state stay while it shows.
     */
    public final void loadNotes(final boolean rebuildChips) {
        // The previous registration, from an earlier call or from a chip, is removed first, so
        // only one listener feeds the adapter at a time.
        if (registration != null) registration.remove();
        registration = firestore.a("users")
                .n(user.Q()).a("userNotes")
                .j("isArchive", false).j("isLocked", false)
                .j("isVirtual", AppHelper.isVirtual)
                .d("isFixed", z.a_2.DESCENDING)
                .d("createDate", z.a_2.DESCENDING)
                .a(new j() {
                    @Override
                    public void a(Object value, n e) {
                    	b0 snapshots = (b0) value;
                        // A null snapshot or an error leaves the list and chips as they were, but
                        // the loading views below still switch.
                        if (snapshots != null && e == null) {
                            adapter.items = snapshots.k();
                            adapter.allItems = new ArrayList<>(adapter.items);
                            adapter.a.b();

                            if (snapshots.k().size() > 0) {
                                blankText.setVisibility(View.GONE);
                            } else {
                                blankText.setVisibility(View.VISIBLE);
                            }

                            // rebuildChips is captured, so with true every later update of this
                            // registration also clears tagSet and rebuilds the chips, checking All
                            // Notes again.
                            if (rebuildChips) {
                                AppHelper.tagSet.clear();
                                for (i_2 snapshot : snapshots.k()) {
                                    Notes notes = snapshot.c(Notes.class);
                                    // Notes with a null or empty tag list add nothing.
                                    if (notes.getTagId() != null && !notes.getTagId().isEmpty()) {
                                        AppHelper.tagSet.addAll(notes.getTagId());
                                    }
                                }
                                // createTagChips gets a copy, so inserting All Notes does not put it
                                // into tagSet.
                                createTagChips(new ArrayList<>(AppHelper.tagSet));
                            }
                        }
                        // These run on every callback, errors included, so the spinner is gone
                        // after the first reply.
                        loadingProgress.setVisibility(View.GONE);
                        loadingContent.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void createTagChips(ArrayList<String> tagsList) {
        // Old chips are cleared in every case; an empty list then leaves the group empty, with no
        // All Notes chip either.
        projectGroup.removeAllViews();
        if (tagsList.size() > 0) {
            // All Notes goes to index 0, so each chip's id equals its position: tags work and home
            // give All Notes id 0, work id 1 and home id 2. TagChipClickListener treats id 0 as
            // All Notes.
            tagsList.add(DEFAULT_TAG_ID,"All Notes");
            for (int i = 0; i < tagsList.size(); i++) {
                LayoutInflater inf = N;
                if (inf == null) {
                    inf = n0(null);
                }
                Chip chip = (Chip) inf.inflate(AppHelper.getChipLayout(false), projectGroup, false);
                chip.setText(tagsList.get(i));
                chip.setCloseIconVisible(false);
                chip.setClickable(true);
                chip.setId(i);
                // Each chip gets its own click listener holding this fragment, the chip and the
                // group.
                chip.setOnClickListener(new TagChipClickListener(this, chip, projectGroup));
                projectGroup.setSingleSelection(true);
                projectGroup.addView(chip);

                // Child 0 is the All Notes chip added on the first pass, so after the loop it is
                // the checked chip.
                Chip chipAll = (Chip) projectGroup.getChildAt(0);
                chipAll.setChecked(true);
            }
        }
    }
}
