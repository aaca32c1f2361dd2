/*
 * Registers a location listener with the locator, first offering it any cached location or cached
 * error the locator holds. When a cached location exists, a summary of it is logged (coordinates
 * left out in privacy mode), a trace entry is recorded by provider, and the cache is handed to
 * start unless isNoUseCache says this listener skips caches. A false return from start ends the
 * task before the listener is registered. Otherwise the listener joins the passive or active set,
 * and only a newly added active entry raises the request count and calls startByCondition.
 */
package com.meituan.android.common.locate;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dianping.networklog.Logan;
import com.meituan.android.common.locate.platform.logs.LocateLogger;
import com.meituan.android.common.locate.platform.logs.LocateTraceLogger;
import com.meituan.android.common.locate.provider.GpsInfo;
import com.meituan.android.common.locate.provider.ProviderFactory;
import com.meituan.android.common.locate.reporter.LocateLogConfig;
import com.meituan.android.common.locate.util.LogUtils;

public final class AddListenerTask implements Runnable {

    public final MasterLocatorImpl locator;
    public final MtLocationInfo.MtLocationInfoListener listener;
    /**
     * When true, the listener goes only into the passive set, with no request count change and no
     * startByCondition call.
     */
    public final boolean passive;

    public AddListenerTask(MasterLocatorImpl locator, MtLocationInfo.MtLocationInfoListener listener, boolean passive) {
        this.locator = locator;
        this.listener = listener;
        this.passive = passive;
    }

