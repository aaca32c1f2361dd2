/*
 * Runnable carrying one of two deferred jobs, chosen by kind according to the constructor used.
 * Kind 0 finishes a failed pike request: it passes the error code to the handler's tracker, if
 * any, and then calls the client's onFailed with the request, code and message. Kind 1 handles a
 * located position: it queues a track point built from the location extras, caches the Wi-Fi scan
 * when the location came from a post, and ends by passing the location to the locator's
 * notifyLocation. Fields are typed Object and cast back in run according to kind.
 */
package com.dianping.sdk.pike.handler;

import android.location.Location;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Bundle;

import com.dianping.sdk.pike.service.PikeRequest;
import com.meituan.android.common.kitefly.ActionTask;
import com.meituan.android.common.locate.cache.GearsCache;
import com.meituan.android.common.locate.controller.TrackPointManager;
import com.meituan.android.common.locate.controller.UserSessionConfig;
import com.meituan.android.common.locate.locator.SignalLocator;
import com.meituan.android.common.locate.locator.WifiScanRecord;
import com.meituan.android.common.locate.locator.WifiScanSnapshot;
import com.meituan.android.common.locate.model.GpsLocationResult;
import com.meituan.android.common.locate.model.TrackPoint;
import com.meituan.android.common.locate.provider.WifiInfoProvider;
import com.meituan.android.common.locate.reporter.ReporterConfig;
import com.meituan.android.common.locate.util.LocateExecutor;
import com.meituan.android.common.locate.util.LogUtils;

import io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.Q;

import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final int errorCode;
    public final Object message;

    public DispatchTask(SignalLocator wifiBasedLocator, Location locationPoint, WifiScanSnapshot scanResult, int errCode) {
        this.kind = 1;
        this.target = wifiBasedLocator;
        this.payload = locationPoint;
        this.message = scanResult;
        this.errorCode = errCode;
    }

    public DispatchTask(BaseHandler baseHandler, PikeRequest pikeRequest, int errCode, String failMsg) {
        this.kind = 0;
        this.target = baseHandler;
        this.payload = pikeRequest;
        this.errorCode = errCode;
        this.message = failMsg;
    }

    @Override
    public final void run() {
        // Only kind 0 is the failure case; any other kind, which is 1 from the locator
        // constructor, runs the location branch.
        switch (this.kind) {
            case 0: {
                PikeRequest pikeRequest = (PikeRequest) this.payload;
                BaseHandler baseHandler = (BaseHandler) this.target;
                Q tracker = baseHandler.tracker;
                int code = this.errorCode;
                // The tracker is optional, and when present it receives the code before the client
                // is told of the failure.
                if (tracker != null) {
                    tracker.p(code);
                }

                String failMsg = (String) this.message;
                baseHandler.client.onFailed(pikeRequest, code, failMsg);
                return;
            }
            default: {
                String from;
                Location location = (Location) this.payload;
                Bundle extras = location.getExtras();
                // Bundle.getString yields null when the key is absent, so from may be null, empty
                // or a value; the later "post".equals(from) test handles all three without a null
                // check.
                if (extras == null) {
                    from = "";
                } else {
                    from = extras.getString("from");
                }

                SignalLocator signalLocator = (SignalLocator) this.target;
                Bundle extras2 = location.getExtras();
                // A track point is built only when extras exist; missing gpslat or gpslng keys
                // read as 0.0, and the accuracy in metres is truncated, so 12.7 becomes 12.
                if (extras2 != null) {
                    TrackPoint resultData = new GpsLocationResult(location.getTime(), extras2.getDouble("gpslat"), extras2.getDouble("gpslng"), (int) location.getAccuracy(), extras2.getString("fromWhere"));
                    // Wi-Fi quality is attached only if reporting is enabled in config or the
                    // session enables it; otherwise the track point is queued without it.
                    boolean attachWifi = ReporterConfig.getInstance(signalLocator.context).enabled || UserSessionConfig.getInstance().isSessionEnabledB();
                    WifiScanSnapshot scan = (WifiScanSnapshot) this.message;
                    if (attachWifi) {
                        resultData.wifiQuality = WifiInfoProvider.computeWifiQuality((WifiInfo) scan.wifiInfo, (ArrayList) scan.scanList, resultData, extras2, 0.0d);
                    }

                    TrackPointManager resultStore = signalLocator.lock;
                    // Submission happens while holding the result store's lock, and any error from
                    // the executor, such as a rejected task, is swallowed so it cannot stop the
                    // location from being delivered below.
                    synchronized (resultStore) {
                        LocateExecutor locateExecutor = LocateExecutor.getInstance();
                        ActionTask iTask = new ActionTask(4, resultStore, resultData);
                        try {
                            ((ThreadPoolExecutor) locateExecutor.state).submit(iTask);
                        } catch (Throwable ignored) {
                        }
                    }
                }

                // Only locations marked "post" are written to the scan cache; all others, which
                // the log treats as coming from the database, are skipped, but they still reach
                // notifyLocation.
                if ("post".equals(from)) {
                    LogUtils.d("GearsLocator is post,do add to cache:" + from);
                    WifiScanSnapshot postedScan = (WifiScanSnapshot) this.message;
                    ArrayList scanList = (ArrayList) postedScan.scanList;
                    LogUtils.showWifiListLog("GearsLocator add to cache[sort]", scanList);
                    // The record takes this task's errorCode, the scan list logged above as sorted
                    // and the extra list, and it also keeps the location itself.
                    WifiScanRecord wifiScanRecord = new WifiScanRecord(this.errorCode, scanList, (ArrayList) ((WifiScanSnapshot) this.message).extraList, ScanResult.class);
                    wifiScanRecord.location = (Location) this.payload;
                    SignalLocator signalLocator2 = (SignalLocator) this.target;
                    WifiScanSnapshot cachedScan = (WifiScanSnapshot) this.message;
                    LogUtils.d("GearsLocator addToCache");
                    GearsCache gearsCache = signalLocator2.cache;
                    // Insertion runs under the cache's database lock and only when the database
                    // exists and is ready, with prepare called before each insert.
                    synchronized (gearsCache.dbLock) {
                        if (gearsCache.database != null && gearsCache.dbReady) {
                            gearsCache.prepare();
                            gearsCache.insert(cachedScan, wifiScanRecord);
                        } else {
                            LogUtils.d("GearsCache db init exception return");
                        }
                    }
                } else {
                    LogUtils.d("GearsLocator is from db,do not add to cache:" + from);
                }

                ((SignalLocator) this.target).notifyLocation((Location) this.payload);
                return;
            }
        }
    }
}
