/*
 * Records a page-stack trace and stores one JSON list per day and process in the
 * "new_metrics_page_traffic" CIPStorage. When enabled, it publishes a PageStackSerializer on
 * DefaultSettings.DEFAULT_CONFIG and registers for background events. Each background event pushes
 * a timestamped "page@OnBackGround" entry into pageStack. saveToStorage writes pageStack under a
 * key built from the date, a marker and the process name. fetchForReport reads back the keys that
 * match and turns them into one JSON object. pageStack is shared by the serializers, the writer
 * and the saver, and access to it goes through lock.
 */
package com.meituan.metrics.traffic.trace;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.StorageType;
import com.meituan.android.common.kitefly.KiteflyReporter;
import com.meituan.android.common.metricx.helpers.AppBus;
import com.meituan.android.common.metricx.helpers.AppBusHolder;
import com.meituan.android.common.metricx.helpers.BackgroundListener;
import com.meituan.android.common.metricx.helpers.DefaultSettings;
import com.meituan.android.common.metricx.helpers.MetricxConfigs;
import com.meituan.android.common.metricx.helpers.Settings2;
import com.meituan.android.common.metricx.helpers.SyncBackgroundListener;
import com.meituan.android.common.metricx.utils.MetricxLogs;
import com.meituan.metrics.sampler.fps.FpsConfigStorage;
import com.meituan.metrics.traffic.BaseTrafficTrace;
import com.meituan.metrics.traffic.TrafficSamplerHolder;
import com.meituan.metrics.util.TimeUtil;
import com.meituan.passport.recommend.EventStreamEncoder;
import com.sankuai.common.utils.ProcessUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PageStackTrace extends BaseTrafficTrace implements BackgroundListener {

    /**
     * Shared reporter that the catch blocks below use to send failures, tagged with a methodName
     * extra where one is given.
     */
    public static final KiteflyReporter LOGGER = new KiteflyReporter("PageStackTrace", 1, 300000L);

    /**
     * Guards pageStack: pushPage takes the write lock and saveToStorage takes the read lock while
     * serializing.
     */
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Also used by PageStackSerializer for both JSON directions.
     */
    public final Gson gson = new Gson();
    /**
     * Stays null until the first pushPage, so saveToStorage may store a null list.
     */
    public LinkedList<String> pageStack;
    /**
     * Used for storage reads and writes. stackWriter is a separate instance, but both wrap this
     * trace and so change the same pageStack.
     */
    public final PageStackSerializer serializer = new PageStackSerializer(this);

    public PageStackTrace() {
        super("pageStack");
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) { // enable
            // A new writer is built on every enable and replaces the previous one.
            stackWriter = new PageStackSerializer(this);
            // reading the history makes sure DefaultSettings is initialized
            LinkedList pageHistory = DefaultSettings.pageHistory;
            // Disabling sets this field back to null, so the config only holds a writer while the
            // trace is enabled.
            DefaultSettings.DEFAULT_CONFIG.pageStackSerializer = stackWriter;
            AppBusHolder.bus.addBackgroundListener(this, false);
            return;
        }
        // disable
        LinkedList pageHistory = DefaultSettings.pageHistory;
        DefaultSettings.DEFAULT_CONFIG.pageStackSerializer = null;
        AppBus appBus = AppBusHolder.bus;
        // The runtime type decides which listener queue is searched, so removal targets the queue
        // that matches the listener's kind.
        if ((Object) this instanceof SyncBackgroundListener) {
            ((ConcurrentLinkedQueue) appBus.syncBackgroundListeners).remove(this);
            return;
        }
        ((ConcurrentLinkedQueue) appBus.backgroundListeners).remove(this);
    }

    @Override
    public final void clearStorage(String categoryKey) {
        try {
            Context context = MetricxConfigs.instance.getApplicationContext();
            FpsConfigStorage fpsConfigStorage = TrafficSamplerHolder.sampler;
            CIPStorageCenter pageStorage = CIPStorageCenter.instance(context, "new_metrics_page_traffic", 2);
            // Removes every storage key containing categoryKey, then deletes the channel files
            // with the "metrics_page_traffic_" prefix. Failures are logged and reported, never
            // thrown.
            fpsConfigStorage.removeKeysContaining(pageStorage, categoryKey);
            FpsConfigStorage.removeChannelFiles(context, "metrics_page_traffic_");
        } catch (Throwable throwable) {
            MetricxLogs.getLogger().logArgs("PageStackTrace", "clearTraceStorage error:", throwable);
            HashMap<String, Object> extra = new HashMap<>();
            extra.put("methodName", "clearTraceStorage");
            LOGGER.report(throwable, extra);
        }
    }

    @Override
    public final Object fetchForReport(String categoryKey, EventStreamEncoder encoder) {
        // fetch pages
        HashMap<String, LinkedList<String>> pageTrafficMap = new HashMap<>();
        Context context = MetricxConfigs.instance.getApplicationContext();
        try {
            CIPStorageCenter pageStorage = CIPStorageCenter.instance(context, "new_metrics_page_traffic", 2);
            // Reads only the persisted values, using STORAGE_ONLY.
            Map<String, ?> allValues = pageStorage.getAll(StorageType.STORAGE_ONLY);
            for (Map.Entry<String, ?> entry : allValues.entrySet()) {
                // A key is used only when it contains both the category key and the page-track
                // marker.
                if (entry.getKey().contains(categoryKey) && entry.getKey().contains("traffic_last_page_track")) {
                    String key = entry.getKey();
                    // 获得key中的page
                    String page = TextUtils.isEmpty(key) ? "" : key.substring((TimeUtil.currentSysDate() + "traffic_last_page_track").length());
                    if (!TextUtils.isEmpty(page)) {
                        // Decoded through serializer.deserializeFromString, with an empty list
                        // passed as the default.
                        LinkedList<String> pageStack = (LinkedList<String>) pageStorage.getObject(entry.getKey(), serializer, new LinkedList<String>());
                        pageTrafficMap.put(page, pageStack);
                    }
                }
            }
        } catch (Exception e) {
            // An exception here ends the scan, but the pages already put in pageTrafficMap are
            // still reported.
            MetricxLogs.getLogger().logArgs("PageStackTrace", "fetchPageStackForReport error:", e);
            HashMap<String, Object> extra = new HashMap<>();
            extra.put("methodName", "fetchPageStackForReport");
            LOGGER.report(e, extra);
        }

        JSONObject listJson = new JSONObject();
        // page:pageStack
        for (Map.Entry<String, LinkedList<String>> entry : pageTrafficMap.entrySet()) {
            try {
                JSONArray stackJson = new JSONArray();
                // Entries whose key is "null" or empty, or whose stack is null or empty, are left
                // out of the result.
                if (!TextUtils.equals(entry.getKey(), "null") && !TextUtils.equals(entry.getKey(), "") && entry.getValue() != null &&  entry.getValue().size() > 0) {
                    for (String stackElement : entry.getValue()) {
                        stackJson.put(stackElement);
                    }
                    listJson.put(entry.getKey(), stackJson);
                }
            } catch (Throwable e) {
                // Each entry is guarded on its own, so one failing entry does not drop the others.
                MetricxLogs.getLogger().logArgs("PageStackTrace", "fetchTraceForReport error:", e);
                LOGGER.report(e, null);
            }
        }
        // Always returns a JSONObject, which is empty when nothing matched.
        return listJson;
    }

    @Override
    public final void saveToStorage() {
        // When disabled, nothing is written and any earlier stored value stays as it was.
        if (!enabled) {
            return;
        }
        Context context = MetricxConfigs.instance.getApplicationContext();
        CIPStorageCenter pageStorage = CIPStorageCenter.instance(context, "new_metrics_page_traffic", 2);
        // Example key: today's date string followed by "traffic_last_page_track" and then the
        // current process name. Repeated saves on the same day in the same process overwrite a
        // single entry.
        String returnPathKeyName = TimeUtil.currentSysDate() + "traffic_last_page_track" + ProcessUtils.getCurrentProcessName();
        // The read lock stops pushPage from changing the list while it is serialized. Concurrent
        // saves may hold the read lock together.
        lock.readLock().lock();
        try {
            pageStorage.setObject(returnPathKeyName, pageStack, serializer);
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * Assigned in setEnabled(true). onBackground dereferences it whenever enabled is true.
     */
    public PageStackSerializer stackWriter;

    @Override
    public final void onBackground() {
        if (enabled) {
            LinkedList pageHistory = DefaultSettings.pageHistory;
            String pageName = DefaultSettings.DEFAULT_CONFIG.topPageName;
            StringBuilder builder = new StringBuilder();
            // Builds "<formatted time> <topPageName>@OnBackGround". pushPage then caps it at 1024
            // characters and keeps at most 100 entries.
            builder.append(TimeUtil.formatTimeStamp(TimeUtil.currentTimeMillis()));
            builder.append(" ");
            builder.append(pageName);
            builder.append("@");
            builder.append("OnBackGround");
            stackWriter.pushPage(builder.toString());
        }
    }
}
