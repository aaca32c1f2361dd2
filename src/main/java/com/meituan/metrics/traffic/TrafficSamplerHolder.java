/*
 * When the class is first initialised, creates one FpsConfigStorage with argument 1, registers it
 * with the shared MetricXConfigManager and exposes it as sampler.
 */
package com.meituan.metrics.traffic;

import com.meituan.android.common.metricx.config.MetricXConfigManager;
import com.meituan.metrics.sampler.fps.FpsConfigStorage;

public abstract class TrafficSamplerHolder {

    public static final FpsConfigStorage sampler;

    static {
        FpsConfigStorage fpsConfigStorage = new FpsConfigStorage(1);
        MetricXConfigManager.getInstance().register(fpsConfigStorage);
        sampler = fpsConfigStorage;
    }
}
