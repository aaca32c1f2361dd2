// Stand-in for the library class that callers name androidx.compose.animation.core.O0: a small
// record whose b holds a duration in milliseconds and whose d holds an object set later. The
// metrics live-traffic triggers report in it too: d the kind, b the bytes, c the limit it passed.
package androidx.compose.animation.core;

public final class O0 {
    public long b;
    public long c;
    public Object d;

    public O0() {
    }

    public O0(long b) {
        this.b = b;
    }
}
