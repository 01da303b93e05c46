// Stands in for the Firebase Auth API request base: the user and callback a request runs with (the app handle is accepted and not kept).
package c.c.b.c.h.i;

import c.c.e.q.e0.k0;
import c.c.e.q.p;

public abstract class vj {
    public p user;
    public Runnable callback;

    public vj b(c.c.e.d_2 app) {
        return this;
    }

    public vj c(p user) {
        this.user = user;
        return this;
    }

    public vj f(Runnable callback) {
        this.callback = callback;
        return this;
    }

    public vj g(Runnable callback) {
        return f(callback);
    }

    /** Applies the request to the user; returns why it failed, or null. */
    public abstract String a(k0 user);
}
