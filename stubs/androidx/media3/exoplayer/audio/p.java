// Stand-in for the short-named Media3 class androidx.media3.exoplayer.audio.p (Media3 is not served):
// only what callers use, an exception type and a(String), the message for a value that no transfer takes.
package androidx.media3.exoplayer.audio;

public class p extends Exception {
    public static String a(String typeName) {
        return "no transfer for " + typeName;
    }
}
