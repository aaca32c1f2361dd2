/*
 * Runs the one-time startup of the metrics monitors, switching each subsystem on from remote or
 * locally cached configuration in a fixed order. It first arms the daily date alarm and the
 * loader. Only when a remote config exists does it set up lag and ANR detection and the periodic
 * FPS, memory and CPU samplers. It then uses a persisted sample decision to choose whether traffic
 * recording starts, with separate main-process and sub-process trace handling, followed by
 * background mobile traffic, config registrations, the file uploader and exit-info upload.
 * Background-exception monitoring comes last because each of its checks returns early from run, so
 * a failed check skips only that section.
 */
package com.meituan.metrics;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.dianping.monitor.MonitorBroadcastReceiver;
import com.dianping.networklog.Logan;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.horn.ConfigChangeHandler;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.kitefly.ActionTask;
import com.meituan.android.common.metricx.config.MetricXConfigManager;
import com.meituan.android.common.metricx.fileuploader.FileUploader;
import com.meituan.android.common.metricx.helpers.AppBus;
import com.meituan.android.common.metricx.helpers.AppBusHolder;
import com.meituan.android.common.metricx.helpers.DateAlarm;
import com.meituan.android.common.metricx.helpers.DefaultSettings;
import com.meituan.android.common.metricx.helpers.MetricxConfigs;
import com.meituan.android.common.metricx.helpers.Settings2;
import com.meituan.android.common.metricx.task.ThreadManager;
import com.meituan.android.common.metricx.utils.MetricxLogger;
import com.meituan.android.common.metricx.utils.MetricxLogs;
import com.meituan.android.common.sniffer.HornConfigCallback;
import com.meituan.android.loader.DynLoader;
import com.meituan.metrics.cache.ReportLimitCache;
import com.meituan.metrics.common.AppStateRunnable;
import com.meituan.metrics.common.BgExceptionMonitor;
import com.meituan.metrics.common.BgExceptionReporter;
import com.meituan.metrics.common.StateManager;
import com.meituan.metrics.config.ConfigManager;
import com.meituan.metrics.config.MetricsRemoteConfigV2;
import com.meituan.metrics.exitinfo.ExitInfoManager;
import com.meituan.metrics.laggy.LaggyMonitor;
import com.meituan.metrics.laggy.LaggyTask;
import com.meituan.metrics.laggy.anr.AnrMonitor;
import com.meituan.metrics.laggy.respond.LaggyResponseDispatcher;
import com.meituan.metrics.laggy.respond.ResponseConfig;
import com.meituan.metrics.lifecycle.LifecycleManager;
import com.meituan.metrics.sampler.MetricSampleHandler;
import com.meituan.metrics.sampler.MetricSampleManager;
import com.meituan.metrics.sampler.cpu.CpuSamplerController;
import com.meituan.metrics.sampler.fps.FpsSampler;
import com.meituan.metrics.sampler.memory.MemorySampler;
import com.meituan.metrics.traffic.BaseTrafficTrace;
import com.meituan.metrics.traffic.BgSysTrafficManager;
import com.meituan.metrics.traffic.BgSysTrafficTask;
import com.meituan.metrics.traffic.BgTrafficHornCallback;
import com.meituan.metrics.traffic.RemoveCallback;
import com.meituan.metrics.traffic.TaskRunnable;
import com.meituan.metrics.traffic.TrafficObserverRegistry;
import com.meituan.metrics.traffic.TrafficRecordManager;
import com.meituan.metrics.traffic.TrafficTaskScheduler;
import com.meituan.metrics.traffic.TrafficTraceMainManager;
import com.meituan.metrics.traffic.TrafficTraceSubManager;
import com.meituan.metrics.traffic.trace.DownloadTrafficSummary;
import com.meituan.metrics.traffic.trace.MtLiveSummaryTrace;
import com.meituan.metrics.traffic.trace.PageStackTrace;
import com.meituan.metrics.traffic.trace.UriDetailTrace;
import com.meituan.metrics.traffic.trace.bg.BgTrafficTrace;
import com.meituan.metrics.traffic.trace.bg.BgUriDetailTrace;
import com.meituan.metrics.util.DeviceScore;
import com.meituan.metrics.util.MetricsUtils;
import com.meituan.metrics.util.TimeUtil;
import com.meituan.metrics.util.thread.MetricsThreadPool;
import com.meituan.passport.plugins.NoopDiskCache;
import com.meituan.snare.HornConfigHandler;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.common.utils.ProcessUtils;
import com.sankuai.meituan.location.collector.utils.ContextUtils;
import com.sankuai.meituan.serviceloader.TraceStateStore;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Carries the holder and the application context that run() reads; the task keeps no other state
 * of its own, and all lasting effects go to singletons and static fields.
 */
public final class MetricsStartupTask implements Runnable {

    /**
     * Its monitor initializer is passed to the loader as the load callback, and the holder itself
     * goes to the metricx config handler near the end of run().
     */
    public final MetricsContextHolder monitorHost;
    /**
     * Used for the process checks, several storage instances and the traffic steps, while other
     * steps read the holder's own context or application, so both sources are used within run().
     */
    public final Context appContext;

    public MetricsStartupTask(MetricsContextHolder monitorHost, Context appContext) {
        this.monitorHost = monitorHost;
        this.appContext = appContext;
    }

