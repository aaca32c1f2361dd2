/*
 * Immutable record of one page-stack event: a label, a message and the formatted time taken at
 * construction.
 */
package com.meituan.crashreporter.container;

import com.meituan.metrics.util.TimeUtil;

public final class StackEntry {

    public final String label;

    public final String message;

    public final String timestamp;

    public StackEntry(String label, String message) {
        this.label = label;
        this.message = message;
        this.timestamp = TimeUtil.formatTimeStamp(TimeUtil.currentTimeMillis());
    }
}
