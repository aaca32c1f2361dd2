// Stand-in for a Media3 pair of an int (a) and a long (b), short name P.
package androidx.media3.exoplayer.source;

public final class P {
    public final int a;
    public final long b;

    public P(int a, long b) {
        this.a = a;
        this.b = b;
    }
}
