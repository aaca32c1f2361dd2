/*
 * Builds a shared OkHttpClient once, on first access of client, with HTTP/1.1 and SPDY/3
 * protocols, HTTP DNS set up on the builder, and a fixed sequence of interceptors. The JVM runs
 * the static initializer only once, so every caller gets the same client. It matches
 * OkHttpClientHolder except that it has no ReportInterceptor("okhttp") and no
 * NetworkTrafficInterceptor(7) or (8).
 */
package com.sankuai.meituan.kernel.net.singleton;

import android.app.Application;

import com.meituan.android.common.kitefly.KiteflyUtils;
import com.meituan.android.common.locate.platform.logs.networktraffic.NetworkTrafficInterceptor;
import com.meituan.android.common.metricx.utils.MetricxLogs;
import com.sankuai.meituan.kernel.net.httpDns.HttpDnsInitializer;
import com.sankuai.meituan.kernel.net.okhttp3.ConnectionInterceptor;
import com.sankuai.meituan.kernel.net.okhttp3.ContextInterceptor;
import com.sankuai.meituan.kernel.net.okhttp3.GzipInterceptor;
import com.sankuai.meituan.kernel.net.okhttp3.HeaderInterceptor;
import com.sankuai.meituan.kernel.net.okhttp3.MonitorInterceptor;
import com.sankuai.meituan.kernel.net.okhttp3.ParamInterceptor;
import com.sankuai.meituan.kernel.net.okhttp3.ReportInterceptor;
import com.sankuai.meituan.kernel.net.okhttp3.RetryInterceptor;
import com.sankuai.meituan.kernel.net.okhttp3.SimulateTimeoutInterceptor;

import java.util.ArrayList;

import meituan.okhttp3.Interceptor;
import meituan.okhttp3.OkHttpClient;
import meituan.okhttp3.Protocol;

/**
 * Singleton holder of OkHttpClient.
 */
public abstract class AltOkHttpClientHolder {
    public static final OkHttpClient client;

    static {
        Application application = KiteflyUtils.application;
        OkHttpClient.Builder builder = MetricxLogs.newBuilder();

        final ArrayList<Protocol> protocols = new ArrayList<Protocol>();
        protocols.add(Protocol.HTTP_1_1);
        protocols.add(Protocol.SPDY_3);
        builder.protocols(protocols);

        // Runs before the interceptor list is touched, so anything already in builder.d at this
        // point ends up after the two ParamInterceptors inserted next.
        HttpDnsInitializer.initHttpDns(builder, application);

        ArrayList<Interceptor> interceptors = builder.d;
        // Inserting at indices 0 and 1 puts ParamInterceptor(1) first and ParamInterceptor(0)
        // second, ahead of every entry already in the list, instead of appending them.
        interceptors.add(0, new ParamInterceptor(1));
        interceptors.add(1, new ParamInterceptor(0));
        builder.a(new NetworkTrafficInterceptor());

        builder.a(new ContextInterceptor(application));
        builder.a(new HeaderInterceptor());
        builder.a(new RetryInterceptor());
        // Its constructor reads the timeout settings and registers a storage change listener, so
        // this instance follows later changes on its own.
        builder.a(new SimulateTimeoutInterceptor());
        builder.a(new GzipInterceptor());
        builder.a(new NetworkTrafficInterceptor(3));
        builder.a(new MonitorInterceptor(RuntimeHolder.runtime, KiteflyUtils.getNetConfig()));
        builder.a(new ReportInterceptor());
        builder.a(new ReportInterceptor(application));
        builder.a(new ConnectionInterceptor(application));
        builder.a(new NetworkTrafficInterceptor(6));
        builder.a(new NetworkTrafficInterceptor(5));
        client = new OkHttpClient(builder);
    }
}
