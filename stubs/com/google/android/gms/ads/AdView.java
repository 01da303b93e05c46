// Stands in for AdMob's banner view: an empty FrameLayout whose load reports failure to its listener on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.c.b.c.a.c_2;
import c.c.b.c.a.e_2;
import c.c.b.c.a.m;

public class AdView extends FrameLayout {
    public c_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void b(e_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.u(new m());
        });
    }

    public void a() {
    }

    public void c() {
    }

    public void d() {
    }
}
