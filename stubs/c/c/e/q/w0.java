// Stands in for Firebase's update-user callback; the in-memory user already holds the change, so nothing to do.
package c.c.e.q;

import com.google.firebase.auth.FirebaseAuth;

public class w0 implements Runnable {
    public w0(FirebaseAuth auth) {
    }

    @Override
    public void run() {
    }
}
