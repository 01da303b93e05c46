// Stands in for StartApp's ad entry point: no splash ad is ever shown here.
package com.startapp.sdk.adsbase;

public class StartAppAd {
    public static void disableSplash() {
    }
}
