/*
 * Callback handed each frame's timestamp in nanoseconds by FrameMonitor.
 */
package com.meituan.metrics;

public interface FrameListener {
    public abstract void doFrame(long frameTimeNanos);
}
