// Stand-in under the short name the callers write (org.slf4j.helpers.h) for the SDKs' log helper:
// v writes a verbose line under a tag to the Android log.
package org.slf4j.helpers;

import android.util.Log;

public final class h {
    private h() {
    }

    public static void v(String tag, String message) {
        Log.v(tag, message);
    }
}
