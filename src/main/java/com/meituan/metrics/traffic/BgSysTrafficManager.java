/*
 * Holds the process-wide state for counting mobile-data bytes used in the background: running
 * totals, a baseline and a last-recorded traffic snapshot, a bounded list of trace records and a
 * storage handle. BgSysTrafficTask drives this state: a setup run restores totals and trace
 * records from storage, then a repeating poll adds snapshot differences. onForeground and
 * resetData clear everything, both in memory and in storage. Other processes learn of state
 * changes through "bgTraffic" broadcasts that carry a "type" extra. Every read or write through
 * `storage` is skipped while it is null.
 */
package com.meituan.metrics.traffic;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.google.gson.Gson;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.metricx.helpers.ForegroundListener;
import com.meituan.android.common.metricx.utils.MetricxLogs;
import com.meituan.metrics.MetricsContextHolder;
import com.meituan.metrics.traffic.trace.bg.BgTrafficTrace;
import com.meituan.metrics.util.TrafficSnapshot;
import com.sankuai.android.jarvis.Jarvis;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

public final class BgSysTrafficManager implements ForegroundListener {
    public static final double sampleRate = Math.random();
    /**
     * Byte threshold: the poll only accumulates while totalBgMobileBytes is below it, and sends
     * the report broadcast once the total reaches it.
     */
    public long bgTrafficLimit;
    /**
     * Running totals, persisted under metrics_bg_sys_traffic_new, metrics_bg_sys_traffic_tx_new
     * and metrics_bg_sys_traffic_rx_new; the setup task restores them and resetData zeroes them.
     */
    public long totalBgMobileBytes;
    public long totalTxBgMobileBytes;
    public long totalRxBgMobileBytes;
    /**
     * resetData does nothing unless this is true.
     */
    public volatile boolean started;
    /**
     * Set by the poll while its context check is true, so that the reset on the way back runs once
     * per background period rather than on every foreground poll.
     */
    public volatile boolean inBackground;
    public TrafficStatsBase snapshotStore;
    /**
     * Makes the "enableTrace" broadcast go out only once per background period; resetData clears
     * it again.
     */
    public volatile boolean traceEnabled;
    /**
     * Each entry is a map with totalBytes, txBytes, rxBytes and ts; the poll trims the list to at
     * most 20 entries after each append.
     */
    public LinkedList<Map<String, Object>> traceRecords;
    public final ConcurrentHashMap<String, BgTrafficTrace> tracers = new ConcurrentHashMap<>();
    public CIPStorageCenter storage;
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile BgSysTrafficManager instance;
    public Context context;
    public final ExecutorService executor;
    /**
     * Uptime in milliseconds, persisted under "bg_time"; 0 means unset, and the poll calls
     * initBgStartTime only in that case.
     */
    public long bgStartTime;
    public final Gson gson;
    public final BgTraceSerializer serializer;
    /**
     * Baseline for the next difference; while it is null, the next poll only takes a fresh
     * baseline and counts nothing.
     */
    public TrafficSnapshot startSnapshot;
    /**
     * Snapshot at the last trace record; a new record is added only after more than 10 MiB of
     * background mobile traffic since this point.
     */
    public TrafficSnapshot lastSnapshot;
    public com.xiaomi.mipush.sdk.B locker;

    public BgSysTrafficManager() {
        this.traceRecords = new LinkedList<>();
        this.gson = new Gson();
        this.executor = Jarvis.newSingleThreadExecutor("bg-traffic-trace");
        this.bgStartTime = 0L;
        this.serializer = new BgTraceSerializer(this);
    }

