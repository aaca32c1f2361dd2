/*
 * Lazily builds one shared Retrofit client for ReportApiRetrofitService, using ServerUrls.baseUrl
 * and the defaultnvnetwork call factory; OneIdRequester uses it for update requests.
 */
package com.meituan.android.common.unionid.oneid.network;

import com.meituan.android.common.locate.wifi.ServerUrls;
import com.sankuai.meituan.retrofit2.Retrofit;

public final class ReportApiClient {

    public ReportApiRetrofitService api;
    public static volatile ReportApiClient instance = null;

    public static ReportApiClient getInstance() {
        if (instance == null) {
            // Double-checked locking on the volatile instance, with the RetrofitHolder class as
            // the lock, publishes the client only after api is set.
            synchronized (RetrofitHolder.class) {
                if (instance == null) {
                    ReportApiClient client = new ReportApiClient();
                    client.api = new Retrofit.Builder().baseUrl(ServerUrls.baseUrl).callFactory("defaultnvnetwork").build().create(ReportApiRetrofitService.class);
                    instance = client;
                }
            }
        }
        return instance;
    }
}
