/*
 * Loads remote configs for a set of keys and hands each registered callback either fresh data or
 * the cached copy. processRequest registers callbacks and then, if priority and network allow,
 * calls fetchConfig; shouldRefetch picks the keys whose cache is due, and only those are POSTed. A
 * 200 reply saves each key's etag and data into HornCache. Every failure path falls back to
 * notifyCallbacks, which serves the cache. The static retryPending and hornRequestDone flags carry
 * the outcome between calls.
 */
package com.meituan.android.common.horn;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.media3.exoplayer.source.P;

import com.meituan.passport.recommend.EventStreamEncoder;
import com.sankuai.common.utils.NetworkUtils;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.NameValuePair;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.RequestBodyFactory;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.serviceloader.RequestLogger;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class HornConfigManager {
    public static volatile HornConfigManager sInstance;
    public HornCache hornCache;
    public Context context;
    /**
     * Set true on every path that ends without a usable reply and false only after a 200 reply
     * with a body has been fully processed.
     */
    public static boolean retryPending;
    /**
     * True after the last request failed to reach the host, which makes shouldRefetch force a
     * fetch for every cached key on the next round.
     */
    public static boolean hornRequestDone;

    /**
     * Only the first caller's context is stored; contexts passed on later calls are ignored.
     */
    public static synchronized HornConfigManager getInstance(Context context) {
        if (sInstance == null) {
            HornConfigManager manager = new HornConfigManager();
            manager.context = context;
            manager.hornCache = HornCache.getInstance(context);
            sInstance = manager;
        }
        return sInstance;
    }

    public final void notifyCallbacks(HornRequest request, EventStreamEncoder encoder) {
        Map params = request.params;
        if (params != null) {
            // Removing horn_source changes the request's params, so later reads of that key on the
            // same request get null; fetchConfig reads it before it can reach this call.
            String source = ((String) params.remove("horn_source"));
            boolean isBatchPoll = !TextUtils.isEmpty(source) && "batch_poll".equals(source);

            // Each filter key is answered from the cache, flagged as a batch poll when the removed
            // source was batch_poll; with null params nothing is notified.
            for (Map.Entry entry : (Set<Map.Entry>) request.filters.entrySet()) {
                String key = (String) entry.getKey();
                encoder.getClass();
                new EventStreamEncoder(key);
                hornCache.notifyFromCache(key, isBatchPoll);
                new Date(System.currentTimeMillis()).toString();
                Context appContext = HornConfig.context;
            }
        }
    }

    public final void fetchConfig(HornRequest request) {
        int status = -1;
        EventStreamEncoder encoder = new EventStreamEncoder(6);
        String url = "";
        String hornSource = null;
        long requestTime = 0L;
        String os = null;
        String token = null;
        HashMap params = null;
        HashMap result = null;

        // A null params map throws here and leaves all three values null; the null check below
        // then marks a retry.
        try {
            hornSource = ((String) request.params.get("horn_source"));
            os = ((String) request.params.get("os"));
            token = ((String) request.params.get("token"));
        } catch (Exception e) {
            // missing values stay null
        }

        try {
            if (request.params == null) {
                Context appContext = HornConfig.context;
                retryPending = true;
                return;
            }

            // The flag is true only for the batch_poll source and is passed on to cache
            // notifications.
            boolean success = !TextUtils.isEmpty(hornSource) && "batch_poll".equals(hornSource);

            params = request.filters;
            HashSet<String> cacheKeys = new HashSet<>();
            long currentTime = System.currentTimeMillis();

            // collect the keys whose cached config has to be requested again
            for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                String key = (String) entry.getKey();
                JSONObject json = new JSONObject((String) entry.getValue());

                boolean invalidateCache = json.optBoolean("isCacheInValidate", false);
                if (shouldRefetch(currentTime, key, success, invalidateCache, encoder)) {
                    cacheKeys.add(key);
                }
            }

            // When every key is still within its interval, no request is sent and no retry is
            // marked.
            if (cacheKeys.size() == 0) {
                Context appContext = HornConfig.context;
                return;
            }

            JSONObject requestBody = new JSONObject();
            // The body holds only the filter entries of keys that were chosen for refetch, keyed
            // as in the filters map.
            Iterator iterator = params.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                if (cacheKeys.contains(entry.getKey())) {
                    requestBody.put((String) entry.getKey(), entry.getValue());
                }
            }

            RequestBody body = RequestBodyFactory.create("application/json", requestBody.toString().getBytes());
            Call<ResponseBody> call = HornApi.getService().loadHornConfig(request.params, body);

            Response<ResponseBody> response;
            try {
                response = call.execute();
                hornRequestDone = false;
            } catch (UnknownHostException | ConnectException e) {
                response = null;
                if (HornConfig.debug) {
                    e.printStackTrace();
                }
                notifyCallbacks(request, encoder);
                Context appContext = HornConfig.context;
                hornRequestDone = true;
            }

            if (response == null) {
                Context appContext = HornConfig.context;
                retryPending = true;
                return;
            }

            url = response.url();
            requestTime = System.currentTimeMillis();
            new Date(requestTime).toString();
            Context appContext = HornConfig.context;

            Iterator headers = response.headers().iterator();
            while (headers.hasNext()) {
                NameValuePair header = (NameValuePair) headers.next();
                if ("Date".equals(header.name)) {
                    try {
                        String sDate = header.value;
                        // The Date header is parsed as if local and then shifted by the
                        // GMT-to-local offset difference, e.g. on a UTC+8 device it adds 28800000
                        // ms.
                        long responseTime = new SimpleDateFormat("E, d MMM yyyy HH:mm:ss", Locale.ENGLISH).parse(sDate).getTime()
                                - TimeZone.getTimeZone("GMT").getRawOffset() + TimeZone.getDefault().getRawOffset();
                        new Date(responseTime).toString();
                        appContext = HornConfig.context;
                    } catch (Throwable t) {
                        if (HornConfig.debug) {
                            t.printStackTrace();
                        }
                    }
                }
            }

            status = response.code();
            response.url();
            appContext = HornConfig.context;
            response.message();

            if (status == 200) {
                if (response.body() == null) {
                    retryPending = true;
                } else {
                    HashMap info;

                    // The body maps each key to a JSON string whose etag and data fields are
                    // stored separately; a parse failure at any point falls to the outer catch and
                    // serves the cache.
                    result = HornApi.toMap(((ResponseBody) response.body()).string());
                    for (Map.Entry entry : (Set<Map.Entry>) result.entrySet()) {
                        info = HornApi.toMap((String) entry.getValue());
                        String key = (String) entry.getKey();
                        String etag = (String) info.get("etag");
                        this.hornCache.putString(this.hornCache.etagKey(key), etag);
                        String data = (String) info.get("data");
                        SystemClock.elapsedRealtime();
                        this.hornCache.saveConfig(key, HornApi.toMap(data));

                        String customFilePattern = (String) HornApi.toMap(data).get("customer");
                        if (HornApi.isFileProtocol(customFilePattern)) {
                            customFilePattern = customFilePattern.replaceAll("horn-file-protocol-", "");
                            this.hornCache.handleFileProtocol(key);
                        }

                        new Date(System.currentTimeMillis()).toString();
                        appContext = HornConfig.context;
                        // Removing returned keys leaves in cacheKeys only those that were
                        // requested but absent from the reply.
                        cacheKeys.remove(key);
                    }

                    // Keys the server left out are marked unchanged and answered from the cache.
                    for (String key : cacheKeys) {
                        GlobalState.markUnchanged(key);
                        SystemClock.elapsedRealtime();
                        this.hornCache.notifyFromCache(key, success);
                    }

                    appContext = HornConfig.context;
                    retryPending = false;
                }
            } else {
                // Any non-200 status serves the cache and marks a retry.
                notifyCallbacks(request, encoder);
                retryPending = true;
            }
        } catch (Throwable ex) {
            if (HornConfig.debug) {
                ex.printStackTrace();
            }

            Context appContext = HornConfig.context;
            notifyCallbacks(request, encoder);
            retryPending = true;
        } finally {
            if (status == 200) {
                TextUtils.isEmpty(null);
            }
            // Logging happens only in debug builds and only for a 200 reply.
            if (HornConfig.debug && status == 200) {
                RequestLogger.logRequest(context, "POST",
                        "", hornSource, os, requestTime, token, url, params, result);
            }
        }
    }

    /**
     * The reason is not read; every caller ends up serving the cache through notifyCallbacks.
     */
    public final void handleFailure(HornRequest request, String reason) {
        EventStreamEncoder encoder = new EventStreamEncoder(6);

        try {
            String hornSource = ((String) request.params.get("horn_source"));
        } catch (Throwable t) {
            if (HornConfig.debug) {
                t.printStackTrace();
            }
        }

        notifyCallbacks(request, encoder);
    }

    /**
     * Synchronized on the instance, so two requests never fetch at the same time through this
     * manager.
     */
    public final synchronized void processRequest(HornRequest request) {
        if (request == null) {
            return;
        }

        try {
            HashMap callbacks = request.callbacks;
            // With no callbacks the request is dropped: nothing is fetched and nothing is
            // notified.
            if (callbacks == null || callbacks.size() == 0) {
                return;
            }

            for (Map.Entry entry : (Set<Map.Entry>) callbacks.entrySet()) {
                // Entries with a null key or null callback are skipped rather than registered.
                if (entry.getKey() != null && entry.getValue() != null) {
                    this.hornCache.registerCallback((String) entry.getKey(), (HornCallback) entry.getValue());
                } else {
                    String key = (String) entry.getKey();
                    Objects.toString(entry.getValue());
                    Context appContext = HornConfig.context;
                }
            }

            // Low priority skips the network entirely, and so does having no connection; both
            // serve the cache.
            if (HornApi.isHighPriority(this.context)) {
                if (NetworkUtils.isNetworkConnected(this.context)) {
                    this.fetchConfig(request);
                } else {
                    this.handleFailure(request, "no_net");
                }
            } else {
                this.handleFailure(request, "cache_low_priority");
            }
        } catch (Throwable t) {
            if (HornConfig.debug) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Returns true only when the key has stored fetch state and is due; a key without fetch state,
     * or any exception, yields false.
     */
    public final boolean shouldRefetch(long currentTime, String key, boolean success, boolean invalidateCache, EventStreamEncoder encoder) {
        boolean shouldFetch = false;

        try {
            new Date(currentTime).toString();
            Context appContext = HornConfig.context;

            P cacheInfo = this.hornCache.getFetchState(key);
            if (cacheInfo != null) {
                long cacheTime = cacheInfo.b;
                int retryCount = cacheInfo.a;
                new Date(cacheTime).toString();

                // Both a previous host failure and an explicit invalidation reset the counter to 0
                // and the stamp to now before fetching.
                if (hornRequestDone || invalidateCache) {
                    this.hornCache.setFetchState(0, key, currentTime);
                    return true;
                }

                CacheEntry entry = (CacheEntry) ((ConcurrentHashMap) this.hornCache.configEntries).get(key);
                // The interval is in minutes, with 1 minute when the key has no entry; e.g.
                // interval 5 gives 300000 ms, so a cache 6 minutes old (360000 ms) is refetched.
                int maxAge = entry == null ? 1 : entry.interval;

                long timeSinceCache = currentTime - cacheTime;
                if (timeSinceCache > maxAge * 60 * 1000L) {
                    this.hornCache.setFetchState(0, key, currentTime);
                    return true;
                }

                // inside the poll interval the cached config is served instead of a request
                if (timeSinceCache > 0) {
                    SystemClock.elapsedRealtime();
                    this.hornCache.notifyFromCache(key, success);

                    // After 10 counted skips the counter stops rising; the stored retry time is
                    // cleared once more than an hour (3600000 ms) has passed since it, and an
                    // empty or unparsable value counts as 0, which clears it at once.
                    if (retryCount >= 10) {
                        HornCache horn = this.hornCache;
                        String data = horn.getString(horn.retryTimeKey(key));

                        long retryTime = 0;
                        if (!TextUtils.isEmpty(data)) {
                            try {
                                retryTime = Long.valueOf(data);
                            } catch (Throwable t) {
                                if (HornConfig.debug) {
                                    t.printStackTrace();
                                }
                            }
                        }

                        if (System.currentTimeMillis() - retryTime > 3600000) {
                            appContext = HornConfig.context;
                            this.hornCache.putString(this.hornCache.retryTimeKey(key), "");
                        }
                    } else {
                        // Below 10 skips the counter rises by one while the original stamp is
                        // kept, so the interval is still measured from the last real fetch.
                        this.hornCache.setFetchState(retryCount + 1, key, cacheTime);
                        shouldFetch = false;
                    }
                } else {
                    // A zero or negative age, e.g. a clock set backwards, resets the state and
                    // forces a fetch.
                    this.hornCache.setFetchState(0, key, currentTime);
                    shouldFetch = true;
                }
            }
        } catch (Throwable ex) {
            if (HornConfig.debug) {
                ex.printStackTrace();
            }
        }

        return shouldFetch;
    }
}
