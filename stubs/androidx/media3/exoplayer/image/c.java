// Stand-in for Media3's ImageDecoder.Factory under its short name (c): m says how well a format is
// supported, as RendererCapabilities flags.
package androidx.media3.exoplayer.image;

public interface c {
    int m(androidx.media3.common.n format);
}
