package com.meituan.android.soloader;

import android.util.Log;

/**
 * Records the steps of loading the native libraries.
 */
public final class SoLoaderMonitor {
    public static void report(int step, String message) {
        // This only logs, at info level under the tag SoLoader, as "step message".
        Log.i("SoLoader", step + " " + message);
    }
}
