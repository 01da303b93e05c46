/*
 * Cycles a TextView through an ad's description lines, one line per run, reposting itself on the
 * view after the activity's time_change_text interval. The index wraps at the list's size; an
 * empty description list throws on the first get.
 */
package app.notes.edit.task;

import android.widget.TextView;

import com.rennero.professionalnotes.addedit.MainAddEditNote;
import com.rennero.professionalnotes.lists.Ads;

public class AdTextRotator implements Runnable {
    public final Ads ads;
    public final TextView view;
    public final MainAddEditNote activity;

    public int index;

    // Cycles through the ad's description lines
    public AdTextRotator(MainAddEditNote activity, TextView view, Ads ads) {
        this.activity = activity;
        this.view = view;
        this.ads = ads;
        this.index = 0;
    }

    @Override
    public void run() {
        view.setText(ads.getDescription().get(index));

        ++index;

        // Loops back: with 3 lines, index runs 0, 1, 2, 0, ...
        if (index == ads.getDescription().size()) {
            index = 0;
        }

        view.postDelayed(this, activity.remoteConfig.e("time_change_text"));
    }
}
