/*
 * Holds the single process-wide SwitchState, built once at class load with its ready flag already
 * true and its distribution info taken from DistributionInfo.create().
 */
package com.dianping.logreportswitcher;

import com.dianping.logreportswitcher.utils.DistributionInfo;
import com.meituan.metrics.SwitchState;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LogReportGlobals {

  public static final SwitchState state;

  static {
    SwitchState switchState = new SwitchState();
    switchState.ready = new AtomicBoolean(true);
    switchState.distributionInfo = DistributionInfo.create();
    state = switchState;
  }
}
