/*
 * Keeps one process-wide holder of device and process state: memory, load averages, a
 * context-switch ratio, an upgrade flag and other values stored under numbered keys through
 * getState(). Static initialisation records the pid and creates a per-process .stat file if it is
 * missing. start() must run first, because resetState() and startMonitor() return early until it
 * sets started, and start() also creates the executor that startMonitor() uses. resetState()
 * writes the stable values once and sets the volatile keys to placeholders, startMonitor()
 * schedules a recurring task, and buildReportMap() refreshes the volatile values before copying
 * selected keys into string parameters.
 */
package com.meituan.metrics.common;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Debug;
import android.os.PowerManager;
import android.os.SystemClock;

import com.dianping.monitor.CodecWrapper;
import com.dianping.monitor.DispatchingReceiver;
import com.meituan.android.common.locate.locator.trigger.TaskRunnable2;
import com.meituan.android.common.metricx.MetricsConfig;
import com.meituan.android.common.metricx.helpers.MetricxConfigs;
import com.meituan.crashreporter.crash.CrashReporter;
import com.meituan.metrics.util.ActivityUtil;
import com.meituan.snare.NativeCrashHandler;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.common.utils.ProcessUtils;
import com.sankuai.meituan.location.collector.utils.ExitInfoHolder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.HashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class StateManager {

    private static final String TAG = "Metrics.BgExp";

    /**
     * Created eagerly in the static block, so pid and stateFilePath are set before any other code
     * can reach it.
     */
    public static final StateManager instance;

    static {
        instance = new StateManager();

        instance.pid = android.os.Process.myPid();

        Context context = MetricxConfigs.hornHelper.getContext();

        try {
            // The path is filesDir/tombstone/<process name>.stat, so each process gets its own
            // file; failures are caught and only logged, so this block never makes class
            // initialisation throw.
            instance.stateFilePath = context.getFilesDir().getAbsolutePath() + "/tombstone/" + ProcessUtils.getCurrentProcessName() + ".stat";
            File stateFile = new File(instance.stateFilePath);
            if (!stateFile.exists()) {
                stateFile.createNewFile();
            }
            _COROUTINE.a.B(TAG, "StateManager stateKey:%s", instance.stateFilePath);
        } catch (Throwable e) {
            _COROUTINE.a.B(TAG, "StateManager exception", e.getMessage());
        }
    }

    public volatile JSONObject volatileStateJson;
    public volatile JSONObject stableStateJson;
    public String stateFilePath;
    /**
     * Once true, updateStableState() returns immediately, so the stable keys are computed at most
     * once per process.
     */
    public volatile boolean stableStateReady;
    public volatile boolean started;
    public ScheduledExecutorService executor;
    public ScheduledFuture monitorFuture;
    public int pid;

    /**
     * Synchronized with resetState() and startMonitor(), so those methods see started and executor
     * set together.
     */
    public final synchronized void start() {
        this.started = true;
        Context context = MetricxConfigs.hornHelper.getContext();
        PowerManager powerManager = (PowerManager) context.getSystemService("power");
        // addThermalStatusListener exists only from API 29, so older devices skip thermal updates.
        if (Build.VERSION.SDK_INT >= 29) {
            powerManager.addThermalStatusListener(new ThermalStatusListener());
        }
        context.registerReceiver(new DispatchingReceiver(5), new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        // startMonitor() relies on this executor; its started guard keeps it from scheduling
        // before the executor exists.
        this.executor = Jarvis.newSingleThreadScheduledExecutor("metricx-delay-task");
    }

    public final synchronized void resetState() {
        if (!this.started) {
            return;
        }

        // Stable keys are filled before the volatile reset, so a freshly reset state already
        // carries them.
        updateStableState();

        CrashReporter crashReporter = getState();
        // reset all volatile values
        crashReporter.putValue(12, -1);
        // Keys later read as doubles (28–30, 33) are reset with -1d, numeric ones with -1 or 0,
        // and string ones with "null" or "NULL".
        crashReporter.putValue(13, -1);
        crashReporter.putValue(22, 0);
        crashReporter.putValue(23, 0);
        crashReporter.putValue(10, -1);
        crashReporter.putValue(9, -1);
        crashReporter.putValue(8, -1);
        crashReporter.putValue(6, -1);
        crashReporter.putValue(7, -1);
        crashReporter.putValue(3, -1);
        crashReporter.putValue(4, -1);
        crashReporter.putValue(1, -1);
        crashReporter.putValue(2, -1);
        crashReporter.putValue(16, -1);
        crashReporter.putValue(15, -1);
        crashReporter.putValue(17, "null");
        crashReporter.putValue(11, "null");
        crashReporter.putValue(21, -1);
        crashReporter.putValue(20, -1);
        crashReporter.putValue(18, "NULL");
        crashReporter.putValue(24, -1);
        crashReporter.putValue(28, -1d);
        crashReporter.putValue(29, -1d);
        crashReporter.putValue(30, -1d);
        crashReporter.putValue(31, -1);
        crashReporter.putValue(32, -1);
        crashReporter.putValue(33, -1d);
        // Called once after the whole batch of writes rather than after each key.
        crashReporter.scheduleDelayedTask();

        _COROUTINE.a.B(TAG, "resetState: %s", crashReporter.getJsonString());
    }

    public final void updateStableState() {
        if (this.stableStateReady) {
            return;
        }

        // The meminfo value is divided by 1048576, e.g. 4294967296 becomes 4096.
        long totalMem = ActivityUtil.readMemInfo("MemTotal:") / (1024 * 1024);
        String version = MetricsConfig.defaults.getVersion();

        CrashReporter crashReporter = getState();
        crashReporter.putValue(5, totalMem);
        crashReporter.putValue(19, version);
        crashReporter.putValue(14, pid);

        // A second view built with true is read for key 19; if it differs from the current
        // version, including the empty default, key 34 becomes 1.
        String oldVersion = new CrashReporter(this, true).optString2(19, "");
        boolean isUpgrade = !version.equals(oldVersion);
        crashReporter.putValue(34, isUpgrade ? 1 : 0);
        // Set only after all four stable keys have been written.
        stableStateReady = true;

        _COROUTINE.a.B(TAG, "update stable state: totalMem:%d upgrade:%d pid:%d version:%s", totalMem, isUpgrade ? 1 : 0, pid, version);
    }

    public final synchronized void startMonitor() {
        if (!this.started) {
            return;
        }

        // Scheduling happens only when there is no live future, so repeated calls don't stack
        // tasks; the first run comes after 30 s, then every 60 s.
        if (monitorFuture == null || monitorFuture.isCancelled()) {
            _COROUTINE.a.K(3, TAG, "StateManager start monitor...");
            monitorFuture = executor.scheduleAtFixedRate(
                    new TaskRunnable2(24, this),
                    30,
                    60,
                    TimeUnit.SECONDS
            );
        }
    }

    /**
     * Static and unsynchronized; it reaches the state through the singleton and may run on the
     * executor thread or inside buildReportMap().
     */
    public static void updateVolatileState() {
        StringBuilder logBuilder = new StringBuilder();
        CrashReporter crashReporter = StateManager.instance.getState();

        // context switch counter
        int[] switchStat = new int[2];
        // parses the lines of /proc/self/status
        CodecWrapper handler = new CodecWrapper(crashReporter, logBuilder, switchStat);

        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader("/proc/self/status"));

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                handler.parseLine(line);
            }

        } catch (Throwable ignored) {
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Throwable ignored) {
                }
            }
        }

        // The ratio is stored only when both counters are nonzero, e.g. 300 and 100 give
        // round(100/400*100) = 25.0 for key 33.
        if (switchStat[0] != 0 && switchStat[1] != 0) {
            double ctxRatio = Math.round(switchStat[1] * 1.0 / (switchStat[0] + switchStat[1]) * 100d);
            logBuilder.append(" ");
            logBuilder.append("switch_ratio:");
            logBuilder.append(ctxRatio);
            crashReporter.putValue(33, ctxRatio);
        }

        // get pss, refreshing the cached memory info at most once per second
        long uptimeMillis = SystemClock.uptimeMillis();
        Debug.MemoryInfo memoryInfo = ExitInfoHolder.memoryInfo;
        // The MemoryInfo object and its timestamp are shared static fields in ExitInfoHolder, so
        // calls less than 1000 ms apart reuse the last snapshot instead of querying again.
        if (memoryInfo == null || uptimeMillis - ExitInfoHolder.memoryInfoUptime >= 1000L) {
            if (memoryInfo == null) {
                ExitInfoHolder.memoryInfo = new Debug.MemoryInfo();
            }
            Debug.getMemoryInfo(ExitInfoHolder.memoryInfo);
            ExitInfoHolder.memoryInfoUptime = uptimeMillis;
            memoryInfo = ExitInfoHolder.memoryInfo;
        }
        // getTotalPss() reports kilobytes, so dividing by 1024 stores megabytes under key 1.
        long pss = memoryInfo.getTotalPss() / 1024;
        crashReporter.putValue(1, pss);

        // loadavg
        final String sysInfo = NativeCrashHandler.sysInfo();

        try {
            // If sysInfo is not valid JSON or freeKb isn't numeric, keys 3, 4, 21 and 28–30 stay
            // unchanged and nothing is logged, but pss and the switch ratio are already stored.
            JSONObject sysInfoJson = new JSONObject(sysInfo);
            double loadAvg1 = sysInfoJson.optDouble("loadAvg1", -1d);
            double loadAvg5 = sysInfoJson.optDouble("loadAvg5", -1d);
            double loadAvg15 = sysInfoJson.optDouble("loadAvg15", -1d);
            // Rounds to two decimals, e.g. 1.2345 becomes 123.45, then 123, then 1.23; the -1
            // default stays -1.0.
            loadAvg1 = Math.round(loadAvg1 * 100) / 100d;
            loadAvg5 = Math.round(loadAvg5 * 100) / 100d;
            loadAvg15 = Math.round(loadAvg15 * 100) / 100d;

            // The "-1024" default divides to -1, so a missing freeKb reads as -1.
            long realFree = Long.valueOf(sysInfoJson.optString("freeKb", "-1024")) / 1024;
            long memAvailable = ActivityUtil.readMemInfo("MemAvailable:") / (1024 * 1024);

            crashReporter.putValue(3, realFree);
            // Key 4 is the sum of the free figure and MemAvailable after their separate unit
            // conversions.
            crashReporter.putValue(4, realFree + memAvailable);
            crashReporter.putValue(28, loadAvg1);
            crashReporter.putValue(29, loadAvg5);
            crashReporter.putValue(30, loadAvg15);
            crashReporter.putValue(21, System.currentTimeMillis());
            crashReporter.scheduleDelayedTask();

            _COROUTINE.a.B(TAG, "update volatile state: pss:%dMB free:%dMB availMem:%dMB loadAvg1:%s loadAvg5:%s loadAvg15:%s%s",
                    pss, realFree, memAvailable, loadAvg1, loadAvg5, loadAvg15, logBuilder.toString());
        } catch (Throwable ignored) {
        }

    }

    /**
     * Return current metric
     */
    public final CrashReporter getState() {
        // Each call builds a fresh object constructed with false; updateStableState() builds one
        // with true only to read the previous version.
        return new CrashReporter(this, false);
    }

    /**
     * Return current state values as a map
     */
    public final HashMap buildReportMap() {
        // Volatile values are refreshed first, so the map reflects readings taken now rather than
        // the last scheduled run.
        updateVolatileState();

        // Key 6 is reset to -1 on every report, although it is not copied into the map.
        getState().putValue(6, -1);

        CrashReporter crashReporter = getState();
        HashMap params = new HashMap();

        //内存
        params.put(com.huawei.hms.adapter.a.g(1), String.valueOf(crashReporter.optLong2(1, -1L)));//应用内存pss（MB）
        // A missing long key is reported as the string "-1".
        params.put(com.huawei.hms.adapter.a.g(2), String.valueOf(crashReporter.optLong2(2, -1L)));
        params.put(com.huawei.hms.adapter.a.g(4), String.valueOf(crashReporter.optLong2(4, -1L)));//可用内存

        //CPU
        params.put(com.huawei.hms.adapter.a.g(28), String.valueOf(crashReporter.optDouble2(28)));
        params.put(com.huawei.hms.adapter.a.g(29), String.valueOf(crashReporter.optDouble2(29)));
        params.put(com.huawei.hms.adapter.a.g(30), String.valueOf(crashReporter.optDouble2(30)));
        params.put(com.huawei.hms.adapter.a.g(33), String.valueOf(crashReporter.optDouble2(33)));

        params.put(com.huawei.hms.adapter.a.g(31), String.valueOf(crashReporter.optLong2(31, -1L)));
        params.put(com.huawei.hms.adapter.a.g(32), String.valueOf(crashReporter.optLong2(32, -1L)));
        params.put(com.huawei.hms.adapter.a.g(34), String.valueOf(crashReporter.optLong2(34, -1L)));

        params.put(com.huawei.hms.adapter.a.g(8), String.valueOf(crashReporter.optLong2(8, -1L)));
        params.put(com.huawei.hms.adapter.a.g(9), String.valueOf(crashReporter.optLong2(9, -1L)));

        // All values are strings; there are twelve puts, under keys produced by g from the
        // numbered keys.
        return params;
    }
}
