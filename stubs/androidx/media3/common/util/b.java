// Stand-in for Media3's log helper under the short name its caller writes
// (androidx.media3.common.util.b): u writes a warning to the Android log, o an error with its
// exception; c checks an argument.
package androidx.media3.common.util;

import android.util.Log;

public final class b {
    private b() {
    }

    public static void u(String message) {
        Log.w("AtomicFile", message);
    }

    public static void o(String message, Exception error) {
        Log.e("Media3", message, error);
    }

    /** Throws IllegalArgumentException with message unless ok. */
    public static void c(String message, boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException(message);
        }
    }
}
