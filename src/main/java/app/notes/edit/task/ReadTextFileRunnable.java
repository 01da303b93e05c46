/*
 * Appends the contents of the file at the task's path to the end of the note description in the
 * host screen.
 */
package app.notes.edit.task;

import android.widget.Toast;

import com.rennero.professionalnotes.addedit.MainAddEditNote;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class ReadTextFileRunnable implements Runnable {
    public final MainAddEditNote.ReadTextFileTask owner;

    public ReadTextFileRunnable(MainAddEditNote.ReadTextFileTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        //append text file content to the note

        File file = new File(owner.path);
        //Read text from file
        StringBuilder text = new StringBuilder();

        try {
            BufferedReader br = new BufferedReader(new FileReader(file));
            String line;

            // Each line gets a '\n', so a file without a trailing newline gains one.
            while ((line = br.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }
            br.close();
        } catch (IOException e) {
            // On a read error, a toast shows the message, and any lines read before the failure
            // are still appended below.
            Toast.makeText(owner.host, "" + e.getMessage(), Toast.LENGTH_LONG).show();

        }

        //show text in the EditText
        String editString = owner.host.descriptionEdit.getText().toString();
        editString = editString + text.toString();
        owner.host.descriptionEdit.setText(editString);
    }
}
