// Stands in for AdMob's LoadAdError: a failed ad load (no ad is ever served here).
package c.c.b.c.a;

public class m {
}
