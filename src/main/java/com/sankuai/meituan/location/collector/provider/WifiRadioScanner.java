package com.sankuai.meituan.location.collector.provider;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.PhoneStateListener;

import com.meituan.android.common.locate.locator.trigger.PhoneStateMonitor;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.privacy.interfaces.MtTelephonyManager;
import com.meituan.android.privacy.interfaces.MtWifiManager;
import com.meituan.android.privacy.interfaces.Privacy;
import com.sankuai.meituan.location.collector.LocationCollector;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The collector's Wi-Fi and cell scanner: Wi-Fi broadcasts (a media3 m of kind 15) and phone
 * state changes (a PhoneStateMonitor of type 1) become messages 10 to 13 on handler (a
 * MessageHandler of type 6), which tells the listeners. While started, a Wi-Fi scan is asked for
 * every SCAN_INTERVAL_MS.
 */
public final class WifiRadioScanner {
    static final long SCAN_INTERVAL_MS = 30000L;
    private static final String TOKEN = "com.sankuai.meituan.location.collector";

    public final Context context;
    public final MtWifiManager wifiManager;
    public final ArrayList<WifiListener> listeners = new ArrayList<>();
    public final MessageHandler handler;
    public final CellScanner cellScanner;
    public Timer timer = new Timer("WifiRadioScanner", true);
    public long lastCellScanTime;
    public long lastSignalScanTime;
    private androidx.media3.common.util.m wifiReceiver;

    public WifiRadioScanner() {
        context = LocationCollector.getMyContext();
        wifiManager = Privacy.createWifiManager(context, TOKEN);
        handler = new MessageHandler(this, Looper.getMainLooper(), 6);
        cellScanner = new CellScanner(Privacy.createTelephonyManager(context, TOKEN), new PhoneStateMonitor(1, this));
    }

    /** Registers for Wi-Fi broadcasts (once) and asks for a scan now and then every interval. */
    public void startWifiScan() {
        if (wifiReceiver == null) {
            wifiReceiver = new androidx.media3.common.util.m(15, this);
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.wifi.SCAN_RESULTS");
            filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
            context.registerReceiver(wifiReceiver, filter);
        }
        timer.cancel();
        timer = new Timer("WifiRadioScanner", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                wifiManager.startScan();
            }
        }, 0L, SCAN_INTERVAL_MS);
    }

    /** Stops the cell listening and the Wi-Fi broadcasts (the periodic scans stop with timer). */
    public void stopScan() {
        cellScanner.stop();
        timer.cancel();
        if (wifiReceiver != null) {
            try {
                context.unregisterReceiver(wifiReceiver);
            } catch (Throwable th) {
                LogUtils.log(WifiRadioScanner.class, th);
            }
            wifiReceiver = null;
        }
    }

    /**
     * Turns on scanning while Wi-Fi is off, when it is not on yet; writing that setting needs a
     * system permission, so an app without it gets the SecurityException.
     */
    public static void enableWifiAlwaysScan(Context context, MtWifiManager wifiManager) {
        if (!wifiManager.isScanAlwaysAvailable()) {
            Settings.Global.putInt(context.getContentResolver(), "wifi_scan_always_enabled", 1);
        }
    }

    /** Listens for cell location and signal strength changes while started. */
    public static final class CellScanner {
        private final MtTelephonyManager telephonyManager;
        private final PhoneStateListener listener;

        CellScanner(MtTelephonyManager telephonyManager, PhoneStateListener listener) {
            this.telephonyManager = telephonyManager;
            this.listener = listener;
        }

        public void start() {
            telephonyManager.listen(listener, PhoneStateListener.LISTEN_CELL_LOCATION | PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        }

        public void stop() {
            telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE);
        }
    }
}
