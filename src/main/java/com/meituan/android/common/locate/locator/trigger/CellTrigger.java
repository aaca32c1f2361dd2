/*
 * Trigger for cell-network changes: start only queues TaskRunnable code 0 on LocateExecutor2, and
 * onStop detaches phoneListener from telephonyManager.
 */
package com.meituan.android.common.locate.locator.trigger;

import android.telephony.PhoneStateListener;

import com.meituan.android.common.locate.provider.CellProvider;
import com.meituan.android.common.locate.util.LocateExecutor2;
import com.meituan.android.privacy.interfaces.MtTelephonyManager;

public final class CellTrigger implements Trigger {

  public MtTelephonyManager telephonyManager;
  public TriggerManager trigger;

  public CellProvider locationProvider;

  /**
   * These are elapsedRealtime timestamps that PhoneStateMonitor compares against config intervals
   * to throttle refreshes.
   */
  public long lastCellTime;
  public long lastServiceStateTime;
  public long lastSignalTime;

  public PhoneStateMonitor phoneListener;

  @Override
  public void start() {

    LocateExecutor2.getInstance().execute(new TaskRunnable(0, this));
  }

  @Override
  public void onStop() {
    try {
      // Both must be set or stop does nothing, and any exception is only logged.
      if (telephonyManager != null) {
        if (phoneListener != null) {
          telephonyManager.listen(phoneListener,
              PhoneStateListener.LISTEN_NONE);
        }
      }
    } catch (Exception e) {
      com.huawei.hms.adapter.a.u(e, new StringBuilder("CellTrigger remove telephony exception : "));
    }
  }
}
