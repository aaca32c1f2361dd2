/*
 * Reporter contract for log events with extras or for durations, keyed by business, module and
 * type; priority defaults to 0.
 */
package com.meituan.android.common.sniffer;

import java.util.HashMap;

public interface SnifferReporter2 {
    void report(String business, String module, String type, String describe, String log, HashMap extras);

    void reportDuration(String business, String module, String type, String describe, long duration);

    default int getPriority() {
        return 0;
    }
}
