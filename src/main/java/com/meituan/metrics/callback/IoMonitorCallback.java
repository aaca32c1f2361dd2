/*
 * Load callback for an IO monitor plugin that decides, from a preference value and process checks,
 * whether the monitor may load.
 */
package com.meituan.metrics.callback;

import com.dianping.networklog.Logan;
import com.meituan.android.common.metricx.utils.MetricxPrefs;
import com.meituan.metrics.ObjectHolder;
import com.meituan.miscmonitor.callback.LoadCallback;
import com.sankuai.common.utils.ProcessUtils;

public final class IoMonitorCallback implements LoadCallback {
  public boolean enabled;
  public boolean initRequired;
  public int maxCount;
  public boolean hasCallback;
  public Object monitorTarget;
  public int minCount;
  /** Image request option: the image shows at once, without a fade-in. */
  public boolean fadeinImmediately;

  /**
   * Enabled for every stored "metricx_monitor" value except 3.
   */
  @Override
  public boolean isEnabled() {
    return MetricxPrefs.getInt("metricx_monitor", null) != 3;
  }

  /**
   * Refuses on non-64-bit processes. When initRequired is set, it prints a warning and refuses
   * outside the main process; otherwise it returns the enabled field.
   */
  public boolean shouldLoad() {
    if (!ProcessUtils.is64Bit()) {
      Logan.w("IOMonitorPlugin is not 64 bit, return!", 3);
      return false;
    }
    if (this.initRequired) {
      ObjectHolder.getInstance();
      System.out.println("MetricsRuntime Must Init Before application() Is Called!");
      if (!ProcessUtils.isMainProcess(null)) {
        return false;
      }
    }
    return this.enabled;
  }
}
