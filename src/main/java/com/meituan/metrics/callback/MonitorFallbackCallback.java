/*
 * Load callback that is enabled unless the "metricx_monitor" preference is 3, plus a helper that
 * prints an init-order warning.
 */
package com.meituan.metrics.callback;

import com.meituan.android.common.metricx.utils.MetricxPrefs;
import com.meituan.metrics.ObjectHolder;
import com.meituan.miscmonitor.callback.LoadCallback;

public final class MonitorFallbackCallback implements LoadCallback {
  public boolean ready;
  public int threshold;
  public boolean enabledFlag;
  public int limit;
  public float sampleRate;
  public boolean reportFlag;
  public int interval;

  @Override
  public final boolean isEnabled() {
    return MetricxPrefs.getInt("metricx_monitor", null) != 3;
  }

  /**
   * Always returns false after printing, so a caller can return its result directly.
   */
  public static boolean warnNotInitialized() {
    ObjectHolder.getInstance();
    System.out.println("MetricsRuntime Must Init Before callback() Is Called!");
    return false;
  }
}