    @Override
    public void run() {
        if (this.locator.mtLocationInfo != null) {
            if (LogUtils.isLogEnabled()) {
                LogUtils.d("addListener isCacheMtLocation " + this.locator.mtLocationInfo.isCachedLocation);
            }
            MtLocation loaderCache = this.locator.mtLocationInfo.location;
            Context appContext = io.github.alexzhirkevich.compottie.internal.animation.expressions.operations.math.b.e;
            // The summary is logged when appContext is null or the log config's logSwitch is 1;
            // any other switch value skips the whole summary but not the trace and cache steps
            // below.
            if (appContext == null || LocateLogConfig.getInstance(appContext).logSwitch == 1) {
                // A null cached location still produces a one-line log noting the missing point.
                if (loaderCache == null) {
                    LocateLogger.log("null of point type=MasterLocatorImpl strategy=cache_of_master_mt_locationLoader");
                } else {
                    StringBuilder builder = new StringBuilder("locatesdk location: type:MasterLocatorImpl");
                    // coordinates are left out of the log in privacy mode
                    boolean privacyMode = LocateLogger.privacyMode;
                    if (!privacyMode) {
                        builder.append(" latitude:");
                        builder.append(loaderCache.getLatitude());
                        builder.append(" longitude:");
                        builder.append(loaderCache.getLongitude());
                    }
                    builder.append(" gettime:");
                    builder.append(loaderCache.getTime());
                    // The cache age is in whole seconds by integer division, so a fix taken 2,500
                    // ms ago logs as 1.
                    builder.append("cache time=s" + (System.currentTimeMillis() - loaderCache.getTime()) / 1000L);
                    builder.append(" strategy:cache_of_master_mt_locationLoader provider:");
                    builder.append(loaderCache.getProvider());
                    builder.append(" acc=" + loaderCache.getAccuracy());
                    // Reading the extras is wrapped so that a bad value, such as a non-GpsInfo
                    // object under gpsInfo causing a ClassCastException, only logs the message
                    // while the rest of the summary is still built.
                    try {
                        Bundle extras = loaderCache.getExtras();
                        if (extras != null) {
                            builder.append(" originFrom=");
                            builder.append(extras.getString("from"));
                            builder.append(" city=");
                            builder.append(extras.getString("city"));
                            builder.append(" mtCityId=");
                            // Missing city ids log as -1, the default passed to getLong.
                            builder.append(extras.getLong("cityid_mt", -1L));
                            builder.append(" dpCityId=");
                            builder.append(extras.getLong("cityid_dp", -1L));
                            // Keys read without a default log 0 when absent, because that is
                            // Bundle.getLong's default.
                            builder.append(" originrealTime=" + extras.getLong("time_got_location"));
                            builder.append(" towncode=");
                            builder.append(extras.getString("towncode"));
                            builder.append(" township=");
                            builder.append(extras.getString("township"));
                            GpsInfo gpsInfo = (GpsInfo) extras.getSerializable("gpsInfo");
                            if (gpsInfo != null) {
                                if (!privacyMode) {
                                    builder.append(" originlat=");
                                    builder.append(gpsInfo.latitude);
                                    builder.append(" originlon=");
                                    builder.append(gpsInfo.longitude);
                                }
                                builder.append(" origintime=");
                                builder.append(gpsInfo.time);
                            }
                            builder.append(" checkwifitimes=" + extras.getLong("wificheckcounts"));
                            builder.append(" wifiage=" + extras.getLong("wifiage"));
                            // gpsQuality logs 0 when absent, from the explicit default.
                            builder.append(" gpsQulaity:" + extras.getInt("gpsQuality", 0));
                            String posDrift = extras.getString("pos_drift");
                            // posDrift is appended only when non-empty, so most summaries may omit
                            // it.
                            if (!TextUtils.isEmpty(posDrift)) {
                                builder.append(" posDrift=" + posDrift);
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.d(e.getMessage());
                    }
                    if (appContext != null) {
                        // The process info from the ProviderFactory instance is appended only when
                        // appContext is available.
                        builder.append((String) ProviderFactory.getInstance(appContext).processInfo);
                    }
                    String message = builder.append(" local timestamp(ms): ").append(System.currentTimeMillis()).toString();
                    if (!TextUtils.isEmpty(message)) {
                        // The finished message goes both to the Logan log and to the debug log.
                        Logan.w(message, 3);
                        LogUtils.d(message);
                    }
                }
            }
            // Trace records are tagged by provider: mars is recorded as master_cache_gps, gears as
            // master_cache_gears, and any other provider records nothing.
            if (this.locator.mtLocationInfo.location != null) {
                if ("mars".equals(this.locator.mtLocationInfo.location.getProvider())) {
                    LocateTraceLogger.getInstance().record(this.locator.mtLocationInfo.location.getLocation(), "master_cache_gps");
                } else if ("gears".equals(this.locator.mtLocationInfo.location.getProvider())) {
                    LocateTraceLogger.getInstance().record(this.locator.mtLocationInfo.location.getLocation(), "master_cache_gears");
                }
            }
            // When isNoUseCache returns true, the cache is not delivered here and the task goes on
            // to the error cache and registration.
            if (!this.locator.isNoUseCache(this.listener)) {
                // The index inserted here comes from locationInfo, while the info handed to start
                // is mtLocationInfo.
                this.locator.insertCacheIndex(this.locator.locationInfo.cacheIndex);
                // A false return from start ends the task: the listener is then added to neither
                // set and the cached error is not offered.
                if (!this.locator.start(this.listener, this.locator.mtLocationInfo)) {
                    LocateLogger.log("MasterLocatorImpl::no start");
                    return;
                } else {
                    LocateLogger.log("MasterLocatorImpl::isNoUseCache::false");
                }
            } else {
                LocateLogger.log("MasterLocatorImpl::isNoUseCache::true");
            }
        }
        // The cached error goes through the same path without the cache index step. When both
        // caches exist and start accepts the location, the listener can be offered both, each
        // through its own start call.
        if (this.locator.mtErrorInfo != null) {
            if (!this.locator.isNoUseCache(this.listener)) {
                if (!this.locator.start(this.listener, this.locator.mtErrorInfo)) {
                    LocateLogger.log("MasterLocatorImpl::no start");
                    return;
                } else {
                    LocateLogger.log("MasterLocatorImpl::isNoUseCache::false");
                }
            } else {
                LocateLogger.log("MasterLocatorImpl::isNoUseCache::true");
            }
        }
        if (this.passive) {
            this.locator.passiveMtListeners.add(this.listener);
        } else {
            // Only when add reports that the listener was newly added are the request count and
            // startByCondition touched, so a repeat registration changes neither.
            boolean res = this.locator.activeMtListeners.add(this.listener);
            if (res) {
                this.locator.mRequestCount.incrementAndGet();
                this.locator.startByCondition(this.listener);
            }
        }
        if (LogUtils.isLogEnabled()) {
            LogUtils.d("addListener" + this.listener.getClass().getSimpleName() + this.passive);
            LogUtils.d("addMtListener. active " + this.locator.activeListeners.size() + " passive " + this.locator.passiveListeners.size());
        }
    }
}
