package com.meituan.android.common.locate.ble;

/** The process's one BeaconScanner. */
public final class BeaconScannerHolder {
    /**
     * Shared by all callers in the process.
     */
    public static final BeaconScanner INSTANCE = new BeaconScanner();

    private BeaconScannerHolder() {
    }
}
