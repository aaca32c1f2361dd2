// Stand-in for a Media3 codec class (short name h) that the code only keeps a static field of.
package androidx.media3.exoplayer.mediacodec;

public final class h {
}
