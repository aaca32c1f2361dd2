package androidx.media3.exoplayer;

/**
 * Stand-in for Media3's placeholder period uid under this short name: k.
 */
public final class e0 {
    public static final Object k = new Object();

    private e0() {
    }
}
