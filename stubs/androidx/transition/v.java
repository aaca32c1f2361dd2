// Stand-in for AndroidX Transition's notification constants under their short name (v); AndroidX
// Transition is not served: K is the "transition ended" notification handed to Transition.x.
package androidx.transition;

public final class v {
    public static androidx.media3.exoplayer.analytics.e K;

    private v() {
    }
}
