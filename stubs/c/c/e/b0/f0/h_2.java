// Stands in for the merged date/time text helpers: format a Date with java.text in the default locale.
package c.c.e.b0.f0;

import java.text.DateFormat;
import java.util.Date;

public class h_2 {
    public static String G(Date date) {
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
    }

    public static String H(Date date) {
        return DateFormat.getTimeInstance(DateFormat.SHORT).format(date);
    }
}
