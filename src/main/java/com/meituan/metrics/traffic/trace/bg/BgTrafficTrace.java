/*
 * Tracks mobile-network traffic for one named background source and stores it per day and process.
 * Once setFlag(true) registers the instance with TrafficObserverRegistry and loads the stored day,
 * onTrafficIntercepted adds matching records into the in-memory totals snapshot.
 * saveTraceToStorage flushes that snapshot as one row and starts a fresh one. fetchTraceForReport
 * reads the rows for a given day back as JSON, and clearStorage drops both the stored rows and the
 * in-memory totals.
 */
package com.meituan.metrics.traffic.trace.bg;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.dianping.networklog.Logan;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.metricx.utils.MetricxLogs;
import com.meituan.metrics.Visibility;
import com.meituan.metrics.MetricsContextHolder;
import com.meituan.metrics.traffic.TrafficRecord;
import com.meituan.metrics.traffic.TrafficRecordManager;
import com.meituan.metrics.traffic.TaskRunnable;
import com.meituan.metrics.traffic.TrafficObserverRegistry;
import com.meituan.metrics.traffic.trace.TrafficTraceCallback;
import com.meituan.metrics.traffic.trace.TraceStorage;
import com.meituan.metrics.exitinfo.BackgroundTask;
import com.meituan.metrics.util.TrafficSnapshot;
import com.meituan.android.common.kitefly.KiteflyReporter;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.common.utils.ProcessUtils;
import com.sankuai.common.utils.NetworkUtils;
import com.meituan.passport.recommend.EventStreamEncoder;

