// Stands in for FirebaseApp: only a handle passed between Auth calls.
package c.c.e;

public class d_2 {
}
