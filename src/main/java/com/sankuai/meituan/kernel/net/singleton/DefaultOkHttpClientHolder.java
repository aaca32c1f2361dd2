/*
 * Builds one shared OkHttpClient on first access of client, with HTTP DNS set up and just two more
 * interceptors, a ReportInterceptor built with "defaultokhttp" and a NetworkTrafficInterceptor(7),
 * passed to builder.a in that order. No protocol list is set and no index inserts are made.
 */
package com.sankuai.meituan.kernel.net.singleton;

import android.app.Application;

import com.meituan.android.common.kitefly.KiteflyUtils;
import com.meituan.android.common.locate.platform.logs.networktraffic.NetworkTrafficInterceptor;
import com.meituan.android.common.metricx.utils.MetricxLogs;
import com.sankuai.meituan.kernel.net.httpDns.HttpDnsInitializer;
import com.sankuai.meituan.kernel.net.okhttp3.ReportInterceptor;

import meituan.okhttp3.OkHttpClient;

/**
 * Singleton holder of OkHttpClient.
 */
public abstract class DefaultOkHttpClientHolder {
    public static final OkHttpClient client;

    static {
        Application application = KiteflyUtils.application;
        OkHttpClient.Builder builder = MetricxLogs.newBuilder();
        HttpDnsInitializer.initHttpDns(builder, application);
        builder.a(new ReportInterceptor("defaultokhttp"));
        builder.a(new NetworkTrafficInterceptor(7));
        client = new OkHttpClient(builder);
    }
}
