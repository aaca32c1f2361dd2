// Stand-in for Media3's codec adapter (short name k).
package androidx.media3.exoplayer.mediacodec;

public interface k {
}
