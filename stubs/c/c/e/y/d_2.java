// Stands in for Firestore's DocumentChange: how one document changed since the listener's last snapshot.
package c.c.e.y;

public class d_2 {
    public enum a_2 { ADDED, MODIFIED, REMOVED }

    public a_2 a;
    public i_2 b;

    d_2(a_2 type, i_2 document) {
        a = type;
        b = document;
    }
}
