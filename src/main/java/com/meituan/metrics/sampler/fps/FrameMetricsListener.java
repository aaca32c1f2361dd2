/*
 * Feeds per-frame timings from a window into the sampler's current ScrollHitchMetrics, but only
 * while both the sampler and that record are scrolling. Each accepted frame raises frameCount,
 * adds the expected frame interval to sumFrameDelay, passes the intended and actual vsync times,
 * total duration and drop count to onFrame, and tracks the longest frame. On Android 12 (S) and
 * later, totals above 2^40 ns are corrected with the GPU time and a baseline taken from the first
 * GPU duration under 2^30 ns. When bucket arrays were set up in beginPageSampling, selected phase
 * durations are also recorded into the slots marked by the mask. The stored window is the one
 * reset unregisters this listener from.
 */
package com.meituan.metrics.sampler.fps;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.FrameMetrics;
import android.view.Window;

import com.meituan.android.httpdns.TypedHolder;

public final class FrameMetricsListener implements Window.OnFrameMetricsAvailableListener {
    public final FpsSampler sampler;

    public final Window window;

    public FrameMetricsListener(FpsSampler sampler, Window window) {
        this.sampler = sampler;
        this.window = window;
    }

    @Override
    public final void onFrameMetricsAvailable(Window win, FrameMetrics fm, int dropCountSinceLastInvocation) {
        // Frames outside a gesture, or with no hitch record for the page, are ignored, e.g. frames
        // after stopScroll.
        if (sampler.scrollHitchMetrics == null || !sampler.scrolling || !sampler.scrollHitchMetrics.scrolling) {
            return;
        }

        ScrollHitchMetrics metrics = sampler.scrollHitchMetrics;
        long totalDuration = fm.getMetric(FrameMetrics.TOTAL_DURATION);

        metrics.frameCount++;
        //理论应该的帧间隔
        metrics.sumFrameDelay += metrics.frameIntervalNanos;
        // GPU_DURATION exists only from API 31 (S), so the correction and the baseline are used
        // only in this branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            long vsyncTimestamp = fm.getMetric(FrameMetrics.VSYNC_TIMESTAMP);
            long intendedVsyncTimestamp = fm.getMetric(FrameMetrics.INTENDED_VSYNC_TIMESTAMP);
            // 2^40 ns is about 1,100 seconds, far beyond any single frame.
            if (totalDuration > (1L << 40)) {
                // implausibly large totals are corrected with the GPU time and the stored baseline
                totalDuration = totalDuration - fm.getMetric(FrameMetrics.GPU_DURATION) + metrics.transitionDuration;
            } else if (metrics.transitionDuration == 0) {
                long gpuDuration = fm.getMetric(FrameMetrics.GPU_DURATION);
                // 太长的不考虑了
                if (gpuDuration < (1L << 30)) {
                    metrics.transitionDuration = gpuDuration;
                }
            }
            // 更新最大的帧时长
            if (totalDuration > metrics.maxFrameDuration) {
                metrics.maxFrameDuration = totalDuration;
            }
            metrics.onFrame(intendedVsyncTimestamp, vsyncTimestamp, totalDuration, dropCountSinceLastInvocation);
        } else {
            // Below S no correction is made, and the raw total goes to onFrame and the maximum.
            long vsyncTimestamp = fm.getMetric(FrameMetrics.VSYNC_TIMESTAMP);
            metrics.onFrame(fm.getMetric(FrameMetrics.INTENDED_VSYNC_TIMESTAMP), vsyncTimestamp, totalDuration, dropCountSinceLastInvocation);
            // 更新最大的帧时长
            if (totalDuration > metrics.maxFrameDuration) {
                metrics.maxFrameDuration = totalDuration;
            }
        }
        // Each set bit matches a slot that beginPageSampling allocated; slot 0 reads
        // TOTAL_DURATION again, so the S-branch correction does not reach the bucket.
        if (metrics.frameBuckets != null) {
            int bucketMask = ((TypedHolder) metrics.frameBuckets).count;
            SparseIntArray[] buckets = (SparseIntArray[]) ((TypedHolder) metrics.frameBuckets).data;
            if ((bucketMask & 1) != 0) {
                TypedHolder.recordBucket(buckets[0], fm.getMetric(FrameMetrics.TOTAL_DURATION));
            }
            if ((bucketMask & (1 << 1)) != 0) {
                TypedHolder.recordBucket(buckets[1], fm.getMetric(FrameMetrics.INPUT_HANDLING_DURATION));
            }
            if ((bucketMask & (1 << 2)) != 0) {
                TypedHolder.recordBucket(buckets[2], fm.getMetric(FrameMetrics.LAYOUT_MEASURE_DURATION));
            }
            if ((bucketMask & (1 << 7)) != 0) {
                TypedHolder.recordBucket(buckets[7], fm.getMetric(FrameMetrics.UNKNOWN_DELAY_DURATION));
            }
            if ((bucketMask & (1 << 8)) != 0) {
                TypedHolder.recordBucket(buckets[8], fm.getMetric(FrameMetrics.ANIMATION_DURATION));
            }
        }
    }
}
