package app.notes.edit.task;

import android.widget.Toast;

import com.rennero.professionalnotes.R;
import com.rennero.professionalnotes.addedit.MainAddEditNote;

import java.util.ArrayList;

import app.model.ChecklistItem;

/**
 * Applies an encrypted note to the editor. The description and the checklist are encrypted in
 * separate steps, each with its own failure handling.
 */
public class EncryptNoteRunnable implements Runnable {
    public final MainAddEditNote.EncryptTask owner;

    public EncryptNoteRunnable(MainAddEditNote.EncryptTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            owner.host.descriptionEdit.setText(
                    MainAddEditNote.encryptText(owner.host,owner.text, owner.password)
            );
            //make editext not editable even when edit mode set
            owner.host.descriptionEdit.setEnabled(false);
            owner.host.isEncrypted = true;
        } catch (Exception e) {
            e.printStackTrace();
            //if encryption fails restore the plain text and the note stays editable
            owner.host.isEncrypted = false;
            // The password is cleared because the note stays in plain text after this failure.
            owner.host.password = "";
            owner.host.descriptionEdit.setText(owner.text);
            Toast.makeText(owner.host, "error " + e.getMessage()
                    , Toast.LENGTH_LONG).show();
        }

        if (owner.host.isEncrypted) {
            owner.host.toolbar.getMenu().findItem(R.id.encrypt_note).setTitle(owner.host.getString(R.string.decrypt));
            owner.host.toolbar.getMenu().findItem(R.id.noteFromTextFile).setVisible(false);
        } else {
            owner.host.toolbar.getMenu().findItem(R.id.encrypt_note).setTitle(owner.host.getString(R.string.encrypt));
            owner.host.toolbar.getMenu().findItem(R.id.noteFromTextFile).setVisible(true);
        }

        // A note left plain keeps its checklist plain too.
        if (!owner.host.isEncrypted) return;

        //encrypt checklist items if they exist
        try {

            // Runs only after the description was encrypted. The lock below is set only when every
            // item encrypts without throwing.
            ArrayList<ChecklistItem> decryptedChecklist = owner.host.checklistView.getChecklistData();
            for (int i = 0; i < decryptedChecklist.size(); i++) {

                decryptedChecklist.get(i).text
                        = MainAddEditNote.encryptText(owner.host,decryptedChecklist.get(i).text, owner.password);

            }
            owner.host.checklistView.setChecklistData(decryptedChecklist);

            //make checkboxes not editable even when edit mode set
            owner.host.checklistView.setEditable(false);

        } catch (Exception e) {
            Toast.makeText(owner.host, "error " + e.getMessage()
                    , Toast.LENGTH_LONG).show();
        }
    }
}
