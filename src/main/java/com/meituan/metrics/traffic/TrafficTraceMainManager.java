/*
 * Watches each day's traffic snapshots in the main process and, as today's total crosses the
 * configured thresholds, starts trace collection, sends P1/P0 alarm reports carrying every trace,
 * and saves traces to disk. onConfigUpdated sets the static thresholds. onMetricsUpdate checks
 * every snapshot against them, and static flags make each stage fire once per day.
 * triggerSaveTrace fills the shared traces map, starts the traces, schedules backgroundTask to
 * save them repeatedly and registers for background events, where onBackground runs the same save.
 * The rx/tx baseline fields turn the daily totals into deltas, which are summed per cold start and
 * stored.
 */
package com.meituan.metrics.traffic;

import android.content.Context;
import android.text.TextUtils;

import androidx.media3.common.O;

import com.dianping.networklog.Logan;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.KiteflyReporter;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.common.metricx.config.MetricXConfigBean;
import com.meituan.android.common.metricx.config.MetricXConfigListener;
import com.meituan.android.common.metricx.helpers.AppBus;
import com.meituan.android.common.metricx.helpers.AppBusHolder;
import com.meituan.android.common.metricx.helpers.BackgroundListener;
import com.meituan.android.common.metricx.helpers.SyncBackgroundListener;
import com.meituan.android.common.metricx.utils.MetricxLogs;
import com.meituan.metrics.MetricsContextHolder;
import com.meituan.metrics.Visibility;
import com.meituan.metrics.net.report.ReportSender;
import com.meituan.metrics.sampler.fps.FpsConfigStorage;
import com.meituan.metrics.traffic.trace.DownloadTrafficSummary;
import com.meituan.metrics.traffic.trace.MtLiveSummaryTrace;
import com.meituan.metrics.traffic.trace.PageDetailTrace;
import com.meituan.metrics.traffic.trace.PageStackTrace;
import com.meituan.metrics.traffic.trace.SysSummaryTrace;
import com.meituan.metrics.traffic.trace.UriDetailTrace;
import com.meituan.metrics.util.TimeUtil;
import com.meituan.metrics.util.TrafficSnapshot;
import com.meituan.passport.recommend.EventStreamEncoder;
import com.sankuai.meituan.serviceloader.TraceStateStore;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 主进程流量trace管理
 */
public final class TrafficTraceMainManager implements TrafficStatsListener, MetricXConfigListener, BackgroundListener {

    private static final String TAG = "TrafficTraceMainManager";

    /*抓取trace触发阈值  <0 则不抓trace*/
    public static volatile long collectThreshold = -1;
    /*p1告警线  <0 则不上报*/
    public static volatile long p1AlarmThreshold = -1;
    /*p0告警线  <0 则不上报*/
    public static volatile long p0AlarmThreshold = -1;
    /*日均1G告警线*/
    public static volatile long over1GAlarmThreshold = -1;
    /*30s内增长阈值，超过则持久化一次trace*/
    public static volatile long over1GIncreaseThreshold = 10 * 1024 * 1024;
    /*自进程启动以来是否已经抓取过trace （true意味着本地有保存trace这个事情已经发生了）*/
    public static volatile boolean collectTriggered = false;
    /*当日是否已经P1上报*/
    public static volatile boolean p1Triggered = false;
    /*当日是否已经P0上报*/
    public static volatile boolean p0Triggered = false;
    /*本轮模块是否有效*/
    public static volatile boolean enabled = false;
    //轮询间隔30秒
    private static final long DELAY = 30 * 1000;
    /**
     * key:traceName
     * value:trace
     */
    public static final ConcurrentHashMap<String, BaseTrafficTrace> traces = new ConcurrentHashMap<>();
    /**
     * Single shared instance; the baseline and cold-start fields below are per-instance, while the
     * thresholds and flags are static.
     */
    public static final TrafficTraceMainManager INSTANCE = new TrafficTraceMainManager();

