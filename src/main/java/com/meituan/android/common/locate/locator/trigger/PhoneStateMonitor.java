/*
 * Throttles telephony callbacks before passing them on. With type 0, cell-location and
 * service-state changes refresh the CellTrigger's cell provider and call its
 * TriggerManager.onSignalChanged, each at most once per configured interval. For other types the
 * target is a WifiRadioScanner: cell-location changes send message 10 to its handler, and with
 * type 1 signal-strength changes send message 11 carrying the SignalStrength. Each throttle reads
 * TriggerConfigLoader.config at call time and compares elapsedRealtime gaps against timestamps
 * kept on the target.
 */
package com.meituan.android.common.locate.locator.trigger;

import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;

import com.meituan.android.common.locate.api.LocateStatistics;
import com.meituan.android.common.locate.reporter.LocateConfig;
import com.meituan.android.common.locate.reporter.TriggerConfigLoader;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.common.sniffer.SnifferConfig;
import com.sankuai.meituan.location.collector.provider.WifiRadioScanner;
import com.sankuai.meituan.skyeye.library.core.SkyeyeConfig;
import com.xiaomi.mipush.sdk.t;

/**
 * One listener class serves two owners: type 0 casts target to CellTrigger, and other types cast
 * it to WifiRadioScanner. The type must match the target or the cast fails.
 */
public final class PhoneStateMonitor extends PhoneStateListener {

  /**
   * onSignalStrengthsChanged acts only for type 1, so type 2 or higher gets cell-location handling
   * but no signal-strength handling.
   */
  public final int type;
  public final Object target;

  public PhoneStateMonitor(int type, Object target) {
    this.type = type;
    this.target = target;
  }

  @Override
  public void onCellLocationChanged(CellLocation location) {
    switch (type) {
      case 0:
        super.onCellLocationChanged(location);
        LocateStatistics.report("onCellLocationChanged_sdk");
        if (SkyeyeConfig.enabled) {
          SnifferConfig.record(t.q(), "sniffer_module_perm_count", " onCellLocationChanged_sdk", "", 1L);
        }
        LocateConfig config = TriggerConfigLoader.config;
        CellTrigger cellTrigger = (CellTrigger) target;

        // notifyAlways skips the lastSignalTime gap check, but the per-event gap must still pass;
        // e.g. lastCellTime 10000, now 12000 and cellIntervalMs 5000 give 2000 < 5000, so the
        // event is dropped.
        boolean bDeltaNotify = config.notifyAlways ||
            SystemClock.elapsedRealtime() - cellTrigger.lastSignalTime >= config.minNotifyInterval;
        if (bDeltaNotify && SystemClock.elapsedRealtime() - cellTrigger.lastCellTime >= config.cellIntervalMs) {
          LogUtils.d("CellTrigger cellLocationChanged notifyChange");
          // The refresh comes before the notification, and the timestamp is taken only after both,
          // so a dropped event leaves lastCellTime unchanged.
          cellTrigger.locationProvider.refresh();
          cellTrigger.trigger.onSignalChanged();
          if (SkyeyeConfig.enabled) {
            SnifferConfig.record(t.q(), "sniffer_module_trigger_entrance", "CellTrigger_onCellLocationChanged", "", 1L);
          }
          cellTrigger.lastCellTime = SystemClock.elapsedRealtime();
        }
        break;

      default:
        super.onCellLocationChanged(location);
        LocateStatistics.report("onCellLocationChanged_coll");
        if (SkyeyeConfig.enabled) {
          SnifferConfig.record(t.q(), "sniffer_module_perm_count", " onCellLocationChanged_coll", "", 1L);
        }
        WifiRadioScanner scaner = (WifiRadioScanner) target;
        // The timestamp is updated before the handler check, so a null handler still uses up the
        // interval, and the next event within wifiCellIntervalMs is dropped.
        if ((SystemClock.elapsedRealtime() - scaner.lastCellScanTime) >= TriggerConfigLoader.config.wifiCellIntervalMs) {
          scaner.lastCellScanTime = SystemClock.elapsedRealtime();
          if (SkyeyeConfig.enabled) {
            SnifferConfig.record(t.q(), "sniffer_module_trigger_entrance", "WifiRadioScaner_onCellLocationChanged", "", 1L);
          }
          if (scaner.handler == null) {
            LogUtils.d("WifiRadioScaner onCellLocationChanged handler null");
            return;
          }
          LogUtils.d("WifiRadioScaner in onCellLocationChanged");
          Message msg = scaner.handler.obtainMessage();
          msg.what = 10;
          scaner.handler.sendMessage(msg);
        }
        break;
    }
  }

