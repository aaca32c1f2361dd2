package com.meituan.android.common.statistics;

import android.content.Context;
import android.util.Log;

import com.meituan.android.common.statistics.Interface.AbsEnvironment;
import com.meituan.android.common.statistics.Interface.AbsExtraParameter;
import com.meituan.android.common.statistics.cache.DBCacheHandler;
import com.meituan.android.common.statistics.cache.Event;
import com.meituan.android.common.statistics.cache.ICacheHandler;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.channel.ErrorEventHandler;
import com.meituan.android.common.statistics.report.ReportStrategyController;
import com.meituan.android.time.SntpClock;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Analytics: events are written to named channels, kept in the event cache and sent from it, one
 * by one in order, to the statistics server that the system property statistics.server names.
 */
public final class Statistics {
    public static final String DEFAULT_CHANNEL = "group";
    /**
     * Read once at class load and reassignable later. "/statistics/events" is appended to it, so
     * it should not end in a slash.
     */
    public static volatile String serverUrl = System.getProperty("statistics.server", "http://127.0.0.1:8420");
    /**
     * One thread, so cache writes and send rounds never overlap and run in submission order.
     */
    public static final ExecutorService sender = Executors.newSingleThreadExecutor();

    private static volatile Context context;
    private static volatile AbsEnvironment environment;
    private static volatile AbsExtraParameter extraParameter;
    private static final Map<String, Channel> channels = new ConcurrentHashMap<>();
    /** The pages (by page info key) that write their page views themselves, not automatically. */
    public static final java.util.Set<String> autoPVDisabled = ConcurrentHashMap.newKeySet();

    public static synchronized void initStatistics(Context appContext, AbsEnvironment env) {
        // The application context is kept when there is one, so an activity passed in is not held.
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        environment = env;
        // The cache's count is kept and, past its threshold, its oldest events dropped, once a start.
        sender.execute(() -> ReportStrategyController.clearPostData(context, DBCacheHandler.getInstance(context)));
    }

    public static boolean isInitialized() {
        return context != null;
    }

    public static AbsExtraParameter getExtraParameter() {
        return extraParameter;
    }

    public static Context getContext() {
        return context;
    }

    public static Channel getChannel() {
        return getChannel(getDefaultChannelName());
    }

    public static Channel getChannel(String name) {
        // One Channel per name even under concurrent calls. A null name throws, as
        // ConcurrentHashMap takes no null keys.
        return channels.computeIfAbsent(name, Channel::new);
    }

    /**
     * Stamps an event with the user, the install channel and the time, drops the numbers JSON
     * can't carry from its val_lab, keeps it in the event cache and sends what the cache holds.
     */
    public static void send(JSONObject event) {
        // Events before initStatistics are dropped, not kept for later.
        if (!isInitialized()) return;
        AbsEnvironment env = environment;
        try {
            // org.json removes a key put with null, so a missing environment or a null uid leaves
            // no "uid" field.
            event.put("uid", env == null ? null : env.getUid());
            event.put("ch", env == null ? null : env.getCh());
            // tm comes from SntpClock, while the cache row below is stamped with the device clock.
            event.put("tm", SntpClock.currentTimeMillis());
        } catch (Exception e) {
            Log.w("Statistics", "bad event", e);
            return;
        }
        // Serialized on the caller's thread, so changes to the event's fields after send returns
        // do not reach the cache.
        String evs = ErrorEventHandler.getInstance().rebuildEventJson(event).toString();
        Context appContext = context;
        sender.execute(() -> {
            ICacheHandler cache = DBCacheHandler.getInstance(appContext);
            JSONObject environmentJson = new JSONObject(StatisticsDelegate.getInstance().getChannelManager().getDefaultEnvironment());
            // An event without a category is filed under "group". The environment is captured when
            // the row is written.
            cache.writeEvent(new Event(event.optString("category", DEFAULT_CHANNEL), environmentJson.toString(), evs, 0, System.currentTimeMillis()));
            reportCached(appContext, cache);
        });
    }

    /**
     * Sends the cached events in the cache's order, each removed once the server took it, within
     * the day's upload limit; the first that fails stops the round, and the rest wait for the
     * next event.
     */
    private static void reportCached(Context appContext, ICacheHandler cache) {
        // Takes at most 50 events at a time until the cache is empty. For example, 120 events all
        // sent go as 50, 50, then 20.
        for (List<Event> batch; !(batch = cache.getEvent(null, null, 50)).isEmpty(); ) {
            for (Event cached : batch) {
                // The daily limit is checked before each post. Once it is reached, the rest stay
                // cached.
                if (!ReportStrategyController.checkIfAllowReport(appContext) || !post(cached.getEvs())) return;
                // Counted only after the server accepted the event.
                ReportStrategyController.incUploadCount(appContext);
                // Stopping when removal fails keeps the loop from fetching and sending the same
                // event again.
                if (!cache.removeEvent(Collections.singletonList(cached))) return;
            }
        }
    }

