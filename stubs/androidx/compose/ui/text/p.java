package androidx.compose.ui.text;

/**
 * Stand-in for a minified class that the callers name androidx.compose.ui.text.p (not served): a
 * holder built with a kind number whose untyped slots each caller fills and casts as its kind
 * needs (a task queue with its executor and running drain, a live-traffic state, a flow source).
 */
public class p {
    public final int a;
    public Object b;
    public Object c_3;
    public Object d;
    public Object e;
    public Object f;

    public p(int kind, boolean unused) {
        this.a = kind;
    }
}
