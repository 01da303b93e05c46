/*
 * Removes one tag chip from the editor's chip group and the matching tag from the activity's tag
 * collection when clicked. The chip's displayed text is the key, so removal depends on it
 * equalling the stored tag string.
 */
package app.notes.edit.task;

import android.view.View;

import com.google.android.material.chip.Chip;
import com.rennero.professionalnotes.addedit.MainAddEditNote;

public class TagChipCloseListener implements View.OnClickListener {
    public final Chip chip;
    public final MainAddEditNote activity;

    // Removes the chip and its tag from the activity
    public TagChipCloseListener(MainAddEditNote activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onClick(View v) {
        activity.tagChipGroup.removeView(chip);
        activity.tags.remove(chip.getText().toString());
    }
}