import java.util.HashMap;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BgTrafficTrace extends Visibility implements TrafficTraceCallback {
    public final KiteflyReporter reporter;
    public long date;
    public TrafficSnapshot totals;

    public BgTrafficTrace(String str) {
        super("bg_".concat(str));
        this.totals = new TrafficSnapshot();
        // Used only by fetchTraceForReport, to send the message of a failed storage query; it is
        // built under the same prefixed name as the trace.
        this.reporter = new KiteflyReporter("bg_".concat(str), 1, 300000L);
        // Only the "downloadManager" source schedules extra work: a TaskRunnable(5) submitted to
        // the shared scheduler with an 8000 delay argument under the tag
        // registerBgDownloadReceiver.
        if ("downloadManager".equals(str)) {
            TrafficRecordManager.scheduler.schedule(new TaskRunnable(5), 8000L, "registerBgDownloadReceiver");
        }
    }

    @Override
    public final void setFlag(boolean enable) {
        this.flag = enable;
        if (enable) {
            TrafficObserverRegistry.instance.addListener(this);
            // The day stamp is read from the "bg_time" key each time tracing is enabled and
            // defaults to 0 when absent. Every row saved afterwards carries it, so it changes only
            // when setFlag(true) runs again.
            this.date = CIPStorageCenter.instance((Context) MetricsContextHolder.getInstance().context, "metrics_bg_sys_traffic_new").getLong("bg_time", 0);
        } else {
            // Disabling only unregisters the listener; totals collected so far stay in memory
            // until the next save or clear.
            TrafficObserverRegistry.instance.removeListener(this);
        }
        MetricxLogs.getLogger().logFormat("BgTrafficTrace", "setEnable name:", this.name, "，enable: ", Boolean.valueOf(enable));
    }

    public void clearStorage() {
        MetricxLogs.getLogger().logFormat("BgTrafficTrace", "clearTraceStorage name:", this.name, "，数据删除");
        Logan.w("bg_traffic_log处于前台 数据删除" + this.name, 3);
        TraceStorage storage = TraceStorage.getInstance();
        // The stored rows are removed on an executor thread, while the in-memory totals are reset
        // right away on the calling thread, so the reset does not wait for the deletion.
        Jarvis.obtainExecutor().execute(new BackgroundTask(2, storage, this.name, false));
        this.totals = new TrafficSnapshot();
    }

    public JSONArray fetchTraceForReport(long reportDate, EventStreamEncoder eventStreamEncoder) {
        // query returns a Pair whose first element is an error message, empty on success, and
        // whose second is the list of rows for this trace's name and the requested day.
        Pair result = TraceStorage.getInstance().query(new String[]{"background_mobile", "process_name", "up", "down"}, "type=? and date=?", new String[]{this.name, String.valueOf(reportDate)}, null, null);
        LinkedList<ContentValues> linkedList;
        if (TextUtils.isEmpty((CharSequence) result.first)) {
            linkedList = (LinkedList<ContentValues>) result.second;
        } else {
            // On a query error a single placeholder row with -1 for every byte count replaces the
            // data, and the message is sent through the reporter. Since -1 is not 0, the
            // placeholder is emitted, without a processName because it has no process_name value.
            ContentValues contentValues = new ContentValues();
            contentValues.put("background_mobile", -1);
            contentValues.put("up", -1);
            contentValues.put("down", -1);
            linkedList = new LinkedList<>();
            linkedList.add(contentValues);
            HashMap hashMap = new HashMap();
            hashMap.put("failMsg", result.first);
            this.reporter.report(null, hashMap);
        }
        JSONArray jSONArray = new JSONArray();
        for (ContentValues contentValues2 : linkedList) {
            try {
                // A row missing a numeric column makes getAsLong return null and the unboxing
                // throws; the catch logs it and skips only that row.
                long longValue = contentValues2.getAsLong("background_mobile").longValue();
                if (longValue != 0) {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("processName", contentValues2.getAsString("process_name"));
                    jSONObject.put("backgroundMobileTotal", longValue);
                    jSONObject.put("upTotal", contentValues2.getAsLong("up").longValue());
                    jSONObject.put("downTotal", contentValues2.getAsLong("down").longValue());
                    jSONArray.put(jSONObject);
                }
            } catch (Throwable th) {
                MetricxLogs.getLogger().logThrowable(this.name, th);
            }
        }
        jSONArray.toString();
        // Returns null rather than an empty array when no row had nonzero traffic.
        if (jSONArray.length() <= 0) {
            return null;
        }
        return jSONArray;
    }

    public void onTrafficIntercepted(TrafficRecord trafficRecord, int i) {
        // Counts a record only while tracing is enabled, the device is not on Wi-Fi, and "bg_"
        // plus the record's source equals this trace's name. For example, a trace built with
        // "downloadManager" only takes records whose source is "downloadManager".
        if (this.flag && !NetworkUtils.isWifiConnected((Context) MetricsContextHolder.getInstance().context) && trafficRecord.getDetail() != null && TextUtils.equals(this.name, "bg_" + trafficRecord.getDetail().source)) {
            TrafficSnapshot trafficSnapshot = this.totals;
            trafficSnapshot.rxBytes += trafficRecord.rxBytes;
            trafficSnapshot.txBytes += trafficRecord.txBytes;
            // The background mobile total is the sum of both directions: a record with 300 bytes
            // received and 200 sent adds 500.
            long total = trafficRecord.rxBytes + trafficRecord.txBytes;
            trafficSnapshot.backgroundMobileBytes += total;
            MetricxLogs.getLogger().logFormat("BgTrafficTrace", "onTrafficIntercepted getName:", this.name, "，total:", Long.valueOf(total), "，up:", Long.valueOf(trafficRecord.txBytes), "，down:", Long.valueOf(trafficRecord.rxBytes), "，businessName:", trafficRecord.businessName, "，url:", trafficRecord.url);
        }
    }

    public void saveTraceToStorage(EventStreamEncoder eventStreamEncoder) {
        // Nothing is written when no background mobile traffic was counted since the last flush.
        if (this.totals.backgroundMobileBytes == 0) {
            MetricxLogs.getLogger().logFormat("BgTrafficTrace", "saveTraceToStorage total为0，无需更新直接返回，name:", this.name);
            return;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("type", this.name);
        contentValues.put("traffic_key", this.name);
        contentValues.put("up", Long.valueOf(this.totals.txBytes));
        contentValues.put("down", Long.valueOf(this.totals.rxBytes));
        contentValues.put("background_mobile", Long.valueOf(this.totals.backgroundMobileBytes));
        contentValues.put("date", Long.valueOf(this.date));
        contentValues.put("process_name", ProcessUtils.getCurrentProcessName());
        LinkedList linkedList = new LinkedList();
        linkedList.add(contentValues);
        this.totals.toString();
        MetricxLogs.getLogger().logFormat("BgTrafficTrace", "saveTraceToStorage name:", this.name, "，后台移动流量: ", this.totals.toString(), "，当前进程", ProcessUtils.getCurrentProcessName());
        // The snapshot is swapped for a new one once its values are copied into the row, so
        // traffic counted after this point goes into the next flush.
        this.totals = new TrafficSnapshot();
        // upsert gets the three byte columns apart from the four columns type, traffic_key, date
        // and process_name; here type and traffic_key both hold the trace name.
        TraceStorage.getInstance().upsert(linkedList, new String[]{"background_mobile", "up", "down"}, new String[]{"type", "traffic_key", "date", "process_name"}, false, null);
    }
}
