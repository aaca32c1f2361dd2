package androidx.compose.ui.node;

/**
 * Stand-in for Compose's LayoutNode under its short name: y_2 its layout state (c the state,
 * d/e pending measure/layout), c0 whether it is deactivated, F whether it is attached, x_2 its
 * modifier chain (f_3 the head node), b0_2 whether its drawing is invalid, w its children.
 */
public class E {
    public final State y_2 = new State();
    public boolean c0;
    public boolean attached;
    public final Chain x_2 = new Chain();
    public boolean b0_2;
    public final androidx.compose.runtime.collection.d<E> children =
            new androidx.compose.runtime.collection.d<>(new E[16]);

    public boolean F() {
        return attached;
    }

    public androidx.compose.runtime.collection.d<E> w() {
        return children;
    }

    public static final class State {
        public int c;
        public boolean d;
        public boolean e;
    }

    public static final class Chain {
        public androidx.compose.ui.p f_3;
    }
}
