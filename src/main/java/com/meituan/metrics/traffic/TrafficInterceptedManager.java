/*
 * Adds intercepted traffic to persistent CIP storage per day, process and traffic category, then
 * passes each record to registered listeners. handleNewRecord drops loopback and unparsable URLs,
 * picks an upstream and downstream key pair from the record type, adds the record's bytes to the
 * stored totals, logs the result, and notifies the trace and background lists held by
 * TrafficObserverRegistry.instance. The static initializer builds the shared singleton and
 * registers a URL length config with MetricXConfigManager. storageCenter is replaced on every call
 * before it is used.
 */
package com.meituan.metrics.traffic;

import android.content.Context;
import android.text.TextUtils;

import androidx.compose.foundation.text.selection.y;
import androidx.media3.common.O;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.StorageType;
import com.meituan.android.common.kitefly.KiteflyReporter;
import com.meituan.android.common.metricx.config.MetricXConfigManager;
import com.meituan.android.common.metricx.utils.MetricxLogs;
import com.meituan.android.common.metricx.utils.TaggedLogger;
import com.meituan.metrics.traffic.trace.UrlLengthConfig;
import com.meituan.metrics.traffic.trace.bg.BgTrafficTrace;
import com.sankuai.common.utils.ProcessUtils;

import java.net.URI;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 拦截全部流量的统计
 */
public final class TrafficInterceptedManager {
    public volatile static TrafficInterceptedManager instance;

    static {
        // The config is registered before the field is assigned, so instance is set by the time
        // class initialization completes.
        TrafficInterceptedManager manager = new TrafficInterceptedManager();
        UrlLengthConfig urlLengthConfig = new UrlLengthConfig("overLengthUrl");
        new HashMap<>();
        MetricXConfigManager.getInstance().register(urlLengthConfig);

        instance = manager;
    }

    /**
     * Shared reporter used when notifying a listener throws.
     */
    public static final KiteflyReporter logger = new KiteflyReporter("TrafficInterceptedManager", 1, 300000L);

    public CIPStorageCenter storageCenter;

    /**
     @param snapshot          当前实际的流量状态
     */
    public final void handleNewRecord(final Context context, final TrafficRecord snapshot,
                                int source) {
        // 过滤掉localhost
        if (!TextUtils.isEmpty(snapshot.url)) {
            String url = snapshot.url;
            try {
                // An empty url skips the host check entirely; a URI that fails to parse makes the
                // method return without storing or notifying anything.
                URI uri = new URI(url);
                String host = uri.getHost();
                // Loopback hosts are dropped before counting, so their traffic never reaches
                // storage or listeners.
                if (TextUtils.equals(host, "localhost") || TextUtils.equals(host, "127.0.0.1")) {
                    return;
                }
                if (TextUtils.equals(host, "::1")) {
                    return;
                }
            } catch (Throwable e) {
                return;
            }
        }

        String streamKeyUp = "mobile.traffic.daily.other.upstream";
        String streamKeyDown = "mobile.traffic.daily.other.downstream";
        // Types 0, 1, 2, 6, 4 and 5 map to the api, web, res, native, total and custom keys; any
        // other type, such as 3, keeps the other keys set above.
        switch (snapshot.type) {
            case 0:
                streamKeyUp = "mobile.traffic.daily.api.upstream";
                streamKeyDown = "mobile.traffic.daily.api.downstream";
                break;
            case 1:
                streamKeyUp = "mobile.traffic.daily.web.upstream";
                streamKeyDown = "mobile.traffic.daily.web.downstream";
                break;
            case 2:
                streamKeyUp = "mobile.traffic.daily.res.upstream";
                streamKeyDown = "mobile.traffic.daily.res.downstream";
                break;
            case 6:
                streamKeyUp = "mobile.traffic.daily.native.upstream";
                streamKeyDown = "mobile.traffic.daily.native.downstream";
                break;
            case 4:
                streamKeyUp = "mobile.traffic.daily.total.upstream";
                streamKeyDown = "mobile.traffic.daily.total.downstream";
                break;
            case 5:
                streamKeyUp = "mobile.traffic.daily.custom.upstream";
                streamKeyDown = "mobile.traffic.daily.custom.downstream";
                break;
        }

        // Totals are split by date and process name, so each process keeps its own daily counters;
        // for example, date D in process P gives the prefix D_P.
        String dateProcess = snapshot.date + "_" + ProcessUtils.getCurrentProcessName(context); // 天_进程名
        final CIPStorageCenter storageCenter =
                this.storageCenter = CIPStorageCenter.instance(context, "new_metrics_intercept_traffic", 2);

        // Reads the stored upstream total, which defaults to 0 when absent, and adds this record's
        // bytes; for example, a stored 1000 plus txBytes 200 gives 1200.
        long txBytès = storageCenter.getLong(y.g(dateProcess, streamKeyUp), 0, StorageType.STORAGE_ONLY)
                + snapshot.txBytes;
        long rxBytès = this.storageCenter.getLong(y.g(dateProcess, streamKeyDown), 0, StorageType.STORAGE_ONLY)
                + snapshot.rxBytes;
        // 累加原值
        this.storageCenter.setLong(y.g(dateProcess, streamKeyUp), txBytès, StorageType.STORAGE_ONLY);
        // Both totals are written back under the keys they were read from, so the next call adds
        // onto these sums.
        this.storageCenter.setLong(y.g(dateProcess, streamKeyDown), rxBytès, StorageType.STORAGE_ONLY);

        TaggedLogger taggedLogger = MetricxLogs.getLogger();
        taggedLogger.d("TrafficInterceptedManager", "save record ", snapshot, " current:",
                streamKeyUp, ":", txBytès, " ", streamKeyDown, ":", rxBytès);

        try {
            // trafficListeners are notified before bgListeners; an exception from any listener
            // skips the rest of both loops and is reported through logger instead of propagating.
            for (BaseTrafficTrace listener : TrafficObserverRegistry.instance.trafficListeners) {
                listener.onTrafficIntercepted(snapshot, source);
            }
            for (BgTrafficTrace listener : TrafficObserverRegistry.instance.bgListeners) {
                listener.onTrafficIntercepted(snapshot, source);
            }
        } catch (Throwable e) {
            Map<String, String> map = new HashMap<>();
            map.put("methodName", "handleNewRecord");
            logger.reportError(e, null);
        }

        // Runs after storing and notifying: if pendingListeners holds any entry, the method ends
        // by throwing what O.g returns, and otherwise it returns normally.
        Iterator iterator = TrafficObserverRegistry.instance.pendingListeners.iterator();
        if (iterator.hasNext()) {
            throw O.g(iterator);
        }
    }
}
