package com.meituan.android.common.metricx.config;

/**
 * The metricx remote config, as read from its JSON; what is absent keeps its default.
 */
public class MetricXConfigBean {
    /** Pages whose scroll FPS is never filtered, and pages whose scroll FPS always is. */
    public java.util.concurrent.CopyOnWriteArrayList<String> enableScrollFPSFilterBlackList;
    public java.util.concurrent.CopyOnWriteArrayList<String> enableScrollFPSFilterWhiteList;
    /** The scroll FPS filter mode for other pages: 0 off, 1 on. */
    public int enableScrollFPSFilter;
    /** Goes back to sampling scroll FPS without the view event listener. */
    public boolean rollbackScrollFpsEventListener;
    /** Scroll hitch metrics: collect per-stage frame buckets, and the cross flag. */
    public boolean frameMetricsAggregatorEnable;
    public boolean crossEnable;
    /** Stored for the traffic part: whether channel traffic is removed. */
    public boolean trafficRemoveChannelEnable;
}
