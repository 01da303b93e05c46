// Stands in for StartApp's SDK start-up: there is no ad network here, so nothing to start.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
