package com.sankuai.meituan.location.collector.provider;

import android.telephony.SignalStrength;

/**
 * Told by the Wi-Fi and radio scanner of its events: onWifiScan when the cell location changed,
 * onRadioScan when a Wi-Fi scan's results came in; the scanner itself keeps cellInfoSet's signal
 * strength and clears wifiScanCache when Wi-Fi goes off.
 */
public abstract class WifiListener {
    public CellInfoSet cellInfoSet;
    public SignalStrength signalStrength;
    public WifiScanCache wifiScanCache;

    public abstract void onWifiScan(boolean fromTimer);

    public abstract void onRadioScan(boolean fromTimer);
}
