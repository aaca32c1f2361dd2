/*
 * Holds the single TraceStorage that every upload task records into.
 */
package com.dianping.networklog;

import com.meituan.metrics.traffic.trace.TraceStorage;

public abstract class TraceHolder {
    public static final TraceStorage trace = new TraceStorage(2);
}
