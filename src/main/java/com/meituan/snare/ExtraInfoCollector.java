package com.meituan.snare;

import java.util.Map;

/**
 * A part that adds its own fields to a crash report: Snare asks each one it was given, in order,
 * when a crash is caught, and tells each when the report is done.
 */
public abstract class ExtraInfoCollector {

    /** The fields to add for this crash, or null for none. */
    public abstract Map<String, String> collect(String stackTrace, boolean background);

    /**
     * Snare calls this after handing the report on, also for a collector whose collect returned
     * null or threw.
     */
    public abstract void onFinish(String stackTrace, boolean background);
}
