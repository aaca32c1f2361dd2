/*
 * Declares one method that maps a key and source string to a string.
 */
package com.meituan.metrics.traffic.trace;

public interface TraceStringResolver {
  String resolve(String key, String source);
}
