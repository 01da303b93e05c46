// Stands in for Firebase's FirebaseUser (shortened names): the account's id, email, name and its operations.
package c.c.e.q;

import c.c.b.c.m.i_2;

import com.google.firebase.auth.FirebaseUser;

public abstract class p extends FirebaseUser {
    public abstract String Q();

    public abstract String M();

    public abstract String L();

    public abstract i_2<Void> S(c_2 credential);

    public abstract i_2<Void> T(c0 request);

    public abstract c.c.e.d_2 X();

    @Override
    public String getUid() {
        return Q();
    }
}
