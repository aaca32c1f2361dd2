/*
 * Collects tags and named metric lists for one app id and packs them into a MetricRecord that is
 * handed to a MetricCollector. The convenience constructors pick the collector through
 * resolveSender, which yields the shared MetricSender when the config is enabled and the default
 * sender otherwise. Callers fill the reporter with putTag and putMetrics, then call send, which
 * always clears the tags, metrics and extraInfo afterwards, even when nothing was sent. appVersion
 * and protocolVersion are static, so the first constructor run sets them for every reporter.
 */
package com.dianping.monitor.impl;

import android.content.Context;
import android.text.TextUtils;

import com.dianping.monitor.MonitorConfig2;
import com.dianping.monitor.StreamUtils;
import com.dianping.monitor.metric.MetricCollector;
import com.dianping.monitor.metric.MetricRecord;

import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public final class MetricReporter {

    public static String appVersion;
    public static String protocolVersion;

    public final MetricCollector sender;

    public final String appId;

    public final String unionId;

    /**
     * Tag key to value; a repeated key overwrites the earlier value.
     */
    public final ConcurrentHashMap tags = new ConcurrentHashMap();

    /**
     * Metric name to its record list; a repeated name replaces the earlier list.
     */
    public final ConcurrentHashMap metrics = new ConcurrentHashMap();

    public volatile String extraInfo;

    public MetricReporter(int appId, Context context) {
        this(context, appId, "");
    }


    public MetricReporter(Context context, int appId, String unionId) {
        this(appId, context, unionId, resolveSender(context));
    }


    /**
     * Runs the horn config init before reading enabled, so the flag reflects that init.
     */
    private static MetricCollector resolveSender(Context context) {
        MonitorConfig2.initHornConfig();
        MetricCollector collector;
        // Double-checked locking on the volatile instance, so concurrent callers create just one
        // sender and submit the task once.
        if (MonitorConfig2.enabled) {
            // lazily create the shared sender and start its background task once
            if (MetricSender.instance == null) {
                synchronized (MetricSender.class) {
                    if (MetricSender.instance == null) {
                        MetricSender.instance = new MetricSender(context);
                        androidx.emoji2.text.n task = new androidx.emoji2.text.n(2);
                        com.dianping.monitor.metric.MetricSender.EXECUTOR.execute(task);
                    }
                }
            }
            collector = MetricSender.instance;
        } else {
            // With monitoring disabled, reporters get the default sender from
            // DefaultMetricSender.getInstance instead.
            collector = DefaultMetricSender.getInstance(context);
        }
        return collector;
    }


    public MetricReporter(int appId, Context context, String unionId, MetricCollector sender) {
        // Static fields are set only while empty, so a later reporter with another context keeps
        // the first values.
        if (TextUtils.isEmpty(protocolVersion)) {
            protocolVersion = String.valueOf(1);
        }

        if (TextUtils.isEmpty(appVersion)) {
            appVersion = String.valueOf(StreamUtils.getAppVersion(context));
        }

        this.appId = String.valueOf(appId);
        // An empty or null unionId falls back to the configured one, then to "" if that is also
        // null.
        if (TextUtils.isEmpty(unionId)) {
            unionId = MonitorConfig2.getUnionId();
        }
        this.unionId = (unionId != null ? unionId : "");
        this.sender = sender;
    }

    public void putTag(String key, String value) {
        // Null or empty keys and null values are dropped silently; an empty value is kept.
        if (key == null || value == null || "".equals(key)) {
            return;
        }
        this.tags.put(key, value);
    }

    public void putMetrics(String name, List records) {
        if (name == null || records == null) {
            return;
        }
        int sampleRate = sender.getSampleRate(name);
        // Sampling is per mille: a rate of 250 keeps a list when the random draw in 0..999 is
        // below 250, about one call in four; -1 keeps every call.
        if (sampleRate != -1 && new Random().nextInt(1000) >= sampleRate) {
            return;
        }
        // An empty name is rejected only after sampling, so the draw still happens for it.
        if ("".equals(name)) {
            return;
        }
        this.metrics.put(name, records);
    }

    /**
     * 清理缓存，发送后调用
     */
    public void clear() {
        this.metrics.clear();
        this.tags.clear();
        this.extraInfo = "";
    }

    public void send() {
        // Added before the checks; if appVersion is null, putTag drops it.
        putTag("version", appVersion);
        try {
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appVersion) || TextUtils.isEmpty(protocolVersion)) {
                return;
            }

            if (metrics.isEmpty()) {
                return;
            }
            MetricRecord record = new MetricRecord();
            record.metricName = appId;
            record.metricUrl = unionId;
            // Both maps are copied because the finally block clears the originals straight after
            // the record is passed on.
            record.tags = new HashMap(tags);
            record.values = new HashMap(metrics);

            // timestamp in seconds
            record.timestamp = System.currentTimeMillis() / 1000L;
            record.errorMessage = extraInfo;
            sender.record(record);

        } finally {
            // Runs on every path, so the data is discarded even when send returns early or the
            // sender throws.
            clear();
        }
    }

}
