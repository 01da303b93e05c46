// Stands in for Firebase's AuthCredential; this one carries an email and password.
package c.c.e.q;

public class c_2 {
    public String email, password;

    public c_2(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
