/*
 * Builds one shared OkHttpClient on first access of client, appending only a GzipInterceptor to
 * the end of builder.d, with no HTTP DNS setup.
 */
package com.sankuai.meituan.kernel.net.singleton;

import com.meituan.android.common.metricx.utils.MetricxLogs;
import com.sankuai.meituan.kernel.net.okhttp3.GzipInterceptor;

import meituan.okhttp3.OkHttpClient;

public abstract class MinimalOkHttpClientHolder {
    public static final OkHttpClient client;

    static {
        OkHttpClient.Builder builder = MetricxLogs.newBuilder();
        builder.d.add(new GzipInterceptor());
        client = new OkHttpClient(builder);
    }
}
