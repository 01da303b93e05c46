/*
 * Puts an encrypted note back into plain form in the editing screen of a decrypt task. It decrypts
 * the description with the task's password, sets the host's isEncrypted flag and the toolbar menu
 * to match, then decrypts each checklist item. The description and the checklist are handled in
 * separate try blocks. If the description fails, its stored text is shown again and the note
 * counts as encrypted, but the checklist step still runs.
 */
package app.notes.edit.task;

import android.text.InputFilter;
import android.widget.Toast;

import com.rennero.professionalnotes.R;
import com.rennero.professionalnotes.addedit.MainAddEditNote;

import java.util.ArrayList;

import app.model.ChecklistItem;

public class DecryptNoteRunnable implements Runnable {
    public final MainAddEditNote.DecryptTask owner;

    public DecryptNoteRunnable(MainAddEditNote.DecryptTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        //decrypt note description and checklist items if exist

        try {
            owner.host.descriptionEdit.setText(
                    MainAddEditNote.decryptText(owner.host, owner.text, owner.password)
            );
            //make edittext editable again
            owner.host.descriptionEdit.setEnabled(true);
            owner.host.isEncrypted = false;
            // After a successful decryption, the description input is capped at 100000 characters.
            owner.host.descriptionEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100000)});
        } catch (Exception e) {
            e.printStackTrace();

            //if decryption fails keep the text as it is and the note stays encrypted
            owner.host.isEncrypted = true;
            owner.host.descriptionEdit.setText(owner.text);
        }


        // While encrypted, the menu entry reads "decrypt" and the import-from-text-file item is
        // hidden.
        if (owner.host.isEncrypted) {
            owner.host.toolbar.getMenu().findItem(R.id.encrypt_note).setTitle(owner.host.getString(R.string.decrypt));
            owner.host.toolbar.getMenu().findItem(R.id.noteFromTextFile).setVisible(false);

        } else {
            owner.host.toolbar.getMenu().findItem(R.id.encrypt_note).setTitle(owner.host.getString(R.string.encrypt));
            owner.host.toolbar.getMenu().findItem(R.id.noteFromTextFile).setVisible(true);

        }

        //decrypt encrypted checklist items if they exist
        try {

            // Items are decrypted in place. If one throws, setChecklistData and setEditable are
            // skipped and a toast shows the message.
            ArrayList<ChecklistItem> encryptedChecklist = owner.host.checklistView.getChecklistData();
            for (int i = 0; i < encryptedChecklist.size(); i++) {
                encryptedChecklist.get(i).text =
                        MainAddEditNote.decryptText(owner.host,encryptedChecklist.get(i).text, owner.password);
            }
            owner.host.checklistView.setChecklistData(encryptedChecklist);

            //make checkboxes editable again
            owner.host.checklistView.setEditable(true);

        } catch (Exception e) {
            Toast.makeText(owner.host, "error " + e.getMessage()
                    , Toast.LENGTH_LONG).show();
        }
    }
}
