/*
 * Lists notes in a two-column staggered grid, fed by a firestore chain that passes isArchive
 * false, isLocked false, isFavorite true and AppHelper.isVirtual, and ends in a registered
 * listener. Q stores the user and the Firestore instance, onCreateView builds the grid and
 * registers the listener, and onDestroyView removes the registration again. Every callback
 * replaces the adapter's lists and shows or hides the empty-state text. A note click opens the
 * editor or the lock dialog, and the note's image button opens AppHelper's popup menu.
 */
package app.locked;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.rennero.professionalnotes.FirebaseQuery;
import com.rennero.professionalnotes.R;
import com.rennero.professionalnotes.lists.Notes;

import java.util.ArrayList;

public class FavoriteFragment extends Fragment implements FirebaseQuery {

    public TextView blankText;
    public NotesAdapter adapter;

    public FirebaseFirestore firestore;
    public p user;
    public ListenerRegistration registration;

    @Override
    public void Q(Bundle savedInstanceState) {
        // Stores user and firestore for onCreateView, which needs both to be set before it builds
        // the listener chain.
        super.Q(savedInstanceState);
        user = FirebaseAuth.getInstance().f;
        firestore = FirebaseFirestore.b();
    }

    @Override
    public void searchFirebase(String text) {
        // Only filters the adapter's current entries; the registered listener stays as it is.
        adapter.getFilter().filter(text);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_favorite, container, false);

        blankText = view.findViewById(R.id.blank_textView);

        RecyclerView noteRecyclerView = view.findViewById(R.id.noteRecyclerView);

        // Two columns stacked vertically.
        noteRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        noteRecyclerView.setHasFixedSize(true);
        adapter = new NotesAdapter();
        noteRecyclerView.setAdapter(adapter);

        // Kept in registration so that onDestroyView can remove it; the chain orders by isFixed
        // and then createDate, both DESCENDING.
        registration = firestore.a("users")
                .n(user.Q()).a("userNotes")
                .j("isArchive", false)
                .j("isLocked", false).j("isFavorite", true)
                .j("isVirtual", AppHelper.isVirtual)
                .d("isFixed", z.a_2.DESCENDING)
                .d("createDate", z.a_2.DESCENDING)
                .a(new j() {
                    @Override
                    public void a(Object value, n e) {
                    	b0 snapshots = (b0) value;
                        // On error nothing changes. On success items is replaced by the callback's
                        // list, and allItems receives a separate copy that later edits to items do
                        // not reach.
                        if (e == null) {
                            adapter.items = snapshots.k();
                            adapter.allItems = new ArrayList<>(adapter.items);
                            adapter.a.b();

                            // The empty-state text is visible only for an empty list.
                            if (snapshots.k().size() > 0) {
                                blankText.setVisibility(View.GONE);
                            } else {
                                blankText.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });

        adapter.listener = new NotesAdapter.NoteListener() {
            @Override
            public void onNoteClick(Notes notes, int position) {
                // getIsLocked is read through toString and so must be non-null; text equal to
                // true, ignoring case, leads to the lock dialog, and any other value opens the
                // note for editing.
                if (!Boolean.parseBoolean(notes.getIsLocked().toString())) {
                    AppHelper.openEditNote(m(), notes);
                } else {
                    AppHelper.showLockDialog(m(), notes);
                }

            }

            @Override
            public void onNoteImageClick(i_2 snapshot, View imageButton) {
                AppHelper.showPopupMenu(FavoriteFragment.this, snapshot, imageButton);
            }
        };
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the listener so that its callbacks no longer reach the views of this destroyed
        // layout.
        registration.remove();
    }
}
