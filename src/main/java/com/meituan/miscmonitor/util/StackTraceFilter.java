/*
 * Predicate over a single stack frame that returns true when the frame matches.
 */
package com.meituan.miscmonitor.util;

public interface StackTraceFilter {
    boolean match(StackTraceElement e);
}
