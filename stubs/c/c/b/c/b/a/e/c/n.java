// Stands in for Google sign-in's storage: holds the last signed-in Google account (b), one per process.
package c.c.b.c.b.a.e.c;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class n {
    private static final n instance = new n();
    public GoogleSignInAccount b;

    public static n b(Context context) {
        return instance;
    }
}