    /**
     * Reads the list through the serializer; the finally block makes sure traceRecords is never
     * null, even when deserialization returns null or the read throws.
     */
    public static void loadTraceFromStorage(BgSysTrafficManager bgSysTrafficManager) {
        BgTraceSerializer obj2 = bgSysTrafficManager.serializer;
        CIPStorageCenter instance = CIPStorageCenter.instance((Context) MetricsContextHolder.getInstance().context, "metrics_bg_sys_traffic_new", 1);
        try {
            bgSysTrafficManager.traceRecords = (LinkedList)instance.getObject("key_bg_sys_trace", obj2, new LinkedList());
        } catch (Throwable e) {
            MetricxLogs.getLogger().logFormat("TrafficBgSysManager", new Object[]{"initBgSysTraceFromStorage error:", e});
        } finally {
            if (bgSysTrafficManager.traceRecords == null) {
                bgSysTrafficManager.traceRecords = new LinkedList<>();
            }

        }

    }
    /**
     * Calls setFlag only on tracers whose flag differs, so tracers already in the wanted state are
     * left alone.
     */
    public static void updateTracers(boolean isEnable) {
        Collection tracers = getInstance().tracers.values();
        for (Iterator iterator = tracers.iterator(); iterator.hasNext(); ) {
            BgTrafficTrace localTrace = (BgTrafficTrace) iterator.next();
            if (localTrace.flag != isEnable) {
                localTrace.setFlag(isEnable);
            }
        }
    }
    /**
     * Example: stored 5000 and uptime now 9000 keeps 5000 as the start. Stored 0, or a stored
     * value above the current uptime, takes the current uptime instead. If the stored value equals
     * the uptime, bgStartTime stays as it was. The result is always written back to "bg_time".
     */
    public static void initBgStartTime(BgSysTrafficManager manager) {
        long timeStamp = SystemClock.uptimeMillis();
        long temp =  manager.storage != null ? manager.storage.getLong("bg_time", 0L) : 0L;
        if (timeStamp >= temp && temp != 0L) {
            if (temp < timeStamp) {
                manager.bgStartTime = temp;
                com.dianping.networklog.Logan.w("TrafficBgSysManager"+"为进程重启，马上入后台的情况"+temp,3);
            }
        } else {
            manager.bgStartTime = timeStamp;
            com.dianping.networklog.Logan.w("TrafficBgSysManager"+"首次安装或者清除存储或者切前台"+timeStamp,3);
        }
        long bgTime = manager.bgStartTime;
        if (manager.storage != null) {
            manager.storage.setLong("bg_time", bgTime);
        }

    }

    /**
     * Lazy singleton with double-checked locking on the class; only the first caller constructs
     * the instance.
     */
    public static BgSysTrafficManager getInstance() {
        if (instance == null) {
            synchronized(BgSysTrafficManager.class) {
                if (instance == null) {
                    instance = new BgSysTrafficManager();
                }
            }
        }

        return instance;
    }

    @Override
    public final void onForeground() {
        MetricxLogs.getLogger().logFormat("TrafficBgSysManager", new Object[]{"onForeground 切到前台了:", started});
        // Tells other processes to reset before this process clears its own totals and trace list.
        this.sendTypeBroadcast("disableCleanResetTrace");
        this.resetData();
    }

    /**
     * A no-op until started is true. Zeroes the totals in memory and storage, drops trace records
     * from both the list and key_bg_sys_trace, and clears both snapshots, so the next background
     * poll starts from a fresh baseline.
     */
    public final void resetData() {
        if (this.started) {
            MetricxLogs.getLogger().logFormat("TrafficBgSysManager", new Object[]{"resetData isEnableTrace:", this.traceEnabled});
            com.dianping.networklog.Logan.w("TrafficBgSysManager"+"数据重置"+this.traceEnabled,3);
            if (this.traceEnabled) {
                this.traceEnabled = false;
            }
            this.startSnapshot = null;
            this.totalBgMobileBytes = 0L;
            this.totalTxBgMobileBytes = 0L;
            this.totalRxBgMobileBytes = 0L;
            this.saveLong(0L, "metrics_bg_sys_traffic_new");
            this.saveLong(0L, "metrics_bg_sys_traffic_tx_new");
            this.saveLong(0L, "metrics_bg_sys_traffic_rx_new");
            this.traceRecords.clear();
            CIPStorageCenter instance = CIPStorageCenter.instance((Context) MetricsContextHolder.getInstance().context, "metrics_bg_sys_traffic_new", 1);
            instance.remove("key_bg_sys_trace");
            this.bgStartTime = 0L;
            if (this.storage != null) {
                this.storage.setLong("bg_time", 0L);
            }
            this.lastSnapshot = null;
        }
    }


    /**
     * Value comes first and key second, the reverse of storage.setLong.
     */
    public final void saveLong(long value, String key) {
        if (this.storage != null) {
            this.storage.setLong(key, value);
        }

    }


    /**
     * Any failure, including a null context, is caught and only printed, so callers always
     * continue.
     */
    public final void sendTypeBroadcast(String type) {
        try {
            Intent intent = new Intent();
            intent.putExtra("type", type);
            intent.setAction("bgTraffic");
            this.context.sendBroadcast(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