    private static boolean post(JSONObject event) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(serverUrl + "/statistics/events").openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(event.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Only a 2xx reply counts as taken. Anything else leaves the event cached.
            int code = conn.getResponseCode();
            conn.disconnect();
            return code >= 200 && code < 300;
        } catch (Exception e) {
            Log.w("Statistics", "event not sent: " + e);
            return false;
        }
    }

    private static final Map<String, String> customEnvironment = new ConcurrentHashMap<>();

    /** Adds the values to the environment every record carries; they are also kept as the custom environment. */
    public static void updateDefaultEnvironment(Map<String, String> values) {
        // A null map is ignored. Null keys are skipped, and null values become "" because
        // ConcurrentHashMap takes no nulls.
        if (values == null) return;
        Map<String, String> clean = new java.util.HashMap<>();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (entry.getKey() != null) clean.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        customEnvironment.putAll(clean);
        com.meituan.android.common.statistics.channel.ChannelManager manager = StatisticsDelegate.getInstance().getChannelManager();
        // Without a channel manager the values are kept only as the custom environment.
        if (manager != null) manager.getDefaultEnvironment().putAll(clean);
    }

    public static Map<String, String> getCustomEnvironment() {
        return customEnvironment;
    }

    public static String getDefaultChannelName() {
        return StatisticsDelegate.getInstance().getDefaultChannelName();
    }

    public static void setDefaultChannelNameInner(String name) {
        StatisticsDelegate.getInstance().setDefaultChannelName(name);
    }

    /** The channel one page's automatic events go to. */
    public static void setDefaultChannelName(String pageInfoKey, String name) {
        StatisticsDelegate.getInstance().page(pageInfoKey).channelName = name;
    }

    public static String getRequestIdInner(String pageInfoKey) {
        return StatisticsDelegate.getInstance().page(pageInfoKey).requestId;
    }

    /** The page's request id, made now when it has none yet. */
    public static String getRequestIdForPage(String pageInfoKey) {
        StatisticsDelegate.Page page = StatisticsDelegate.getInstance().page(pageInfoKey);
        // Locked so two first callers on the same page get one id, not two.
        synchronized (page) {
            if (page.requestId == null) page.requestId = com.meituan.android.common.statistics.utils.LXAppUtils.generateRequestId();
            return page.requestId;
        }
    }

    public static String getRefRequestIdInner(String pageInfoKey) {
        return StatisticsDelegate.getInstance().page(pageInfoKey).refRequestId;
    }

    public static String getPageNameInner(String pageInfoKey) {
        return StatisticsDelegate.getInstance().page(pageInfoKey).pageName;
    }

    public static String getRefPageNameInner(String pageInfoKey) {
        return StatisticsDelegate.getInstance().page(pageInfoKey).refPageName;
    }

    public static String getCid(String pageInfoKey) {
        return StatisticsDelegate.getInstance().page(pageInfoKey).cid;
    }

    /** Renames the page and gives it a new request id, as a new page. */
    public static void resetPageIdentify(String pageInfoKey, String pageName) {
        StatisticsDelegate.Page page = StatisticsDelegate.getInstance().page(pageInfoKey);
        page.pageName = pageName;
        // Always a new id, even when the name is unchanged.
        page.requestId = com.meituan.android.common.statistics.utils.LXAppUtils.generateRequestId();
    }

    public static void resetPageName(String pageInfoKey, String pageName) {
        StatisticsDelegate.getInstance().page(pageInfoKey).pageName = pageName;
    }

    public static void setValLab(String pageInfoKey, Map<String, Object> valLab) {
        // A null map is ignored. Entries with a null key or value are skipped, and labels not
        // named here are kept.
        if (valLab == null) return;
        Map<String, Object> labels = StatisticsDelegate.getInstance().page(pageInfoKey).valLab;
        for (Map.Entry<String, Object> entry : valLab.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) labels.put(entry.getKey(), entry.getValue());
        }
    }

    /** The web bridge: the container's JSON call as text, answered as text. */
    public static String jsToNative(String message) {
        try {
            // Text that is not JSON is answered as a call with null parameters.
            return commonContainerToNative(new JSONObject(message)).toString();
        } catch (Exception e) {
            return commonContainerToNative(null).toString();
        }
    }

    public static JSONObject mmpToNative(JSONObject parameters) {
        return commonContainerToNative(parameters);
    }

    public static JSONObject commonContainerToNative(JSONObject parameters) {
        return com.meituan.android.common.statistics.external.CommonContainerToNative.parse(parameters);
    }

    /** True in the app's QQ mini-program process (its name ends with ":qq"), which reports no Wi-Fi name. */
    public static boolean isQQProcess() {
        String process = com.sankuai.common.utils.ProcessUtils.getCurrentProcessName();
        return process != null && process.endsWith(":qq");
    }

    public static void disableAutoPV(String pageInfoKey) {
        // A null key is ignored, since the concurrent set takes no nulls.
        if (pageInfoKey != null) {
            autoPVDisabled.add(pageInfoKey);
        }
    }
}
