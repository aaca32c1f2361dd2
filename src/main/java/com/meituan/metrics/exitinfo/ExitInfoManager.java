/*
 * Reads the previous main-process exit record from Android's exit history on API 30 and later,
 * reports it, and keeps per-run state in CIP storage. uploadHistoricalExitInfo stores the current
 * pid and then queries the exit record for the previously stored pid, so each launch looks up the
 * run before it. That record is passed to reportExitInfo, and to the crash reporter when
 * isReportable accepts it. For ANR exits, reportExitInfo also parses the trace for the main-thread
 * stack, and for ANR and native-crash exits, uploadExitTrace uploads the trace in the background.
 * The foreground and background callbacks write a "pid_state" value, and loadLastState reads the
 * last page track and resume activity once per process.
 */
package com.meituan.metrics.exitinfo;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.babel.BabelReporter;
import com.meituan.android.common.kitefly.ActionTask;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.common.locate.cache.TrimMemCache;
import com.meituan.android.common.metricx.AppInfo;
import com.meituan.android.common.metricx.MetricxServices;
import com.meituan.android.common.metricx.helpers.BackgroundListener;
import com.meituan.android.common.metricx.helpers.ForegroundListener;
import com.meituan.android.common.metricx.helpers.MetricxConfigs;
import com.meituan.android.common.metricx.task.ThreadManager;
import com.meituan.android.common.metricx.utils.MetricxLogs;
import com.meituan.crashreporter.crash.CrashReporter;
import com.meituan.metrics.MetricsContextHolder;
import com.meituan.metrics.cache.ReportLimitCache;
import com.meituan.metrics.laggy.anr.AnrManager;
import com.meituan.metrics.laggy.anr.AnrMetricsRecorder;
import com.meituan.metrics.laggy.anr.AnrRecord;
import com.meituan.metrics.model.ExitInfoRecord;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.common.utils.ProcessUtils;
import com.sankuai.meituan.location.collector.utils.ExitInfoHolder;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Lazily created singleton; it also serves as the listener for foreground and background changes.
 */
public final class ExitInfoManager implements BackgroundListener, ForegroundListener {
    /**
     * volatile so the double-checked locking in getInstance never publishes a partly built object.
     */
    public static volatile ExitInfoManager instance;

    /**
     * Decides whether an exit goes to CrashReporter. Excessive resource usage, initialization
     * failure, low memory and dependency death always pass. Unknown, signaled and other exits
     * depend on the brand and description, and every other reason, such as ANR or crash, returns
     * false.
     */
    public static boolean isReportable(ApplicationExitInfo applicationExitInfo) {
        switch (applicationExitInfo.getReason()) {
            case ApplicationExitInfo.REASON_EXCESSIVE_RESOURCE_USAGE:
                return true;
            case ApplicationExitInfo.REASON_UNKNOWN:
                // On HUAWEI, unknown exits whose description names that prelaunch killer are
                // dropped; an exit with no description is kept.
                return !Build.BRAND.toUpperCase().contains("HUAWEI")
                        || applicationExitInfo.getDescription() == null
                        || !applicationExitInfo.getDescription().contains("iAwareF[AdvancedKiller](prelaunched)");
            case ApplicationExitInfo.REASON_SIGNALED:
                // Signaled exits are dropped on HUAWEI-branded devices and kept on all others.
                return !Build.BRAND.toUpperCase().contains("HUAWEI");
            case ApplicationExitInfo.REASON_OTHER:
                // An OTHER exit with a null or empty description is always kept.
                if (!TextUtils.isEmpty(applicationExitInfo.getDescription())) {
                    // Exits caused by the install-packages permission change are dropped on every
                    // brand.
                    if (applicationExitInfo.getDescription().contains("REQUEST_INSTALL_PACKAGES changed.")) {
                        return false;
                    }
                    String brand = Build.BRAND.toUpperCase();
                    if (brand.contains("HUAWEI")) {
                        // On HUAWEI, a description starting with "empty for" is dropped.
                        return !applicationExitInfo.getDescription().startsWith("empty for");
                    } else if (brand.contains("OPPO")) {
                        // On OPPO, an exit is dropped when its description says the current
                        // process was stopped "due to from pid"; the process name comes from the
                        // hornHelper context.
                        return !applicationExitInfo.getDescription().contains("stop " + ProcessUtils.getCurrentProcessName(MetricxConfigs.hornHelper.getContext()) + " due to from pid");
                    } else {
                        return true;
                    }
                } else {
                    return true;
                }
            case ApplicationExitInfo.REASON_INITIALIZATION_FAILURE:
            case ApplicationExitInfo.REASON_LOW_MEMORY:
            case ApplicationExitInfo.REASON_DEPENDENCY_DIED:
                return true;
            default:
                return false;
        }
    }

