// Stands in for Firebase's delete-user callback: after the delete it signs the user out if current.
package c.c.e.q;

import com.google.firebase.auth.FirebaseAuth;

public class r0 implements Runnable {
    public final FirebaseAuth auth;
    public final p user;

    public r0(FirebaseAuth auth, p user) {
        this.auth = auth;
        this.user = user;
    }

    @Override
    public void run() {
        if (auth.f == user) auth.e();
    }
}