    /**
     * Only getLastColdStartDate and getOver1GAlarmThreshold create this when it is null;
     * onMetricsUpdate, onConfigUpdated and clearTraces use it directly, so it must be non-null
     * before they run.
     */
    public CIPStorageCenter storage;

    /**
     * Receives the exceptions caught while building or sending trace reports.
     */
    public static final KiteflyReporter logger = new KiteflyReporter("TrafficTraceMainManager", 1, TimeUnit.MINUTES.toMillis(5));

    //rx,tx总和最新的值
    public long lastTotal = 0;
    //最新的rx值
    public long lastRx = 0;
    //最新的tx值
    public long lastTx = 0;
    //本次冷启动日期
    public String lastColdStartDate;
    //本次冷启动期间，累计的rx增量
    public long coldStartRx = 0;
    //本次冷启动期间，累计的tx增量
    public long coldStartTx = 0;
    //定时保存trace的任务
    public final Runnable backgroundTask = () -> TraceStateStore.saveTraces(traces);

    //按需加载trace
    public static void initTraces() {
        // Fills the map only once, so repeat calls from triggerSaveTrace and the config-change
        // task keep the trace objects that already hold data.
        if (!traces.isEmpty()) {
            return;
        }
        //总流量分析
        traces.put("sysSummary", new SysSummaryTrace());
        //分页流量详细分析
        traces.put("pageDetail", new PageDetailTrace());
        //接口详细分析
        traces.put("URIDetail", new UriDetailTrace(1));
        //native host详细分析
        traces.put("nativeHostDetail", new UriDetailTrace(0));
        //三方sdk流量详细分析-shark
        traces.put("sharkSummary", new DownloadTrafficSummary("shark", true));
        //三方sdk流量详细分析-IMSocket
        traces.put("daxiangSummary", new DownloadTrafficSummary("IMSocket", true));
        //直播流量详情
        traces.put("mtliveSummary", new MtLiveSummaryTrace());
        //三方sdk流量详细分析-pike
        traces.put("pikeSummary", new DownloadTrafficSummary("pike", true));

        traces.put("cronetSummary", new DownloadTrafficSummary("cronetMetrics", true));
        traces.put("downloadManager", new DownloadTrafficSummary("downloadManager", true));
        traces.put("novel", new DownloadTrafficSummary("novel", false));
        traces.put("vod", new DownloadTrafficSummary("vod", false));
        //产生流量的页面堆栈trace
        traces.put("pageStack", new PageStackTrace());

        // The webview summary tracer is stored under its own name, so its report key comes from that
        // object and not from a fixed string.
        BaseTrafficTrace tracer = TrafficRecordManager.getInstance().trafficTracer;
        traces.put(tracer.name, tracer);
    }

