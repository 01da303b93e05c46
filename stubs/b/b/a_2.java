// Stands in for the biometric authenticator check: 0 and the framework's weak/strong/credential flags are supported.
package b.b;

import android.hardware.biometrics.BiometricManager.Authenticators;

public class a_2 {
    public static boolean f(int authenticators) {
        return (authenticators & ~(Authenticators.BIOMETRIC_WEAK | Authenticators.DEVICE_CREDENTIAL)) == 0;
    }
}
