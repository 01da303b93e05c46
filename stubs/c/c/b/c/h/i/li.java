// Stands in for the update-email request: moves the account to a new, free, well-formed email.
package c.c.b.c.h.i;

import c.c.e.q.e0.k0;

import com.google.firebase.auth.FirebaseAuth;

public class li extends vj {
    public final String email;

    public li(String email) {
        this.email = email;
    }

    @Override
    public String a(k0 user) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // Skips Firebase Auth's recent-login requirement for changing the email.
        if (FirebaseAuth.badEmail(email)) return "The email address is badly formatted.";
        k0 owner = auth.accounts.get(FirebaseAuth.key(email));
        if (owner != null && owner != user) return "The email address is already in use by another account.";
        auth.accounts.remove(FirebaseAuth.key(user.email));
        user.email = email.trim();
        auth.accounts.put(FirebaseAuth.key(email), user);
        return null;
    }
}
