package com.android.scancenter.scan.setting;

import androidx.compose.animation.core.O0;

/**
 * One client's BLE scan request: the scan type (1 balanced, 2 low latency, 3 batched where the
 * controller offloads it), its duration and per-setting stats, and its result mode. Settings are
 * told apart by identity.
 */
public final class ScanSetting {
    /**
     * Type 3 gets the batch forwarder in MultiProcessHelper. Any other value gets the caching
     * callback.
     */
    public final int scanType;
    /** b is the duration in ms (0 or less: no timeout); d holds the stats made on the first device. */
    public final O0 stats;
    /**
     * The scan's result mode, passed to the callback that MultiProcessHelper builds for this
     * setting.
     */
    public final ScanModeConfig scanMode;

    public ScanSetting(int scanType, O0 stats, ScanModeConfig scanMode) {
        this.scanType = scanType;
        this.stats = stats;
        this.scanMode = scanMode;
    }
}
