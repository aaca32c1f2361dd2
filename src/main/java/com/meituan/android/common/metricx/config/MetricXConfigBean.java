package com.meituan.android.common.metricx.config;

/**
 * The metricx remote config, as read from its JSON; what is absent keeps its default.
 */
public class MetricXConfigBean {
}
