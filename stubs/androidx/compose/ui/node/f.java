package androidx.compose.ui.node;

/**
 * Stand-in for Compose's node helpers under their short name: t is the coordinator a node of a
 * kind is placed in (in this stand-in, with no coordinators, the node itself), f takes the last
 * node off a work stack (null when there is none), i reads a composition local for a node (with no
 * composition behind a node here, the local's default).
 */
public final class f {
    private f() {
    }

    public static Object i(androidx.compose.ui.p node, androidx.compose.runtime.Q0 local) {
        // Always gives the local's default; Compose reads any value provided above the node.
        return local.defaultValue();
    }

    public static Object t(androidx.compose.ui.p node, int kind) {
        return node;
    }

    public static androidx.compose.ui.p f(androidx.compose.runtime.collection.d<androidx.compose.ui.p> stack) {
        if (stack == null || stack.c == 0) {
            return null;
        }
        androidx.compose.ui.p last = stack.a[--stack.c];
        stack.a[stack.c] = null;
        return last;
    }
}
