// Stands in for the Openable interface (a layout that opens and closes); DrawerLayout is one.
package b.l.b;

public interface e_2 {
}
