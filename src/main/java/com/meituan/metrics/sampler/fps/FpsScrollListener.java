/*
 * Marks scroll activity for FpsFrameListener. The first scroll event while a page is tracked sets
 * frameMonitoring. If no scroll was in progress (enabled still true), it also resets the event
 * counter, notes the start time and posts ScrollFpsTask action 1.
 */
package com.meituan.metrics.sampler.fps;

import android.view.ViewTreeObserver;

import com.meituan.metrics.util.TimeUtil;

public final class FpsScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final FpsSampler sampler;

    public FpsScrollListener(FpsSampler sampler) {
        this.sampler = sampler;
    }

    @Override
    public final void onScrollChanged() {
        if (!sampler.frameMonitoring && sampler.hasPendingPage) {
            sampler.frameMonitoring = true;
            if (sampler.enabled) {
                sampler.scrollFilterResult = 0;
                sampler.frameStartTime = TimeUtil.elapsedTimeMillis();
                sampler.handler.post(new ScrollFpsTask(sampler, 1));
            }
        }
        // Counts every scroll event, including repeats within one frame; FpsFrameListener requires
        // at least 2 before treating a filtered scroll as real.
        ++sampler.scrollFilterResult;
    }
}
