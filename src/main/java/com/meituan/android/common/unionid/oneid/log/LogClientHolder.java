/*
 * Builds one shared LogClient during class initialization, creating its service from the shared
 * call factory and LogClient.baseUrl. The URL is read only then, so later changes to baseUrl do
 * not reach this client.
 */
package com.meituan.android.common.unionid.oneid.log;

import com.meituan.android.common.unionid.oneid.network.CallFactoryProvider;
import com.sankuai.meituan.retrofit2.Retrofit;

public abstract class LogClientHolder {

    public static final LogClient client;

    static {
        LogClient logClient = new LogClient();
        logClient.service = new Retrofit.Builder().baseUrl(LogClient.baseUrl).callFactory(CallFactoryProvider.getCallFactory())
                .build().create(LogRetroftService.class);
        client = logClient;
    }
}
