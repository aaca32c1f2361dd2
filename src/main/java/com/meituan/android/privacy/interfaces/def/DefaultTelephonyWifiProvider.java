/*
 * Exposes telephony, Wi-Fi and location queries through one object: each method casts the public
 * service field to TelephonyManager, WifiManager or LocationManager and forwards the call. When
 * service is null, a getter returns a fallback instead, such as an empty list, null, an empty
 * string, 0, false or WIFI_STATE_UNKNOWN, depending on the method. Four methods do not use
 * service: the Android ID comes from secure settings, the serial comes from Build, and the two
 * MAC-address readers walk the network interfaces. Many interface methods are not forwarded at all
 * and end by throwing after a call to StorageSharedPreferences.throwUnsupported().
 */
package com.meituan.android.privacy.interfaces.def;

import android.content.Context;
import android.location.LocationManager;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WpsInfo;
import android.os.Build;
import android.os.Handler;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.bumptech.glide.g;
import com.meituan.android.privacy.interfaces.MtTelephonyManager;
import com.meituan.android.privacy.interfaces.MtWifiManager;
import com.meituan.android.privacy.interfaces.PermissionEventMarker;
import com.sankuai.meituan.kernel.net.utils.StorageSharedPreferences;
import com.sankuai.meituan.location.collector.utils.ExitInfoHolder;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * 默认telephony和wifi代理类
 */
public final class DefaultTelephonyWifiProvider extends g implements PermissionEventMarker, MtTelephonyManager, MtWifiManager {

    /**
     * Held as a plain Object and cast inside each method to the manager that method needs, so one
     * instance can serve only the methods whose cast matches the object it holds. A mismatched
     * object raises ClassCastException at the cast. A null value makes each forwarding method skip
     * the call and return its fallback.
     */
    public Object service;

    @Override
    public java.util.Map getEmergencyNumberList() {
        // The throw null that follows makes the method end abruptly even if this call returns, by
        // raising a NullPointerException, so no return value is needed; every unforwarded method
        // uses this same pair of lines.
        StorageSharedPreferences.throwUnsupported();
        throw null;
    }

    @Override
    public Map getEmergencyNumberList(int categories) {
        StorageSharedPreferences.throwUnsupported();
        throw null;
    }

    @Override
    public List getAllCellInfo() {
        TelephonyManager telephonyManager = (TelephonyManager) service;
        // Without a TelephonyManager, the method returns a new, empty, mutable list rather than
        // null, so callers can iterate the result directly.
        if (telephonyManager == null) {
            return new ArrayList<>();
        }
        return telephonyManager.getAllCellInfo();
    }

