// Stands in for the Firebase Auth API client: runs an account request on the in-memory user and hands back an f0.
package c.c.b.c.h.i;

import c.c.b.c.m.f0;
import c.c.b.c.m.i_2;
import c.c.e.q.e0.k0;

public class qg {
    public static <T> f0<T> task(String failure, T result) {
        f0<T> task = new f0<>();
        if (failure == null) task.setResult(result);
        else task.setException(new Exception(failure));
        return task;
    }

    public i_2<Void> b(vj request) {
        k0 user = (k0) request.user;
        String why = user == null ? "No user is signed in." : user.deleted ? "This account has been deleted." : request.a(user);
        if (why == null && request.callback != null) request.callback.run();
        return task(why, null);
    }
}
