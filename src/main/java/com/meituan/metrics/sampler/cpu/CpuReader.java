package com.meituan.metrics.sampler.cpu;

import android.os.Process;
import android.os.SystemClock;

/**
 * Reads how busy the process keeps the CPU: the share of all cores' time it used since the last
 * read, or since the process started on the first read; -1 when the times can't be read.
 */
public final class CpuReader {
    private long lastCpuMillis = -1L;
    private long lastWallMillis = -1L;

    public double read() {
        try {
            long cpu = Process.getElapsedCpuTime();
            long wall = SystemClock.elapsedRealtime();
            // On the first read, all CPU time so far is set against the time since process start.
            long cpuDelta = lastCpuMillis < 0 ? cpu : cpu - lastCpuMillis;
            long wallDelta = lastWallMillis < 0 ? wall - Process.getStartElapsedRealtime() : wall - lastWallMillis;
            lastCpuMillis = cpu;
            lastWallMillis = wall;
            // Two reads within the same ms give 0 here instead of dividing by zero.
            if (wallDelta <= 0) {
                return 0.0d;
            }
            // Example: 400 ms CPU over 1000 ms on 4 cores gives 400 / 4000 = 0.1.
            return (double) cpuDelta / (wallDelta * (double) Runtime.getRuntime().availableProcessors());
        } catch (Throwable e) {
            return -1.0d;
        }
    }
}
