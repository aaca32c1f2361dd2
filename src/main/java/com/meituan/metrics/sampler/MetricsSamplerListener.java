package com.meituan.metrics.sampler;

import android.app.Activity;

/**
 * A sampler told of page changes and sampling ticks. The FPS sampler and the CPU sampler name
 * their page callbacks differently; each implements the ones it takes.
 */
public interface MetricsSamplerListener {

    /**
     * All defaults are empty, so a sampler overrides only the callbacks it takes and ignores the
     * rest.
     */
    default void onPageEnter(Activity activity) {
    }

    default void onPageLeave(Activity activity) {
    }

    default void onPageStart(Activity activity) {
    }

    default void onPageEnd(Activity activity) {
    }

    default void sample() {
    }

    default void clampFps() {
    }
}
