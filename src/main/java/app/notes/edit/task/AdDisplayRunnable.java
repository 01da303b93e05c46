/*
 * Fills the editor's ad slot with one entry of a fetched list and keeps rotating through it. Each
 * run reads the entry at the static AppHelper.adIndex, inflates a fresh ad view, starts a text
 * rotator and an image slideshow on it, swaps it into adContainer, then advances the index with
 * wrap-around and reposts itself. Because the index lives on AppHelper, every rotation reads and
 * moves the same shared position.
 */
package app.notes.edit.task;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.main.handlers.AppHelper;
import app.main.handlers.ImageSlideshow;

import c.c.e.y.b0;

import com.rennero.professionalnotes.R;
import com.rennero.professionalnotes.lists.Ads;

public class AdDisplayRunnable implements Runnable {
    public final b0 config;
    public final AdConfigListener listener;

    // Shows the current ad of the fetched list, then schedules the next one
    public AdDisplayRunnable(AdConfigListener listener, b0 config) {
        this.listener = listener;
        this.config = config;
    }

    @Override
    public void run() {
        // A closed editor ends the rotation.
        if (listener.activity.isDestroyed()) return;
        // An entry that converts to null leaves the slot unchanged but still advances the index,
        // so the next run moves on to the following entry.
        Ads ads = config.g().get(AppHelper.adIndex).b.c(Ads.class);
        View view = LayoutInflater.from(listener.activity)
                .inflate(R.layout.ads_content, null);

        TextView title = (TextView) view.findViewById(R.id.textView);
        TextView description = (TextView) view.findViewById(R.id.project_date);
        ImageView thumbnail = (ImageView) view.findViewById(R.id.imageView);

        if (ads != null) {
            if (ads.isShowAds()) {
                title.setText(ads.getTitle());
                description.post(new AdTextRotator(listener.activity, description, ads));

                if (!ads.getImageUrl().isEmpty()) {
                    // The slideshow uses the text interval time_change_text, not the ad interval.
                    thumbnail.post(new ImageSlideshow(ads.getImageUrl(), thumbnail,
                            listener.activity.remoteConfig.e("time_change_text")));
                }

                view.setOnClickListener(new AdClickListener(listener.activity, ads));

                if (listener.activity.adContainer != null) {
                    // Clearing first keeps a single ad view in the container.
                    listener.activity.adContainer.removeAllViews();
                    listener.activity.adContainer.addView(view);
                }
            } else {
                listener.activity.hideAds();
            }
        }

        ++AppHelper.adIndex;
        // With 4 entries adIndex runs 0, 1, 2, 3, 0.
        if (AppHelper.adIndex == config.g().size()) {
            AppHelper.adIndex = 0;
        }

        // Each run reposts itself on a new Handler after time_change_ad, until the editor is
        // destroyed.
        new Handler().postDelayed(this, listener.activity.remoteConfig.e("time_change_ad"));
    }
}
