package com.meituan.snare;

import java.util.Collections;
import java.util.Map;

/**
 * Remembers when the system last told the app it is low on memory, and gives that time to the
 * crash reports that follow (an out-of-memory crash then shows the warning before it).
 */
public final class LowMemoryMonitor extends ExtraInfoCollector {
    public static final LowMemoryMonitor INSTANCE = new LowMemoryMonitor();

    public volatile long lastLowMemoryTime;

    private LowMemoryMonitor() {
    }

    public static void onLowMemory() {
        INSTANCE.lastLowMemoryTime = System.currentTimeMillis();
        // The monitor joins the collectors only at the first warning. addIfAbsent keeps later
        // warnings from adding it twice.
        Snare.INSTANCE.addListener(INSTANCE);
    }

    @Override
    public Map<String, String> collect(String stackTrace, boolean background) {
        // The time is in epoch milliseconds and is read fresh for each crash.
        return Collections.singletonMap("Last low memory time", String.valueOf(lastLowMemoryTime));
    }

    @Override
    public void onFinish(String stackTrace, boolean background) {
    }
}
