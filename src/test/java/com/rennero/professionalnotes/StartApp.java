/*
 * Drives one app launch in Robolectric and prints where it lands. It builds and shows
 * SplashScreen, then advances the main looper's clock by one second so the splash's delayed
 * routing runs. It then reads the Intent the splash started, builds that target activity from the
 * same Intent, and dumps the visible text of its view tree. activityClass turns the Intent's
 * component name into a class for Robolectric, and print walks the views depth first.
 */
package com.rennero.professionalnotes;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennero.professionalnotes.ui.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, Robolectric, as the manifest declares it: App, then SplashScreen, which
 * routes after one second. Prints the screen that opened and its visible texts. Run by name only
 * (see README); the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Robolectric's paused main looper runs nothing posted with a delay until its clock is
        // advanced; one second covers the splash wait, so a shorter idle leaves next null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next == null) {
            System.out.println("SplashScreen opened nothing");
            return;
        }
        // Passing next along keeps its extras and flags, so the target is created from the same
        // Intent the splash built.
        Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
        // Runs main-thread tasks that are due and were posted during setup, so the printed views
        // include their effects.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Opened: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view) {
        // Any view not VISIBLE, whether INVISIBLE or GONE, prunes its whole subtree, since its
        // children cannot show either.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field falls back to its hint, so an empty input still prints its prompt; a
            // view with neither text nor hint prints nothing.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) System.out.println("  " + shown);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Recurses in child order, so printed lines follow the layout's order, depth first.
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }
}
