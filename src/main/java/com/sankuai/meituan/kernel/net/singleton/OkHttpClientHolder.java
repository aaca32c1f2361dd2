/*
 * Builds the main shared OkHttpClient once, on first access of client: HTTP/1.1 and SPDY/3, HTTP
 * DNS on the builder, then a fixed interceptor order. It matches AltOkHttpClientHolder except for
 * a ReportInterceptor("okhttp") inserted third, a NetworkTrafficInterceptor(7) after (3), and a
 * NetworkTrafficInterceptor(8) before ConnectionInterceptor.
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
public abstract class OkHttpClientHolder {
    public static final OkHttpClient client;

    static {
        Application application = KiteflyUtils.application;
        OkHttpClient.Builder builder = MetricxLogs.newBuilder();

        final ArrayList<Protocol> protocols = new ArrayList<Protocol>();
        protocols.add(Protocol.HTTP_1_1);
        protocols.add(Protocol.SPDY_3);
        builder.protocols(protocols);

        // HTTP DNS setup comes before the index inserts, so the three interceptors placed at
        // indices 0 to 2 sit ahead of anything already in builder.d by then.
        HttpDnsInitializer.initHttpDns(builder, application);

        ArrayList<Interceptor> interceptors = builder.d;
        interceptors.add(0, new ParamInterceptor(1));
        interceptors.add(1, new ParamInterceptor(0));
        // Index 2 gives the order ParamInterceptor(1), ParamInterceptor(0),
        // ReportInterceptor("okhttp"), followed by any earlier entries.
        interceptors.add(2, new ReportInterceptor("okhttp"));
        builder.a(new NetworkTrafficInterceptor());

        builder.a(new ContextInterceptor(application));
        builder.a(new HeaderInterceptor());
        builder.a(new RetryInterceptor());
        // A separate instance per client; it reads the timeout settings and registers its own
        // change listener when constructed.
        builder.a(new SimulateTimeoutInterceptor());
        builder.a(new GzipInterceptor());
        builder.a(new NetworkTrafficInterceptor(3));
        builder.a(new NetworkTrafficInterceptor(7));
        builder.a(new MonitorInterceptor(RuntimeHolder.runtime, KiteflyUtils.getNetConfig()));
        builder.a(new ReportInterceptor());
        builder.a(new ReportInterceptor(application));
        builder.a(new NetworkTrafficInterceptor(8));
        builder.a(new ConnectionInterceptor(application));
        builder.a(new NetworkTrafficInterceptor(6));
        builder.a(new NetworkTrafficInterceptor(5));
        client = new OkHttpClient(builder);
    }
}
