// Stand-in under the short name androidx.compose.animation.core.j that the code gives a Compose
// string helper (Compose is not served): only what callers use.
package androidx.compose.animation.core;

public final class j {
    private j() {
    }

    /** The four pieces joined in order, as string concatenation writes them. */
    public static String d(String a, Object b, String c, Object d) {
        return a + b + c + d;
    }
}
