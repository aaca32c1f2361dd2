/*
 * Keeps the latest thermal status reported by PowerManager in ExitInfoHolder.thermalStatus and
 * logs it.
 */
package com.meituan.metrics.common;

import android.os.PowerManager;

import com.sankuai.meituan.location.collector.utils.ExitInfoHolder;

public final class ThermalStatusListener implements PowerManager.OnThermalStatusChangedListener {

  public final void onThermalStatusChanged(int status) {
    ExitInfoHolder.thermalStatus = status;
    _COROUTINE.a.B("Metrics.BgExp", "thermal status: %d", status);
  }
}
