/*
 * Copies the title and description of the host's currentNote into its title and description
 * fields, converting each with toString().
 */
package app.notes.edit.task;

import com.rennero.professionalnotes.addedit.MainAddEditNote;

public class RefreshTitleRunnable implements Runnable {
    public final MainAddEditNote.LoadNoteTask owner;

    public RefreshTitleRunnable(MainAddEditNote.LoadNoteTask owner) {
        this.owner = owner;
    }


    @Override
    public void run() {


        //show title and note after done
        owner.host.titleEdit.setText(owner.host.currentNote.getTitle().toString());
        owner.host.descriptionEdit.setText(owner.host.currentNote.getDescription().toString());
    }
}
