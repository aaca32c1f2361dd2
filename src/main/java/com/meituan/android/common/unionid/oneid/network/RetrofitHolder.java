package com.meituan.android.common.unionid.oneid.network;

import com.meituan.android.common.locate.wifi.ServerUrls;
import com.sankuai.meituan.retrofit2.Retrofit;

/**
 * The one id server's service for every call but updates, built once against the id server's
 * base URL on the one id call factory.
 */
public final class RetrofitHolder {
    private static volatile RetrofitHolder instance;

    public final ReportApiRetrofitService api;

    private RetrofitHolder(ReportApiRetrofitService api) {
        this.api = api;
    }

    public static RetrofitHolder getInstance() {
        if (instance == null) {
            synchronized (RetrofitHolder.class) {
                if (instance == null) {
                    // The base URL is read once, when the service is first built. A later change
                    // to ServerUrls.baseUrl does not reach it.
                    instance = new RetrofitHolder(new Retrofit.Builder().baseUrl(ServerUrls.baseUrl)
                            .callFactory(CallFactoryProvider.getCallFactory()).build()
                            .create(ReportApiRetrofitService.class));
                }
            }
        }
        return instance;
    }
}
