/*
 * Builds and tears down the location collection pipeline. start lazily creates a Wi-Fi scanner, a
 * radio center listening to it, and a location provider fed by that center. It then creates a
 * passive GPS locator that gets the provider as a listener and is started, and registers a
 * receiver for the reporter broadcast. stop stops and drops the locator and provider, cancels the
 * scanner's timer and scan, and unregisters and drops the receiver. Components are created only
 * when their field is null, so a start after stop rebuilds only what stop cleared.
 */
package com.sankuai.meituan.location.collector;

import android.content.Context;
import android.content.IntentFilter;

import com.android.scancenter.scan.api.CompositeHandler;
import com.dianping.monitor.TypedReceiver;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.yoda.callbacks.DelegatingHandler;
import com.sankuai.meituan.location.collector.locator.PassiveGpsLocator;
import com.sankuai.meituan.location.collector.provider.CollectorLocationProvider;
import com.sankuai.meituan.location.collector.provider.CollectorWifiRadioCenter;
import com.sankuai.meituan.location.collector.provider.ProviderTask;
import com.sankuai.meituan.location.collector.provider.WifiRadioScanner;
import com.sankuai.meituan.location.collector.utils.BroadcastUtils;
import com.sankuai.meituan.location.collector.utils.RepeatingTask;

import java.lang.ref.WeakReference;

public final class LocationCollectorManager {

    public PassiveGpsLocator passiveGpsLocator = null;

    public CollectorLocationProvider locationProvider = null;

    public WifiRadioScanner wifiRadioScanner = null;

    public CollectorWifiRadioCenter radioCenter = null;

    public final CompositeHandler scanApi = new CompositeHandler();

    public boolean running = false;

    public TypedReceiver receiver = null;

    public final RepeatingTask responder = new RepeatingTask();

    public LocationCollectorManager() {
        scanApi.ref = new WeakReference<>(LocationCollectorManager.this);
        responder.task = new com.meituan.android.common.locate.provider.LocateTask(28, LocationCollectorManager.this);
    }

    public final void start() {
        LogUtils.d("LocationCollectorMananger start");
        try {
            if (null == wifiRadioScanner) {
                wifiRadioScanner = new WifiRadioScanner();
            }
            // The radio center is added to the scanner's listeners only when it is first created,
            // under the scanner's lock, which stop also takes. A null listener list leaves the
            // center unregistered and only logs it.
            if (null == radioCenter) {
                radioCenter = new CollectorWifiRadioCenter(LocationCollector.getMyContext());
                WifiRadioScanner wifiRadioScanner = LocationCollectorManager.this.wifiRadioScanner;
                synchronized (wifiRadioScanner) {
                    if (wifiRadioScanner.listeners == null) {
                        LogUtils.d("WifiRadioScaner addListener listeners null");
                    } else {
                        wifiRadioScanner.listeners.add(radioCenter);
                    }
                }
            }
            // The provider is given the radio center built above, so that center must exist first.
            if (null == locationProvider) {
                CollectorLocationProvider provider = new CollectorLocationProvider();
                provider.task = new ProviderTask(0, provider);
                provider.handler = null;
                provider.lastLocation = null;
                provider.radioCenter = radioCenter;
                provider.handler = new DelegatingHandler();
                locationProvider = provider;
            }
            // Locator setup has its own catch, so a failure here still lets the receiver be
            // registered below.
            try {
                if (passiveGpsLocator == null) {
                    passiveGpsLocator = new PassiveGpsLocator(scanApi);
                    LogUtils.d("LocationCollectorMananger new passiveGpsLocator");
                }
                // The locator is attached and started only when it obtained a location manager.
                // Otherwise it stays in the field unstarted, and later starts will not rebuild it
                // because the field is non-null.
                if (passiveGpsLocator != null && passiveGpsLocator.locationManager != null) {
                    LogUtils.d("passiveGpsLocator is not null");
                    if (locationProvider != null && passiveGpsLocator.listeners != null) {
                        passiveGpsLocator.listeners.add(locationProvider);
                    }
                    passiveGpsLocator.start();
                }
            } catch (Throwable th) {
                LogUtils.log(LocationCollectorManager.class, th);
            }
            // If registration fails, the error is logged and the receiver field is still kept. A
            // later start then does not retry, while stop still tries to unregister it.
            if (null == receiver) {
                receiver = new TypedReceiver(12);
                Context context = LocationCollector.getMyContext();
                try {
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("com.meituan.android.common.locate.reporter");
                    context.registerReceiver(receiver, filter);
                    LogUtils.d("registerReceiver BroadcastUtils installReceiver com.meituan.android.common.locate.reporter ok");
                } catch (Throwable e) {
                    LogUtils.log(BroadcastUtils.class, e);
                }
            }
        } catch (Throwable e) {
            LogUtils.log(LocationCollectorManager.class, e);
        }
    }

    /**
     * Each teardown step has its own try, so a failure in one does not skip the rest.
     */
    public final void stop() {
        LogUtils.d("LocationCollectorMananger stop");
        try {
            if (passiveGpsLocator != null && passiveGpsLocator.locationManager != null) {
                passiveGpsLocator.stop();
            }
            // Cleared whether or not a location manager was present, so the next start builds a
            // fresh locator.
            passiveGpsLocator = null;
        } catch (Throwable e) {
            LogUtils.log(LocationCollectorManager.class, e);
        }
        try {
            locationProvider = null;
        } catch (Throwable e) {
            LogUtils.log(LocationCollectorManager.class, e);
        }
        try {
            if (radioCenter != null) {
                LogUtils.d("CollectorWifiRadioCenter in stop");
            }
        } catch (Throwable e) {
            LogUtils.log(LocationCollectorManager.class, e);
        }
        try {
            // The scanner and radio center stay in their fields. A later start therefore reuses
            // this scanner and does not add the radio center again.
            if (wifiRadioScanner != null) {
                WifiRadioScanner wifiRadioScanner = LocationCollectorManager.this.wifiRadioScanner;
                synchronized (wifiRadioScanner) {
                    wifiRadioScanner.timer.cancel();
                    wifiRadioScanner.stopScan();
                }
            }
        } catch (Throwable e) {
            LogUtils.log(LocationCollectorManager.class, e);
        }
        // The receiver field is cleared after unregistering, so a later start() registers a new
        // one.
        if (receiver != null) {
            Context context = LocationCollector.getMyContext();
            try {
                context.unregisterReceiver(receiver);
                LogUtils.d("unregisterReceiver BroadcastUtils unInstallReceiver  ok");
            } catch (Throwable e) {
                LogUtils.log(BroadcastUtils.class, e);
            }
            receiver = null;
        }
    }

}
