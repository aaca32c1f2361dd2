package com.dianping.monitor.impl;

import android.content.Context;

import com.dianping.logreportswitcher.utils.LogReportUtils;
import com.meituan.android.privacy.interfaces.MtTelephonyManager;
import com.meituan.android.privacy.interfaces.Privacy;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Holds one app's monitor batch and what its uploads send with it: platform, versions and network. */
public final class ReportManager {
    public final String platform;
    public final String sdkVersion;
    public final String appVersion;
    public final MtTelephonyManager networkState;
    public final MonitorConfig monitorService = new MonitorConfig(this);
    public final BufferPool bufferPool = new BufferPool();
    /**
     * Copy-on-write, so lines can be added from any thread while a flush copies the list.
     */
    public final List<String> records = new CopyOnWriteArrayList<>();

    public ReportManager(Context context, String platform, String sdkVersion) {
        this.platform = platform;
        this.sdkVersion = sdkVersion;
        this.appVersion = LogReportUtils.getVersionName(context);
        this.networkState = Privacy.createTelephonyManager(context, "cat");
    }

    /**
     * The manager argument is not used. Only the process-wide flag changes.
     */
    public static void prepare(ReportManager manager) {
        ReportState.initialized = true;
    }

    /** Records an upload's own result as a "cat_upload" line; a failure without a status counts as 400. */
    public static void reportResult(ReportManager manager, boolean success, long startTime, int statusCode,
            int requestBytes, int responseBytes, Throwable error) {
        // Success keeps the status as given. A failure with a status keeps it, and a failure with
        // status 0 becomes 400.
        int code = success || statusCode != 0 ? statusCode : 400;
        // The elapsed time is cast to int, with a time of 0 meaning now.
        manager.monitorService.pv4(0, "cat_upload", 0, 3, code, requestBytes, responseBytes,
                (int) (System.currentTimeMillis() - startTime), "", error == null ? "" : error.toString(), 1);
    }
}
