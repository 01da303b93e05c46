// Stands in for AdMob's interstitial ad: a load finds no ad and reports failure to the callback on the main looper.
package com.google.android.gms.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.c.b.c.a.e_2;
import c.c.b.c.a.m;
import c.c.b.c.a.z.b_2;

public class InterstitialAd {
    public static void load(Context context, String adUnitId, e_2 request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(new m()));
    }
}
