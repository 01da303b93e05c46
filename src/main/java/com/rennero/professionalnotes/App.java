/*
 * Runs once when the process starts: it stores the application object in a static field and
 * applies a Firestore settings object to the shared instance under that instance's lock. It then
 * loads every emoji from a provider into a shared manager and compiles one pattern that matches
 * any of them, and finally registers a connectivity receiver on the application. Settings go first
 * because they are rejected once the client has started with different ones.
 */
package com.rennero.professionalnotes;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import c.c.e.y.o;
import c.h.a.d_2;
import c.h.a.i_2;
import c.h.a.x.c_2;
import c.h.a.y.b_2;

import com.google.firebase.firestore.FirebaseFirestore;
import com.rennero.professionalnotes.broadcast.NetWorkBroadCast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.regex.Pattern;

public class App extends Application {


    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();

        // Set before anything else, so code that reads App.instance during the rest of startup
        // finds it assigned.
        instance = this;

        FirebaseFirestore db = FirebaseFirestore.b();
        o.b_2 settingsBuilder = new o.b_2();
        settingsBuilder.c = true;
        settingsBuilder.d = -1L;
        o settings = settingsBuilder.a();
        // Settings may only be applied before the Firestore client has been started
        synchronized (db.b) {
            Objects.requireNonNull(settings, "Provided settings must not be null.");
            // Rejected only when db.h is already set and the stored settings differ, so applying
            // equal settings a second time passes.
            if (db.h != null && !db.g.equals(settings)) {
                throw new IllegalStateException("FirebaseFirestore has already been started and its settings can no longer be changed. You can only call setFirestoreSettings() before calling any other methods on a FirebaseFirestore object.");
            }
            db.g = settings;
        }

        // Registers the provider's emoji categories and builds the pattern that matches every emoji
        b_2 provider = new b_2();
        synchronized (d_2.class) {
            d_2 manager = d_2.e;
            c_2[] categories = provider.a();
            Objects.requireNonNull(categories, "categories == null");
            manager.b = categories;
            // Cleared first, so a later call replaces the earlier entries instead of merging with
            // them.
            manager.a.clear();
            // The provider itself is used when it also implements i_2; otherwise the static
            // default d_2.g is used.
            manager.d = provider instanceof i_2 ? (i_2) provider : d_2.g;
            ArrayList unicodes = new ArrayList<>(3000);
            int categoryCount = manager.b.length;
            for (int i = 0; i < categoryCount; i++) {
                c.h.a.x.b_2[] emojis = d_2.e.b[i].a();
                Objects.requireNonNull(emojis, "emojies == null");
                for (c.h.a.x.b_2 emoji : emojis) {
                    String unicode = emoji.a;
                    ArrayList variants = new ArrayList<>(emoji.e);
                    // Base codes and variants share one map, so a repeated code keeps its last
                    // entry while the list holds it twice.
                    d_2.e.a.put(unicode, emoji);
                    unicodes.add(unicode);
                    for (int j = 0; j < variants.size(); j++) {
                        c.h.a.x.b_2 variant = (c.h.a.x.b_2) variants.get(j);
                        String variantUnicode = variant.a;
                        d_2.e.a.put(variantUnicode, variant);
                        unicodes.add(variantUnicode);
                    }
                }
            }
            // This also guards the deleteCharAt below, which would be asked for index -1 if there
            // were no codes.
            if (unicodes.isEmpty()) {
                throw new IllegalArgumentException("Your EmojiProvider must at least have one category with at least one emoji.");
            }
            // The codes are ordered by d_2.f before joining, because alternation tries branches
            // left to right and stops at the first match.
            Collections.sort(unicodes, d_2.f);
            StringBuilder patternBuilder = new StringBuilder(12000);
            int size = unicodes.size();
            for (int i = 0; i < size; i++) {
                // Quoting makes every character literal; for example, codes a and b give
                // \Qa\E|\Qb\E| before the trailing bar is dropped.
                patternBuilder.append(Pattern.quote((String) unicodes.get(i)));
                patternBuilder.append('|');
            }
            String regex = patternBuilder.deleteCharAt(patternBuilder.length() - 1).toString();
            d_2.e.c_4 = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(new NetWorkBroadCast(), intentFilter);
    }


}
