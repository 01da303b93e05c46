// Stands in for two merged helpers: the email sign-in credential and a null check with a message.
package c.c.b.d;

import c.c.e.q.c_2;

public class a_2 {
    public static c_2 J(String email, String password) {
        return new c_2(email, password);
    }

    public static <T> T r(T obj, Object message) {
        if (obj == null) throw new NullPointerException(String.valueOf(message));
        return obj;
    }
}
