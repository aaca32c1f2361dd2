package com.dianping.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.metrics.traffic.BgSysTrafficManager;
import com.meituan.metrics.traffic.trace.bg.BgTrafficTrace;
import com.meituan.passport.recommend.EventStreamEncoder;

/**
 * The monitors' broadcast receiver; its kind says what it follows. Kind 6 takes the "bgTraffic"
 * commands the main process's background traffic poll sends to every process, by their "type":
 * enableTrace turns this process's background traces on, saveTrace stores what they counted,
 * disableSaveTrace stores it and turns them off, disableCleanResetTrace turns them off and clears
 * what they stored.
 */
public final class MonitorBroadcastReceiver extends BroadcastReceiver {
    public final int kind;

    public MonitorBroadcastReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind != 6 || intent == null) {
            return;
        }
        // A missing or unknown type does nothing.
        String type = intent.getStringExtra("type");
        if ("enableTrace".equals(type)) {
            BgSysTrafficManager.updateTracers(true);
        } else if ("saveTrace".equals(type) || "disableSaveTrace".equals(type)) {
            // One encoder is shared by every trace saved in this pass.
            EventStreamEncoder encoder = new EventStreamEncoder();
            for (BgTrafficTrace trace : BgSysTrafficManager.getInstance().tracers.values()) {
                trace.saveTraceToStorage(encoder);
            }
            // Saving happens first, so what the traces counted is stored before they are turned
            // off.
            if ("disableSaveTrace".equals(type)) {
                BgSysTrafficManager.updateTracers(false);
            }
        } else if ("disableCleanResetTrace".equals(type)) {
            // Turned off before clearing, so the traces have stopped by the time their storage is
            // emptied.
            BgSysTrafficManager.updateTracers(false);
            for (BgTrafficTrace trace : BgSysTrafficManager.getInstance().tracers.values()) {
                trace.clearStorage();
            }
        }
    }
}
