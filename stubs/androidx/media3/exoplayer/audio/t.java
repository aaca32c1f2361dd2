// Stand-in for the short-named Media3 class androidx.media3.exoplayer.audio.t (Media3 is not
// served): only what callers use, a() the monotonic clock in milliseconds that samples are timed by.
package androidx.media3.exoplayer.audio;

import android.os.SystemClock;

public final class t {
    public static long a() {
        return SystemClock.elapsedRealtime();
    }
}
