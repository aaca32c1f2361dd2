package com.dianping.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.sankuai.meituan.location.collector.utils.ExitInfoHolder;

/**
 * The monitors' broadcast receiver; its kind says what it follows. Kind 5 follows the battery
 * broadcasts and keeps the battery level (percent) and temperature (tenths of a degree) for the
 * background state.
 */
public final class DispatchingReceiver extends BroadcastReceiver {
    public final int kind;

    public DispatchingReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind != 5 || intent == null) {
            return;
        }
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // A missing extra reads as -1 and leaves the level unchanged. A positive scale also rules
        // out dividing by zero.
        if (level >= 0 && scale > 0) {
            // For example, level 45 of scale 50 gives 90. Integer division rounds down.
            ExitInfoHolder.batteryLevel = level * 100 / scale;
        }
        // The current value is the default, so it is kept when the extra is absent.
        ExitInfoHolder.batteryTemperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, ExitInfoHolder.batteryTemperature);
    }
}
