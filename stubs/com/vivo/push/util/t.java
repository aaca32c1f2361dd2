// Stand-in for the vivo push SDK's log under its short name (t): a writes an error line to the
// Android log, c a debug line.
package com.vivo.push.util;

import android.util.Log;

public final class t {
    private t() {
    }

    public static void a(String tag, String message) {
        Log.e(tag, message);
    }

    public static void c(String tag, String message) {
        Log.d(tag, message);
    }
}
