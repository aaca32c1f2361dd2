package com.meituan.metrics.sampler;

import android.os.Handler;
import android.os.Looper;

/**
 * The handler that runs the samplers: their messages are handled on its looper.
 */
public class SamplerHost extends Handler {
    public SamplerHost(Looper looper) {
        // The looper passed here decides which thread runs every sampler message.
        super(looper);
    }
}
