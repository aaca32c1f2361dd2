/*
 * Decides whether a config request is served from a shared cache or fetched over the network, and
 * records the outcome in that cache. handle is synchronized; it registers the request's callback,
 * then routes on the horn_source parameter, a request-permission check and network connectivity.
 * The network path first uses the cache entry's timestamp, a pending item's interval and the
 * static hostUnresolved flag to choose between reusing the cache and fetching. A fetch sends a
 * conditional GET carrying the stored ETag, makes up to three attempts and dispatches on the
 * status code. hornCache must hold a HornCache before handle runs, because every use casts it.
 */
package com.meituan.android.common.horn;

import android.content.Context;
import android.text.TextUtils;

import androidx.media3.exoplayer.source.P;

import com.meituan.passport.recommend.EventStreamEncoder;
import com.sankuai.common.utils.NetworkUtils;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.NameValuePair;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.serviceloader.RequestLogger;

import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

public final class HornRequestHandler {

    public static volatile HornRequestHandler instance = null;

    /* Set when the config host could not be resolved; the next request then skips the cache check. */
    public static volatile boolean hostUnresolved = false;

    /**
     * Held as Object and cast to Context where handle checks permission and where successful
     * requests are logged in debug builds.
     */
    public Object appContext;

    public Object hornCache;

    /**
     * Cache-only path: nothing happens when params is null; otherwise the cache is told to serve
     * the "from" key, flagged as a poll only when horn_source is exactly "poll".
     */
    public void loadFromCache(HornRequest request) {
        boolean isPoll;
        Map<String, String> params = request.params;
        if (params == null) {
            return;
        }
        // remove, not get, so horn_source is also taken out of the request's own parameter map.
        String source = params.remove("horn_source");
        isPoll = (TextUtils.isEmpty(source) || !"poll".equals(source)) ? false : true;
        String key = params.get("from");
        ((HornCache) this.hornCache).useCache(key, isPoll);
        new Date(System.currentTimeMillis()).toString();
        Context context = HornConfig.context;
    }

