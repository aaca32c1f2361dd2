package com.meituan.passport.exception.monitor;

import java.util.concurrent.ConcurrentHashMap;

/**
 * When the monitoring of each login type began: g records the time now for a type.
 */
public final class LoginMonitorStartTimes {
    public static final ConcurrentHashMap<String, Long> startTimes = new ConcurrentHashMap<>();

    private LoginMonitorStartTimes() {
    }

    public static void g(String loginType) {
        // A later call for the same type overwrites the earlier time. The time is wall-clock ms,
        // so it moves when the device clock is changed.
        startTimes.put(loginType, System.currentTimeMillis());
    }
}
