/*
 * Runnable posted to the sampler's handler that starts or cancels a scroll fps measurement. Action
 * 0 cancels a running scroll, clearing the scrolling flag on the sampler and on its scrollMetrics.
 * Any other action starts one from the frame count and elapsed nanoseconds that FpsFrameListener
 * has accumulated. Both paths act only when hasActiveMetrics() holds and scrolling is not already
 * in the requested state.
 */
package com.meituan.metrics.sampler.fps;

import com.meituan.android.common.metricx.utils.MetricxLogs;

public final class ScrollFpsTask implements Runnable {
    public final FpsSampler sampler;
    public final int action;

    public ScrollFpsTask(FpsSampler sampler, int action) {
        this.action = action;
        this.sampler = sampler;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                if (sampler.scrolling && sampler.hasActiveMetrics()) {
                    MetricxLogs.getInstance().d("metrics FpsSampler", "cancelScrollFPS");
                    sampler.scrolling = false;
                    FpsData scrollFpsData = sampler.scrollMetrics;
                    if (scrollFpsData != null) {
                        scrollFpsData.scrolling = false;
                    }
                }
                break;
            default:
                if (!sampler.scrolling && sampler.hasActiveMetrics()) {
                    sampler.startScroll(sampler.startFrameCount, sampler.scrollStartNanos);
                }
                break;
        }
    }
}
