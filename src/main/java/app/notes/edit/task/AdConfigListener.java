package app.notes.edit.task;

import android.os.Handler;

import c.c.e.y.b0;

import com.rennero.professionalnotes.addedit.MainAddEditNote;

public class AdConfigListener implements c.c.b.c.m.f_2 {
    public final MainAddEditNote activity;

    // Listener for the fetched ads list, deciding which ads to display
    public AdConfigListener(MainAddEditNote activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object snapshot) {
        b0 result = (b0) snapshot;
        // Rotation starts only for a non-null result with a non-empty list; everything else falls
        // back.
        if (result != null && !result.k().isEmpty()) {
            // Posted rather than run inline, so the first ad appears on a later turn of the
            // message loop.
            new Handler().post(new AdDisplayRunnable(this, result));
        } else {
            if (activity.remoteConfig.c("show_country")) {
                // No ads in the list, but remote config enables the fallback ad
                activity.loadFallbackAd();
            } else {
                // Otherwise remove all ads
                activity.hideAds();
            }
        }
    }
}
