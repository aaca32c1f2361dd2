/*
 * Keeps, in the main process only, a list of cumulative traffic snapshots for the current day,
 * adding one each time the total has grown by at least 60 MiB since the last recorded point.
 * loadState restores today's list from a key-value store named after this trace and takes
 * lastTotal from its newest entry, so the threshold resumes from the saved point when loadState
 * runs before recordSnapshot. saveToStorage writes the list back under today's date,
 * fetchForReport reads a given date's list and formats each ts, and clearStorage removes a date's
 * entry.
 */
package com.meituan.metrics.traffic.trace;

import com.google.gson.Gson;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.metricx.utils.MetricxLogs;
import com.meituan.metrics.MetricsContextHolder;
import com.meituan.metrics.traffic.BaseTrafficTrace;
import com.meituan.metrics.traffic.TrafficObserverRegistry;
import com.meituan.metrics.traffic.TrafficTraceMainManager;
import com.meituan.metrics.util.TimeUtil;
import com.meituan.metrics.util.TrafficSnapshot;
import com.meituan.passport.recommend.EventStreamEncoder;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.common.utils.ProcessUtils;

import java.util.HashMap;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 流量每增加60M进行一次快照，最多保留20条
 */
public final class SysSummaryTrace extends BaseTrafficTrace {
    /**
     * Oldest entry first, at most 20; each map holds the snapshot details plus a ts in
     * milliseconds.
     */
    public LinkedList<HashMap<String, Long>> history = new LinkedList<>();
    /**
     * Cumulative total at the last recorded snapshot, used as the baseline for the 60 MiB step.
     */
    public long lastTotal = 0;
    public final Gson gson = new Gson();

    public final TrafficCacheSerializer historyAdapter = new TrafficCacheSerializer(this);

    public SysSummaryTrace() {
        super("sysSummary");
    }

    @Override
    public final void recordSnapshot(TrafficSnapshot snapshot) {
        if (!enabled) {
            return;
        }
        String lastColdStartDate = TrafficTraceMainManager.INSTANCE.getLastColdStartDate();
        // 总量比上次记录的少，且上次冷启动日期不是今天时，只更新基准值
        if (snapshot.total < lastTotal && !lastColdStartDate.equals(TimeUtil.currentSysDate())) {
            lastTotal = snapshot.total;
            return;
        }
        // 如果相较于前次有超过60M的差流量
        if (snapshot.total - lastTotal >= 62914560L) {
            HashMap<String, Long> map = snapshot.getDetails();
            map.put("ts", TimeUtil.currentTimeMillis());
            history.add(map);
            // The 21st entry pushes out the oldest one.
            if (history.size() > 20) {
                history.removeFirst();
            }
            lastTotal = snapshot.total;
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        // 仅主进程生效
        if (ProcessUtils.isMainProcess(MetricsContextHolder.getEnvironment().context)) {
            this.enabled = enabled;
            if (enabled) {
                TrafficObserverRegistry.instance.addListener(this);
            } else {
                TrafficObserverRegistry.instance.removeListener(this);
            }
        }
    }

    @Override
    public final Object fetchForReport(String date, EventStreamEncoder encoder) {
        // Every method builds the same store name, so reads and writes hit one store keyed by
        // date.
        CIPStorageCenter storage = CIPStorageCenter.instance(MetricsContextHolder.getEnvironment().context, "metrics_traffic_trace_" + name, 1);
        JSONArray ja = null;
        try {
            LinkedList<HashMap<String, Long>> data = storage.getObject(date, historyAdapter, new LinkedList<>());
            ja = new JSONArray(data);
            // If a row has no ts, the exception is logged and the array is returned as built so
            // far.
            for (int i = 0, N = ja.length(); i < N; i++) {
                JSONObject jo = ja.getJSONObject(i);
                jo.put("ts", TimeUtil.formatDateTime(jo.getLong("ts")));
            }
        } catch (Throwable t) {
            MetricxLogs.logger().exception(name, t);
        } finally {
            // ja is still null only if reading or building the array failed, and an empty array is
            // returned instead.
            if (ja == null) {
                ja = new JSONArray();
            }
        }
        ja.toString();
        return ja;
    }

    @Override
    public final void loadState() {
        CIPStorageCenter storage = CIPStorageCenter.instance(MetricsContextHolder.getEnvironment().context, "metrics_traffic_trace_" + name, 1);
        try {
            history = storage.getObject(TimeUtil.currentSysDate(), historyAdapter, new LinkedList<>());

        } catch (Throwable t) {
            MetricxLogs.logger().exception(name, t);
        } finally {
            // Guards against a null result so that later calls can use the list.
            if (history == null) {
                history = new LinkedList<>();
            }
        }
        if (history.size() > 0) {
            // When history is empty, lastTotal keeps its current value.
            lastTotal = NumberUtils.parseLong(0L, String.valueOf(history.getLast().get("total")));
        }
    }

    @Override
    public final void saveToStorage() {
        if (!enabled) {
            return;
        }
        CIPStorageCenter storage = CIPStorageCenter.instance(MetricsContextHolder.getEnvironment().context, "metrics_traffic_trace_" + name, 1);
        // Writes the whole list under today's date, replacing what was stored for that date.
        storage.setObject(TimeUtil.currentSysDate(), history, historyAdapter);
    }

    @Override
    public final void clearStorage(String date) {
        CIPStorageCenter storage = CIPStorageCenter.instance(MetricsContextHolder.getEnvironment().context, "metrics_traffic_trace_" + name, 1);
        storage.remove(date);
    }
}
