// Stands in for a merged helper: the email sign-in credential.
package c.c.b.d;

import c.c.e.q.c_2;

public class a_2 {
    public static c_2 J(String email, String password) {
        return new c_2(email, password);
    }
}
