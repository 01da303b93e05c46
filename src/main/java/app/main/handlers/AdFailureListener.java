package app.main.handlers;

import com.rennero.professionalnotes.MainActivity;

// A failed read of the own ads hides their container and starts the ad SDKs
public class AdFailureListener implements c.c.b.c.m.e_2 {
    public final MainActivity activity;

    public AdFailureListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void e(Exception e) {
        activity.hideAdsContent();
        activity.initAds();
    }
}
