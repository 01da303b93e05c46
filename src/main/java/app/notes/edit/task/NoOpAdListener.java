/*
 * Accepts the activity and the status passed to a, and does nothing with either.
 */
package app.notes.edit.task;

import com.rennero.professionalnotes.addedit.MainAddEditNote;

public class NoOpAdListener implements c.c.b.c.a.x.c_2 {
    // Listener that does nothing when called

    public NoOpAdListener(MainAddEditNote activity) {
    }

    @Override
    public void a(c.c.b.c.a.x.b_2 initializationStatus) {
    }
}