    /**
     * 按当日流量处理各阈值的抓取、上报与持久化
     */
    @Override
    public final void onMetricsUpdate(TrafficSnapshot trafficSnapshot) {

        // Returns before the baseline is updated, so while disabled lastRx/lastTx keep their old
        // values and the first snapshot after enabling is measured against them.
        if (!enabled) {
            return;
        }

        long rxBytes = trafficSnapshot.rxBytes;
        long txBytes = trafficSnapshot.txBytes;
        // Today's combined total, compared against every threshold below; for example, with
        // collectThreshold at 100 MB, a total of 101 MB starts collection.
        long total = rxBytes + txBytes;
        long rx = 0L;
        long tx = 0L;
        MetricxLogs.getLogger().d(TAG, "handleTracePipeline 变化感知，当日总流量大小:", total);
        String date = TimeUtil.currentSysDate();

        //1.报告抓取阶段
        if (total > collectThreshold && collectThreshold >= 0 && !collectTriggered) {
            Logan.w(TAG + " handleTracePipeline "
                    + "当日流量消耗超过阈值" + (collectThreshold / 1024 / 1024) + "MB，开始抓trace", 3);
            MetricxLogs.getLogger().d(TAG, "handleTracePipeline "
                    + "当日流量消耗超过阈值", (collectThreshold / 1024 / 1024), "MB，开始抓trace");

            // Marks Collect for today so that a later onConfigUpdated on the same date, in a
            // process where collectTriggered is still false, restarts collection.
            TraceStateStore.mark("Collect", date);
            triggerSaveTrace("triggerSaveTraceOnMainWhenStartCollect");
            // Set after scheduling so later snapshots don't schedule the repeating save again.
            collectTriggered = true;
        }


        //2.处理告警阶段,当日超过p1阈值上报P1；超过p0阈值上报P0
        if (total > p1AlarmThreshold && p1AlarmThreshold >= 0 && !p1Triggered) {
            // If one snapshot already exceeds both alarm lines, P1 is reported first and P0 right
            // after, in the same call.
            Logan.w(TAG + " handleTracePipeline 当日P1上报，超过阈值" + p1AlarmThreshold / 1024 / 1024 + "MB", 3);
            MetricxLogs.getLogger().d(TAG, "handleTracePipeline 当日P1上报，超过阈值", p1AlarmThreshold / 1024 / 1024, "MB");
            p1Triggered = true;

            //保存所有的trace
            TraceStateStore.saveTraces(traces);
            // reportTraces also marks P1 for this date, and the day-rollover branch below checks
            // that mark.
            reportTraces("P1", date, rxBytes, txBytes);
        }


        if (total > p0AlarmThreshold && p0AlarmThreshold >= 0 && !p0Triggered) {
            Logan.w(TAG + " handleTracePipeline 当日P0上报，超过阈值" + p0AlarmThreshold / 1024 / 1024 + "MB", 3);
            MetricxLogs.getLogger().d(TAG, "handleTracePipeline 当日P0上报，超过阈值", p0AlarmThreshold / 1024 / 1024, "MB");
            p0Triggered = true;

            //保存所有的trace
            TraceStateStore.saveTraces(traces);
            reportTraces("P0", date, rxBytes, txBytes);

            //未开启日均1G告警时，保存完trace后退出任务
            if (getOver1GAlarmThreshold() < 0) {
                /*退出任务 + 删除注册的去后台监听事件*/
                TraceStateStore.saveTracesOnDate(traces, TimeUtil.currentSysDate(), true);
                TrafficObserverRegistry.instance.removeListener(this);
                AppBus bus = AppBusHolder.bus;
                if ((Object) this instanceof SyncBackgroundListener) {
                    ((ConcurrentLinkedQueue) bus.syncBackgroundListeners).remove(this);
                } else {
                    ((ConcurrentLinkedQueue) bus.backgroundListeners).remove(this);
                }
                TrafficRecordManager.scheduler.cancel(backgroundTask);
            }

        }

        // 计算触发流量临时上报
        if (total < lastTotal) {
            //分两种情况， 如果当天跨天，每天的总量重新统计
            if (date.equals(lastColdStartDate)) {
                Logan.w(TAG + " updateTrafficRecord " + "当日total小于lastTotal，但当前日期和本次冷启动日期相等，当日total:" + total
                        + "，lastTotal:" + lastTotal + "，本次冷启时间为:" + lastColdStartDate, 3);
                MetricxLogs.getLogger().d(TAG, "updateTrafficRecord " + "当日total小于lastTotal，但当前日期和本次冷启动日期相等，当日total:", total
                        , "，lastTotal:", lastTotal, "，本次冷启时间为:", lastColdStartDate);

                // Exits before the baseline and the cold-start sums are touched, so the next
                // snapshot is still compared with the higher lastTotal.
                return;
            } else {
                //跨天，之前的计算到此为止，刷此轮阈值
                Logan.w(TAG + " updateTrafficRecord " + "本次冷启已跨天" + "，跨天前消耗总流量为" + lastTotal / 1024 / 1024 + "MB，本次冷启时间为:" + lastColdStartDate, 3);
                MetricxLogs.getLogger().d(TAG, "updateTrafficRecord " + "本次冷启已跨天" + "，跨天前消耗总流量为", lastTotal / 1024 / 1024, "MB，本次冷启时间为:", lastColdStartDate);
                //跨天后按当日记录刷新上报状态
                if (collectTriggered && !TraceStateStore.isMarked("Collect", date)) {
                    TraceStateStore.mark("Collect", date);
                }
                // Clears the alarm flags so the new day can alarm again, unless that date was
                // already reported, for example by another process.
                if (p1Triggered && !TraceStateStore.isMarked("P1", date)) {
                    p1Triggered = false;
                }
                if (p0Triggered && !TraceStateStore.isMarked("P0", date)) {
                    p0Triggered = false;
                }
            }
            // After a rollover the new day's counter started near zero, so the whole reading is
            // the delta: lastTotal 800 MB then a new-day total of 5 MB adds 5 MB.
            rx = rxBytes;
            tx = txBytes;

        } else {
            // Delta since the last snapshot: with lastRx 100 and rxBytes 150, rx is 50. A zero
            // baseline (the first snapshot of the process) yields 0, so traffic from before the
            // process started isn't counted.
            rx = lastRx != 0 ? (rxBytes - lastRx) : 0;
            tx = lastTx != 0 ? (txBytes - lastTx) : 0;
        }
        //刷新基线
        lastTotal = total;
        lastRx = rxBytes;
        lastTx = txBytes;
        coldStartRx += rx;
        coldStartTx += tx;
        // The running cold-start sums are written to storage on every accepted snapshot.
        storage.setLong("last_cold_start_rx", coldStartRx);
        storage.setLong("last_cold_start_tx", coldStartTx);


        //3.30s内增长超过阈值，则持久化一次trace
        if (collectTriggered && over1GIncreaseThreshold >= 0 && (rx + tx) > over1GIncreaseThreshold) {
            Logan.w(TAG + " updateTrafficRecord " + "30s内增长" + (rx + tx) / 1024 / 1024
                    + "MB，超过阈值" + over1GIncreaseThreshold / 1024 / 1024
                    + "MB，持久化一次，本次冷启消耗总流量大小:" + (coldStartRx + coldStartTx) / 1024 / 1024
                    + "MB，当日消耗总流量大小:" + total / 1024 / 1024 + "MB，本次冷启时间为:" + lastColdStartDate, 3);
            MetricxLogs.getLogger().d(TAG, "updateTrafficRecord " + "30s内增长", (rx + tx) / 1024 / 1024
                    , "MB，超过阈值", over1GIncreaseThreshold / 1024 / 1024
                    , "MB，持久化一次，本次冷启消耗总流量大小:", (coldStartRx + coldStartTx) / 1024 / 1024
                    , "MB，当日消耗总流量大小:", total / 1024 / 1024, "MB，本次冷启时间为:", lastColdStartDate);
            //只要持久化一次即可
            TraceStateStore.saveTraces(traces);

        }

    }

