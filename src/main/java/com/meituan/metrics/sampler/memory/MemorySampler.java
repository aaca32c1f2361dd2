package com.meituan.metrics.sampler.memory;

import android.os.Debug;

import com.meituan.metrics.sampler.MetricsSamplerListener;

/**
 * Samples the process's memory (its PSS, in KB) on each tick, keeping the average and the peak;
 * with process sampling on it runs on the process ticks as well as the page ticks.
 */
public final class MemorySampler implements MetricsSamplerListener {
    public final boolean processEnabled;
    public double averagePssKb;
    public long maxPssKb;
    public int sampleCount;

    public MemorySampler(boolean processEnabled) {
        this.processEnabled = processEnabled;
    }

    @Override
    public void sample() {
        long pss = Debug.getPss();
        // A running mean that keeps no samples. Example: average 100 over 2 samples, new 130,
        // gives (200 + 130) / 3 = 110.
        averagePssKb = (averagePssKb * sampleCount + pss) / (sampleCount + 1);
        if (pss > maxPssKb) {
            maxPssKb = pss;
        }
        sampleCount++;
    }
}
