// Stand-in for a short-named Media3 codec helper (Media3 is not served) that the horn handler's
// boolean form builds with itself as owner; no member is called.
package androidx.media3.exoplayer.mediacodec;

public final class c {
    public final Object owner;
    public final boolean flag;

    public c(Object owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }
}
