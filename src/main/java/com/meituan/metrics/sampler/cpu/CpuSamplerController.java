/*
 * Drives CPU sampling. Each sample() tick reads one CPU rate through CpuReader and feeds it to the
 * current page sampler, the optional process-wide sampler and every sampler in pageSamplers.
 * onPageStart creates a fresh CpuSampler for the page when both remote config and ConfigStore
 * allow it, and onPageEnd hands that sampler to ReportLimitCache and drops it. A negative reading
 * or a FileNotFoundException sets disabled, after which sample() does nothing for the rest of this
 * controller's life.
 */
package com.meituan.metrics.sampler.cpu;

import android.app.Activity;

import com.meituan.android.common.metricx.helpers.DefaultSettings;
import com.meituan.android.common.metricx.helpers.Settings2;
import com.meituan.crashreporter.crash.CrashReporter;
import com.meituan.metrics.cache.ReportLimitCache;
import com.meituan.metrics.config.ConfigManager;
import com.meituan.metrics.config.ConfigStore;
import com.meituan.metrics.config.MetricsRemoteConfigV2;
import com.meituan.metrics.lifecycle.LifecycleManager;
import com.meituan.metrics.sampler.MetricsSamplerListener;
import com.meituan.metrics.util.ActivityUtil;
import com.sankuai.common.utils.ProcessUtils;

import java.io.FileNotFoundException;
import java.util.Collection;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;

public final class CpuSamplerController implements MetricsSamplerListener {

    public final CpuReader cpuReader;

    /**
     * Extra samplers that receive every reading alongside pageSampler; because the map is
     * concurrent, sample() can iterate its values while other threads change it, without a
     * ConcurrentModificationException.
     */
    public final ConcurrentHashMap pageSamplers;

    public CpuSampler pageSampler;

    public ProcessCpuSampler processSampler;

    /**
     * Most recent CPU rate read; reset to 0 when a page starts without CPU sampling.
     */
    public double lastCpu;

    public boolean disabled = false;

    public CpuSamplerController(boolean enableProcessCollector) {
        this.pageSamplers = new ConcurrentHashMap();
        this.cpuReader = new CpuReader();
        // The process sampler lives as long as the controller, unlike pageSampler, and carries the
        // lifecycle page data that is current at construction.
        if (enableProcessCollector && processSampler == null) {
            processSampler = new ProcessCpuSampler(ProcessUtils.getCurrentProcessName());
            processSampler.pageData = LifecycleManager.getInstance().pageData;
        }
    }

    @Override
    public void sample() {
        if (disabled) {
            return;
        }
        if (cpuReader == null) {
            return;
        }
        // Skips the read entirely when no sampler would receive the value.
        if (pageSampler == null && processSampler == null && pageSamplers.size() == 0) {
            return;
        }
        try {
            double cpuRate = cpuReader.read();
            // A negative rate is treated as a permanent failure: disabled stops all later reads
            // instead of retrying on each tick.
            if (cpuRate < 0) {
                disabled = true;
                return;
            }
            lastCpu = cpuRate;
            if (pageSampler != null) {
                pageSampler.addSample(lastCpu);
            }

            if (processSampler != null) {
                processSampler.addSample(lastCpu);
            }

            if (pageSamplers.size() > 0) {
                final Collection<CpuSampler> samplers = pageSamplers.values();
                for (CpuSampler sampler : samplers) {
                    sampler.addSample(lastCpu);
                }
            }
        } catch (Throwable e) {
            // Only a missing file disables sampling; other exceptions are reported and the next
            // tick tries again.
            if (e instanceof FileNotFoundException) {
                disabled = true;
            }
            CrashReporter.getInstance().reportCrash("metrics_cpu_sampler", e);
        }
    }

    @Override
    public void onPageEnd(Activity activity) {
        if (pageSampler == null) {
            return;
        }
        if (cpuReader == null) {
            return;
        }
        ActivityUtil.endPage(activity, "cpu");
        // Clears the page reference before reporting, so the handed-over sampler does not keep the
        // page object reachable.
        pageSampler.pageRef = null;
        ReportLimitCache.getInstance().reportWithLimit(pageSampler);
        // Nulling after reporting hands each sampler over once; a second onPageEnd returns early.
        pageSampler = null;
    }

    @Override
    public void onPageStart(Activity activity) {
        LinkedList entries = Settings2.entries;
        boolean report;
        boolean isBlank;
        String pageName = ActivityUtil.getPageName(activity, DefaultSettings.DEFAULT_CONFIG.pageKey);
        MetricsRemoteConfigV2 config = ConfigManager.getInstance().remoteConfig;
        // Without remote config, CPU sampling is off for the page; with it, isCpuEnable decides by
        // page name.
        isBlank = true;
        if (config != null) {
            isBlank = !config.isCpuEnable(pageName);
        }
        report = !isBlank;
        ConfigStore configStore = ConfigStore.getInstance();
        // Both the global ConfigStore switch and the per-page config must allow sampling;
        // otherwise any earlier page sampler is discarded without being reported.
        if (!configStore.enabled || !report) {
            this.lastCpu = 0d;
            pageSampler = null;
            return;
        }

        pageSampler = new CpuSampler();
        pageSampler.pageName = pageName;
        // Status 2 is the same value FpsData assigns when its config allows sampling.
        pageSampler.status = 2;
        pageSampler.pageData = LifecycleManager.getInstance().pageData;
        pageSampler.activityRef = LifecycleManager.getInstance().activityRef;
    }
}
