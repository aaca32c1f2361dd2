/*
 * Callback that receives a MetricXConfigBean through onConfigUpdated.
 */
package com.meituan.android.common.metricx.config;

public interface MetricXConfigListener {
    void onConfigUpdated(MetricXConfigBean configBean);
}
