package com.meituan.android.privacy.interfaces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.sankuai.common.utils.NetworkUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Collections;
import java.util.List;

/** Wi-Fi and cell data read through the privacy layer's wrapped system services. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyServicesTest {

    /**
     * Wi-Fi scan data and the cell network type are read back through the privacy wrappers. A
     * wrapper built with no context gives its fallback value instead of failing.
     */
    @Test
    public void readsWifiScanAndCellNetworkThroughTheWrappers() {
        Context app = RuntimeEnvironment.getApplication();
        ScanResult result = new ScanResult();
        result.BSSID = "00:11:22:33:44:55";
        result.level = -48;
        // The shadows are filled before the wrapper is created, so the wrapper reads what the
        // system services report.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(Collections.singletonList(result));
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);

        MtWifiManager wifi = Privacy.createWifiManager(app, "test");
        // The test never enables Wi-Fi, so this passes on the shadow's default state.
        assertTrue(wifi.isWifiEnabled());
        // The list is raw, so the element is cast when it is read.
        List scans = wifi.getScanResults();
        assertEquals("00:11:22:33:44:55", ((ScanResult) scans.get(0)).BSSID);

        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED);
        // A connected mobile connection of type LTE maps to network class 4.
        assertEquals(4, NetworkUtils.getNetworkClass("test", app, mobile));
        // Without a context the wrapper gives its fallbacks instead of failing.
        assertEquals(0, Privacy.createTelephonyManager(null, "test").getNetworkType());
    }
}
