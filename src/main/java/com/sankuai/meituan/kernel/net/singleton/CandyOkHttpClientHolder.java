/*
 * Builds a shared OkHttpClient once, on first access of client, with HTTP DNS set up and a shorter
 * interceptor sequence than OkHttpClientHolder. It sets no protocol list and adds no header,
 * retry, simulated timeout or gzip interceptors. An Ok3CandyInterceptor sits after
 * ReportInterceptor and before the last two traffic interceptors.
 */
package com.sankuai.meituan.kernel.net.singleton;

import android.app.Application;

import com.meituan.android.common.kitefly.KiteflyUtils;
import com.meituan.android.common.locate.platform.logs.networktraffic.NetworkTrafficInterceptor;
import com.meituan.android.common.metricx.utils.MetricxLogs;
import com.meituan.android.common.mtguard.wtscore.plugin.sign.interceptors.Ok3CandyInterceptor;
import com.sankuai.meituan.kernel.net.httpDns.HttpDnsInitializer;
import com.sankuai.meituan.kernel.net.okhttp3.ContextInterceptor;
import com.sankuai.meituan.kernel.net.okhttp3.MonitorInterceptor;
import com.sankuai.meituan.kernel.net.okhttp3.ParamInterceptor;
import com.sankuai.meituan.kernel.net.okhttp3.ReportInterceptor;

import java.util.ArrayList;

import meituan.okhttp3.Interceptor;
import meituan.okhttp3.OkHttpClient;

public abstract class CandyOkHttpClientHolder {
    public static final OkHttpClient client;

    static {
        Application application = KiteflyUtils.application;
        final OkHttpClient.Builder builder = MetricxLogs.newBuilder();
        HttpDnsInitializer.initHttpDns(builder, application);
        ArrayList<Interceptor> interceptors = builder.d;
        // The index inserts put ParamInterceptor(1) and then ParamInterceptor(0) ahead of anything
        // already in builder.d after initHttpDns.
        interceptors.add(0, new ParamInterceptor(1));
        interceptors.add(1, new ParamInterceptor(0));
        builder.a(new ContextInterceptor(application));
        builder.a(new NetworkTrafficInterceptor(3));
        builder.a(new MonitorInterceptor(RuntimeHolder.runtime, KiteflyUtils.getNetConfig()));
        builder.a(new ReportInterceptor());
        builder.a(new Ok3CandyInterceptor(application));
        builder.a(new NetworkTrafficInterceptor(6));
        builder.a(new NetworkTrafficInterceptor(5));
        client = new OkHttpClient(builder);
    }
}
