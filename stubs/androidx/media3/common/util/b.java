// Stand-in for Media3's log helper under the short name its caller writes
// (androidx.media3.common.util.b): u writes a warning to the Android log.
package androidx.media3.common.util;

import android.util.Log;

public final class b {
    private b() {
    }

    public static void u(String message) {
        Log.w("AtomicFile", message);
    }
}
