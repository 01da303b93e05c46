/*
 * Opens the link of one ad when its view is clicked, with the editor activity passed to
 * AppHelper.openLink.
 */
package app.notes.edit.task;

import android.view.View;

import app.main.handlers.AppHelper;

import com.rennero.professionalnotes.addedit.MainAddEditNote;
import com.rennero.professionalnotes.lists.Ads;

public class AdClickListener implements View.OnClickListener {
    public final MainAddEditNote activity;
    public final Ads ads;

    // Listener for opening the link of the ad
    public AdClickListener(MainAddEditNote activity, Ads ads) {
        this.activity = activity;
        this.ads = ads;
    }

    @Override
    public void onClick(View v) {
        // The link is read at click time, so it is whatever the Ads object holds then.
        AppHelper.openLink(activity, ads.getLink());
    }
}
