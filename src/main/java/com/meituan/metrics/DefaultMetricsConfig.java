package com.meituan.metrics;

/**
 * The metrics config the app starts with; kind tells which app configured it.
 */
public final class DefaultMetricsConfig {

    public final int kind;

    public DefaultMetricsConfig(int kind) {
        // kind is fixed at construction and never changes afterwards.
        this.kind = kind;
    }
}
