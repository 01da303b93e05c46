// Stands in for FirebaseFirestoreException: the failure of an operation (here, an update of a missing document).
package c.c.e.y;

public class n extends Exception {
    public n(String message) {
        super(message);
    }
}
