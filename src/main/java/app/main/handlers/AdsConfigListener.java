package app.main.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import c.c.e.y.b0;
import c.c.e.y.i_2;

import com.rennero.professionalnotes.MainActivity;
import com.rennero.professionalnotes.R;
import com.rennero.professionalnotes.lists.Ads;

import java.util.List;

// Shows the first of the app's own ads in the main screen; with none, the ad SDKs take over
public class AdsConfigListener implements c.c.b.c.m.f_2 {
    public final MainActivity activity;

    public AdsConfigListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object snapshot) {
        List<i_2> documents = snapshot == null ? null : ((b0) snapshot).k();
        if (documents == null || documents.isEmpty()) {
            activity.hideAdsContent();
            activity.initAds();
            return;
        }
        // The list is ordered by priority: the first ad is shown
        final Ads ads = documents.get(0).c(Ads.class);
        View view = LayoutInflater.from(activity).inflate(R.layout.ads_content, activity.adsContent, false);
        ((TextView) view.findViewById(R.id.textView)).setText(ads.getTitle());
        if (ads.getDescription() != null && !ads.getDescription().isEmpty()) {
            ((TextView) view.findViewById(R.id.project_date)).setText(ads.getDescription().get(0));
        }
        ImageView image = view.findViewById(R.id.imageView);
        if (ads.getImageUrl() != null && !ads.getImageUrl().isEmpty()) {
            // Never faster than once a second, also while time_change_text is unset (0)
            image.post(new ImageSlideshow(ads.getImageUrl(), image,
                    Math.max(1000L, activity.remoteConfig.e("time_change_text"))));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.openLink(activity, ads.getLink());
            }
        });
        activity.adsContent.removeAllViews();
        activity.adsContent.addView(view);
        activity.adsContent.setVisibility(View.VISIBLE);
    }
}