    /**
     * 后台触发持久化trace
     */
    @Override
    public final void onBackground() {

        if (!enabled) {
            return;
        }

        // Runs the same save as the periodic task, on the shared scheduler and not on the caller's
        // thread.
        TrafficRecordManager.scheduler.execute("triggerSaveTraceOnMainWhenBackground", backgroundTask);
    }

    /**
     * 设置轮询scheduler
     */
    public final void triggerSaveTrace(String format) {
        //初始化
        initTraces();
        //开始各trace的采集
        TraceStateStore.startTraces(traces);
        // The first save comes 10 s after scheduling and then one every DELAY (30 s).
        TrafficRecordManager.scheduler.scheduleRepeating(backgroundTask, 10 * 1000, DELAY, format);
        AppBusHolder.bus.addBackgroundListener(this, false);
    }

    /**
     * 清理指定日期的trace持久化存储
     *
     * @param date
     */
    public final void clearTraces(String date) {
        //清理各trace的存储
        for (BaseTrafficTrace traceIter : traces.values()) {
            // Each trace deletes its own data stored for the date, then the keys in storage that
            // contain the date and the trace config channel files are removed.
            traceIter.clearStorage(date);
        }
        Context instance = (Context) MetricsContextHolder.getInstance().context;
        FpsConfigStorage.removeKeysContaining(storage, date);
        //清理trace配置文件
        FpsConfigStorage.removeChannelFiles(instance, "metrics_trace_config_");

    }

