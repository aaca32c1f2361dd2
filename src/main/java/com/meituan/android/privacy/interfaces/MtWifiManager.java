package com.meituan.android.privacy.interfaces;

import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WpsInfo;
import android.os.Handler;

import java.net.InetAddress;
import java.util.List;

/**
 * Wi-Fi access through the privacy layer: the WifiManager calls the SDKs make.
 */
public interface MtWifiManager {
    /**
     * A raw List of the saved network configurations, as WifiManager returns them.
     */
    List getConfiguredNetworks();

    WifiInfo getConnectionInfo();

    DhcpInfo getDhcpInfo();

    String getMacAddress();

    byte[] getHardwareAddress();

    String getP2pMacAddress();

    List getScanResults();

    int getWifiState();

    boolean isScanAlwaysAvailable();

    boolean isWifiEnabled();

    boolean startScan();

    /**
     * handler picks the thread the hotspot callback runs on. As in WifiManager, null means the
     * main looper.
     */
    void startLocalOnlyHotspot(WifiManager.LocalOnlyHotspotCallback callback, Handler handler);

    void startWps(WpsInfo config, WifiManager.WpsCallback callback);

    void setTdlsEnabled(InetAddress remoteIPAddress, boolean enable);

    void setTdlsEnabledWithMacAddress(String remoteMacAddress, boolean enable);
}