    /**
     * Reason 6 is ANR and 5 is native crash, as in reasonName. Those two get a trace URL from
     * uploadExitTrace, which travels with the ExitInfoRecord. ANRs may also be turned into an
     * AnrRecord from the parsed trace. Every call then ends with a rate-limited record and an SLA
     * log.
     */
    public static void reportExitInfo(ApplicationExitInfo applicationExitInfo) {
        String str2 = null;
        if (applicationExitInfo.getReason() == 6 || applicationExitInfo.getReason() == 5) {
            str2 = uploadExitTrace(applicationExitInfo);
        }
        if (applicationExitInfo.getReason() == 6) {
            AnrManager anrManager = AnrManager.instance;
            if (!anrManager.vsyncUsed) {
                _COROUTINE.a.K(4, "Metrics.MetricsAnrManager", "uploadAnrFromExitInfo: last time use Vsync, return");
            } else if (Math.abs(anrManager.lastAnrTime - applicationExitInfo.getTimestamp()) <= 20000) {
                _COROUTINE.a.K(4, "Metrics.MetricsAnrManager", "uploadAnrFromExitInfo: duration <= 20000 ANR already report");
                AnrMetricsRecorder.getInstance().increment("exitInfoRepeatCount");
            } else if (MetricsContextHolder.logger != null) {
                StringBuilder sb = new StringBuilder();
                StringBuilder sb2 = new StringBuilder();
                BufferedReader bufferedReader = null;
                InputStream inputStream = null;
                boolean z2 = false; //main thread stack has started
                boolean z3 = false; //main thread stack has ended
                boolean traceRead = false;
                try {
                    inputStream = applicationExitInfo.getTraceInputStream();
                    if (inputStream == null) {
                        AnrMetricsRecorder.getInstance().increment("exitInfoFailCount");
                        _COROUTINE.a.K(4, "Metrics.MetricsAnrManager", "uploadAnrFromExitInfo: empty input stream, return!");
                    } else {
                        // sb keeps the whole trace, while sb2 collects only the stack frames
                        // inside the main-thread block.
                        bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                        while (true) {
                            String readLine = bufferedReader.readLine();
                            if (readLine == null) {
                                break;
                            }
                            sb.append(readLine).append("\n");
                            if (!z3) {
                                // The main-thread block starts at the first line that ends with
                                // the exit's pid or starts with "\"main\""; until then, lines only
                                // go to sb.
                                if (z2 || !readLine.endsWith(String.valueOf(applicationExitInfo.getPid())) && !readLine.startsWith("\"main\"")) {
                                    if (z2) {
                                        // A blank line closes the block; after that, lines are
                                        // still appended to sb but never to sb2.
                                        if (TextUtils.isEmpty(readLine) || TextUtils.equals(readLine, "\n")) {
                                            z3 = true;
                                        } else if (readLine.startsWith("    #") || readLine.startsWith("  at ")) {
                                            sb2.append(readLine).append("\n");
                                        }
                                    }
                                } else {
                                    z2 = true;
                                }
                            }
                        }
                        // Set only after the stream is read to its end, so a null stream or a read
                        // exception reports no ANR here.
                        traceRead = true;
                    }
                } catch (Throwable e) {
                    AnrMetricsRecorder.getInstance().increment("exitInfoFailCount");
                    _COROUTINE.a.K(4, "Metrics.MetricsAnrManager", "uploadAnrFromExitInfo: read exception, return!");
                } finally {
                    // Both closes sit in finally so the trace stream is released on every path,
                    // including exceptions.
                    NumberUtils.closeQuietly(bufferedReader);
                    NumberUtils.closeQuietly(inputStream);
                }
                if (traceRead) {
                    // Both flags are needed: a trace whose main block never starts, or never meets
                    // a blank line, is logged and not reported.
                    if (z2 && z3) {
                        String sb3 = sb2.toString();
                        if (TextUtils.isEmpty(sb3)) {
                            _COROUTINE.a.K(4, "Metrics.MetricsAnrManager", "uploadAnrFromExitInfo: empty mainThread, return!");
                        } else {
                            AnrRecord anrRecord = new AnrRecord();
                            anrRecord.mainStack = sb3;
                            anrRecord.trace = sb.toString();
                            anrRecord.timestamp = applicationExitInfo.getTimestamp();
                            anrRecord.type = 4;
                            _COROUTINE.a.K(4, "Metrics.MetricsAnrManager", "uploadAnrFromExitInfo: reportAnr");
                            anrManager.reportAnr(anrRecord);
                            AnrMetricsRecorder.getInstance().increment("anrReportCount");
                        }
                    } else {
                        _COROUTINE.a.K(4, "Metrics.MetricsAnrManager", "uploadAnrFromExitInfo: return! appendMainStackBegin:" + z2);
                    }
                }
            }
        }
        // Every exit reaches this point whatever the ANR branch did; the record carries the trace
        // URL, which is null for other reasons or failed uploads.
        ReportLimitCache reportLimitCache = ReportLimitCache.getInstance();
        ExitInfoRecord exitInfoRecord = new ExitInfoRecord(applicationExitInfo, str2);
        reportLimitCache.reportWithLimit(exitInfoRecord);
        AnrMetricsRecorder anrMetricsRecorder = AnrMetricsRecorder.getInstance();
        // Sends the SLA counters, including the increments made above, with the recorder's tags.
        BabelReporter.report(new Log.Builder("").generalChannelStatus(true).optional(anrMetricsRecorder.tags).tag("anrSLA").build());
        MetricxLogs.getLogger().info("report ExitInfoEvent. Exit reason: " + applicationExitInfo.getReason());
    }

