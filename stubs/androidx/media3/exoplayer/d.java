// Stand-in for Media3's RendererCapabilities under its short name (d): f packs the format,
// adaptive, tunneling and decoder support values into one flags int.
package androidx.media3.exoplayer;

public final class d {
    private d() {
    }

    public static int f(int formatSupport, int adaptiveSupport, int tunnelingSupport, int decoderSupport) {
        return formatSupport | adaptiveSupport | tunnelingSupport | decoderSupport;
    }
}
