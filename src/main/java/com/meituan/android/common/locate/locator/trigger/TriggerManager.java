package com.meituan.android.common.locate.locator.trigger;

import com.meituan.android.common.locate.locator.SignalLocator;
import com.meituan.android.common.locate.util.LocateExecutor2;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.metrics.traffic.trace.TraceStorage;

/**
 * Turns trigger events into locate requests on the owner's SignalLocator.
 */
public final class TriggerManager {
    public final TraceStorage owner;
    /** The holder of the dispatcher a forced request goes to (its target, a LocatorDispatcher). */
    public volatile LocateExecutor2 host;

    public TriggerManager(TraceStorage owner){
        this.owner = owner;
    }

    public void onSignalChanged() {
        SignalLocator signalLocator = (SignalLocator) this.owner.signalLocator;
        LogUtils.d("onSignalChange，isUseNewGears" + signalLocator.useNewGears);
        // When new gears are in use, signal changes do not request a locate; only the log lines
        // run.
        if (!signalLocator.useNewGears) {
            signalLocator.requestLocate();
        }
        LogUtils.d("TriggerManager onSignalChange, try request locate");
    }

    /** A change seen by a trigger (network, Wi-Fi): handled as a signal change. */
    public void notifyChange() {
        onSignalChanged();
    }

    public void onTimeout() {
        LogUtils.d("TriggerManager onTimeout, try request locate");
        SignalLocator signalLocator = (SignalLocator) this.owner.signalLocator;
        LogUtils.d("onAutoLoc onSignalChange，isUseNewGears" + signalLocator.useNewGears);
        if (!signalLocator.useNewGears) {
            // Timeouts ask for an auto locate, which is different from the plain request made on
            // signal changes.
            signalLocator.requestAutoLocate(true);
        }
    }
}
