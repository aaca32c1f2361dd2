package androidx.media3.exoplayer.source;

/**
 * Stand-in for Media3's MediaLoadData under its short name: a the data type, b the track type.
 */
public final class u {
    public final int a;
    public final int b;

    public u(int dataType, int trackType) {
        this.a = dataType;
        this.b = trackType;
    }
}
