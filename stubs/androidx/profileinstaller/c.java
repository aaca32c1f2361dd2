// Stand-in for AndroidX ProfileInstaller (not served) under the short name the lowered code uses
// (androidx.profileinstaller.c): this runtime has no ART to compile a baseline profile for, so
// writing one reports, on the given executor, that the app ships no baseline profile.
// a is the diagnostics callback that ignores every result.
package androidx.profileinstaller;

import android.content.Context;

import java.util.concurrent.Executor;

public final class c {
    /** The library's result code for an app without a baseline profile asset. */
    public static final int RESULT_BASELINE_PROFILE_NOT_FOUND = 6;

    public static final b a = (resultCode, data) -> { };

    private c() {
    }

    /** Writes the app's baseline profile (none can be written here) and reports the result. */
    public static void t(Context context, Executor executor, b diagnostics, boolean force) {
        executor.execute(() -> diagnostics.a(RESULT_BASELINE_PROFILE_NOT_FOUND, null));
    }
}
