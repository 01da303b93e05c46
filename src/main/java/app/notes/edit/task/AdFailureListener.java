package app.notes.edit.task;

import com.rennero.professionalnotes.addedit.MainAddEditNote;

public class AdFailureListener implements c.c.b.c.m.e_2 {
    public final MainAddEditNote activity;

    // Hides the ads of the MainAddEditNote activity when loading fails
    public AdFailureListener(MainAddEditNote activity) {
        this.activity = activity;
    }

    @Override
    public void e(Exception e) {
        // Any load exception hides the ad area; the exception itself is not inspected.
        activity.hideAds();
    }
}
