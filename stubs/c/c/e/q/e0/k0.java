// Stands in for Firebase's concrete user: one in-memory account (uid, email, password, name, verified flag b.g).
package c.c.e.q.e0;

import c.c.b.c.h.i.qg;
import c.c.b.c.m.i_2;
import c.c.e.q.c0;
import c.c.e.q.c_2;
import c.c.e.q.p;
import c.c.e.q.s;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;

import java.util.UUID;

public class k0 extends p {
    public static class UserInfo {
        public boolean g;
    }

    public UserInfo b = new UserInfo();
    public String uid = UUID.randomUUID().toString().replace("-", "");
    public String email, password, name;
    public boolean deleted;

    public k0(String email, String password) {
        this.email = email;
        this.password = password;
    }

    @Override
    public String Q() {
        return uid;
    }

    @Override
    public String M() {
        return email;
    }

    @Override
    public String L() {
        return name;
    }

    @Override
    public i_2<Void> S(c_2 credential) {
        // Checks the credential against this in-memory account; Firebase Auth verifies it on its
        // servers.
        String why = deleted ? "This account has been deleted."
                : credential instanceof s ? (email.equalsIgnoreCase(GoogleSignInAccount.issued.get(((s) credential).idToken))
                        ? null : "The Google ID token does not belong to this account.")
                : !email.equalsIgnoreCase(credential.email) ? "The credential does not belong to this account."
                : password != null && password.equals(credential.password) ? null : "The password is invalid.";
        return qg.task(why, null);
    }

    @Override
    public i_2<Void> T(c0 request) {
        if (deleted) return qg.task("This account has been deleted.", null);
        // Only the display name changes; Firebase Auth's profile update also sets the photo.
        if (request.removeName) name = null;
        else if (request.name != null) name = request.name;
        return qg.task(null, null);
    }

    @Override
    public c.c.e.d_2 X() {
        return FirebaseAuth.getInstance().a;
    }
}
