// Stands in for Firebase's Google credential: carries the Google ID token the sign-in client issued.
package c.c.e.q;

public class s extends c_2 {
    public String idToken;

    public s(String idToken, String accessToken) {
        super(null, null);
        this.idToken = idToken;
    }
}
