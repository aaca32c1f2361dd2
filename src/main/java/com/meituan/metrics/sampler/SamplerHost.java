package com.meituan.metrics.sampler;

import android.os.Looper;

/**
 * What runs the samplers: the looper their messages are handled on.
 */
public interface SamplerHost {
    Looper getLooper();
}
