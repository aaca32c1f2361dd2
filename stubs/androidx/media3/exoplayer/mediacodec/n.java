// Stand-in for Media3's codec info (short name n): the codec's name.
package androidx.media3.exoplayer.mediacodec;

public final class n {
    public final String a;

    public n(String a) {
        this.a = a;
    }
}
