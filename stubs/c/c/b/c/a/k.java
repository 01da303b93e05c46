// Stands in for AdMob's full-screen content callback: nothing to report, as no ad is shown.
package c.c.b.c.a;

public abstract class k {
}
