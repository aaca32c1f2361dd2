package com.meituan.android.common.locate.platform.logs;

import android.location.Location;

/**
 * Keeps a trace of the fixes handed out, tagged with where each came from.
 */
public class LocateTraceLogger {
    private static final LocateTraceLogger instance = new LocateTraceLogger();

    public static LocateTraceLogger getInstance() {
        return instance;
    }

    public void record(Location location, String tag) {
        // A null location records nothing, whereas LocationTrace records it as "null".
        if (location != null) {
            LocateLogger.record(tag + " provider=" + location.getProvider() + " time=" + location.getTime());
        }
    }
}
