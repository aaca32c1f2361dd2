package com.meituan.metrics.sampler;

import android.app.Activity;

import com.meituan.android.common.metricx.helpers.BackgroundListener;
import com.meituan.android.common.metricx.helpers.ForegroundListener;
import com.meituan.metrics.lifecycle.ActivityLifecycleListener;
import com.meituan.metrics.sampler.cpu.CpuSamplerController;
import com.meituan.metrics.sampler.fps.FpsSampler;
import com.meituan.metrics.sampler.memory.MemorySampler;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs the metrics samplers (FPS, memory, CPU) on the metrics thread: while the app is in the
 * foreground its handler ticks every interval seconds and each tick samples them all; the pages
 * shown are handed to them as they come and go. Process-level memory and CPU sampling ticks on its
 * own, every minute, in the foreground and background alike.
 */
public final class MetricSampleManager implements ActivityLifecycleListener, ForegroundListener, BackgroundListener {
    private static final MetricSampleManager INSTANCE = new MetricSampleManager();

    public volatile MetricSampleHandler handler;
    public volatile ConcurrentLinkedQueue<MetricsSamplerListener> samplers;
    public volatile FpsSampler fpsSampler;
    public volatile MemorySampler memorySampler;
    public volatile CpuSamplerController cpuSampler;
    public volatile boolean processMemoryEnabled;
    public volatile boolean processCpuEnabled;
    public final AtomicBoolean activityBound = new AtomicBoolean(false);
    /** Whether process-level sampling is on. */
    public volatile boolean processSampling;
    /** Keeps the page handed to the metrics thread reachable until it is taken. */
    private volatile Object[] pendingPage;

    private MetricSampleManager() {
    }

    public static MetricSampleManager getInstance() {
        return INSTANCE;
    }

    public void startSampling() {
        // Sets the flag only; process ticks run once an MSG_PROCESS_TICK is sent.
        processSampling = true;
    }

    /** One tick: every sampler takes its sample. */
    void sampleAll() {
        if (samplers != null) {
            for (MetricsSamplerListener sampler : samplers) {
                sampler.sample();
            }
        }
    }

    /** One process tick: the process memory and CPU samplers take their sample. */
    void sampleProcess() {
        // Each needs both its switch and its sampler.
        if (processMemoryEnabled && memorySampler != null) {
            memorySampler.sample();
        }
        if (processCpuEnabled && cpuSampler != null) {
            cpuSampler.sample();
        }
    }

    void pageStarted(Activity activity) {
        Object[] page = pendingPage;
        // Cleared only if it is still this activity; a page from a newer resume stays held.
        if (page != null && page[0] == activity) {
            pendingPage = null;
        }
        if (samplers != null) {
            // Both names are called, enter before start, since each sampler takes only one of
            // them.
            for (MetricsSamplerListener sampler : samplers) {
                sampler.onPageEnter(activity);
                sampler.onPageStart(activity);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        MetricSampleHandler current = handler;
        if (current != null) {
            // The array is held strongly by pendingPage and weakly by the message. A newer resume
            // replaces pendingPage, so an untaken older page can be collected.
            Object[] page = new Object[]{activity};
            pendingPage = page;
            current.obtainMessage(MetricSampleHandler.MSG_PAGE_START, new WeakReference<>(page)).sendToTarget();
            // Set only once a handler exists; a resume before that is not handed on.
            activityBound.set(true);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Unlike resume, pause reaches the samplers at once on the calling thread, not through the
        // handler.
        if (samplers != null) {
            for (MetricsSamplerListener sampler : samplers) {
                sampler.onPageLeave(activity);
                sampler.onPageEnd(activity);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onForeground() {
        FpsSampler fps = fpsSampler;
        if (fps != null) {
            fps.paused = false;
        }
        MetricSampleHandler current = handler;
        if (current != null) {
            // Remove, then send: one tick runs now and no second chain starts if a tick was
            // pending.
            current.removeMessages(MetricSampleHandler.MSG_TICK);
            current.sendEmptyMessage(MetricSampleHandler.MSG_TICK);
        }
    }

    @Override
    public void onBackground() {
        FpsSampler fps = fpsSampler;
        if (fps != null) {
            fps.paused = true;
        }
        MetricSampleHandler current = handler;
        if (current != null) {
            // Only page ticks stop; process ticks keep running in the background.
            current.removeMessages(MetricSampleHandler.MSG_TICK);
        }
    }
}
