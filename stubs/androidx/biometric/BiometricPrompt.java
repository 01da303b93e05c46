// Stands in for the biometric prompt: no UI; it records that it shows, and a caller delivers the sensor's result to callback.
package androidx.biometric;

import android.app.Activity;

import java.util.concurrent.Executor;

public class BiometricPrompt {
    public a_2 callback;
    public boolean showing;

    public BiometricPrompt(Activity activity, Executor executor, a_2 callback) {
        this.callback = callback;
    }

    public void a(d_2 info) {
        showing = true;
    }

    public abstract static class a_2 {
        public abstract void a(int errorCode, CharSequence errString);

        public abstract void b();

        public abstract void c(b_2 result);
    }

    public static class b_2 {
    }

    public static class d_2 {
        public d_2(CharSequence title, CharSequence subtitle, CharSequence description, CharSequence negativeText,
                   boolean confirmationRequired, boolean deviceCredentialAllowed, int allowedAuthenticators) {
        }
    }
}
