package com.meituan.android.common.metricx.config;

/**
 * The metricx remote config, as read from its JSON; what is absent keeps its default.
 */
public class MetricXConfigBean {
    /** Pages whose scroll FPS is never filtered, and pages whose scroll FPS always is. */
    public java.util.concurrent.CopyOnWriteArrayList<String> enableScrollFPSFilterBlackList;
    /**
     * Copy-on-write lists, so readers can iterate them while another thread adds entries.
     */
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
    /** Net logs sampled, in units of 1/10000, until the config sets a rate. */
    public static final int NET_SAMPLE_RATE_DEFAULT = 10000;
    /** Daily traffic thresholds in bytes (-1 off): start collecting traces, P1 and P0 alarms. */
    public long traffic_collect_threshold = -1;
    public long traffic_p1_alarm_threshold = -1;
    public long traffic_p0_alarm_threshold = -1;
    /** alarm_threshold and increase_threshold for days over 1 GB. */
    public java.util.Map<String, Long> traffic_over_1G_config = new java.util.HashMap<>();
    /** Net detail logs: reported, written to Logan, written asynchronously, the net type's cache
     * time in seconds, and the sample rate (0 keeps the reporter's). */
    public boolean net_detail_report = true;
    public boolean net_detail_logan = true;
    public boolean net_aysnc_logan = false;
    /**
     * 600 s is 10 minutes.
     */
    public long net_type_cached_time = 600;
    public int net_detail_sample_rate;
}
