/*
 * Takes one tag chip out of the editor's chip group and drops the tag with the chip's text from
 * the activity's tags when clicked. The lookup uses the text on the chip, so it must match the
 * stored tag exactly.
 */
package app.notes.edit.task;

import android.view.View;

import com.google.android.material.chip.Chip;
import com.rennero.professionalnotes.addedit.MainAddEditNote;

public class TagChipRemoveListener implements View.OnClickListener {
    public final Chip chip;
    public final MainAddEditNote activity;

    // Removes the chip and its tag from the activity
    public TagChipRemoveListener(MainAddEditNote activity, Chip chip) {
        this.activity = activity;
        this.chip = chip;
    }

    @Override
    public void onClick(View v) {
        activity.tagChipGroup.removeView(chip);
        activity.tags.remove(chip.getText().toString());
    }
}
