/*
 * One scan reading: an access point address as a long, plus its level.
 */
package com.meituan.android.common.locate.wifi;

public final class WifiScanResult {
    public long macAddress;
    public int signalLevel;
}
