/*
 * Reacts to the main screen's ad view: a loaded ad shows it and hides the StartApp banner, a
 * failed one hides it and loads the StartApp banner in its place.
 */
package app.main.handlers;

import android.view.View;

import com.rennero.professionalnotes.MainActivity;
import com.startapp.sdk.ads.banner.BannerListener;

// The main screen's banner: a loaded banner shows; a failed one gives way to the StartApp banner
public class BannerAdController extends c.c.b.c.a.c_2 {
    public final MainActivity activity;

    public BannerAdController(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void z() {
        // Hiding the StartApp banner keeps at most one banner on screen at a time.
        activity.adView.setVisibility(View.VISIBLE);
        activity.startAppBanner.setVisibility(View.GONE);
    }

    @Override
    public void u(c.c.b.c.a.m error) {
        // The StartApp listener is attached before loadAd so its result is caught; if that banner
        // fails too, neither banner shows.
        activity.adView.setVisibility(View.GONE);
        activity.startAppBanner.setBannerListener(new BannerListener() {
            @Override
            public void onReceiveAd(View view) {
                activity.startAppBanner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailedToReceiveAd(View view) {
                activity.startAppBanner.setVisibility(View.GONE);
            }

            @Override
            public void onClick(View view) {
            }

            @Override
            public void onImpression(View view) {
            }
        });
        activity.startAppBanner.loadAd();
    }
}