    /**
     * The in-memory date wins; otherwise it returns the stored last_cold_start_date, or "" when
     * none is stored, without caching it in the field.
     */
    public final String getLastColdStartDate() {
        if (!TextUtils.isEmpty(lastColdStartDate)) {
            return lastColdStartDate;
        }
        if (storage == null) {
            storage = CIPStorageCenter.instance((Context) MetricsContextHolder.getInstance().context, "new_metrics_trace_config", 2);
        }
        return storage.getString("last_cold_start_date", "");
    }

    public final long getOver1GAlarmThreshold() {
        if (storage == null) {
            storage = CIPStorageCenter.instance((Context) MetricsContextHolder.getInstance().context, "new_metrics_trace_config", 2);
        }
        return storage.getLong("over_1G_alarm_threshold", 1073741824L);
    }

    /**
     * Reads the date-scoped bucket string and begin timestamp from the system-traffic storage
     * (defaults "" and -1) and sends them with the type and date to channel m2 under the
     * trafficVerification tag.
     */
    public static void reportBucket(String metricsType, String date) {
        CIPStorageCenter center = CIPStorageCenter.instance((Context) MetricsContextHolder.getInstance().context,
                "new_metrics_sys_traffic", 2);
        String lastBucketMap = (String) FpsConfigStorage.getStoredValue(center, date, "systraffic_bucket", "");
        long lastTodayBeginTs = (Long) FpsConfigStorage.getStoredValue(center, date, "systraffic_beginTs", -1L);
        Map<String, Object> optional = new HashMap<>();
        optional.put("lastBucketMap", lastBucketMap);
        optional.put("lastTodayBeginTs", lastTodayBeginTs);
        optional.put("metricsType", metricsType);
        optional.put("date", date);
        MetricxLogs.getLogger().d(TAG, "reportBucket optional:", optional);
        Log.Builder babelBuilder = new Log.Builder("").optional(optional).lv4LocalStatus(true);
        ReportSender.getInstance();
        Babel.logMessage(babelBuilder.reportChannel("m2").tag("trafficVerification").build());
    }

    /**
     * rx and tx are today's totals from the snapshot. Each trace adds one entry to the JSON under
     * its name; a trace whose fetch throws is logged and left out, and the others are still
     * reported.
     */
    public final void reportTraces(String traceType, String date, long rx, long tx) {
        //babel
        JSONObject babelJson = new JSONObject();
        MetricsContextHolder.getInstance().getEnvironment();
        EventStreamEncoder encoder = new EventStreamEncoder();
        for (BaseTrafficTrace traceIter : traces.values()) {
            try {
                babelJson.put(traceIter.name, traceIter.fetchForReport(date, encoder));
            } catch (Throwable e) {
                logger.report(e, null);
                Logan.w(TAG + " reportTraceOnMainProcess "
                        + "fetchTraceForReport出错，trace:" + traceIter.name + "，错误原因:" + e.getLocalizedMessage(), 3);
                MetricxLogs.getLogger().d(TAG, "reportTraceOnMainProcess fetchTraceForReport出错，trace:", traceIter.name
                        , "，错误原因:", e.getLocalizedMessage());
            }
        }
        //当日已标记P2时按P2上报
        String type = TraceStateStore.isMarked("P2", date) ? "P2" : traceType;
        long total = rx + tx;
        try {
            Map<String, Object> optional = new HashMap<>();
            optional.put("traceType", type);
            optional.put("trace", babelJson.toString());
            optional.put("date", date);
            optional.put("upStream", tx);
            optional.put("downStream", rx);
            optional.put("total", total);
            optional.put("lastColdStartDate", lastColdStartDate);
            optional.put("metricxSdkVersion", "12.22.205");
            MetricxLogs.getLogger().d(TAG, "reportTraceOnMainProcess 告警类型:", traceType, "，总流量大小:", total, "，上报optional:", optional);

            Log.Builder babelBuilder = new Log.Builder("")
                    .optional(optional)
                    .lv4LocalStatus(true);
            ReportSender.getInstance();
            Babel.logMessage(babelBuilder
                    .reportChannel("m2")
                    .tag("mobile.traffic.trace." + type)
                    .value(total).build());
        } catch (Throwable e) {
            logger.report(e, null);
            Logan.w(TAG + " reportTraceOnMainProcess "
                    + "babel上报出错:" + e.getLocalizedMessage(), 3);
            MetricxLogs.getLogger().d(TAG, "reportTraceOnMainProcess babel上报出错:", e.getLocalizedMessage());
        }

        // Runs even when the send above threw, so the same alarm type is not retried for this
        // date.
        TraceStateStore.mark(traceType, date);
        //Total类型不上报bucket
        if (!TextUtils.equals("Total", traceType)) {
            reportBucket("mobile.traffic.trace.".concat(type), date);
        }

        //回调
        Iterator iterator = TrafficObserverRegistry.instance.observers.iterator();
        if (iterator.hasNext()) {
            throw O.g(iterator);
        }
    }