    public void loadFromNetwork(HornRequest request, EventStreamEncoder csEncoder) {
        HashMap<String, String> requestHeaders = request.headers;
        Map<String, String> paramsMap = request.params;
        if (paramsMap == null) {
            return;
        }
        String os = paramsMap.get("os");
        String token = (String) request.params.get("token");
        String source = (String) request.params.get("horn_source");
        boolean isPoll = (TextUtils.isEmpty(source) || !"poll".equals(source)) ? false : true;
        String key = paramsMap.get("from");
        Context context = HornConfig.context;
        long currentTime = System.currentTimeMillis();
        new Date(currentTime).toString();
        P entry = ((HornCache) this.hornCache).getEntry(key);
        // With no cache entry for the key, the method does nothing at all, not even a network
        // fetch.
        if (entry != null) {
            long gTimeStamp = entry.b;
            int gRetrys = entry.a;
            new Date(gTimeStamp).toString();
            boolean forceRefresh = request.forceRefresh;
            try {
                // If horn_source is absent, source is null and this throws; the catch below
                // swallows it, and execution falls through to the network fetch.
                boolean isPushPull = source.contains("push");
                CacheEntry item = (CacheEntry) ((ConcurrentHashMap) ((HornCache) this.hornCache).pendingMap).get(key);
                // interval is in minutes and defaults to 1 when no pending item exists; for
                // example, interval 5 makes the freshness window 300000 ms.
                int interval = item == null ? 1 : item.interval;
                // An unresolved host on the last attempt, a push source or a forced refresh resets
                // the retry count to 0 and falls through to the fetch; so does an expired or
                // future-dated timestamp.
                if (hostUnresolved || isPushPull || forceRefresh) {
                    ((HornCache) this.hornCache).scheduleRetry(0, key, currentTime);
                } else if (currentTime - gTimeStamp > interval * 60 * 1000L || currentTime - gTimeStamp <= 0) {
                    ((HornCache) this.hornCache).scheduleRetry(0, key, currentTime);
                } else {
                    ((HornCache) this.hornCache).useCache(key, source.contains("poll"));
                    // Inside the window, the cache is served and the count is bumped without
                    // fetching; gRetrys 3 becomes 4, and the original gTimeStamp is kept so the
                    // window does not slide.
                    if (gRetrys < 10) {
                        ((HornCache) this.hornCache).scheduleRetry(gRetrys + 1, key, gTimeStamp);
                        return;
                    } else {
                        // After ten skipped fetches, a stored time is read; an empty or
                        // unparseable value becomes 0, which always exceeds the one-hour check
                        // below.
                        String cacheTimeData = ((HornCache) this.hornCache).readValue(((HornCache) this.hornCache).keyFor(key));
                        long cacheTime;
                        if (TextUtils.isEmpty(cacheTimeData)) {
                            cacheTime = 0L;
                        } else {
                            try {
                                cacheTime = Long.valueOf(cacheTimeData).longValue();
                            } catch (Throwable t) {
                                if (HornConfig.debug) {
                                    t.printStackTrace();
                                }
                                cacheTime = 0L;
                            }
                        }
                        // 3600000 ms is one hour; an older stored time is cleared to "", and
                        // either way no fetch happens.
                        if (System.currentTimeMillis() - cacheTime > 3600000) {
                            Context context2 = HornConfig.context;
                            ((HornCache) this.hornCache).writeValue(((HornCache) this.hornCache).keyFor(key), "");
                            return;
                        }
                        return;
                    }
                }
            } catch (Throwable e) {
                if (HornConfig.debug) {
                    e.printStackTrace();
                }
            }
            // Reached only when the decision above chose to fetch, or when it threw.
            HashMap<String, String> etagHeaders = new HashMap<>();
            String eTag = ((HornCache) this.hornCache).readValue(((HornCache) this.hornCache).etagKey(key));
            Context context3 = HornConfig.context;
            // Sending the stored ETag lets the server answer 304 when the config has not changed.
            etagHeaders.put("If-None-Match", eTag);
            Call<ResponseBody> call = HornApi.getApi().loadBabelConfig(paramsMap, etagHeaders);
            int code = -1;
            // The do-while with --retrys > 0 runs the body at most three times, with retrys at 3,
            // 2 and 1.
            int retrys = 3;
            String url = "";
            long time = 0;
            do {
                try {
                    // Each attempt executes a fresh clone, since a Retrofit-style Call may be
                    // executed only once.
                    call = call.clone();
                    Response<ResponseBody> response = null;
                    try {
                        response = call.execute();
                        hostUnresolved = false;
                    } catch (UnknownHostException e3) {
                        if (HornConfig.debug) {
                            e3.printStackTrace();
                        }
                        ((HornCache) this.hornCache).useCache(key, isPoll);
                        hostUnresolved = true;
                    }
                    // A null response follows only an unknown host; the method returns without
                    // retrying, but the finally block still reports a failure, because code is -1.
                    if (response == null) {
                        return;
                    }
                    url = response.url();
                    time = System.currentTimeMillis();
                    new Date(time).toString();
                    Context context4 = HornConfig.context;
                    for (NameValuePair nVPair : response.headers()) {
                        if ("Date".equals(nVPair.name)) {
                            try {
                                long time2 = new SimpleDateFormat("E, d MMM yyyy HH:mm:ss", Locale.ENGLISH).parse(nVPair.value).getTime();
                                // The parsed header time has the GMT raw offset (0) subtracted and
                                // the local raw offset added; for a zone eight hours ahead of GMT,
                                // that adds 28800000 ms.
                                long sTime = time2 - TimeZone.getTimeZone("GMT").getRawOffset();
                                long kTime = TimeZone.getDefault().getRawOffset();
                                long sTime2 = sTime + kTime;
                                new Date(sTime2).toString();
                                Context context5 = HornConfig.context;
                            } catch (Throwable t) {
                                if (HornConfig.debug) {
                                    t.printStackTrace();
                                }
                            }
                        }
                        // The new ETag is stored for the next request's If-None-Match header.
                        if ("ETag".equals(nVPair.name)) {
                            String eTag2 = nVPair.value;
                            Context context6 = HornConfig.context;
                            ((HornCache) this.hornCache).writeValue(((HornCache) this.hornCache).etagKey(key), eTag2);
                        }
                    }
                    code = response.code();
                    response.url();
                    Context context7 = HornConfig.context;
                    response.message();
                    // 200 saves the parsed body and 304 marks the entry unchanged, and both
                    // return; 404 and other non-5xx codes fall through and are attempted again
                    // while attempts remain.
                    if (code == 200) {
                        if (response.body() == null) {
                            return;
                        }
                        String cfg = response.body().string();
                        HashMap<String, String> configMap = HornApi.parseConfig(cfg);
                        ((HornCache) this.hornCache).saveConfig(key, configMap);
                        // A valid "customer" value in the parsed config clears that key's customer
                        // data in the cache.
                        String isPatch = configMap.get("customer");
                        if (HornApi.isValid(isPatch)) {
                            isPatch.replaceAll("horn-file-protocol-", "");
                            ((HornCache) this.hornCache).clearCustomer(key);
                        }
                        long cTime = System.currentTimeMillis();
                        new Date(cTime).toString();
                        return;
                    } else if (code == 304) {
                        ((HornCache) this.hornCache).markNotModified(key, isPoll);
                        return;
                    } else if (code == 404) {
                        ((HornCache) this.hornCache).markNotFound(key, isPoll);
                    } else {
                        ((HornCache) this.hornCache).useCache(key, isPoll);
                        long cT = System.currentTimeMillis();
                        new Date(cT).toString();
                    }
                    // Server errors are not retried
                    if (code >= 500) {
                        return;
                    }
                } catch (Throwable th3) {
                    if (HornConfig.debug) {
                        th3.printStackTrace();
                    }
                } finally {
                    // Runs after every attempt, including early returns, so three failing 404
                    // attempts report 3, 2 and 1.
                    if (code != 200 && code != 304) {
                        HornApi.reportFailure(retrys);
                    }
                    if (HornConfig.debug && code == 200) {
                        RequestLogger.logRequest((Context) this.appContext, "GET", key, source, os, time, token, url, null, null);
                    }
                }
            } while (--retrys > 0);
        }
    }

    /**
     * Requests with an empty key or a null callback are ignored; a null params map throws below
     * and is absorbed by the catch.
     */
    public synchronized void handle(HornRequest request) {
        if (request == null) {
            return;
        }
        try {
            String key = request.key;
            if (!TextUtils.isEmpty(key) && request.callback != null) {
                ((HornCache) this.hornCache).registerCallback(key, request.callback);
                EventStreamEncoder encoder = new EventStreamEncoder(request.key);
                String hornSource = (String) request.params.get("horn_source");
                boolean isPush = !TextUtils.isEmpty(hornSource) && "push".equals(hornSource);
                // A "cache" source always stays local; a push source skips the permission check
                // but still needs a connection to fetch.
                if ("cache".equals(hornSource)) {
                    loadFromCache(request);
                } else if (!HornApi.canRequest((Context) this.appContext) && !isPush) {
                    loadFromCache(request);
                } else if (NetworkUtils.isNetworkConnected(HornConfig.context)) {
                    loadFromNetwork(request, encoder);
                } else {
                    loadFromCache(request);
                }
            }
        } catch (Throwable e) {
            if (HornConfig.debug) {
                e.printStackTrace();
            }
        }
    }
}
