/*
 * Has the same URL and payload format as MetricSender, but logs through LocateLogger and runs a
 * separately configured uploader. It is not added to MetricBuffer, and its flush only logs, so it
 * never asks the uploader to flush. The static instance field is declared here but not assigned by
 * this code.
 */
package com.dianping.monitor.impl;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.dianping.monitor.StreamUtils;
import com.dianping.monitor.metric.MetricFormatter;
import com.dianping.monitor.metric.MetricCollector;
import com.dianping.monitor.metric.MetricRecord;
import com.meituan.android.common.locate.platform.logs.LocateLogger;
import com.meituan.android.common.metricx.utils.MetricxLogs;

import java.util.ArrayList;
import java.util.List;

public final class SelfMetricSender implements MetricFormatter, MetricCollector {

    public final com.dianping.monitor.metric.MetricSender uploader;
    public final ArrayList deviceInfo;

    public static volatile SelfMetricSender instance;

    static {
        boolean debug = MonitorConfig.DEBUG;
    }

    public SelfMetricSender(Context context) {
        deviceInfo = new ArrayList();
        // The same four device fields in the same order as MetricSender: protocol "1", app
        // version, OS release, model.
        deviceInfo.add(String.valueOf(1));
        deviceInfo.add(String.valueOf(StreamUtils.getAppVersion(context)));
        deviceInfo.add(Build.VERSION.RELEASE);
        deviceInfo.add(Build.MODEL);
        uploader = new com.dianping.monitor.metric.MetricSender(this);
        // Both uploader flags are set true at construction, which MetricSender leaves untouched.
        uploader.scheduled = true;
        uploader.flushing = true;
    }

    @Override
    public String format(String appId, String uuid) {
        Uri.Builder builder = Uri.parse(Environment2.getBaseUrl()).buildUpon().appendQueryParameter("v", String.valueOf(3));
        builder.appendQueryParameter("p", appId);
        if (uuid != null) {
            builder.appendQueryParameter("unionId", uuid);
        }
        String url = builder.toString();
        // Works like MetricSender.format, adding unionId only when uuid is non-null.
        LocateLogger.log("metric url: " + url);
        return url;
    }

    @Override
    public void record(MetricRecord record) {
        uploader.record(record);
    }

    @Override
    public int getSampleRate(String appId) {
        return uploader.getSampleRate(appId);
    }

    @Override
    public String buildKey(List metrics) {
        // deviceInfo + kvs
        String data = MetricxLogs.buildReportData(deviceInfo, metrics);
        LocateLogger.log("self metric send data: " + data);
        return data;
    }

    @Override
    public void flush() {
        LocateLogger.log("self monitor not support flush.");
    }
}
