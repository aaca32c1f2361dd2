/*
 * Timer task that stops its Timer and starts log reporting with the config carried in the given
 * SwitchState.
 */
package com.dianping.logreportswitcher;

import com.dianping.logreportswitcher.utils.LogReportStarter;
import com.meituan.metrics.SwitchState;

import java.util.Timer;
import java.util.TimerTask;

public final class LogReportTimerTask extends TimerTask {

  public final SwitchState switchState;
  public final Timer timer;

  public LogReportTimerTask(SwitchState switchState, Timer timer, int x) {
    this.switchState = switchState;
    this.timer = timer;
  }

  @Override
  public final void run() {
    timer.cancel();
    LogReportGlobals.state.isDebug();
    // The config must be a LogReportConfig or the cast throws; a null config makes startReporting
    // return at once.
    LogReportStarter.startReporting((LogReportConfig) switchState.config);
    cancel();
  }
}
