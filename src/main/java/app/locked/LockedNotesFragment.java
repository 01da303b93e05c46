/*
 * Shows the signed-in user's locked notes in a two-column staggered grid that a Firestore snapshot
 * listener keeps current. Q captures the current user and the Firestore instance. T builds the
 * list, registers the query listener and sets the click listener. onDestroyView removes that
 * registration. Each snapshot replaces the adapter's lists and shows the blank text only for an
 * empty result. searchFirebase forwards text to the adapter's filter, so it relies on T having
 * created the adapter.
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
import java.util.List;

public class LockedNotesFragment extends Fragment implements FirebaseQuery
{
	public FirebaseFirestore database;
	public p user;
	public NotesAdapter adapter;
	public TextView blankText;
	public ListenerRegistration registration;
	@Override
	public void Q(Bundle savedInstanceState)
	{
		super.Q(savedInstanceState);
		user = FirebaseAuth.getInstance().f;
		database = FirebaseFirestore.b();
	}
	@Override
	public void searchFirebase(String text)
	{
		adapter.getFilter().filter(text);
	}
	@Override
	public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.fragment_locked, container, false);
		blankText = v.findViewById(R.id.blank_textView);
		RecyclerView recyclerView = v.findViewById(R.id.noteRecyclerView);
		recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
		recyclerView.setHasFixedSize(true);
		adapter = new NotesAdapter();
		recyclerView.setAdapter(adapter);
		// Locked notes that are not archived, pinned ones first, then newest first
		registration = database.a("users").n(user.Q()).a("userNotes")
			.j("isArchive", false)
			.j("isLocked", true)
			.j("isVirtual", AppHelper.isVirtual)
			.d("isFixed", z.a_2.DESCENDING)
			.d("createDate", z.a_2.DESCENDING)
			.a(new j()
			{
				@Override
				public void a(Object result, n error)
				{
					b0 snap = (b0) result;
					// A non-null error changes nothing, so the adapter and blank text keep what
					// the previous snapshot set.
					if (error == null)
					{
						List list = snap.k();
						adapter.items = list;
						// allItems gets its own ArrayList copy, so later changes to the items list
						// do not alter it.
						adapter.allItems = new ArrayList<>(list);
						adapter.a.b();
						if(snap.k().size()>0)blankText.setVisibility(View.GONE);
						else blankText.setVisibility(View.VISIBLE);
					}
				}
			});
		adapter.listener = new NotesAdapter.NoteListener()
			{
				@Override
				public void onNoteClick(Notes note, int position)
				{
					// The lock flag is read through its text, so only a value printing as true, in
					// any case, opens the lock dialog, and any other value opens the editor.
					if (!Boolean.parseBoolean(note.getIsLocked().toString()))
					{
						AppHelper.openEditNote(m(), note);
					}
					else
					{
						AppHelper.showLockDialog(m(), note);
					}
				}
				@Override
				public void onNoteImageClick(i_2 item, View v)
				{
					AppHelper.showPopupMenu(LockedNotesFragment.this, item, v);
				}
			};
		return v;
	}
	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Removing the registration ends snapshot callbacks, which would otherwise keep writing to
		// the adapter and blank text of a destroyed view.
		registration.remove();
	}
}
