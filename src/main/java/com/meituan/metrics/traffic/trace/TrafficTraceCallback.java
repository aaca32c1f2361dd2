/*
 * Declares an interface with no methods of its own.
 */
package com.meituan.metrics.traffic.trace;

public interface TrafficTraceCallback {
}