  @Override
  public void onServiceStateChanged(ServiceState serviceState) {
    switch (type) {
      case 0:
        super.onServiceStateChanged(serviceState);
        LocateStatistics.report("onServiceStateChanged_sdk");
        if (SkyeyeConfig.enabled) {
          SnifferConfig.record(t.q(), "sniffer_module_perm_count", " onServiceStateChanged_sdk", "", 1L);
        }
        LocateConfig config = TriggerConfigLoader.config;
        CellTrigger cellTrigger = (CellTrigger) target;

        boolean bDeltaNotify = config.notifyAlways ||
            SystemClock.elapsedRealtime() - cellTrigger.lastSignalTime >= config.minNotifyInterval;
        // The checks match the cell-location case but use lastServiceStateTime and
        // serviceIntervalMs, so the two events throttle independently while sharing the
        // lastSignalTime gate.
        if (bDeltaNotify && SystemClock.elapsedRealtime() - cellTrigger.lastServiceStateTime >= config.serviceIntervalMs) {
          LogUtils.d("CellTrigger serviceStateChanged notifyChange");
          cellTrigger.locationProvider.refresh();
          cellTrigger.trigger.onSignalChanged();
          if (SkyeyeConfig.enabled) {
            SnifferConfig.record(t.q(), "sniffer_module_trigger_entrance", "CellTrigger_onServiceStateChanged", "", 1L);
          }
          cellTrigger.lastServiceStateTime = SystemClock.elapsedRealtime();
        }
        break;

      default:
        // For non-zero types a service-state change is only counted in statistics, and the scanner
        // is not messaged.
        super.onServiceStateChanged(serviceState);
        LocateStatistics.report("onServiceStateChanged_coll");
        if (SkyeyeConfig.enabled) {
          SnifferConfig.record(t.q(), "sniffer_module_perm_count", " onServiceStateChanged_coll", "", 1L);
        }
        break;
    }
  }

  @Override
  public void onSignalStrengthsChanged(SignalStrength signalStrength) {
    switch (type) {
      case 1:
        super.onSignalStrengthsChanged(signalStrength);
        long now = SystemClock.elapsedRealtime();
        WifiRadioScanner scaner = (WifiRadioScanner) target;
        if ((now - scaner.lastSignalScanTime) >= TriggerConfigLoader.config.wifiSignalIntervalMs) {
          // now is used for the check, but the stored timestamp is read again from the clock, so
          // it can be slightly later than now.
          scaner.lastSignalScanTime = SystemClock.elapsedRealtime();
          if (SkyeyeConfig.enabled) {
            SnifferConfig.record(t.q(), "sniffer_module_trigger_entrance", "WifiRadioScaner_onSignalStrengthsChanged", "", 1L);
          }
          if (scaner.handler == null) {
            LogUtils.d("WifiRadioScaner onSignalStrengthsChanged handler null");
            return;
          }
          LogUtils.d("WifiRadioScaner in onSignalStrengthsChanged");
          Message msg = scaner.handler.obtainMessage();
          msg.what = 11;
          Bundle b = new Bundle();
          // SignalStrength implements Parcelable, so it travels in the message data under this
          // key.
          b.putParcelable("signalStrengthsChangedStr", signalStrength);
          msg.setData(b);
          scaner.handler.sendMessage(msg);
        }
        break;
      default:
        // Types other than 1, including the CellTrigger type 0, ignore signal-strength changes.
        super.onSignalStrengthsChanged(signalStrength);
        break;
    }
  }
}
