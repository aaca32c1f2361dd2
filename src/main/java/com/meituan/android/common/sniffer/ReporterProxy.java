/*
 * Forwards both report methods to the static delegate, which can be swapped at any time; a null
 * delegate turns calls into no-ops.
 */
package com.meituan.android.common.sniffer;

import java.util.HashMap;

/**
 * Delegates reporting to a replaceable implementation.
 */
public final class ReporterProxy implements SnifferReporter2 {

    /**
     * Volatile so a replacement set on one thread is seen by report calls on others.
     */
    public static volatile SnifferReporter2 delegate;

    public static final ReporterProxy INSTANCE;

    static {
        // Starts as a disabled SnifferReporter with an empty custom-field map, assigned before
        // INSTANCE exists.
        SnifferReporter defReporter = new SnifferReporter();
        defReporter.enabled = false;
        defReporter.customFields = new HashMap<>();
        delegate = defReporter;
        INSTANCE = new ReporterProxy();
    }

    @Override
    public final void report(String name, String extra, String module, String type,
                             String business, HashMap customFields) {
        if (null != delegate) {
            delegate.report(name, extra, module, type, business, customFields);
        }
    }

    @Override
    public final void reportDuration(String name, String module, String type, String message, long duration) {
        if (null != delegate) {
            delegate.reportDuration(name, module, type, message, duration);
        }
    }
}
