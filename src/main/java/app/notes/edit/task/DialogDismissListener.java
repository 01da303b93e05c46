/*
 * Closes the given dialog when the bound view is clicked; the activity argument is accepted but
 * not kept.
 */
package app.notes.edit.task;

import android.app.Dialog;
import android.view.View;

import com.rennero.professionalnotes.addedit.MainAddEditNote;

public class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    // Dismisses the dialog on click
    public DialogDismissListener(MainAddEditNote activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
