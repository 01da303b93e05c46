/*
 * Shows the splash layout, reads the signed-in Firebase user from auth.f, and initialises the
 * StartApp SDK with its splash ad disabled. One second later it routes the user once. A signed-in
 * user with a password, virtual password or fingerprint lock goes to PasswordFingerActivity, any
 * other signed-in user goes to MainActivity, and a null user goes to LoginActivity.
 */
package com.rennero.professionalnotes.ui;

import android.os.Bundle;
import android.os.Handler;

import b.b.c.l;

import c.c.e.q.p;

import app.main.handlers.AppHelper;

import com.google.firebase.auth.FirebaseAuth;
import com.rennero.professionalnotes.MainActivity;
import com.rennero.professionalnotes.R;
import com.rennero.professionalnotes.user.LoginActivity;
import com.rennero.professionalnotes.user.PasswordFingerActivity;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

public class SplashScreen extends l {
    public p currentUser;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // Check if user is signed in (non-null)
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // Read once here; the delayed check uses this stored value, not a fresh read one second
        // later.
        currentUser = auth.f;

        // Initialize Start App
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();

        // The no-argument Handler is bound to the current thread's looper, here the main thread,
        // so run() executes on the UI thread after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (currentUser != null) {
                    // Any one of the three locks being on is enough to open the lock screen; all
                    // three must be off to skip it.
                    if (AppHelper.isPasswordEnabled(SplashScreen.this) || AppHelper.isVirtualPasswordEnabled(SplashScreen.this) || AppHelper.isFingerprintEnabled(SplashScreen.this)) {
                        // go to Password and fingerPrint activity
                        AppHelper.startActivityNewTask(SplashScreen.this, PasswordFingerActivity.class);
                    } else {
                        // go to main activity
                        AppHelper.loadPreferences(SplashScreen.this);
                        // loadPreferences is called before this read of AppHelper.preferences;
                        // isVirtual becomes false when the "openVirtualAlways" key is absent.
                        AppHelper.isVirtual = AppHelper.preferences.getBoolean("openVirtualAlways", false);
                        AppHelper.startActivityNewTask(SplashScreen.this, MainActivity.class);
                    }
                } else {
                    // go to Authentication Activity
                    AppHelper.startActivityNewTask(SplashScreen.this, LoginActivity.class);
                }

            }
        }, 1000);
    }

}
