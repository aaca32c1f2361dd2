/*
 * Per-frame callback that gives FpsSampler two things: a one-second frame rate, and scroll start
 * and end detection. It pairs with FpsScrollListener, which sets frameMonitoring on scroll events.
 * While frames carry scroll events, their intervals are sent to the handler as message 1. The
 * first frame without one posts the end-of-scroll task.
 */
package com.meituan.metrics.sampler.fps;

import android.os.Message;

import com.meituan.android.common.locate.provider.TaskRunnable;
import com.meituan.metrics.FrameListener;
import com.meituan.metrics.util.TimeUtil;

import java.util.concurrent.TimeUnit;

public final class FpsFrameListener implements FrameListener {

    public final FpsSampler sampler;

    public FpsFrameListener(FpsSampler sampler) {
        this.sampler = sampler;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        // The very first frame only records its timestamp, since an interval needs two frames.
        if (sampler.lastTimestamp > 0) {
            boolean frameMonitoring = sampler.frameMonitoring;
            // A scroll event arrived since the last frame: the flag is consumed and enabled drops
            // to false. A later frame with no scroll event finds enabled false and posts the
            // end-of-scroll task once.
            if (sampler.frameMonitoring) {
                sampler.frameMonitoring = false;
                sampler.enabled = false;
            } else {
                if (!sampler.enabled) {
                    if (sampler.scrollFilterMode == 1) {
                        // In filter mode 1, a scroll longer than 160 ms with at least 2 scroll
                        // events posts TaskRunnable 22 as in the other modes; a shorter one posts
                        // ScrollFpsTask action 0, which cancels the scroll measurement.
                        if (TimeUtil.elapsedTimeMillis() - sampler.frameStartTime > 160L && sampler.scrollFilterResult >= 2) {
                            sampler.handler.post(new TaskRunnable(22, sampler));
                        } else {
                            sampler.handler.post(new ScrollFpsTask(sampler, 0));
                        }
                    } else {
                        sampler.handler.post(new TaskRunnable(22, sampler));
                    }

                }
                sampler.enabled = true;
            }
            long interval = frameTimeNanos - sampler.lastTimestamp;
            sampler.scrollStartNanos = sampler.scrollStartNanos + interval;
            sampler.startFrameCount = sampler.startFrameCount + 1;
            sampler.lastTimestamp = frameTimeNanos;
            if (frameMonitoring || sampler.pendingStop) {
                Message message;
                // Intervals that fit an int go in arg1 as nanoseconds; longer ones go in
                // milliseconds, with TimeUnit.MILLISECONDS as obj. arg2 is 2 when a stop is
                // pending, otherwise 1.
                if (interval < Integer.MAX_VALUE) {
                    message = sampler.handler.obtainMessage(1, (int) interval, sampler.pendingStop ? 2 : 1);
                } else {
                    message = sampler.handler.obtainMessage(1, (int) (interval / 1E06F), sampler.pendingStop ? 2 : 1, TimeUnit.MILLISECONDS);
                }
                sampler.handler.sendMessage(message);
            }
        } else {
            sampler.lastTimestamp = frameTimeNanos;
        }
        if (sampler.frameStartTime == 0) {
            sampler.frameStartTime = frameTimeNanos;
            sampler.frameCount = 0;
        } else {
            // Frames are counted per oneSecondNanos window. For example, 58 frames give currentFps
            // 58, capped at the refresh rate; then message 2 is sent and the window restarts at
            // this frame, which is not counted.
            if (frameTimeNanos - sampler.frameStartTime >= sampler.oneSecondNanos) {//计算秒帧率
                sampler.currentFps = sampler.frameCount;
                if (sampler.currentFps > FpsSampler.refreshRate) {
                    sampler.currentFps = FpsSampler.refreshRate;
                }
                sampler.handler.sendEmptyMessage(2);
                sampler.frameStartTime = frameTimeNanos;
                sampler.frameCount = 0;
            } else {
                sampler.frameCount = sampler.frameCount + 1;
            }
        }
    }
}
