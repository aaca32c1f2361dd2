package com.meituan.android.common.locate.provider;

import com.sankuai.meituan.location.collector.LocationCollectorManager;
import com.sankuai.meituan.location.collector.provider.WifiRadioScanner;

/**
 * A location job picked by kind. 28, the collector's scan timer: when the Wi-Fi and cell scan's
 * duration has passed, the scan stops (periodic Wi-Fi scans, broadcasts, cell listening) and the
 * timer with it, so the next GPS fix starts a new one.
 */
public final class LocateTask implements Runnable {
    public final int kind;
    public final Object target;

    public LocateTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 28: {
                LocationCollectorManager manager = (LocationCollectorManager) target;
                WifiRadioScanner scanner = manager.wifiRadioScanner;
                if (scanner != null) {
                    // Both steps run under the scanner's own lock, so anyone else holding that
                    // lock sees them as one step.
                    synchronized (scanner) {
                        scanner.timer.cancel();
                        scanner.stopScan();
                    }
                }
                // This is cleared even when there is no scanner, so the manager never stays marked
                // as running.
                manager.running = false;
                manager.responder.stop();
                return;
            }
            default:
                // Other kinds do nothing.
                return;
        }
    }
}