    @Override
    public String getAndroidId() {
        // Does not touch service: it reads ANDROID_ID from secure settings through a_3's content
        // resolver, so it works whatever object service holds.
        return Settings.Secure.getString(a_3.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public int getCallState() {
        TelephonyManager telephonyManager = (TelephonyManager) service;
        // A fallback of 0 equals TelephonyManager.CALL_STATE_IDLE, so a missing manager reads as
        // an idle line.
        if (telephonyManager == null) {
            return 0;
        }
        return telephonyManager.getCallState();
    }

    @Override
    public PersistableBundle getCarrierConfig() {
        StorageSharedPreferences.throwUnsupported();
        throw null;
    }

    @Override
    public CellLocation getCellLocation() {
        TelephonyManager telephonyManager = (TelephonyManager) service;
        if (telephonyManager == null) {
            return null;
        }
        return telephonyManager.getCellLocation();
    }

    @Override
    public List getConfiguredNetworks() {
        WifiManager wifiManager = (WifiManager) service;
        // Like getAllCellInfo, this returns a fresh empty list when no WifiManager is held.
        if (wifiManager == null) {
            return new ArrayList<>();
        }
        return wifiManager.getConfiguredNetworks();
    }

    @Override
    public WifiInfo getConnectionInfo() {
        WifiManager wifiManager = (WifiManager) service;
        if (wifiManager == null) {
            return null;
        }
        return wifiManager.getConnectionInfo();
    }

    @Override
    public int getDataActivity() {
        TelephonyManager telephonyManager = (TelephonyManager) service;
        // A fallback of 0 equals DATA_ACTIVITY_NONE.
        if (telephonyManager == null) {
            return 0;
        }
        return telephonyManager.getDataActivity();
    }

    @Override
    public int getDataNetworkType() {
        TelephonyManager telephonyManager = (TelephonyManager) service;
        // A fallback of 0 equals NETWORK_TYPE_UNKNOWN.
        if (telephonyManager == null) {
            return 0;
        }
        return telephonyManager.getDataNetworkType();
    }

    @Override
    public int getDataState() {
        TelephonyManager telephonyManager = (TelephonyManager) service;
        // A fallback of 0 equals DATA_DISCONNECTED.
        if (telephonyManager == null) {
            return 0;
        }
        return telephonyManager.getDataState();
    }

    @Override
    public String getDeviceId(int simSlotNumber) {
        TelephonyManager telephonyManager = (TelephonyManager) service;
        if (telephonyManager == null) {
            return null;
        }
        return telephonyManager.getDeviceId(simSlotNumber);
    }

    @Override
    public String getDeviceId() {
        TelephonyManager telephonyManager = (TelephonyManager) service;
        if (telephonyManager == null) {
            return null;
        }
        return telephonyManager.getDeviceId();
    }

    @Override
    public String getDeviceSoftwareVersion() {
        StorageSharedPreferences.throwUnsupported();
        throw null;
    }

    @Override
    public DhcpInfo getDhcpInfo() {
        WifiManager wifiManager = (WifiManager) service;
        if (wifiManager == null) {
            return null;
        }
        return wifiManager.getDhcpInfo();
    }

    @Override
    public String[] getForbiddenPlmns() {
        StorageSharedPreferences.throwUnsupported();
        throw null;
    }

    @Override
    public String getGroupIdLevel1() {
        StorageSharedPreferences.throwUnsupported();
        throw null;
    }

    /**
     * 读取wlan0/eth0网卡的MAC地址并转换为6字节数组，格式不符时返回null
     */
    @Override
    public byte[] getHardwareAddress() {
        // Starts as an empty string, so if no wlan0 or eth0 interface has an address, the
        // length-17 check below fails and the method returns null.
        String hardwareAddress = "";
        try {
            Enumeration<NetworkInterface> networkInterfaces;
            networkInterfaces = NetworkInterface.getNetworkInterfaces();
            // A null enumeration simply skips the scan.
            if (networkInterfaces != null) {
                while (networkInterfaces.hasMoreElements()) {
                    NetworkInterface networkInterface = networkInterfaces.nextElement();
                    if (networkInterface != null) {
                        String interfaceName = networkInterface.getName();
                        if (!TextUtils.isEmpty(interfaceName)) {
                            // Only these two exact names are accepted. If both carry an address,
                            // whichever is enumerated last overwrites hardwareAddress.
                            if (TextUtils.equals("wlan0", interfaceName) || TextUtils.equals("eth0", interfaceName)) {
                                byte[] bytes = networkInterface.getHardwareAddress();
                                if (bytes != null && bytes.length > 0) {
                                    StringBuilder buf = new StringBuilder();
                                    for (byte b : bytes) {
                                        // The format %02X prints two uppercase hex digits even for
                                        // a negative byte, so (byte) 0xAB gives "AB:". Each octet
                                        // therefore adds three characters.
                                        buf.append(String.format("%02X:", b));
                                    }
                                    if (buf.length() > 0) {
                                        // Removes the trailing colon: six octets give 6 * 3 - 1 =
                                        // 17 characters.
                                        buf.deleteCharAt(buf.length() - 1);
                                    }
                                    hardwareAddress = buf.toString();
                                    if (hardwareAddress != null) {
                                        // toString never returns null, so this always continues to
                                        // the next interface. The scan does not stop at the first
                                        // match.
                                        continue;
                                    }
                                }
                            }
                        }

                    }
                }
            }
        } catch (Throwable ignored) {
        }
        // Any Throwable raised during the scan is swallowed, and whatever address was built before
        // it is kept.
        byte[] bytes = null;
        // Only an address of exactly 17 characters, meaning six two-digit octets joined by colons,
        // is parsed. An 8-octet address, which is 23 characters, yields null.
        if (hardwareAddress != null && hardwareAddress.length() == 17) {
            String[] macSegments = hardwareAddress.split(":");
            if (macSegments.length == 6) {
                byte[] parsed = new byte[6];
                try {
                    for (int i = 0; i < macSegments.length; i++) {
                        // Each pair is parsed as hex and narrowed to a byte, so "AA" becomes 170
                        // and then (byte) -86. bytes is assigned only after all six pairs parse,
                        // so a bad segment leaves the result null.
                        parsed[i] = (byte) Integer.parseInt(macSegments[i], 16);
                    }
                    bytes = parsed;
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return bytes;
    }

    @Override
    public String getImei(int slotId) {
        TelephonyManager telephonyManager = (TelephonyManager) service;
        if (telephonyManager == null) {
            return null;
        }
        return telephonyManager.getImei(slotId);
    }

    @Override
    public String getImei() {
        TelephonyManager telephonyManager = (TelephonyManager) service;
        if (telephonyManager == null) {
            return null;
        }
        return telephonyManager.getImei();
    }

    @Override
    public String getLine1Number() {
        TelephonyManager telephonyManager = (TelephonyManager) service;
        if (telephonyManager == null) {
            return null;
        }
        return telephonyManager.getLine1Number();
    }

    @Override
    public String getMacAddress() {
        WifiManager wifiManager = (WifiManager) service;
        // Reads the MAC through the current connection's WifiInfo and returns the platform's
        // string as it is.
        if (wifiManager != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            return wifiInfo.getMacAddress();
        }
        return null;
    }

    @Override
    public String getMeid(int slotIndex) {
        TelephonyManager telephonyManager = (TelephonyManager) service;
        if (telephonyManager == null) {
            return null;
        }
        return telephonyManager.getMeid(slotIndex);
    }

    @Override
    public String getMeid() {
        TelephonyManager telephonyManager = (TelephonyManager) service;
        if (telephonyManager == null) {
            return null;
        }
        return telephonyManager.getMeid();
    }

    @Override
    public String getNai() {
        StorageSharedPreferences.throwUnsupported();
        throw null;
    }

    @Override
    public List getNeighboringCellInfo() {
        TelephonyManager telephonyManager = (TelephonyManager) service;
        // The helper's return value is discarded and any Throwable from it is swallowed, so the
        // method returns null in every case.
        if (telephonyManager != null) {
            try {
                ExitInfoHolder.getNeighboringCellInfo(telephonyManager);
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    @Override
    public String getNetworkCountryIso() {
        TelephonyManager telephonyManager = (TelephonyManager) service;
        // Operator and country getters fall back to an empty string, while identifier getters such
        // as getImei, getMeid and getLine1Number fall back to null.
        if (telephonyManager == null) {
            return "";
        }
        return telephonyManager.getNetworkCountryIso();
    }

    @Override
    public String getNetworkOperator() {
        TelephonyManager telephonyManager = (TelephonyManager) service;
        if (telephonyManager == null) {
            return "";
        }
        return telephonyManager.getNetworkOperator();
    }

    @Override
    public String getNetworkOperatorName() {
        TelephonyManager telephonyManager = (TelephonyManager) service;
        if (telephonyManager == null) {
            return "";
        }
        return telephonyManager.getNetworkOperatorName();
    }

    @Override
    public int getNetworkType() {
        TelephonyManager telephonyManager = (TelephonyManager) service;
        if (telephonyManager == null) {
            return 0;
        }
        return telephonyManager.getNetworkType();
    }

    @Override
    public String getP2pMacAddress() {
        String macAddr = "";
        try {
            // Collections.list copies the enumeration. If getNetworkInterfaces returns null, this
            // line throws, and the catch turns that into the empty result.
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                // Matches p2p0 without regard to case and skips every other interface. A later
                // p2p0 match would overwrite an earlier one.
                if (!nif.getName().equalsIgnoreCase("p2p0")) {
                    continue;
                }

                byte[] macBytes = nif.getHardwareAddress();
                // A p2p0 interface with no hardware address ends the method at once with an empty
                // string.
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Unlike getHardwareAddress, the digits here are lowercase and unpadded: bytes
                    // 0x02 and 0xAB give "2:ab", so the string's length varies.
                    res1.append(Integer.toHexString(b & 0xFF)).append(":");
                }

                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                macAddr = res1.toString();
            }
        } catch (Throwable ignored) {
        }
        // Stays empty when no p2p0 interface exists or when an exception occurs before a match.
        return macAddr;
    }

    @Override
    public int getPhoneType() {
        TelephonyManager telephonyManager = (TelephonyManager) service;
        // A fallback of 0 equals PHONE_TYPE_NONE.
        if (telephonyManager == null) {
            return 0;
        }
        return telephonyManager.getPhoneType();
    }

    @Override
    public int getPreferredOpportunisticDataSubscription() {
        StorageSharedPreferences.throwUnsupported();
        throw null;
    }

    @Override
    public List getScanResults() {
        WifiManager wifiManager = (WifiManager) service;
        if (wifiManager == null) {
            // Like the other list getters, this returns a fresh empty list when no WifiManager is
            // held.
            return new ArrayList<>();
        }
        return wifiManager.getScanResults();
    }

    @Override
    public String getSerial() {
        // Asks Build directly instead of service, so it behaves the same on any instance.
        return Build.getSerial();
    }

    @Override
    public ServiceState getServiceState() {
        TelephonyManager telephonyManager = (TelephonyManager) service;
        if (telephonyManager == null) {
            return null;
        }
        return telephonyManager.getServiceState();
    }

    @Override
    public String getSimCountryIso() {
        TelephonyManager telephonyManager = (TelephonyManager) service;
        if (telephonyManager == null) {
            return "";
        }
        return telephonyManager.getSimCountryIso();
    }

    @Override
    public String getSimOperator() {
        TelephonyManager telephonyManager = (TelephonyManager) service;
        if (telephonyManager == null) {
            return "";
        }
        return telephonyManager.getSimOperator();
    }

    @Override
    public String getSimSerialNumber() {
        TelephonyManager telephonyManager = (TelephonyManager) service;
        if (telephonyManager == null) {
            return null;
        }
        //noinspection deprecation
        return telephonyManager.getSimSerialNumber();
    }

    @Override
    public int getSimState() {
        TelephonyManager telephonyManager = (TelephonyManager) service;
        // A fallback of 0 equals SIM_STATE_UNKNOWN.
        if (telephonyManager == null) {
            return 0;
        }
        return telephonyManager.getSimState();
    }

    @Override
    public String getSubscriberId() {
        TelephonyManager telephonyManager = (TelephonyManager) service;
        if (telephonyManager == null) {
            return null;
        }
        //noinspection deprecation
        return telephonyManager.getSubscriberId();
    }

    @Override
    public String getVisualVoicemailPackageName() {
        StorageSharedPreferences.throwUnsupported();
        throw null;
    }

    @Override
    public String getVoiceMailAlphaTag() {
        StorageSharedPreferences.throwUnsupported();
        throw null;
    }

    @Override
    public String getVoiceMailNumber() {
        TelephonyManager telephonyManager = (TelephonyManager) service;
        if (telephonyManager == null) {
            return null;
        }
        return telephonyManager.getVoiceMailNumber();
    }

    @Override
    public int getVoiceNetworkType() {
        StorageSharedPreferences.throwUnsupported();
        throw null;
    }

    @Override
    public int getWifiState() {
        WifiManager wifiManager = (WifiManager) service;
        // With no WifiManager, the state is reported as unknown rather than as disabled.
        if (wifiManager == null) {
            return WifiManager.WIFI_STATE_UNKNOWN;
        }
        return wifiManager.getWifiState();
    }

    @Override
    public boolean isDataRoamingEnabled() {
        StorageSharedPreferences.throwUnsupported();
        throw null;
    }

    public boolean isLocationProviderEnabled(String provider) {
        LocationManager locationManager = (LocationManager) service;
        if (locationManager != null) {
            return locationManager.isProviderEnabled(provider);
        }
        return false;
    }

    @Override
    public int isMultiSimSupported() {
        StorageSharedPreferences.throwUnsupported();
        throw null;
    }

    @Override
    public boolean isNetworkRoaming() {
        TelephonyManager telephonyManager = (TelephonyManager) service;
        if (telephonyManager == null) {
            return false;
        }
        return telephonyManager.isNetworkRoaming();
    }

    @Override
    public boolean isScanAlwaysAvailable() {
        WifiManager wifiManager = (WifiManager) service;
        if (wifiManager == null) {
            return false;
        }
        return wifiManager.isScanAlwaysAvailable();
    }

    @Override
    public boolean isWifiEnabled() {
        WifiManager wifiManager = (WifiManager) service;
        if (wifiManager == null) {
            return false;
        }
        return wifiManager.isWifiEnabled();
    }

    @Override
    public void listen(PhoneStateListener listener, int events) {
        TelephonyManager telephonyManager = (TelephonyManager) service;
        if (telephonyManager != null) {
            telephonyManager.listen(listener, events);
        }
    }

    @Override
    public void listenLocationEvents(PhoneStateListener listener, int events) {
        // Forwards exactly as listen does: both pass the listener and event mask to
        // TelephonyManager.listen.
        TelephonyManager telephonyManager = (TelephonyManager) service;
        if (telephonyManager != null) {
            telephonyManager.listen(listener, events);
        }
    }

    @Override
    public void requestCellInfoUpdate(Executor executor, TelephonyManager.CellInfoCallback callback) {
        TelephonyManager telephonyManager = (TelephonyManager) service;
        // Without a TelephonyManager the request is skipped silently, so the callback is never
        // invoked.
        if (telephonyManager != null) {
            telephonyManager.requestCellInfoUpdate(executor, callback);
        }
    }

    @Override
    public boolean doesSwitchMultiSimConfigTriggerReboot() {
        StorageSharedPreferences.throwUnsupported();
        throw null;
    }

    @Override
    public void setTdlsEnabled(InetAddress remoteIPAddress, boolean enable) {
        StorageSharedPreferences.throwUnsupported();
        throw null;
    }

    @Override
    public void setTdlsEnabledWithMacAddress(String remoteMacAddress, boolean enable) {
        StorageSharedPreferences.throwUnsupported();
        throw null;
    }

    @Override
    public void startLocalOnlyHotspot(WifiManager.LocalOnlyHotspotCallback callback, Handler handler) {
        WifiManager wifiManager = (WifiManager) service;
        // Without a WifiManager the hotspot request is skipped silently, and the callback receives
        // nothing.
        if (wifiManager != null) {
            wifiManager.startLocalOnlyHotspot(callback, handler);
        }
    }

    @Override
    public boolean startScan() {
        WifiManager wifiManager = (WifiManager) service;
        // Returns false when no WifiManager is held, the same answer as a scan the platform
        // refused.
        if (wifiManager == null) {
            return false;
        }
        return wifiManager.startScan();
    }

    @Override
    public void startWps(WpsInfo config, WifiManager.WpsCallback callback) {
        WifiManager wifiManager = (WifiManager) service;
        // Without a WifiManager, WPS is not started and the callback is never called.
        if (wifiManager != null) {
            wifiManager.startWps(config, callback);
        }
    }

    /**
     * Passes context and flags to the superclass unchanged. This constructor does not set service,
     * so callers must assign it before the forwarding methods can do more than return fallbacks.
     */
    public DefaultTelephonyWifiProvider(Context context, int flags) {
        super(context, flags);
    }
}
