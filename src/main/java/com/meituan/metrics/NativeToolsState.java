/*
 * Holds process-wide native hook state in a single instance created lazily by getInstance.
 * tryHookLogMessage attempts the LogMessage hook at most once per instance. loadLastStatus reads
 * the previous run's init status and hook records from per-process storage once.
 */
package com.meituan.metrics;

import android.content.Context;
import android.os.Build;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.metricx.HookSettings;
import com.meituan.android.common.metricx.helpers.MetricxConfigs;
import com.meituan.android.common.metricx.utils.MetricxLogs;
import com.meituan.metrics.config.ConfigManager;
import com.sankuai.common.utils.ProcessUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public final class NativeToolsState {
    public volatile int hookState;
    public volatile AtomicBoolean hookAttempted;
    public volatile String lastBhookRecords;
    public volatile int lastInitStatus;
    public volatile boolean storageLoaded;

    public static volatile NativeToolsState instance = null;
    public static volatile boolean loaded = false;

    public final void tryHookLogMessage() {
        // Needs hookState equal to 1001 (the constructor starts it at 1000), a 64-bit process, and
        // hooking enabled in ConfigManager; otherwise the call does nothing.
        if (this.hookState == 1001 && ProcessUtils.is64Bit() && ConfigManager.getInstance().hookEnabled) {
            String[] hookTargets = ConfigManager.getInstance().hookTargets;
            if (hookTargets != null) {
                if (hookTargets.length == 0) {
                    return;
                }
                // Checked after the null and empty tests, so a missing target list never uses up
                // the single attempt.
                if (!this.hookAttempted.compareAndSet(false, true)) {
                    return;
                }
                MetricxLogs.getInstance().d("Metrics.NativeToolsHandler", "try hook LogMessage");
                HookSettings.hook.tryFixSIGABRT(hookTargets, Build.VERSION.SDK_INT, false);
            }
        }
    }

    public final synchronized void loadLastStatus() {
        if (this.storageLoaded) {
            return;
        }
        // Set before storage is read, so a second call returns at once, even if the read below
        // throws.
        this.storageLoaded = true;
        Context context = MetricxConfigs.hornHelper.getContext();
        // One store per process name, so each process keeps its own last status.
        CIPStorageCenter mtStorageCenter = CIPStorageCenter.instance(context,
            "nativetools_last_status_" + ProcessUtils.getCurrentProcessName(context),
            2);
        // The defaults -1 and "nil" apply when the keys are absent.
        this.lastInitStatus = mtStorageCenter.getInteger("last_init_status", -1);
        this.lastBhookRecords = mtStorageCenter.getString("last_bhook_records", "nil");
    }

    public NativeToolsState() {
        this.hookState = 1000;
        this.hookAttempted = new AtomicBoolean(false);
        this.lastInitStatus = 1000;
        this.lastBhookRecords = "";
        this.storageLoaded = false;
    }

    public static NativeToolsState getInstance() {
        if (instance == null) {
            synchronized (NativeToolsState.class) {
                if (instance == null) {
                    instance = new NativeToolsState();
                }
            }
        }
        return instance;
    }
}
