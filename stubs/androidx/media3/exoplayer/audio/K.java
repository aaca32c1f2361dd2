// Stand-in for the short-named Media3 audio renderer (androidx.media3.exoplayer.audio.K; Media3 is
// not served), as metrics' DebugCallback uses it: a1 is the dispatcher its audio events go out on.
package androidx.media3.exoplayer.audio;

public class K {
    public com.xiaomi.push.d0 a1;
}
