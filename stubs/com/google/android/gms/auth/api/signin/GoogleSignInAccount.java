// Stands in for a signed-in Google account: its ID token (c_4), which Firebase Auth checks against the issued tokens.
package com.google.android.gms.auth.api.signin;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class GoogleSignInAccount {
    /** ID tokens handed out on this device, each with the email it was issued for. */
    public static final Map<String, String> issued = new HashMap<>();
    public String c_4;

    public GoogleSignInAccount(String email) {
        c_4 = UUID.randomUUID().toString();
        issued.put(c_4, email);
    }
}
