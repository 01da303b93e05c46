/*
 * Gates entry to MainActivity behind a fingerprint prompt, a typed password, or both, depending on
 * stored preferences read through AppHelper. onCreate builds one BiometricPrompt with a
 * main-thread executor and its prompt info. It hides the fingerprint icon or the password row when
 * that method is unavailable or switched off, and wires the text field, fingerprint icon and check
 * icon. Every successful path sets the static AppHelper.isVirtual flag and then calls
 * AppHelper.startActivityNewTask for MainActivity. onResume repeats the fingerprint check so the
 * prompt is issued again whenever the screen returns to the foreground.
 */
package com.rennero.professionalnotes.user;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.biometric.BiometricPrompt;
import androidx.core.os.ExecutorCompat;

import app.main.handlers.AppHelper;

import b.b.c.l;

import com.rennero.professionalnotes.MainActivity;
import com.rennero.professionalnotes.R;

import java.util.concurrent.Executor;

public class PasswordFingerActivity extends l {

    public EditText passwordField;
    public ImageView rightPassIcon, fingerIcon;
    public Executor executor;
    public BiometricPrompt biometricPrompt;
    /**
     * Built once in onCreate and reused by the onCreate launch, the fingerprint icon click and
     * onResume.
     */
    public BiometricPrompt.d_2 promptInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_finger);

        passwordField = findViewById(R.id.textPass);
        rightPassIcon = findViewById(R.id.right_pass);

        fingerIcon = findViewById(R.id.finger);

        // Main-thread executor for the biometric callbacks
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // getMainExecutor exists only from API 28; older devices wrap a Handler on the main
            // looper so the biometric callbacks still run on the UI thread.
            executor = getMainExecutor();
        } else {
            executor = ExecutorCompat.create(new Handler(getMainLooper()));
        }
        biometricPrompt = new BiometricPrompt(PasswordFingerActivity.this, executor, new BiometricPrompt.a_2() {

            @Override
            public void a(int errorCode, CharSequence errString) {

                // The activity finishes only when the error code equals the platform's
                // negative-button constant and neither the real nor the virtual password is
                // enabled, since no other way in would remain. With a password enabled, or for any
                // other error code, the screen stays open for typing.
                if (errorCode == android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_NEGATIVE_BUTTON && !AppHelper.isPasswordEnabled(PasswordFingerActivity.this) && !AppHelper.isVirtualPasswordEnabled(PasswordFingerActivity.this)) {
                    PasswordFingerActivity.this.finish();
                }
            }

            @Override
            public void b() {

            }

            @Override
            public void c(BiometricPrompt.b_2 result) {

                AppHelper.loadPreferences(PasswordFingerActivity.this);
                // The "openVirtualAlways" preference forces virtual mode for a fingerprint login;
                // otherwise "isFingerVirtual" decides, and it is false when unset.
                if (AppHelper.preferences.getBoolean("openVirtualAlways", false)) {
                    AppHelper.isVirtual = true;
                } else {
                    AppHelper.isVirtual = AppHelper.preferences.getBoolean("isFingerVirtual", false);
                }
                AppHelper.startActivityNewTask(PasswordFingerActivity.this, MainActivity.class);
            }
        });


        String title = getString(R.string.Verify_your_identity);
        String description = getString(R.string.Verify_your_identity_des);
        String negativeText = getString(R.string.Cancel);

        // These checks throw IllegalArgumentException inside onCreate, so an empty title or cancel
        // string stops the screen before any prompt info exists.
        if (TextUtils.isEmpty(title)) {
            throw new IllegalArgumentException("Title must be set and non-empty.");
        }
        if (!b.b.a_2.f(0)) {
            throw new IllegalArgumentException("Authenticator combination is unsupported on API " + Build.VERSION.SDK_INT
                    + ": " + 0);
        }
        if (TextUtils.isEmpty(negativeText)) {
            throw new IllegalArgumentException("Negative text must be set and non-empty.");
        }

        promptInfo = new BiometricPrompt.d_2(
                title,
                description,
                null,
                negativeText,
                true,    // Confirmation required
                false,  // Device Credential allowed
                0
        );

        // Fingerprint is offered only from API 23 on devices reporting FEATURE_FINGERPRINT and
        // with "isFingerEnabled" set; in that case the prompt is launched straight away, otherwise
        // the icon is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {

            AppHelper.loadPreferences(PasswordFingerActivity.this);
            if (AppHelper.preferences.getBoolean("isFingerEnabled", false)) {
                biometricPrompt.a(promptInfo);
            } else {
                fingerIcon.setVisibility(View.GONE);
            }
        } else {
            fingerIcon.setVisibility(View.GONE);
        }
        // With neither password enabled, the field and check icon are hidden and fingerprint is
        // the only way in.
        if (!AppHelper.isPasswordEnabled(PasswordFingerActivity.this) && !AppHelper.isVirtualPasswordEnabled(PasswordFingerActivity.this)) {
            passwordField.setVisibility(View.GONE);
            rightPassIcon.setVisibility(View.GONE);
        }
        passwordField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit with the trimmed text, so MainActivity starts as soon as the
                // field equals a stored password without pressing the check icon; until then each
                // partial entry sets the mismatch error.
                verifyPassword(PasswordFingerActivity.this, s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        fingerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                biometricPrompt.a(promptInfo);
            }
        });

        rightPassIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyPassword(PasswordFingerActivity.this, passwordField.getText().toString().trim());
            }
        });
    }

    /**
     * The real password is tried before the virtual one. If both are stored as "1234", typing 1234
     * sets isVirtual to false. Stored values are trimmed before comparing. Empty input gets the
     * not_null error, and a mismatch with both gets the passmaches error on the field.
     */
    public static void verifyPassword(PasswordFingerActivity activity, String password) {
        if (!password.isEmpty()) {
            AppHelper.loadPreferences(activity);
            if (AppHelper.preferences.getString("appPassword", "").trim().equals(password)) {
                AppHelper.isVirtual = false;
                AppHelper.startActivityNewTask(activity, MainActivity.class);
            } else {
                AppHelper.loadPreferences(activity);
                if (AppHelper.preferences.getString("appVirtualPassword", "").trim().equals(password)) {
                    AppHelper.isVirtual = true;
                    AppHelper.startActivityNewTask(activity, MainActivity.class);
                } else {
                    activity.passwordField.setError(activity.getString(R.string.passmaches));
                }
            }
        } else {
            activity.passwordField.setError(activity.getString(R.string.not_null));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Same test as in onCreate but with no branch for missing hardware, because onCreate has
        // already hidden the icon on such devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {

            AppHelper.loadPreferences(PasswordFingerActivity.this);
            if (AppHelper.preferences.getBoolean("isFingerEnabled", false)) {
                biometricPrompt.a(promptInfo);
            } else {
                fingerIcon.setVisibility(View.GONE);
            }
        }
    }
}
