// Stands in for the delete-user request: removes the account from the in-memory store.
package c.c.b.c.h.i;

import c.c.e.q.e0.k0;

import com.google.firebase.auth.FirebaseAuth;

public class vg extends vj {
    @Override
    public String a(k0 user) {
        FirebaseAuth.getInstance().accounts.remove(FirebaseAuth.key(user.email));
        user.deleted = true;
        return null;
    }
}
