// Stands in for AndroidX's EditTextPreference: a row whose click opens an AlertDialog with an EditText; OK stores the text.
package androidx.preference;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

public class EditTextPreference extends Preference {
    public a_2 W;

    public interface a_2 {
        void a(EditText editText);
    }

    public void Y(String text) {
        put(text);
    }

    @Override
    public View row(Context context) {
        View row = super.row(context);
        row.setOnClickListener(v -> {
            EditText edit = new EditText(context);
            edit.setText(y().getString(key, ""));
            if (W != null) W.a(edit);
            new AlertDialog.Builder(context).setTitle(title).setView(edit)
                    .setPositiveButton(android.R.string.ok, (d, which) -> Y(edit.getText().toString()))
                    .setNegativeButton(android.R.string.cancel, null).show();
        });
        return row;
    }
}
