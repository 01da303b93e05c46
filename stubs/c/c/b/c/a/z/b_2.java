// Stands in for AdMob's ad load callback: a(error) is told a load failed; a no-op unless overridden.
package c.c.b.c.a.z;

import c.c.b.c.a.m;

public abstract class b_2 {
    public void a(m error) {
    }
}
