/*
 * Holds one process-wide on/off flag, starting false, that any thread can read or set atomically.
 */
package com.meituan.msi.metrics;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MetricsFlags {
  public static final AtomicBoolean enabled = new AtomicBoolean(false);
}
