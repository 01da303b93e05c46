/*
 * Gives a dialog button a listener that does nothing on click; the activity argument is ignored.
 */
package app.notes.edit.task;

import android.content.DialogInterface;

import com.rennero.professionalnotes.addedit.MainAddEditNote;

public class NoOpDialogListener implements DialogInterface.OnClickListener {
    // No operation listener for alert dialog
    public NoOpDialogListener(MainAddEditNote activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
