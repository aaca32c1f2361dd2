/*
 * Adapts the shared uploader to both MetricFormatter and MetricCollector: it builds the report URL
 * and prefixes each payload with fixed device fields, while record, getSampleRate and flush go
 * straight to the uploader. The uploader receives this object at construction, and the constructor
 * also registers it in MetricBuffer.INSTANCE through a weak reference, so the buffer does not keep
 * it alive. MetricReporter creates the single instance lazily.
 */
package com.dianping.monitor.impl;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.dianping.monitor.StreamUtils;
import com.dianping.monitor.metric.MetricBuffer;
import com.dianping.monitor.metric.MetricFormatter;
import com.dianping.monitor.metric.MetricCollector;
import com.dianping.monitor.metric.MetricRecord;
import com.meituan.android.common.locate.repo.request.LogUtils;
import com.meituan.android.common.metricx.utils.MetricxLogs;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class MetricSender implements MetricFormatter, MetricCollector {

    public volatile static MetricSender instance;
    public final ArrayList deviceInfo;
    public final com.dianping.monitor.metric.MetricSender uploader;

    static {
        boolean debug = MonitorConfig.DEBUG;
    }

    public MetricSender(Context context) {
        // Order of the fields: protocol "1", app version, OS release, device model; buildKey sends
        // them ahead of the metrics.
        deviceInfo = new ArrayList();
        deviceInfo.add(String.valueOf(1));
        deviceInfo.add(String.valueOf(StreamUtils.getAppVersion(context)));
        deviceInfo.add(Build.VERSION.RELEASE);
        deviceInfo.add(Build.MODEL);
        uploader = new com.dianping.monitor.metric.MetricSender(this);
        MetricBuffer buffer = MetricBuffer.INSTANCE;
        // Locks on the buffer itself while adding, the same monitor that guards its item list.
        synchronized (buffer) {
            buffer.items.add(new WeakReference(this));
        }
    }

    @Override
    public String format(String appId, String union) {
        // Yields the base URL plus v=3 and p set to the app id; unionId is added only when
        // non-null.
        Uri.Builder builder = Uri.parse(Environment2.getBaseUrl()).buildUpon().appendQueryParameter("v", String.valueOf(3));
        builder.appendQueryParameter("p", appId);
        if (union != null) {
            builder.appendQueryParameter("unionId", union);
        }
        String url = builder.toString();
        LogUtils.debug("metric url: " + url);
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
        LogUtils.debug("metric send data: " + data);
        return data;
    }

    @Override
    public void flush() {
        uploader.flush();
    }
}
