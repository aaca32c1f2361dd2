package com.meituan.android.common.locate.provider;

import com.meituan.metrics.sampler.fps.FpsSampler;

/**
 * A task whose kind selects what it runs, in the kinds its callers use: 22 ends the FPS sampler's
 * scroll that the frame listener saw stop, with the frames and time counted so far.
 */
public final class TaskRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            // Every kind takes target as an FpsSampler.
            default:
                FpsSampler sampler = (FpsSampler) target;
                // The scroll is ended only while it is still marked as scrolling and some metric
                // is active. Otherwise the tick does nothing.
                if (sampler.scrolling && sampler.hasActiveMetrics()) {
                    sampler.stopScroll(sampler.startFrameCount, sampler.scrollStartNanos);
                }
        }
    }
}
