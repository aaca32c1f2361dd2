package com.meituan.android.common.locate.wifi;

/** The lock that orders updates of the Wi-Fi history from the scan receivers (its class object). */
public final class WifiListUpdater {
    /**
     * Not instantiated here; the class object itself is what is locked on.
     */
    private WifiListUpdater() {
    }
}
