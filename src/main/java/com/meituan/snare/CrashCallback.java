package com.meituan.snare;

import java.util.Map;

/**
 * A part told of each Java crash Snare catches, once the crash report is done; it adds no fields
 * of its own to the report.
 */
public abstract class CrashCallback extends ExtraInfoCollector {

    public abstract void onCrash(String message, boolean isJava);

    @Override
    public Map<String, String> collect(String stackTrace, boolean background) {
        return null;
    }

    @Override
    public void onFinish(String stackTrace, boolean background) {
        // The stack trace is passed as the message. isJava is always true on this path.
        onCrash(stackTrace, true);
    }
}
