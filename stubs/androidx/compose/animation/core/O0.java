// Stand-in for the library class that callers name androidx.compose.animation.core.O0: a small
// record whose b holds a duration in milliseconds and whose d holds an object set later.
package androidx.compose.animation.core;

public final class O0 {
    public long b;
    public Object d;

    public O0() {
    }

    public O0(long b) {
        this.b = b;
    }
}