    /**
     * Executes every step on the calling thread in sequence. Lag and sampler setup needs a
     * non-null remote config; traffic, device config, uploader and exit-info steps run either way;
     * the final background-exception section stops at its first failed condition.
     */
    @Override
    public final void run() {
        DateAlarm dateAlarm = DateAlarm.INSTANCE;
        Context appContext = this.appContext;
        // The static ready flag makes this one-time per process lifetime, and only the main
        // process gets the alarm. After an 8000 ms delay the alarm task repeats every 60000 ms on
        // the alarm's own scheduler.
        if (!DateAlarm.ready && ProcessUtils.isMainProcess(appContext)) {
            dateAlarm.storage = CIPStorageCenter.instance(appContext, "metrics_date_alarm");
            dateAlarm.scheduler.scheduleWithFixedDelay(
                    dateAlarm.alarmTask,
                    8000L,
                    60000L,
                    TimeUnit.MILLISECONDS);
            DateAlarm.ready = true;
        }

        MetricsContextHolder.getInstance().getApplication();
        NoopDiskCache diskCache = new NoopDiskCache();
        // The no-op disk cache is assigned only once, and only when the holder already has an
        // application; the flag set right after it stops later runs from replacing the first
        // cache.
        if (!_COROUTINE.a.a_3 && MetricsContextHolder.getInstance().getApplication() != null) {
            _COROUTINE.a.b_3 = diskCache;
            _COROUTINE.a.a_3 = true;
        }
        // 初始化 DynLoader
        DynLoader.load("metrics-monitor", (com.meituan.android.loader.LoadCallback) monitorHost.monitorInitializer);

        MetricxLogs.metricsLogger();

        // All lag, ANR and sampler setup sits under this null check, so a missing remote config
        // leaves those monitors unconfigured while the traffic and later steps still run.
        MetricsRemoteConfigV2 config = ConfigManager.getInstance().getConfig();
        if (config != null) {
            _COROUTINE.a.K(Log.DEBUG, "Metrics.Metrics", String.valueOf(config));

            ReportLimitCache limitCache = ReportLimitCache.getInstance();
            // Day limits are turned on when either the per-page or the global daily limit is
            // positive; both zero or negative leave the cache disabled.
            limitCache.enabled = config.dayLimitPerPage > 0 || config.dayLimit > 0;

            boolean isResponseEnable = config.isResponseEnable();
            int responseTimeout = config.getResponseTimeout();
            // Response settings are stored in static fields, so they hold for the whole process
            // from here on, not just for this task.
            ResponseConfig.responseEnabled = isResponseEnable;
            ResponseConfig.responseTimeout = responseTimeout;

            boolean isLagEnable = config.isLagEnable();
            boolean isAnrEnable = config.isAnrEnable();
            _COROUTINE.a.K(Log.INFO, "Metrics.Metrics", "ANR enable: " + isAnrEnable + ", signalAnrEnable:false");
            // With both lag and ANR off, only the clamped thresholds are stored and no monitoring
            // task is created or started.
            if (!isLagEnable && !isAnrEnable) {
                _COROUTINE.a.z("Metrics.Metrics", "Metrics start other thread lag monitor");
                LaggyMonitor instance = LaggyMonitor.getInstance();
                config.isLagEnable();
                int lagThreshold = config.lagThreshold;
                int maxReportCallstackTimes = config.maxReportCallstackTimes;
                // Negative config values are clamped to 0, so a threshold of -5 is stored as 0.
                instance.lagThreshold = Math.max(0, lagThreshold);
                instance.maxReportCallstackTimes = Math.max(0, maxReportCallstackTimes);
            } else {// 限制卡顿并且卡顿阈值大于 0 或者 ANR 开启，启动检测
                _COROUTINE.a.z("Metrics.Metrics", "Metrics start lag monitor");
                LaggyMonitor instance = LaggyMonitor.getInstance();
                int lagThreshold = config.lagThreshold;
                int maxReportCallstackTimes = config.maxReportCallstackTimes;
                // The fields, the monitors map, the callstack limits and currentMonitor change
                // together under the monitor's lock, so other code synchronizing on it sees them
                // all updated at once.
                synchronized (instance) {
                    instance.maxReportCallstackTimes = Math.max(0, maxReportCallstackTimes);
                    int max = Math.max(0, lagThreshold);
                    instance.lagThreshold = max;
                    // A task is only worth starting when lag detection has a positive threshold or
                    // ANR is on. For example, lag on with threshold -5 clamps to 0 and, with ANR
                    // off, starts nothing.
                    if ((isLagEnable && max > 0) || isAnrEnable) {
                        LaggyTask laggyTask = new LaggyTask(max, isLagEnable, isAnrEnable);
                        instance.currentMonitor = laggyTask;
                        instance.monitors.put(laggyTask.id, laggyTask);
                        // The callstack cap is keyed by the new task's id, so each task keeps its
                        // own copy of the monitor's current maximum.
                        instance.callstackLimits.put(instance.currentMonitor.id, Integer.valueOf(instance.maxReportCallstackTimes));
                        instance.currentMonitor.start();
                    }
                    // Reaching here means ANR is enabled, which also met the task condition above,
                    // so currentMonitor has just been set to the new task before the ANR monitor
                    // is attached to it.
                    if (isAnrEnable) {
                        AnrMonitor anrMonitor = AnrMonitor.INSTANCE;
                        anrMonitor.start((Context) MetricsContextHolder.getInstance().context);
                        instance.currentMonitor.anrMonitor = anrMonitor;
                    }
                }
            }

            MetricsRemoteConfigV2 startupConfig = ConfigManager.getInstance().remoteConfig;
            if (startupConfig != null) {
                startupConfig.isAppStartupEnable();
            }
            _COROUTINE.a.z("Metrics.Metrics", "Metrics start sample monitor");
            MetricSampleManager sampleManager = MetricSampleManager.getInstance();
            // Handler creation, sampler registration and the first scheduling happen under the
            // manager's lock, so they are not interleaved with other synchronized users of the
            // manager.
            synchronized (sampleManager) {
                MetricxLogger metricxLogger = MetricxLogs.metricsLogger();
                metricxLogger.log("MetricSampleManager start");
                // Handler and sampler queue are created lazily, so a manager that already has them
                // keeps its existing instances; the handler runs on the metrics thread pool's
                // looper.
                if (sampleManager.handler == null) {
                    MetricSampleHandler sampleHandler =
                            new MetricSampleHandler(MetricsThreadPool.getInstance().getLooper());
                    sampleHandler.owner = sampleManager;
                    sampleHandler.interval = 2L;
                    sampleManager.handler = sampleHandler;
                }
                if (sampleManager.samplers == null) {
                    sampleManager.samplers = new ConcurrentLinkedQueue();
                }

                // FPS 任一开关或滑动卡顿开关打开时才添加 FPS 采样
                ConfigManager configManager2 = ConfigManager.getInstance();
                MetricsRemoteConfigV2 metricsRemoteConfigV2 = configManager2.remoteConfig;
                // FPS sampling is added if any of the page, scroll or custom FPS switches is on;
                // the scroll-hitch switch below is a second way to turn it on when all three are
                // off.
                boolean fpsEnabled = metricsRemoteConfigV2 != null
                        && (metricsRemoteConfigV2.isFpsPageEnable()
                        || configManager2.remoteConfig.isFpsScrollEnable()
                        || configManager2.remoteConfig.isFpsCustomEnable());
                if (!fpsEnabled) {
                    MetricsRemoteConfigV2 config2 = ConfigManager.getInstance().remoteConfig;
                    fpsEnabled = config2 != null && config2.isScrollHitchEnable();
                }
                if (fpsEnabled) {
                    FpsSampler fpsSampler = new FpsSampler(sampleManager.handler);
                    sampleManager.fpsSampler = fpsSampler;
                    sampleManager.samplers.add(fpsSampler);
                    metricxLogger.log("add MetricsFpsSampler");
                }

                MetricsRemoteConfigV2 remoteConfig = ConfigManager.getInstance().getConfig();
                // The process-level flag is ANDed with the per-process config, so this step can
                // only switch it off, never on. The memory sampler is added when either the global
                // memory switch or the process flag remains true.
                sampleManager.processMemoryEnabled = sampleManager.processMemoryEnabled && remoteConfig.isProcessMemoryEnable(ProcessUtils.getCurrentProcessName());
                if (remoteConfig.isMemoryEnable() || sampleManager.processMemoryEnabled) {
                    MemorySampler memorySampler = new MemorySampler(sampleManager.processMemoryEnabled);
                    sampleManager.memorySampler = memorySampler;
                    sampleManager.samplers.add(memorySampler);
                    metricxLogger.log("add MetricsMemorySampler");
                }
                // Same pattern as memory: the process CPU flag can only be cleared here, and the
                // CPU sampler is added if the global or the process flag is on.
                sampleManager.processCpuEnabled = sampleManager.processCpuEnabled && remoteConfig.isProcessCpuEnable(ProcessUtils.getCurrentProcessName());
                if (remoteConfig.isCpuEnable() || sampleManager.processCpuEnabled) {
                    CpuSamplerController cpuSamplerController = new CpuSamplerController(sampleManager.processCpuEnabled);
                    sampleManager.cpuSampler = cpuSamplerController;
                    sampleManager.samplers.add(cpuSamplerController);
                    metricxLogger.log("add MetricsCpuSampler");
                }

                // Sampling is scheduled only when at least one sampler was added; with an empty
                // queue the manager gets no lifecycle or foreground and background listeners.
                if (sampleManager.samplers.size() > 0) {
                    Handler sampleHandler = sampleManager.handler;
                    // Any pending message 1 is removed before the new one is posted, so a repeated
                    // start does not queue two first samples; the first arrives after 2000 ms.
                    sampleHandler.removeMessages(1);
                    sampleHandler.sendEmptyMessageDelayed(1, 2000L);
                    LifecycleManager lifeCycleManager = LifecycleManager.getInstance();
                    lifeCycleManager.observers.add(sampleManager);
                    AppBus appBus = AppBusHolder.bus;
                    // The two listener calls pass different boolean flags, so background and
                    // foreground registration are not symmetric.
                    appBus.addBackgroundListener(sampleManager, false);
                    appBus.addForegroundListener(sampleManager, true);

                    LinkedList list = Settings2.activityRecords;
                    Settings2 defaultSettings = DefaultSettings.DEFAULT_CONFIG;
                    Reference activityReference = new WeakReference<>(defaultSettings.current);
                    Activity activity;
                    // The current activity from the default settings is wrapped in a weak
                    // reference, so a null or already collected activity leaves activity null and
                    // skips binding.
                    if (activityReference != null && activityReference.get() != null) {
                        activity = (Activity) activityReference.get();
                    } else {
                        activity = null;
                    }
                    if (activity != null && sampleManager.handler != null) {
                        AtomicBoolean activityBound = sampleManager.activityBound;
                        // Binding is sent once per manager: the message carries the activity
                        // inside a weakly held array, and the flag flips to true afterwards so
                        // later starts skip it.
                        if (!activityBound.get()) {
                            Handler activityHandler = sampleManager.handler;
                            WeakReference weakReference2 = new WeakReference<>(new Object[]{activity});
                            activityHandler.obtainMessage(3, weakReference2).sendToTarget();
                            activityBound.compareAndSet(false, true);
                        }
                    }
                }
                // Process-level sampling starts independently of the sampler queue, and any
                // pending message 9 is replaced so only one is due 60000 ms later.
                if (sampleManager.processMemoryEnabled || sampleManager.processCpuEnabled) {
                    sampleManager.startSampling();
                    Handler processHandler = sampleManager.handler;
                    processHandler.removeMessages(9);
                    processHandler.sendEmptyMessageDelayed(9, 60000L);
                }
            }
        }

        // 流量
        TrafficRecordManager recordManager = TrafficRecordManager.getInstance();
        Context context = this.appContext;
        TrafficTaskScheduler scheduler = TrafficRecordManager.scheduler;
        // Cleanup of timed-out request records is scheduled whether or not traffic recording turns
        // on below.
        scheduler.schedule(recordManager.cleanUpTask, 1800000L, "cleanUpTimeOutRequestRecordsWhenInit");

        // 按远端流量采样率决定是否开启，结果缓存在本地
        boolean z2 = false;
        ConfigManager configManager2 = ConfigManager.getInstance();
        Context context2;
        // A persisted enable flag is reused while the remote rate is unchanged, so the decision
        // stays stable across launches and is redrawn only when the rate changes. With no remote
        // config or holder context, traffic stays off.
        if (configManager2.remoteConfig != null && (context2 = (Context) MetricsContextHolder.getInstance().context) != null) {
            CIPStorageCenter storage = CIPStorageCenter.instance(context2, "metrics_remote_config_traffic",
                    2);
            float f = storage.getFloat("rate", -1.0f);
            float trafficRate = configManager2.remoteConfig.getTrafficRate();
            // The first launch reads the default -1.0, so unless the remote rate is exactly -1.0
            // the else branch runs and persists both the rate and the decision.
            if (f == trafficRate) {
                z2 = storage.getBoolean("enable", false);
            } else {
                storage.setFloat("rate", trafficRate);
                // Traffic is enabled when the static RATE is below the remote rate; otherwise
                // false is stored, so later launches with the same rate keep it off too.
                if (MetricsRemoteConfigV2.RATE < trafficRate) {
                    storage.setBoolean("enable", true);
                    z2 = true;
                } else {
                    storage.setBoolean("enable", false);
                }
            }
        }
        if (z2) {
            // Only the main process runs the removal callback, the daily reporting and cleanup of
            // stored traces and the last-cold-start bookkeeping; sub-processes only build their
            // in-memory traces and follow the main process's collect mark.
            if (ProcessUtils.isMainProcess(context)) {
                RemoveCallback removeCallback = RemoveCallback.create();
                removeCallback.source = ContextUtils.getSource(context);
                RemoveCallback.enabled = true;
                // These static flags are set before the callback is registered and scheduled, so
                // they already read true when it first runs.
                com.meituan.metrics.traffic.TrafficMonitor.started = true;

                AppBus appBus1 = AppBusHolder.bus;
                appBus1.addBackgroundListener(removeCallback, false);
                scheduler.scheduleRepeating(removeCallback.runnable, 8000L,
                        30000L, "updateSysTrafficRegularly");

                TrafficTraceMainManager s = TrafficTraceMainManager.INSTANCE;
                s.storage = CIPStorageCenter.instance(
                        (Context) MetricsContextHolder.getInstance().context,
                        "new_metrics_trace_config",
                        2);
                String currentSysDate = TimeUtil.currentSysDate();
                // The P0 mark for today is kept in a static field because the early-return check
                // below and the no-excess branch later both depend on it.
                TrafficTraceMainManager.p0Triggered = TraceStateStore.isMarked(
                        "P0", currentSysDate);
                // If today's P0 alarm already fired and the over-threshold report is off (negative
                // threshold), main-process trace setup is skipped entirely: no traces, no
                // listener, and the enabled flag stays false.
                if (TrafficTraceMainManager.p0Triggered && s.getOver1GAlarmThreshold() < 0) {
                    Logan.w(
                            "TrafficTraceMainManager init 超过1G上报开关未开，且今天已经P0告警完了，直接返回",
                            3);
                    MetricxLogs.trafficLogger()
                            .logFormat("TrafficTraceMainManager", "init 超过1G上报开关未开，且今天已经P0告警完了，直接返回");
                } else {
                    // The previous cold-start date is read before it is overwritten at the end,
                    // because the date range below runs from it to today.
                    s.lastColdStartDate = s.getLastColdStartDate();
                    TrafficTraceMainManager.p1Triggered = TraceStateStore.isMarked(
                            "P1", currentSysDate);
                    TrafficTraceMainManager.collectThreshold = s.storage.getLong(
                            "collect_threshold",
                            209715200L);
                    TrafficTraceMainManager.initTraces();
                    long over1GAlarmThreshold = s.getOver1GAlarmThreshold();
                    // This range drives all the per-date reporting and cleanup below; the date
                    // cleanup paths below, though not the when-empty log, run once per entry.
                    List<String> datesBetween = TimeUtil.getDatesBetween(s.lastColdStartDate, currentSysDate);
                    // A negative threshold turns reporting off, so instead of reporting, stored
                    // traces of every earlier date marked Collect are cleared and today's are
                    // kept.
                    if (over1GAlarmThreshold < 0) {
                        Logan.w(
                                "TrafficTraceMainManager reportOver1GTrace alarmThreshold配置小于0关闭该功能",
                                3);
                        MetricxLogs.trafficLogger()
                                .logFormat("TrafficTraceMainManager",
                                        "reportOver1GTrace alarmThreshold配置小于0关闭该功能");
                        for (String date : datesBetween) {
                            if (!date.equals(currentSysDate)
                                    && TraceStateStore.isMarked(
                                    "Collect", date)) {
                                Logan.w(
                                        "TrafficTraceMainManager reportOver1GTrace 功能关闭，兜底清除非当日的所有数据库，清理日期:"
                                                + date,
                                        3);
                                MetricxLogs.trafficLogger()
                                        .logFormat("TrafficTraceMainManager",
                                                "reportOver1GTrace 功能关闭，兜底清除非当日的所有数据库，清理日期:",
                                                date);
                                s.clearTraces(date);
                            }
                        }
                        // The last cold-start date moves to today even when reporting is off, so
                        // the next launch starts its range from today.
                        s.lastColdStartDate = currentSysDate;
                        s.storage.setString(
                                "last_cold_start_date",
                                currentSysDate);
                    } else {
                        // Received and sent bytes recorded at the last cold start are summed and
                        // compared to the threshold; the logs show both in MB by dividing by 1024
                        // twice, e.g. 1610612736 bytes logs as 1536.
                        long j = s.storage.getLong("last_cold_start_rx", 0);
                        long j2 = s.storage.getLong("last_cold_start_tx", 0);
                        long j3 = j + j2;
                        // An empty range only logs; the branches below then loop over nothing, and
                        // the date is still updated afterwards.
                        if (datesBetween.isEmpty()) {
                            Logan.w(
                                    "TrafficTraceMainManager reportOver1GTrace 获取日期列表为空，不做任何处理，上次冷启日期:"
                                            + s.lastColdStartDate,
                                    3);
                            MetricxLogs.trafficLogger().logFormat("TrafficTraceMainManager",
                                    "reportOver1GTrace 获取日期列表为空，不做任何处理，上次冷启日期:",
                                    s.lastColdStartDate);
                        }
                        // Above the threshold, every date marked Collect is reported with the raw
                        // received and sent counts, then cleared; dates never marked Collect are
                        // skipped with only a log line.
                        if (j3 > over1GAlarmThreshold) {
                            for (String date : datesBetween) {
                                if (TraceStateStore.isMarked(
                                        "Collect", date)) {
                                    s.reportTraces("Total", date, j, j2);
                                    // Today's trace data is cleared and the traces rebuilt so
                                    // collection can continue in this run, while earlier dates
                                    // have all their stored traces cleared instead.
                                    if (date.equals(currentSysDate)) {
                                        Logan.w(
                                                "TrafficTraceMainManager reportOver1GTrace 上次冷启消耗流量"
                                                        + (j3 / 1024 / 1024)
                                                        + "MB，超过"
                                                        + (over1GAlarmThreshold / 1024 / 1024)
                                                        + "MB，上报完清空当日trace，清空日期:"
                                                        + date,
                                                3);
                                        MetricxLogs.trafficLogger()
                                                .logFormat(
                                                        "TrafficTraceMainManager",
                                                        "reportOver1GTrace 上次冷启消耗流量",
                                                        (j3 / 1024 / 1024),
                                                        "MB，超过",
                                                        (over1GAlarmThreshold / 1024 / 1024),
                                                        "MB，上报完清空当日trace，清空日期:",
                                                        date);
                                        TraceStateStore.clearTraceData(
                                                TrafficTraceMainManager.traces,
                                                date,
                                                true);
                                        TrafficTraceMainManager.initTraces();
                                    } else {
                                        Logan.w(
                                                "TrafficTraceMainManager reportOver1GTrace 上次冷启消耗流量"
                                                        + (j3 / 1024 / 1024)
                                                        + "MB，超过"
                                                        + (over1GAlarmThreshold / 1024 / 1024)
                                                        + "MB，上报完清空所有数据库，清空日期:"
                                                        + date,
                                                3);
                                        MetricxLogs.trafficLogger()
                                                .logFormat(
                                                        "TrafficTraceMainManager",
                                                        "reportOver1GTrace 上次冷启消耗流量",
                                                        (j3 / 1024 / 1024),
                                                        "MB，超过",
                                                        (over1GAlarmThreshold / 1024 / 1024),
                                                        "MB，上报完清空所有数据库，清空日期:",
                                                        date);
                                        s.clearTraces(date);
                                    }
                                } else {
                                    Logan.w(
                                            "TrafficTraceMainManager reportOver1GTrace 该日期未开启过抓trace，无需上报:"
                                                    + date,
                                            3);
                                }
                            }
                        } else if (TrafficTraceMainManager.p0Triggered) {
                            // Below the threshold with today's P0 alarm already fired, nothing is
                            // reported. Today's traces are cleared and rebuilt, and earlier dates
                            // are cleared without checking their Collect mark.
                            for (String date : datesBetween) {
                                if (date.equals(currentSysDate)) {
                                    Logan.w(
                                            "TrafficTraceMainManager reportOver1GTrace 当日P0已上报，上次冷启消耗流量"
                                                    + (j3 / 1024 / 1024)
                                                    + "MB，未超过"
                                                    + (over1GAlarmThreshold / 1024 / 1024)
                                                    + "MB，不上报并清空当日trace，日期:"
                                                    + date,
                                            3);
                                    MetricxLogs.trafficLogger()
                                            .logFormat(
                                                    "TrafficTraceMainManager",
                                                    "reportOver1GTrace 当日P0已上报，上次冷启消耗流量:",
                                                    (j3 / 1024 / 1024),
                                                    "MB，未超过",
                                                    (over1GAlarmThreshold / 1024 / 1024),
                                                    "MB，不上报并清空trace，日期:",
                                                    date);
                                    TraceStateStore.clearTraceData(
                                            TrafficTraceMainManager.traces,
                                            date,
                                            true);
                                    TrafficTraceMainManager.initTraces();
                                } else {
                                    Logan.w(
                                            "TrafficTraceMainManager reportOver1GTrace 当日P0已上报，上次冷启消耗流量"
                                                    + (j3 / 1024 / 1024)
                                                    + "MB，未超过"
                                                    + (over1GAlarmThreshold / 1024 / 1024)
                                                    + "MB，不上报并清空所有数据库，日期:"
                                                    + date,
                                            3);
                                    MetricxLogs.trafficLogger()
                                            .logFormat(
                                                    "TrafficTraceMainManager",
                                                    "reportOver1GTrace 当日P0已上报，上次冷启消耗流量:",
                                                    (j3 / 1024 / 1024),
                                                    "MB，未超过",
                                                    (over1GAlarmThreshold / 1024 / 1024),
                                                    "MB，不上报并清空所有数据库，日期:",
                                                    date);
                                    s.clearTraces(date);
                                }
                            }
                        } else {
                            // Below the threshold with no P0 alarm today, today's traces are kept
                            // for further collection and only earlier dates are cleared.
                            for (String date : datesBetween) {
                                if (date.equals(currentSysDate)) {
                                    Logan.w(
                                            "TrafficTraceMainManager reportOver1GTrace 当日P0未上报，上次冷启消耗流量"
                                                    + (j3 / 1024 / 1024)
                                                    + "MB，未超过"
                                                    + (over1GAlarmThreshold / 1024 / 1024)
                                                    + "MB，不上报且不清空当日trace，日期:"
                                                    + date,
                                            3);
                                    MetricxLogs.trafficLogger()
                                            .logFormat(
                                                    "TrafficTraceMainManager",
                                                    "reportOver1GTrace 当日P0未上报，上次冷启消耗流量:",
                                                    (j3 / 1024 / 1024),
                                                    "MB，未超过",
                                                    (over1GAlarmThreshold / 1024 / 1024),
                                                    "MB，不上报且不清空当日trace，日期:",
                                                    date);
                                } else {
                                    Logan.w(
                                            "TrafficTraceMainManager reportOver1GTrace 当日P0未上报，上次冷启消耗流量"
                                                    + (j3 / 1024 / 1024)
                                                    + "MB，未超过"
                                                    + (over1GAlarmThreshold / 1024 / 1024)
                                                    + "MB，不上报并清空所有数据库，日期:"
                                                    + date,
                                            3);
                                    MetricxLogs.trafficLogger().logFormat(
                                            "TrafficTraceMainManager",
                                            "reportOver1GTrace 当日P0未上报，上次冷启消耗流量:",
                                            j3 / 1024 / 1024,
                                            "MB，未超过",
                                            over1GAlarmThreshold / 1024 / 1024,
                                            "MB，不上报并清空所有数据库，日期:",
                                            date);
                                    s.clearTraces(date);
                                }
                            }
                        }
                        // Recorded last, after all reporting and clearing, so a run that fails
                        // partway leaves the old date and retries the same range next launch.
                        s.lastColdStartDate = currentSysDate;
                        s.storage.setString("last_cold_start_date", currentSysDate);
                    }
                    // The manager becomes a traffic observer and config listener only after the
                    // stored traces have been reconciled.
                    TrafficTraceMainManager.enabled = true;
                    TrafficObserverRegistry.instance.addListener(s);
                    MetricXConfigManager.getInstance().register(s);
                }
            } else {
                // A sub-process skips trace setup under the same condition as the main process: P0
                // already fired today and the over-threshold report off.
                TrafficTraceSubManager subTrace = TrafficTraceSubManager.INSTANCE;
                String currentSysDate = TimeUtil.currentSysDate();
                if (TraceStateStore.isMarked(
                        "P0", currentSysDate)
                        && TrafficTraceMainManager.INSTANCE.getOver1GAlarmThreshold() < 0) {
                    Logan.w(
                            "TrafficTraceSubManager init 超过1G上报开关未开，且今天已经P0告警完了，直接返回",
                            3);
                    MetricxLogs.trafficLogger()
                            .logFormat("TrafficTraceSubManager", "init 超过1G上报开关未开，且今天已经P0告警完了，直接返回");
                } else {
                    // Traces are keyed by name in a shared map; the record manager's own tracer is
                    // added last under its name and would replace any entry above with the same
                    // key.
                    ConcurrentHashMap traces = TrafficTraceSubManager.traces;
                    traces.put("URIDetail", new UriDetailTrace(1));
                    traces.put("nativeHostDetail", new UriDetailTrace(0));
                    traces.put("sharkSummary", new DownloadTrafficSummary("shark", true));
                    traces.put("daxiangSummary", new DownloadTrafficSummary("IMSocket", true));
                    traces.put("mtliveSummary", new MtLiveSummaryTrace());
                    traces.put("pikeSummary", new DownloadTrafficSummary("pike", true));
                    traces.put("cronetSummary", new DownloadTrafficSummary("cronetMetrics", true));
                    traces.put("novel", new DownloadTrafficSummary("novel", false));
                    traces.put("vod", new DownloadTrafficSummary("vod", false));
                    traces.put("pageStack", new PageStackTrace());
                    BaseTrafficTrace trafficTracer = TrafficRecordManager.getInstance().trafficTracer;
                    traces.put(trafficTracer.name, trafficTracer);
                    // The sub-process only collects if today's Collect mark is set; the log lines
                    // describe that mark as set by the main process.
                    subTrace.collecting = TraceStateStore.isMarked(
                            "Collect", currentSysDate);
                    if (subTrace.collecting) {
                        scheduler.execute("activateTraceOnSubWhenInit",
                                new TaskRunnable(2));
                        Logan.w(
                                "TrafficTraceSubManager init 主进程已开始抓trace，子进程也开启抓trace",
                                3);
                        MetricxLogs.trafficLogger()
                                .logFormat(
                                        "TrafficTraceSubManager",
                                        "init 主进程已开始抓trace，子进程也开启抓trace");
                    } else {
                        Logan.w(
                                "TrafficTraceSubManager init 主进程未开始抓trace，子进程不开启抓trace",
                                3);
                        MetricxLogs.trafficLogger()
                                .logFormat(
                                        "TrafficTraceSubManager",
                                        "init 主进程未开始抓trace，子进程不开启抓trace");
                    }
                    // The repeating task is scheduled whether or not collection started now, so it
                    // keeps running after this point.
                    scheduler.scheduleRepeating(subTrace.task,
                            10000L, 30000L, "triggerHandleTraceOnSubWhenInit");
                    TrafficTraceSubManager.enabled = true;
                }
            }
            // compareAndSet flips enabled only from false, so a repeated startup leaves an already
            // enabled manager as it is.
            recordManager.enabled.compareAndSet(false, true);
            AppBus appBus2 = AppBusHolder.bus;
            appBus2.addBackgroundListener(recordManager, false);

            // The record manager is also notified by the date alarm started at the top of run().
            DateAlarm.INSTANCE.addListener(recordManager);
        }

        // 后台流量（BgSys）
        BgSysTrafficManager bgSysTraffic = BgSysTrafficManager.getInstance();
        Context appContext1 = this.appContext;
        // The callback is registered before the cached values are read, and the decision below
        // uses only values already persisted in this storage, so defaults of false and -1.0 keep
        // background traffic off.
        Horn.register("metrics_bg_mobile_traffic_horn", new BgTrafficHornCallback(bgSysTraffic, appContext1));
        CIPStorageCenter storage = CIPStorageCenter.instance(
                appContext1,
                "metrics_bg_mobile_traffic_horn",
                2);
        boolean z4 = storage.getBoolean("enable_bg_mobile_traffic", false);
        double aDouble = storage.getDouble("bg_mobile_traffic_rate", -1.0d);
        // Both the stored switch and a stored rate above the manager's static sample rate are
        // required.
        if (z4 && aDouble > BgSysTrafficManager.sampleRate) {
            bgSysTraffic.context = appContext1;
            bgSysTraffic.storage = CIPStorageCenter.instance(appContext1, "metrics_bg_sys_traffic_new");
            // The limit is read from the same storage as the switch and rate, with its own default
            // when the key is missing.
            bgSysTraffic.bgTrafficLimit = CIPStorageCenter.instance(appContext1, "metrics_bg_mobile_traffic_horn", 2)
                    .getLong("bg_mobile_traffic_limit", 104857600L);
            bgSysTraffic.tracers.put("mtWebview", new BgTrafficTrace("mtWebview"));
            bgSysTraffic.tracers.put("pike", new BgTrafficTrace("pike"));
            bgSysTraffic.tracers.put("shark", new BgTrafficTrace("shark"));
            bgSysTraffic.tracers.put("cronetMetrics", new BgTrafficTrace("cronetMetrics"));
            bgSysTraffic.tracers.put("IMSocket", new BgTrafficTrace("IMSocket"));
            bgSysTraffic.tracers.put("downloadManager", new BgTrafficTrace("downloadManager"));
            bgSysTraffic.tracers.put("novel", new BgUriDetailTrace("novel"));
            bgSysTraffic.tracers.put("vod", new BgUriDetailTrace("vod"));
            bgSysTraffic.tracers.put("URIDetail", new BgUriDetailTrace());
            bgSysTraffic.tracers.put("mtlive", new BgUriDetailTrace("mtlive"));
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("bgTraffic");
            MonitorBroadcastReceiver trafficReceiver = new MonitorBroadcastReceiver(6);
            // The receiver is registered on the context stored just above, so the context must be
            // assigned before this call.
            bgSysTraffic.context.registerReceiver(trafficReceiver, intentFilter);
            AppBus appBus3 = AppBusHolder.bus;
            appBus3.addForegroundListener(bgSysTraffic, true);
            // The manager is marked started only after the tracers, receiver, foreground listener
            // and initial task are set up.
            Jarvis.obtainExecutor().execute(new BgSysTrafficTask(bgSysTraffic, 0));
            bgSysTraffic.started = true;
        }

        Context context4 = appContext;
        HashMap<String, Object> hashMap = new HashMap<>();
        // CPU count and RAM are cached in static fields and read again only while they are zero or
        // negative, so a failed read is retried on the next start.
        if (MetricsUtils.cpuCount <= 0) {
            MetricsUtils.cpuCount = MetricsUtils.readCpuCount();
        }
        if (MetricsUtils.ram <= 0L) {
            MetricsUtils.ram = MetricsUtils.readTotalMemory(context4);
        }
        hashMap.put("cpu", Integer.valueOf(MetricsUtils.cpuCount));
        hashMap.put("ram", Long.valueOf(MetricsUtils.ram));
        hashMap.put("manufacturer", Build.MANUFACTURER);
        hashMap.put("brand", Build.BRAND);
        hashMap.put("deviceScore", DeviceScore.getDeviceScore(
                context4));
        // The device attributes are passed as parameters of this config registration.
        Horn.register("metrics_device_config", new com.meituan.android.common.locate.reporter.ConfigChangeHandler(context4, 2),
                hashMap);

        MetricsContextHolder holder1 = monitorHost;
        HashMap<String, Object> babelParams = new HashMap<>();
        String token;
        // The token parameter is "-1" when no babel config exists.
        if (Babel.babelConfig != null) {
            token = "BABEL_TOKEN_PLACEHOLDER";
        } else {
            token = "-1";
        }
        babelParams.put("babelToken", token);
        Horn.register("metricx", new ConfigChangeHandler(5, holder1), babelParams);
        appContext.getPackageName();
        Horn.register("backup_privacy_config", new ConfigChangeHandler(13));

        // Response
        LaggyResponseDispatcher.getInstance();

        // Double-checked locking creates the uploader once even if several threads reach here
        // together; the second null check inside the lock is what prevents a second instance.
        if (FileUploader.instance == null) {
            synchronized (FileUploader.class) {
                if (FileUploader.instance == null) {
                    FileUploader.instance = new FileUploader();
                }
            }
        }
        FileUploader fileUploader = FileUploader.instance;
        Context context5 = this.appContext;
        // Only the main process initializes the uploader, once, via its flag: it joins the daily
        // alarm and posts a delayed initial action.
        if (!fileUploader.initialized && ProcessUtils.isMainProcess(context5)) {
            DateAlarm.INSTANCE.addListener(fileUploader);
            ThreadManager.getInstance()
                    .postDelayed(new ActionTask(12, fileUploader, context5),
                            20000L);
            fileUploader.initialized = true;
        }

        // Historical exit info is uploaded regardless of the process type or the config outcomes
        // above.
        ExitInfoManager.getInstance().uploadHistoricalExitInfo(this.appContext);

        // The callback object whose fields hold the parsed background-exception config is stored
        // in the holder's activityRef, together with a dedicated single-thread scheduled executor.
        androidx.media3.extractor.metadata.id3.a bgExceptionCallback = new androidx.media3.extractor.metadata.id3.a();
        ActivityHolder activityHolder = ActivityHolder.instance;
        activityHolder.activityRef = bgExceptionCallback;
        activityHolder.fallbackRef = Jarvis.newSingleThreadScheduledExecutor(
                "metricx-delay-task");

        androidx.media3.extractor.metadata.id3.a callback = (androidx.media3.extractor.metadata.id3.a) activityHolder.activityRef;
        if (callback == null) {
            _COROUTINE.a.z("Metrics.BgExp", "callback is null, return!");
            return;
        }
        // API level 30 is Android 11; older systems stop here before any background-exception
        // config is read or registered.
        if (Build.VERSION.SDK_INT < 30) { // 小于 Android 11
            _COROUTINE.a.z("Metrics.BgExp", "< android R, return.");
            return;
        }
        String accessCache = "";
        try {
            // The cached config string is read before registering for updates, so the initial
            // values come from the cache and later changes come through the registered callback.
            accessCache = Horn.accessCache("metrics_bg_exception");
            HornConfigCallback configCallback = new HornConfigCallback(2, callback);
            Horn.register("metrics_bg_exception", configCallback);

            // For example {"enable":true,"sample":30,"threshold":5} sets c to true, a to 30 and b
            // to 5; missing keys become false or 0, so an empty object disables monitoring.
            if (!TextUtils.isEmpty(accessCache)) {
                JSONObject jSONObject = new JSONObject(accessCache);
                callback.c = jSONObject.optBoolean("enable", false);
                callback.a = jSONObject.optInt("sample", 0);
                callback.b = jSONObject.optInt("threshold", 0);
                _COROUTINE.a.B("Metrics.BgExp", "init horn: %s", accessCache);
            }
        } catch (Throwable unused) {
            // Any failure reading or parsing the config, including malformed JSON, leaves
            // monitoring disabled.
            callback.c = false;
        }
        boolean bgExceptionEnabled;
        // Non-main processes are always disabled here, whatever the config says.
        if (!ProcessUtils.isMainProcess(MetricxConfigs.hornHelper.getContext())) {
            _COROUTINE.a.z("Metrics.BgExp", "not main process, return");
            bgExceptionEnabled = false;
        } else {
            bgExceptionEnabled = callback.c;
        }
        if (!bgExceptionEnabled) {
            _COROUTINE.a.z("Metrics.BgExp", "not enable, return.");
            return;
        }

        // 未命中采样时删除状态文件，不启动监控
        int nextInt = new Random().nextInt(100);
        if (nextInt >= ((androidx.media3.extractor.metadata.id3.a) activityHolder.activityRef).a) {
            StateManager stateManager = StateManager.instance;
            try {
                File file = new File(stateManager.stateFilePath);
                // On a sampling miss, the state file is deleted so monitoring is left off, and any
                // I/O failure is ignored.
                if (file.exists()) {
                    file.delete();
                }
            } catch (Throwable unused2) {
            }
            _COROUTINE.a.z("Metrics.BgExp", "not need report, return");
            return;
        }

        _COROUTINE.a.z("Metrics.BgExp", "start background exception monitor");

        // 监听
        BgExceptionReporter listener = BgExceptionReporter.INSTANCE;
        _COROUTINE.a.z("Metrics.BgExp", "BgExceptionManager init");

        BgExceptionMonitor app_status_manager = BgExceptionMonitor.INSTANCE;
        // The reporter is attached before the monitor is registered for any events, so callbacks
        // arriving right after registration already have somewhere to report.
        app_status_manager.reporter = listener;

        // 初始化前后台状态回调
        AppBus appBus4 = AppBusHolder.bus;
        // The monitor receives foreground and background changes, general bus callbacks, config
        // changes and ANR events through the registrations that follow.
        appBus4.addForegroundListener(app_status_manager, false);
        appBus4.addBackgroundListener(app_status_manager, false);
        ((CopyOnWriteArrayList) appBus4.callbacks).add(app_status_manager);

        HornConfigHandler.INSTANCE.addCallback(app_status_manager);

        // ANR
        AnrMonitor.INSTANCE.callbacks.add(app_status_manager);

        // 监控
        StateManager stateManager = StateManager.instance;
        boolean started;
        // The started flag is read under the state manager's lock; start() and startMonitor() are
        // then called only if it was false.
        synchronized (stateManager) {
            started = stateManager.started;
        }
        if (!started) {
            stateManager.start();
            stateManager.startMonitor();
        }

        // 启动检测
        app_status_manager.scheduler.schedule(new AppStateRunnable(app_status_manager, 0),
                0L, TimeUnit.MILLISECONDS);
    }
}
