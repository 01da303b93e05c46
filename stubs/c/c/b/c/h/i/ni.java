// Stands in for the update-password request: sets the account's new password.
package c.c.b.c.h.i;

import c.c.e.q.e0.k0;

public class ni extends vj {
    public final String password;

    public ni(String password) {
        this.password = password;
    }

    @Override
    public String a(k0 user) {
        if (password == null || password.length() < 6) return "The password must be 6 characters long or more.";
        user.password = password;
        return null;
    }
}