    /**
     * Builds the name "exitTrace_<uuid>_<millis>" and appends ".txt" unless the reason is 5
     * (native crash). It hands the open stream to a BackgroundTask on a Jarvis executor and
     * returns the URL at once, before the upload finishes. It returns null when there is no trace
     * stream or on any exception.
     */
    public static String uploadExitTrace(ApplicationExitInfo applicationExitInfo) {
        String str;
        try {
            InputStream traceInputStream = applicationExitInfo.getTraceInputStream();
            if (traceInputStream == null) {
                return null;
            }
            StringBuilder append = new StringBuilder();
            append.append("exitTrace_");
            // Without a non-empty AppInfo uuid, the following branches leave the segment empty,
            // e.g. "exitTrace__1000" instead of "exitTrace_abc_1000".
            AppInfo uis = (AppInfo) AppInfo.holder.value;
            if (uis != null && !TextUtils.isEmpty(uis.getUuid())) {
                str = uis.getUuid();
            } else if (MetricxServices.crashReporter != null && !TextUtils.isEmpty(null)) {
                str = null;
            } else if (MetricxServices.metrics == null || TextUtils.isEmpty(null)) {
                str = "";
            } else {
                str = null;
            }
            String sb = append.append(str).append("_").append(System.currentTimeMillis()).toString();
            if (applicationExitInfo.getReason() != 5) {
                sb = sb + ".txt";
            }
            String str3 = "https://storage.example/v1/BUCKET_PLACEHOLDER/simple-perf/" + sb;
            MetricxLogs.getLogger().debug("Exit Trace url", str3);
            // The stream is not closed here; the background task receives it and reads it later.
            Jarvis.obtainExecutor().execute(new BackgroundTask(0, sb, traceInputStream));
            return str3;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Maps exit reason codes 1 to 13 to names. Below API 30, and for 0 or any other code, it
     * returns "unknown".
     */
    public static String reasonName(int i) {
        if (Build.VERSION.SDK_INT < 30) {
            return "unknown";
        }
        switch (i) {
            case 1:
                return "exit_self";
            case 2:
                return "signaled";
            case 3:
                return "low_memory";
            case 4:
                return "reason_crash";
            case 5:
                return "crash_native";
            case 6:
                return "anr";
            case 7:
                return "initialization_failure";
            case 8:
                return "permission_change";
            case 9:
                return "excessive_resource_usage";
            case 10:
                return "user_requested";
            case 11:
                return "user_stopped";
            case 12:
                return "dependency_died";
            case 13:
                return "other";
            default:
                return "unknown";
        }
    }

    /**
     * pid starts at -1 and is then replaced by the real pid; restored starts false so
     * loadLastState reads storage once.
     */
    private ExitInfoManager() {
        this.pid = -1;
        this.lastPageTrack = "";
        this.lastResumeActivity = "";
        this.restored = new AtomicBoolean(false);
        this.pid = android.os.Process.myPid();
    }

    @Override
    public final void onForeground() {
        // Storage is created lazily on the first callback, in the same "CIPS_LAST_INFO" channel
        // that loadLastState reads.
        if (this.storage == null) {
            this.storage = CIPStorageCenter.instance(MetricxConfigs.hornHelper.getContext(), "CIPS_LAST_INFO", 2);
        }
        // Example: for pid 1234 this stores "1234_1"; onBackground stores "1234_0".
        this.storage.setString("last_state", this.pid + "_1");
    }

    @Override
    public final void onBackground() {
        if (this.storage == null) {
            this.storage = CIPStorageCenter.instance(MetricxConfigs.hornHelper.getContext(), "CIPS_LAST_INFO", 2);
        }
        this.storage.setString("last_state", this.pid + "_0");
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists.
     */
    public static ExitInfoManager getInstance() {
        if (instance == null) {
            synchronized (ExitInfoManager.class) {
                if (instance == null) {
                    instance = new ExitInfoManager();
                }
            }
        }
        return instance;
    }

    public CIPStorageCenter storage;
    public int pid;
    public String lastPageTrack;
    public String lastResumeActivity;
    public AtomicBoolean restored;

    public final void loadLastState() {
        // compareAndSet lets only the first caller read; later calls on any thread keep the loaded
        // values. A missing key yields "nil".
        if (this.restored.compareAndSet(false, true)) {
            CIPStorageCenter instance = CIPStorageCenter.instance(MetricxConfigs.hornHelper.getContext(), "CIPS_LAST_INFO", 2);
            this.lastPageTrack = instance.getString("last_page_track", "nil");
            this.lastResumeActivity = instance.getString("last_resume_activity", "nil");
        }
    }

    /**
     * Runs only in the main process. It reads the stored pid and stores the current pid, then
     * queries the exit history on API 30 and later. Only the first record for the current process
     * name is reported.
     */
    public final void uploadHistoricalExitInfo(Context context) {
        boolean z = false;
        if (ProcessUtils.isMainProcess(context)) {
            if (Build.VERSION.SDK_INT >= 30) {
                try {
                    MetricsContextHolder.getInstance().getConfig();
                    CIPStorageCenter instance = CIPStorageCenter.instance(context, "metrics_exit_info", 2);
                    // 0 means no pid was stored yet. The current pid is saved right away, so the
                    // next launch asks about this process.
                    int integer = instance.getInteger("KEY_PID", 0);
                    instance.setInteger("KEY_PID", android.os.Process.myPid());
                    // without a stored pid, look further back in the history
                    int i = integer == 0 ? 10 : 1;
                    // With pid 0 the platform matches every pid, so up to 10 records are fetched;
                    // with a stored pid, one record is enough.
                    List historicalProcessExitReasons = ((ActivityManager) context.getSystemService("activity")).getHistoricalProcessExitReasons(context.getPackageName(), integer, i);
                    // An empty history returns at once, which also skips the SLA report at the
                    // end.
                    if (historicalProcessExitReasons.isEmpty()) {
                        return;
                    }
                    String currentProcessName = ProcessUtils.getCurrentProcessName(context);
                    Iterator it = historicalProcessExitReasons.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        ApplicationExitInfo applicationExitInfo = (ApplicationExitInfo) it.next();
                        // Records for other process names, which may appear when all pids are
                        // queried, are skipped.
                        if (TextUtils.equals(currentProcessName, applicationExitInfo.getProcessName())) {
                            // Keeps the previous pid and its exit record in ExitInfoHolder for
                            // code outside this class.
                            ExitInfoHolder.cachedPid = integer;
                            ExitInfoHolder.cachedExitInfo = applicationExitInfo;
                            String str = "0";
                            boolean z2 = !(integer + "_" + str).equals(null);
                            // Importance 100 is the foreground level, and reasons 10 and 11 are
                            // user requested and user stopped. Only foreground exits not caused by
                            // the user are reported now. Everything else goes to an ActionTask
                            // posted after 8000 ms.
                            if (applicationExitInfo.getImportance() == 100 && applicationExitInfo.getReason() != 10 && applicationExitInfo.getReason() != 11) {
                                reportExitInfo(applicationExitInfo);
                                if (isReportable(applicationExitInfo)) {
                                    CrashReporter.getInstance().reportExitInfo(applicationExitInfo);
                                }
                            } else {
                                ThreadManager.getInstance().postDelayed(new ActionTask(29, this, applicationExitInfo), 8000L);
                            }
                            // Marks the record as handled so the fallback SLA report below is not
                            // sent.
                            z = true;
                            _COROUTINE.a.B("ExitInfoManager", "checkFOOM:%b, last not in background:%b", Boolean.FALSE, z2);
                            break;
                        }
                    }
                    // Whenever the history is non-empty and no exception occurs, the trim-memory
                    // storage file, if present, is passed to a task on the cache's clean executor.
                    TrimMemCache trimMemCache = TrimMemHolder.trimMemCache;
                    File file = CIPStorageCenter.requestFilePath(context, (String) trimMemCache.storageName, null);
                    if (file.exists()) {
                        BackgroundTask task = new BackgroundTask(1, trimMemCache, file, false);
                        ((ExecutorService) trimMemCache.cleanExecutor).submit(task);
                    }
                } catch (Throwable e) {
                    // Any failure is only logged; if it comes before a record is handled, z stays
                    // false and the SLA report still goes out.
                    MetricxLogs.getErrorLogger().error("ExitInfoManager", "uploadExitInfo failed: ", e);
                }
            }
            // Reached below API 30, when no record matched, or after an error, so the SLA tags are
            // still reported.
            if (!z) {
                AnrMetricsRecorder anrMetricsRecorder = AnrMetricsRecorder.getInstance();
                BabelReporter.report(new Log.Builder("").generalChannelStatus(true).optional(anrMetricsRecorder.tags).tag("anrSLA").build());
            }
        }
    }
}
