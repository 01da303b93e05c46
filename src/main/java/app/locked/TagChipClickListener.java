package app.locked;

import android.view.View;

import c.c.e.y.b0;
import c.c.e.y.j;
import c.c.e.y.n;
import c.c.e.y.z;
import app.main.handlers.AppHelper;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;

public class TagChipClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final Chip chip;
    public final ChipGroup chipGroup;

    public TagChipClickListener(HomeFragment fragment
            , Chip chip, ChipGroup chipGroup) {
        this.fragment = fragment;
        this.chip = chip;
        this.chipGroup = chipGroup;
    }

    @Override
    public void onClick(View view) {
        // Clicking All Notes, or a chip left unchecked by the click, reloads every note and
        // rebuilds the chips from them. It then rechecks All Notes, so one chip always stays checked.
        if (!chip.isChecked() || chip.getId() == HomeFragment.DEFAULT_TAG_ID) {
            fragment.loadNotes(true);
            Chip chipAll = (Chip) chipGroup.getChildAt(HomeFragment.DEFAULT_TAG_ID);
            chipAll.setChecked(true);
        } else {
            // Same query as loadNotes, narrowed by the chip's text on tagId, in place of the list's
            // query. The loading views are untouched, and an error keeps the current list.
            fragment.registration.remove();
            fragment.registration = fragment.firestore.a("users")
                    .n(fragment.user.Q()).a("userNotes")
                    .j("isArchive", false).j("isLocked", false)
                    .j("isVirtual", AppHelper.isVirtual)
                    .d("isFixed", z.a_2.DESCENDING)
                    .d("createDate", z.a_2.DESCENDING)
                    .i("tagId", chip.getText())
                    .a(new j() {
                        @Override
                        public void a(Object value, n e) {
                        	b0 snapshots = (b0) value;
                            if (e == null) {
                                fragment.adapter.items = snapshots.k();
                                fragment.adapter.allItems =
                                        new ArrayList<>(fragment.adapter.items);
                                fragment.adapter.a.b();

                                if (snapshots.k().size() > 0) {
                                    fragment.blankText.setVisibility(View.GONE);
                                } else {
                                    fragment.blankText.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
        }
    }
}
