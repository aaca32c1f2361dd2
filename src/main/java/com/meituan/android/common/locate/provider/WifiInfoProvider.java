package com.meituan.android.common.locate.provider;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.meituan.android.common.locate.locator.RequestRecord;
import com.meituan.android.privacy.interfaces.MtWifiManager;
import com.meituan.android.privacy.interfaces.Privacy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The Wi-Fi scan provider: the listeners told when new scan results arrive, the last scan's
 * results and time, and the wifi_towers part of a gears request. A scan is fresh for
 * scanValidTime ms.
 */
public class WifiInfoProvider {
    /** How the scan results are used: whether a fresh scan forces a locate for the bike business. */
    public static final class Strategy {
        public boolean forceRequestEnabled;
    }

    private static volatile WifiInfoProvider instance;

    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
    public Context context;
    /** elapsedRealtime of the last scan that returned results. */
    public volatile long lastScanTime;
    /**
     * A scan stays fresh for 30,000 ms (30 s) of elapsedRealtime.
     */
    public long scanValidTime = 30000L;
    public volatile boolean scanSucceeded;
    public volatile boolean wifiStateChanged;
    /** Set once a scan has been read. */
    public final AtomicBoolean scanFlag = new AtomicBoolean();
    /**
     * The list is replaced whole, never filled in place, so a reader holding the old list never
     * sees it change.
     */
    public volatile ArrayList cachedScanResults = new ArrayList();
    /** The same results as cachedScanResults. */
    public volatile List<ScanResult> scanResults = new ArrayList<>();
    public volatile long lastReceiveTime;
    public volatile long scanStartTime;
    public volatile long wifiAge;
    public final AtomicLong lastUpdateTime = new AtomicLong();
    public final Strategy strategy = new Strategy();
    /** The TriggerManagers told of forced requests. */
    public final HashSet triggers = new HashSet();
    /** A stale scan result is retried after retryIntervalSeconds unless retries are off or paused. */
    public boolean retryEnabled;
    public volatile boolean retryPaused;
    public int retryIntervalSeconds = 5;
    public final Handler handler = new Handler(Looper.getMainLooper());
    private MtWifiManager wifiManager;


    /**
     * The first caller's context is kept for the process, together with the wifi manager built
     * from it.
     */
    private WifiInfoProvider(Context context) {
        this.context = context;
        this.wifiManager = Privacy.createWifiManager(context, "locate_sdk");
    }

    public static WifiInfoProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (WifiInfoProvider.class) {
                if (instance == null) {
                    instance = new WifiInfoProvider(context);
                }
            }
        }
        return instance;
    }

    /** Asks the system for a scan; force also asks while the last scan is still fresh. */
    public boolean startScan(boolean force) {
        // The start time is recorded even when the scan is refused below.
        scanStartTime = SystemClock.elapsedRealtime();
        // With lastScanTime 100,000 and scanValidTime 30,000, a call that is not forced is refused
        // until elapsedRealtime reaches 130,000.
        if (wifiManager == null || (!force && SystemClock.elapsedRealtime() - lastScanTime < scanValidTime)) {
            return false;
        }
        return wifiManager.startScan();
    }

    /** Reads the system's latest scan results into the cache. */
    public void fetchScanResults() {
        List results = wifiManager == null ? null : wifiManager.getScanResults();
        // The flag is set even when the read fails, so getScanResults does not read again and
        // serves the old cache, which starts out empty.
        scanFlag.set(true);
        // Missing or empty results keep the previous cache and lastScanTime. Only scanSucceeded
        // drops.
        if (results == null || results.isEmpty()) {
            scanSucceeded = false;
            return;
        }
        // Both lists are new copies of the same results, so the two fields agree after every
        // successful read.
        cachedScanResults = new ArrayList(results);
        scanResults = new ArrayList<ScanResult>(results);
        scanSucceeded = true;
        lastScanTime = SystemClock.elapsedRealtime();
    }

    public void refreshScanResults() {
        fetchScanResults();
    }

    /**
     * The Wi-Fi signal at a track point: the level (dBm) of the connected network, else the
     * strongest scanned one, else 0.
     */
    public static int computeWifiQuality(WifiInfo connected, ArrayList<ScanResult> scans, Object point, Object extra, double bound) {
        // point, extra and bound do not change the result. An RSSI of 0 or -127 counts as no
        // reading of the connected network, so the scans decide instead.
        if (connected != null && connected.getRssi() != 0 && connected.getRssi() != -127) {
            return connected.getRssi();
        }
        int best = 0;
        if (scans != null) {
            for (ScanResult result : scans) {
                // best starts at 0, meaning none, so the first level always replaces it. For
                // example, levels -70, -55 and -80 give -55.
                if (best == 0 || result.level > best) {
                    best = result.level;
                }
            }
        }
        return best;
    }

    /** The cached results, read first when nothing was read yet. */
    public ArrayList getScanResults() {
        if (!scanFlag.get()) {
            fetchScanResults();
        }
        // The caller gets a copy and may change it without touching the cache.
        return new ArrayList(cachedScanResults);
    }

    public WifiInfo getWifiInfo() {
        return wifiManager == null ? null : wifiManager.getConnectionInfo();
    }

    public WifiInfo getConnectionInfo() {
        return getWifiInfo();
    }

    /** Puts the record's scan results as wifi_towers: BSSID, SSID, signal and frequency. */
    public void appendWifiTowers(JSONObject body, RequestRecord record) throws JSONException {
        JSONArray towers = new JSONArray();
        for (Object item : (ArrayList) record.wifiScanResults) {
            ScanResult result = (ScanResult) item;
            // A result without a BSSID cannot be sent as a mac_address and is skipped.
            if (result.BSSID == null) {
                continue;
            }
            // String.valueOf sends a null SSID as the text "null" rather than dropping the key.
            towers.put(new JSONObject().put("mac_address", result.BSSID).put("ssid", String.valueOf(result.SSID))
                    .put("signal_strength", result.level).put("frequency", result.frequency));
        }
        // With no usable result the key is left out instead of being sent as an empty array.
        if (towers.length() > 0) {
            body.put("wifi_towers", towers);
        }
    }
}
