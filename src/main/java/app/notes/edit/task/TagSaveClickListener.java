/*
 * Validates the text typed in a tag dialog and, when it is not blank, adds it as a tag, hides the
 * keyboard and closes the dialog. Blank input keeps the dialog open and shows the not_null error
 * on the input field instead.
 */
package app.notes.edit.task;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.textfield.TextInputLayout;
import com.rennero.professionalnotes.R;
import com.rennero.professionalnotes.addedit.MainAddEditNote;

public class TagSaveClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final TextInputLayout inputLayout;
    public final MainAddEditNote activity;

    // Adds the typed tag, or shows an error when the input is empty
    public TagSaveClickListener(MainAddEditNote activity, TextInputLayout inputLayout, Dialog dialog) {
        this.activity = activity;
        this.inputLayout = inputLayout;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Trimming makes input of only spaces count as empty, and the accepted tag is stored
        // trimmed, so " work " becomes "work".
        if (inputLayout.getEditText().getText().toString().trim().isEmpty()) {
            inputLayout.setError(activity.getString(R.string.not_null));
        } else {
            MainAddEditNote.addTag(activity, inputLayout.getEditText().getText().toString().trim());

            // This code is to hide the keyboard programmatically
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(inputLayout.getEditText().getWindowToken(), 0);

            dialog.dismiss();
        }
    }
}
