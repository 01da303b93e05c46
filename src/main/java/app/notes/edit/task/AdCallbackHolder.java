package app.notes.edit.task;

import com.rennero.professionalnotes.addedit.MainAddEditNote;

public class AdCallbackHolder extends c.c.b.c.a.z.b_2 {
    public final MainAddEditNote activity;

    // Ad load callback bound to the MainAddEditNote activity
    public AdCallbackHolder(MainAddEditNote activity) {
        // Only stores the activity; it overrides no callbacks here.
        this.activity = activity;
    }
}
