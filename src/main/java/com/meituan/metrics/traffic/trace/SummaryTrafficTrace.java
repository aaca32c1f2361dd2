/*
 * Accumulates intercepted traffic byte counts in memory, split by direction, network type and
 * foreground or background state, and writes them to the shared trace storage keyed by type, date
 * and process name. setEnabled adds or removes the trace as a traffic observer, so
 * onTrafficIntercepted only updates counts while it is on. saveToStorage writes the running totals
 * and then starts a fresh snapshot, so each save carries only the bytes seen since the previous
 * save. fetchForReport reads one date's rows for this type back as a JSON array, and clearStorage
 * deletes them by name and date.
 */
package com.meituan.metrics.traffic.trace;

import android.content.ContentValues;
import android.text.TextUtils;
import android.util.Pair;

import com.meituan.android.common.kitefly.KiteflyReporter;
import com.meituan.android.common.metricx.helpers.AppBus;
import com.meituan.android.common.metricx.utils.MetricxLogs;
import com.meituan.metrics.MetricsContextHolder;
import com.meituan.metrics.traffic.BaseTrafficTrace;
import com.meituan.metrics.traffic.TrafficObserverRegistry;
import com.meituan.metrics.traffic.TrafficRecord;
import com.meituan.metrics.util.TimeUtil;
import com.meituan.metrics.util.TrafficSnapshot;
import com.meituan.passport.recommend.EventStreamEncoder;
import com.sankuai.common.utils.NetworkUtils;
import com.sankuai.common.utils.ProcessUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 流量汇总trace的抽象类：按上下行、网络类型、前后台累计流量，并按进程和日期存储
 */
public abstract class SummaryTrafficTrace extends BaseTrafficTrace {

    /**
     * Used only by fetchForReport to report a failed query; it is built with this trace's name, 1
     * and 300000 ms (5 * 60 * 1000).
     */
    public final KiteflyReporter reporter;
    /**
     * Running totals since the last save; saveToStorage swaps in a new instance rather than
     * zeroing the fields.
     */
    public TrafficSnapshot trafficStats = new TrafficSnapshot();

    public SummaryTrafficTrace(String name) {
        super(name);
        reporter = new KiteflyReporter(name, 1, 5 * 60 * 1000L);
    }

