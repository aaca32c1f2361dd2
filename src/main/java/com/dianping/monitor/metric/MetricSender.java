/*
 * Collects metric records into a lock-guarded pending list and starts a flush task either at once
 * on a shared background executor or after a delay on the main-thread handler. Each record call
 * restarts the delayed flush, so records arriving faster than the interval keep postponing it
 * until the count threshold is crossed. Thresholds and intervals come from MonitorConfig2, with a
 * separate pair used while LinkerState.checkMode is set. Sample-rate lookups go to the shared
 * MetricSampleConfig, and reportRequest forwards request outcomes to RequestReporter.
 */
package com.dianping.monitor.metric;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.dianping.monitor.MonitorConfig2;
import com.dianping.monitor.impl.MonitorConfig;
import com.dianping.monitor.impl.ReportState;
import com.dianping.monitor.impl.RequestReporter;
import com.meituan.android.common.locate.locator.trigger.TaskRunnable;
import com.meituan.android.common.locate.repo.request.LogUtils;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.location.collector.utils.SwitchRunnable;

import dianping.com.nvlinker.LinkerState;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class MetricSender implements MetricCollector {
    public static final boolean DEBUG = MonitorConfig.DEBUG;
    /** Whether the batches go out gzip-encoded (the send path compresses every body). */
    public static volatile boolean gzipEnabled = true;
    /**
     * Shared by every MetricSender; both threshold-triggered and explicit flush tasks are
     * submitted here.
     */
    public static final ThreadPoolExecutor EXECUTOR;
    public final Object formatter;
    public final Handler handler;
    public final Object lock = new Object();
    /**
     * Guarded by lock. record appends here, and the size after appending decides between an
     * immediate and a delayed flush.
     */
    public final ArrayList pendingRecords = new ArrayList();
    /**
     * While true, reportRequest returns without reporting anything.
     */
    public boolean scheduled = false;
    public boolean flushing = false;
    /**
     * The delayed flush posted to the main-thread handler. record removes it before reposting, so
     * each record restarts the countdown instead of stacking posts.
     */
    public final SwitchRunnable flushTask = new SwitchRunnable(7, this);

    static {
        int corePoolSize = 1;
        int maximumPoolSize = 2;
        EXECUTOR = Jarvis.newThreadPoolExecutor("MetricSend", corePoolSize, maximumPoolSize, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue());
    }

    public MetricSender(MetricFormatter formatter) {
        this.handler = new Handler(Looper.getMainLooper());
        this.formatter = formatter;
    }

    public final void reportRequest(boolean success, long beginTime, String url, int code, int upBytes, int downBytes, Throwable th) {
        if (this.scheduled) {
            return;
        }
        Uri uri = Uri.parse(url);
        // Reports the third path segment when there is one: "/api/v1/items" splits into "", "api",
        // "v1", "items", giving "v1". Shorter paths are reported whole.
        String[] split = uri.getEncodedPath().split("/");
        String encodedPath = uri.getEncodedPath();
        if (split != null && split.length > 2) {
            encodedPath = split[2];
        }
        long elapsed = System.currentTimeMillis() - beginTime;
        MonitorConfig2.initHornConfig();
        // A successful request is always reported as 200, whatever code was passed.
        int statusCode = success ? 200 : code;
        MonitorConfig2.initHornConfig();
        RequestReporter.report(encodedPath, statusCode, MonitorConfig2.http2Enabled ? "h2" : "http1.1", upBytes, downBytes, elapsed, th);
    }

    @Override
    public final void record(MetricRecord record) {
        // Both the base and metric switches must be on; otherwise the record is dropped without
        // being buffered.
        if (!MonitorConfig2.isLogReportEnabled("base") || !MonitorConfig2.isLogReportEnabled("metric")) {
            return;
        }
        boolean useMetricSampleConfig = ReportState.useMetricSampleConfig;
        boolean thresholdReached;
        synchronized (this.lock) {
            this.pendingRecords.add(record);
            // The count includes the new record, so with a flushCount of 50 the 51st record
            // triggers an immediate send.
            int size = this.pendingRecords.size();
            MonitorConfig2.initHornConfig();
            if (LinkerState.checkMode.get()) {
                thresholdReached = size > MonitorConfig2.checkCount;
            } else {
                thresholdReached = size > MonitorConfig2.flushCount;
            }
        }
        // Cancelling before either branch means a threshold flush also discards the pending
        // delayed one.
        this.handler.removeCallbacks(this.flushTask);
        if (thresholdReached) {
            // The lock is already released here, so other record calls are not held up while the
            // task is queued.
            EXECUTOR.execute(new TaskRunnable(8, this));
        } else {
            Handler handler = this.handler;
            SwitchRunnable runnable = this.flushTask;
            MonitorConfig2.initHornConfig();
            long checkIntervalMillis;
            if (LinkerState.checkMode.get()) {
                checkIntervalMillis = MonitorConfig2.checkIntervalMillis;
            } else {
                checkIntervalMillis = MonitorConfig2.flushIntervalMillis;
            }
            // The interval is chosen by the same checkMode flag as the threshold, so check mode
            // swaps both values together.
            handler.postDelayed(runnable, checkIntervalMillis);
        }
    }

    @Override
    public final int getSampleRate(String id) {
        return MetricSampleConfig.getInstance().getSampleRate(id);
    }

    @Override
    public final void flush() {
        LogUtils.debug("metric flush.");
        // Unlike record, flush ignores the report switches and the count and always submits the
        // task.
        EXECUTOR.execute(new TaskRunnable(8, this));
    }
}
