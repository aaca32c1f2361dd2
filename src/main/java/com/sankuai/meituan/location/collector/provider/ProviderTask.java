package com.sankuai.meituan.location.collector.provider;

/**
 * A job of the collector's location provider, picked by kind: 0 collects a sample from the last
 * fix.
 */
public final class ProviderTask implements Runnable {
    public final int kind;
    public final Object target;

    public ProviderTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((CollectorLocationProvider) target).collect();
                return;
            default:
                return;
        }
    }
}
