package com.meituan.android.yoda.network.retrofit;

import android.content.Context;

import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.callfactory.urlconnection.UrlConnectionCallFactory;

/**
 * The verification SDK's retrofit: init builds the request client (service) over the
 * verification server, whose address the setting yoda.server gives.
 */
public final class YodaRetrofit {
    public RetrofitRequester service;

    public void init(Context context) {
        // Without the yoda.server property the default address is used. Both timeouts are 15000
        // ms, and each init replaces the service.
        service = new RetrofitRequester(new Retrofit.Builder()
                .baseUrl(System.getProperty("yoda.server", "http://verify.example"))
                .callFactory(UrlConnectionCallFactory.create(15000, 15000))
                .build());
    }
}
