package com.meituan.passport.utils;

import android.util.Log;

/**
 * The login SDK's log of its set-up steps: where, what, and the value.
 */
public final class PassportLog {
    private PassportLog() {
    }

    public static void log(String where, String message, String value) {
        // message and value are joined with no separator, so any spacing must be in message.
        Log.i("Passport", where + ": " + message + value);
    }
}