    @Override
    public final void onConfigUpdated(MetricXConfigBean metricXConfigBean) {
        // Every config update overwrites these; the over-1G values change only when the map is
        // non-empty, and a missing key sets -1, which turns that check off.
        collectThreshold = metricXConfigBean.traffic_collect_threshold;
        p1AlarmThreshold = metricXConfigBean.traffic_p1_alarm_threshold;
        p0AlarmThreshold = metricXConfigBean.traffic_p0_alarm_threshold;
        Map<String, Long> config = metricXConfigBean.traffic_over_1G_config;
        if (!config.isEmpty()) {
            Long over1GAlarmThresholdConfig = config.get("alarm_threshold");
            Long over1GIncreaseThresholdConfig = config.get("increase_threshold");
            over1GAlarmThreshold = over1GAlarmThresholdConfig != null ? over1GAlarmThresholdConfig : -1;
            over1GIncreaseThreshold = over1GIncreaseThresholdConfig != null ? over1GIncreaseThresholdConfig : -1;
        }
        // Only the collect and over-1G alarm thresholds are stored; getOver1GAlarmThreshold reads
        // back the second one.
        storage.setLong("collect_threshold", collectThreshold);
        storage.setLong("over_1G_alarm_threshold", over1GAlarmThreshold);

        StringBuilder logStr = new StringBuilder();
        logStr.append(" onConfigChanged COLLECT_THRESHOLD:").append(collectThreshold)
                .append("，P1_ALARM_THRESHOLD:").append(p1AlarmThreshold)
                .append("，P0_ALARM_THRESHOLD:").append(p0AlarmThreshold)
                .append("，OVER_1G_ALARM_THRESHOLD:").append(over1GAlarmThreshold)
                .append("，OVER_1G_INCREASE_THRESHOLD:").append(over1GIncreaseThreshold);
        MetricxLogs.getLogger().d(TAG, logStr);
        Logan.w(TAG + logStr, 3);

        //刷新配置时，如果处于Collect阶段，且阈值有效、当次未抓取trace，则开始抓取trace
        String currentSysDate = TimeUtil.currentSysDate();
        // Resumes collection when an earlier process already marked Collect today but this one has
        // not started it yet; the work runs on the scheduler.
        if (TraceStateStore.isMarked("Collect", currentSysDate) && collectThreshold >= 0 && !collectTriggered) {
           TrafficRecordManager.scheduler.execute("activateTraceOnMainWhenConfigChanged", () -> {
               //初始化
                initTraces();
                triggerSaveTrace("triggerSaveTrace_0");
                collectTriggered = true;
            });
        }
    }
}
