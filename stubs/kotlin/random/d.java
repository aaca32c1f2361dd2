// Stand-in for Kotlin's default random source under its minified name (a_3 the shared one);
// b() draws a float in [0, 1).
package kotlin.random;

public final class d {
    public static final d a_3 = new d();

    private final java.util.Random random = new java.util.Random();

    public float b() {
        return random.nextFloat();
    }
}
