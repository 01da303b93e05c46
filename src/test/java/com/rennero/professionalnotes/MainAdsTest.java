/*
 * Checks the own-ads area of the main screen and its fallback to banners. config sets three ad
 * flags (show_my_ads, show_fixed_ad, show_country) as defaults, ad writes Ads documents under a
 * language's path, and openIn opens the activity with a default locale of that language, so the
 * screen reads that language's ads. Each test must set the flags and write its ads before opening
 * the screen. Each test also signs up a new user first.
 */
package com.rennero.professionalnotes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennero.professionalnotes.lists.Ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainAdsTest {
    /**
     * Counter that makes each signed-up email distinct, so no two tests create the same user.
     */
    static int seq;

    @Before
    public void signIn() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ads" + (++seq) + "@notes.test", "secret1");
    }

    static void config(boolean ownAds) {
        config(ownAds, false, false);
    }

    /**
     * The tests call this before opening the screen. In the fixed-ad test it is called again
     * afterwards, and the ad chosen at opening is still the one shown.
     */
    static void config(boolean ownAds, boolean fixedOnly, boolean country) {
        Map<String, Object> values = new HashMap<>();
        values.put("show_my_ads", ownAds);
        values.put("show_fixed_ad", fixedOnly);
        values.put("show_country", country);
        c.c.e.i0.f_2.d().setDefaultsAsync(values);
    }

    static MainActivity open() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static void ad(CollectionReference ads, String title, int priority, boolean shown) {
        ad(ads, title, priority, shown, false);
    }

    static void ad(CollectionReference ads, String title, int priority, boolean shown, boolean fixed, String... countries) {
        ads.document().e(new Ads(title, new ArrayList<>(Arrays.asList(title + " text")), "https://ads.test/" + title,
                new ArrayList<>(Arrays.asList("https://ads.test/" + title + ".png")), new ArrayList<>(Arrays.asList(countries)),
                shown, priority, fixed));
    }

    // Own ads of one language (Locale's default): other tests write ads of theirs
    static MainActivity openIn(String language) {
        // The old default is restored in finally, even if setup throws, so later tests keep the
        // JVM's locale.
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale(language, "NZ"));
        try {
            return open();
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void ownAdsShowTheFirstByPriorityAndOpenItsLink() {
        config(true);
        CollectionReference ads = FirebaseFirestore.b().a("admin").n("ads").a("eo").n("manyAds").a("allAds");
        // Ads are written out of priority order, and a hidden one has the lowest number. "First"
        // (1) must win over "Second" (2), and "Hidden" (0) must be skipped because shown is false.
        ad(ads, "Second", 2, true);
        ad(ads, "Hidden", 0, false);
        ad(ads, "First", 1, true);
        MainActivity a = openIn("eo");
        FrameLayout content = a.findViewById(R.id.adsContent);
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(1, content.getChildCount());
        assertEquals("First", ((TextView) content.findViewById(R.id.textView)).getText().toString());
        assertEquals("First text", ((TextView) content.findViewById(R.id.project_date)).getText().toString());
        // Clicking the single ad view must start an ACTION_VIEW intent for that ad's link.
        content.getChildAt(0).performClick();
        Intent link = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://ads.test/First", link.getDataString());
    }

    @Test
    public void fixedAdAndCountrySettingsShowOnlyFixedAdsOfTheCountry() {
        config(true, true, true);
        Locale nz = new Locale("ia", "NZ");
        // The country is written as NZ's lowercase display name in the "ia" locale, the same form
        // the ads' country lists use here. "Loose" matches the country but is not fixed, and "Far"
        // is fixed but in another country. Only "Pinned" passes both filters, even though its
        // priority number 3 is the largest.
        String here = nz.getDisplayCountry(nz).toLowerCase();
        CollectionReference ads = FirebaseFirestore.b().a("admin").n("ads").a("ia").n("manyAds").a("allAds");
        ad(ads, "Loose", 1, true, false, here);
        ad(ads, "Far", 2, true, true, "chile");
        ad(ads, "Pinned", 3, true, true, here);
        MainActivity a = openIn("ia");
        config(true);
        assertEquals("Pinned", ((TextView) a.findViewById(R.id.adsContent).findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void noOwnAdsInTheLanguageFallsBackToTheBanners() {
        config(true);
        // No ads were written for "xx", so the own-ads area stays gone and the banner view is
        // created instead.
        MainActivity a = openIn("xx");
        assertEquals(View.GONE, a.findViewById(R.id.adsContent).getVisibility());
        assertNotNull(a.adView);
    }

    @Test
    public void bannerFailsOverToStartAppBanner() {
        // Own ads are off, so only the banners are in play.
        config(false);
        MainActivity a = open();
        assertEquals(View.GONE, a.findViewById(R.id.adsContent).getVisibility());
        // A connection coming up loads the banner; the stand-in ad services load nothing
        a.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // Neither banner loaded, so both stay gone; the second banner must have had a listener
        // attached once the first banner failed.
        assertEquals(View.GONE, a.adView.getVisibility());
        assertNotNull(a.startAppBanner.listener);
        assertEquals(View.GONE, a.startAppBanner.getVisibility());
    }
}
