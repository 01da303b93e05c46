/*
 * Switches the editor's banner between two ad views. z shows adView and hides the StartApp banner;
 * u installs a StartApp listener and loads that banner, which replaces adView when it receives an
 * ad and hands off to MainAddEditNote.onBannerFailed when it does not. The remaining callbacks do
 * nothing.
 */
package app.notes.edit.task;

import android.view.View;

import com.rennero.professionalnotes.addedit.MainAddEditNote;
import com.startapp.sdk.ads.banner.BannerListener;

public class BannerAdListener extends c.c.b.c.a.c_2 {
    public final MainAddEditNote activity;

    // Ad listener that falls back to the StartApp banner when the ad fails to load
    public BannerAdListener(MainAddEditNote activity) {
        this.activity = activity;
    }

    @Override
    public void z() {
        activity.adView.setVisibility(View.VISIBLE);
        activity.startAppBanner.setVisibility(View.GONE);
    }

    @Override
    public void u(c.c.b.c.a.m adError) {
        // The listener is set before loadAd so its callbacks are in place when the load reports
        // back.
        activity.startAppBanner.setBannerListener(new BannerListener() {
            @Override
            public void onReceiveAd(View view) {
                activity.adView.setVisibility(View.GONE);
                activity.startAppBanner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailedToReceiveAd(View view) {
                MainAddEditNote.onBannerFailed(activity);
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

    @Override
    public void f() {
    }

    @Override
    public void w() {
    }

    @Override
    public void q() {
    }

    @Override
    public void A() {
    }
}
