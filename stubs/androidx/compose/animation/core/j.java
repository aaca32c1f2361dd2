// Stand-in under the short name androidx.compose.animation.core.j that the code gives a Compose
// string helper and the unboxed-enum ordinal (Compose is not served): only what callers use.
package androidx.compose.animation.core;

public final class j {
    private j() {
    }

    /** The ordinal of an enum the code keeps as its ordinal plus one; 0 stands for null. */
    public static int e(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }

    /** Whether two enums kept as their ordinal plus one are the same. */
    public static boolean b(int first, int second) {
        return first == second;
    }

    /** The four pieces joined in order, as string concatenation writes them. */
    public static String d(String a, Object b, String c, Object d) {
        return a + b + c + d;
    }
}
