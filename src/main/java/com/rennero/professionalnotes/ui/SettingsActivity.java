/*
 * Shows the app's settings screen: the activity places a SettingsFragment into the settings
 * container and closes when the home item is chosen. The fragment inflates the root_preferences
 * XML into a screen, picks a nested screen when a root key is given, and stores the result in the
 * object held in X. It then limits both password fields to signed numeric input and clears a
 * password when its switch reads off. On devices at or below API 23, or without a fingerprint
 * sensor, it calls V(false) on both fingerprint switches.
 */
package com.rennero.professionalnotes.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import b.b.c.l;
import b.p.b.r;
import b.p.b.z;
import b.x.f_2;
import b.x.i_2;
import b.x.j;

import com.rennero.professionalnotes.R;

public class SettingsActivity extends l {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        // The fragment is added only on a fresh start; on re-creation the saved fragment comes
        // back through the empty constructor, so adding another would put a second copy in the
        // container.
        if (savedInstanceState == null) {
            r fragmentManager = w();
            z transaction = new b.p.b.a_2(fragmentManager);
            transaction.g(R.id.settings, new SettingsFragment(this));
            transaction.d();
        }
        // B() can return null, so n(true) is called only when an object is returned.
        b.b.c.a_2 actionBar = B();
        if (actionBar != null) {
            actionBar.n(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes the activity, but the call still reaches super, and super's
        // result is returned for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public static class SettingsFragment extends f_2 {
        /**
         * Set only by the one-argument constructor, so it stays null in a fragment re-created
         * through the empty constructor.
         */
        public Context context;

        /**
         * The context is kept for callers. The fingerprint hardware check at the end of C0 uses the
         * fragment's own context, which a fragment re-created by the manager also has.
         */
        public SettingsFragment(Context context) {
            this.context = context;
        }

        // The fragment manager re-creates a saved fragment with this constructor
        public SettingsFragment() {
        }

        @Override
        public void C0(Bundle savedInstanceState, String rootKey) {
            // Inflate the preference hierarchy from XML and attach it as the root screen
            j preferenceManager = X;
            if (preferenceManager == null) {
                throw new RuntimeException("This should be called after super.onCreate.");
            }
            Context themedContext = m();
            preferenceManager.e = true;
            i_2 inflater = new i_2(themedContext, preferenceManager);
            XmlResourceParser parser = themedContext.getResources().getXml(R.xml.root_preferences);
            Preference root;
            try {
                // The parser is closed in finally, so the XML resource is released even when
                // inflation throws.
                root = inflater.c(parser, null);
            } finally {
                parser.close();
            }
            // The cast requires the XML root to be a PreferenceScreen; any other root type throws
            // ClassCastException here.
            PreferenceScreen screen = (PreferenceScreen) root;
            Preference target = screen;
            target.F(preferenceManager);
            SharedPreferences.Editor editor = preferenceManager.d;
            if (editor != null) {
                editor.apply();
            }
            preferenceManager.e = false;
            // A key that matches nothing makes Y return null, and null fails instanceof, so an
            // unknown key throws the same exception as a key of the wrong type.
            if (rootKey != null) {
                target = screen.Y(rootKey);
                if (!(target instanceof PreferenceScreen)) {
                    throw new IllegalArgumentException("Preference object with key " + rootKey
                            + " is not a PreferenceScreen");
                }
            }
            PreferenceScreen newScreen = (PreferenceScreen) target;
            j currentManager = X;
            PreferenceGroup oldScreen = currentManager.g;
            boolean changed;
            // Compared by reference: when the same screen is already in g, changed stays false and
            // the block below is skipped.
            if (newScreen != oldScreen) {
                if (oldScreen != null) {
                    oldScreen.J();
                }
                currentManager.g = newScreen;
                changed = true;
            } else {
                changed = false;
            }
            // Message 1 is sent to c0 only when a0 is true and no such message is already queued,
            // so several screen changes in a row leave one pending message, not several.
            if (changed && newScreen != null) {
                Z = true;
                if (a0 && !c0.hasMessages(1)) {
                    c0.obtainMessage(1).sendToTarget();
                }
            }

            // Each key looked up below must exist in root_preferences with the type it is cast to;
            // otherwise the cast or the field write that follows fails.
            EditTextPreference appPassword = (EditTextPreference) e("appPassword");
            appPassword.W = new EditTextPreference.a_2() {
                @Override
                public void a(EditText editText) {
                    // TYPE_CLASS_NUMBER with FLAG_SIGNED accepts digits and a leading minus sign,
                    // but no decimal point.
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                }
            };

            EditTextPreference appVirtualPassword = (EditTextPreference) e("appVirtualPassword");
            appVirtualPassword.W = new EditTextPreference.a_2() {
                @Override
                public void a(EditText editText) {
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
                }
            };

            SwitchPreferenceCompat isPasswordEnabledPreference = (SwitchPreferenceCompat) e("appPasswordSwitch");
            SwitchPreferenceCompat isVirtualPasswordEnabledPreference = (SwitchPreferenceCompat) e("appVirtualPasswordSwitch");
            // The listener reads the stored switch value through y(); when it reads false, the
            // password is set to the empty string. Both branches return false.
            isPasswordEnabledPreference.e = preference -> {
                if (!preference.y().getBoolean("appPasswordSwitch", false)) {
                    appPassword.Y("");
                }
                return false;
            };
            isVirtualPasswordEnabledPreference.e = preference -> {
                if (!preference.y().getBoolean("appVirtualPasswordSwitch", false)) {
                    appVirtualPassword.Y("");
                }
                return false;
            };

            // The check uses <=, so an API 23 device gets V(false) on both fingerprint switches
            // even when it has a sensor; only devices above API 23 that report FEATURE_FINGERPRINT
            // keep them unchanged.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || !themedContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
                SwitchPreferenceCompat isFingerEnabledPreference = (SwitchPreferenceCompat) e("isFingerEnabled");
                SwitchPreferenceCompat isFingerVirtualPreference = (SwitchPreferenceCompat) e("isFingerVirtual");
                isFingerEnabledPreference.V(false);
                isFingerVirtualPreference.V(false);
            }

        }
    }
}