    @Override
    public void onTrafficIntercepted(TrafficRecord record, int nid) {
        if (!enabled) {
            return;
        }
        trafficStats.rxBytes += record.rxBytes;
        trafficStats.txBytes += record.txBytes;
        // Each record adds to the total and to exactly one of wifi/mobile and one of
        // foreground/background, so those pairs always sum to total; e.g. rx 300 and tx 100 add
        // 400 to total.
        long total = record.rxBytes + record.txBytes;
        trafficStats.total += total;
        // The network is checked when the record arrives, and anything that is not Wi-Fi counts as
        // mobile.
        if (NetworkUtils.isWifiConnected(MetricsContextHolder.getEnvironment().context)) {
            trafficStats.wifiBytes += total;
        } else {
            trafficStats.mobileBytes += total;
        }
        if (!AppBus.inBackground) {
            trafficStats.foregroundBytes += total;
        } else {
            trafficStats.backgroundBytes += total;
        }
        MetricxLogs.logger().d("SummaryTrafficTrace", "onTrafficIntercepted getName:", name, "，total:", total, "，up:", record.txBytes, "，down:", record.rxBytes, "，businessName:", record.businessName, "，url:", record.url);
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            TrafficObserverRegistry.instance.addListener(this);
        } else {
            TrafficObserverRegistry.instance.removeListener(this);
        }
    }

    @Override
    public final void saveToStorage() {
        // A disabled trace writes nothing and keeps its counts; an enabled one with zero total
        // skips the write so no empty rows are stored.
        if (!enabled || trafficStats.total == 0) {
            MetricxLogs.logger().d("SummaryTrafficTrace", "saveTraceToStorage", enabled ? "total为0，无需更新直接返回" : "开关未开直接返回", "，name:", name);
            return;
        }
        ContentValues values = new ContentValues();
        values.put("type", name);
        values.put("traffic_key", name);
        values.put("date", TimeUtil.currentSysDate());
        values.put("process_name", ProcessUtils.getCurrentProcessName());
        values.put("value", trafficStats.total);
        values.put("up", trafficStats.txBytes);
        values.put("down", trafficStats.rxBytes);
        values.put("wifi", trafficStats.wifiBytes);
        values.put("mobile", trafficStats.mobileBytes);
        values.put("foreground", trafficStats.foregroundBytes);
        values.put("background", trafficStats.backgroundBytes);
        MetricxLogs.logger().d("SummaryTrafficTrace", "saveTraceToStorage getName:", name, "，total:", trafficStats.total, "，up:", trafficStats.txBytes, "，down:", trafficStats.rxBytes);
        // The counts now exist only in values, because the snapshot is reset before the save call
        // runs.
        trafficStats = new TrafficSnapshot();

        List<ContentValues> cpvs = new LinkedList<>();
        cpvs.add(values);
        // type, date and process_name are passed as the key columns, and the seven counters as the
        // value columns.
        String[] keys = new String[]{"type", "date", "process_name"};
        String[] cvs = new String[]{"value", "up", "down", "wifi", "mobile", "foreground", "background"};
        TraceStorage.instance().save(cpvs, cvs, keys, false, null);
    }

    @Override
    public final Object fetchForReport(String date, EventStreamEncoder encoder) {
        String[] cvs = new String[]{"value", "up", "down", "wifi", "mobile", "foreground", "background", "process_name"};
        // Binds this trace's name and the requested date to the two placeholders, in that order.
        String[] ks = new String[]{name, date};
        Pair<String, List<ContentValues>> cpvs = TraceStorage.instance().query(cvs, "type=? and date=?", ks, null, null);
        List<ContentValues> summariesCVS = cpvs.second;
        // A non-empty first element carries the failure message; the rows are then replaced by one
        // row of -1 values with no process_name, so the report shows one object with total -1 and
        // no processName.
        if (!TextUtils.isEmpty(cpvs.first)) {
            // 查询失败时用-1标记异常数据并上报失败原因
            ContentValues cpv = new ContentValues();
            cpv.put("value", -1);
            cpv.put("up", -1);
            cpv.put("down", -1);
            cpv.put("foreground", -1);
            cpv.put("background", -1);
            cpv.put("mobile", -1);
            cpv.put("wifi", -1);
            summariesCVS = new LinkedList<>();
            summariesCVS.add(cpv);

            Map<String, String> ext = new HashMap<>();
            ext.put("failMsg", cpvs.first);
            reporter.report(null, ext);
        }

        JSONArray output = new JSONArray();
        for (ContentValues cv : summariesCVS) {
            try {
                // Rows with a zero total are skipped; a row without value fails when it is
                // unboxed, and that error is caught below.
                long total = cv.getAsLong("value");
                if (total == 0) {
                    continue;
                }
                JSONObject obj = new JSONObject();
                obj.put("processName", cv.getAsString("process_name"));
                obj.put("total", total);
                obj.put("upTotal", cv.getAsLong("up"));
                obj.put("downTotal", cv.getAsLong("down"));
                obj.put("wifiTotal", cv.getAsLong("wifi"));
                obj.put("mobileTotal", cv.getAsLong("mobile"));
                obj.put("foregroundTotal", cv.getAsLong("foreground"));
                obj.put("backgroundTotal", cv.getAsLong("background"));
                output.put(obj);
            } catch (Throwable t) {
                MetricxLogs.logger().error("SummaryTrafficTrace", "fetchTraceForReport error getName:", name, "，cvs:", summariesCVS, "，errorInfo:", t.getLocalizedMessage());
            }
        }
        output.toString();
        return output;
    }

    @Override
    public final void clearStorage(String date) {
        MetricxLogs.logger().d("SummaryTrafficTrace", "clearTraceStorage getName:", name, "，date:", date);
        TraceStorage.instance().delete(name, date);
    }
}
