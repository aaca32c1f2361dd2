package androidx.compose.ui.input.pointer;

/**
 * Stand-in for Compose's PointerId under its short name: a tells whether two ids are the same.
 */
public final class o {
    private o() {
    }

    public static boolean a(long first, long second) {
        return first == second;
    }
}
